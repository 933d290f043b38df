/*
 * Annotation grouping the allowed vertical alignment strings top, center and bottom, kept only in
 * source.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

@Retention(AnnotationRetention.SOURCE)
annotation class VerticalAlignType() {
	companion object{
		const val TYPE_TOP = "top"
		const val TYPE_CENTER = "center"
		const val TYPE_BOTTOM = "bottom"
	}
}
