/*
 * Registers UploadFileViewModel with Koin, so its constructor dependencies are resolved from the
 * module graph.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.di

import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

val featureUploadFileModule: Module = module {

    viewModelOf(::UploadFileViewModel)
}
