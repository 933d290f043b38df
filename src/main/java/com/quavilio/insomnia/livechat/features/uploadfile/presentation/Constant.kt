/*
 * Holds one shared pixel limit, 512, used for image loading.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.presentation

object Constant {
    const val MAX_IMAGE_LOAD_IN_PX = 512
}
