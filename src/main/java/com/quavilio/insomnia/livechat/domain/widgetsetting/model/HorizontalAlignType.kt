/*
 * Annotation grouping the allowed horizontal alignment strings; SOURCE retention means it is
 * dropped after compilation.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

@Retention(AnnotationRetention.SOURCE)
annotation class HorizontalAlignType() {
	companion object{
		const val TYPE_LEFT = "left"
		const val TYPE_CENTER = "center"
		const val TYPE_RIGHT = "right"
	}
}
