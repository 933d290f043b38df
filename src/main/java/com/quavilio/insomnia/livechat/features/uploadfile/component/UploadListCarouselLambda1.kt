/*
 * Renders UploadListCarousel with four sample file states (video, two documents, image) and every
 * callback as a no-op.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable

@Composable
fun UploadListCarouselLambda1() {
    val list = listOf(
      videoFileUiState,
      documentFileUiState2,
      imageFileUiState,
      documentFileUiState1
  )
    UploadListCarousel(
      (list),
      ({ _ -> }),
      ({ _ -> }),
      {},
      {}
  )
}
