/*
 * Limits an annotated String to three widget path values, checked by Android lint; SOURCE
 * retention keeps the annotation out of compiled code.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.model

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    value = [
        WidgetPath.IMAGES,
        WidgetPath.VIDEOS,
        WidgetPath.DOCUMENTS
    ]
)
annotation class WidgetPath {
    companion object {
        const val IMAGES = "widget_images"
        const val VIDEOS = "widget_videos"
        const val DOCUMENTS = "widget_documents"
    }
}
