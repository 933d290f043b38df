/*
 * Registers a Koin module that wires the file upload and download data layer: repository
 * implementations, the Retrofit-backed FileService, the mapper, and the remote and local data
 * sources. Every definition is a factory, so each injection builds a new instance. Each get()
 * resolves a constructor argument by type, so every type a constructor needs must be registered
 * here or in another loaded module.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.di

import com.quavilio.insomnia.livechat.data.uploadfile.api.FileService
import com.quavilio.insomnia.livechat.data.uploadfile.datasource.local.FileLocalDataSource
import com.quavilio.insomnia.livechat.data.uploadfile.datasource.remote.DownloadFileRemoteDataSource
import com.quavilio.insomnia.livechat.data.uploadfile.datasource.remote.UploadFileRemoteDataSource
import com.quavilio.insomnia.livechat.data.uploadfile.mapper.UploadFileMapper
import com.quavilio.insomnia.livechat.data.uploadfile.repository.FileRepositoryImpl
import com.quavilio.insomnia.livechat.data.uploadfile.repository.UploadFileRepositoryImpl
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.FileRepository
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.UploadFileRepository
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val dataUploadFileModule = module {

  // bind lets callers that ask for the FileRepository domain interface receive this
  // implementation.
  factory {
    FileRepositoryImpl(get(), get(), get(), get())
  } bind FileRepository::class

  factory {
    UploadFileRepositoryImpl(get(), get(), get(), get(), get())
  } bind UploadFileRepository::class

  // FileService is built from the Retrofit instance registered under "RETROFIT_BASE"
  factory {
    // Because this is a factory, create runs again for every injection of FileService.
    get<Retrofit>(named("RETROFIT_BASE")).create(FileService::class.java)
  }

  factory {
    UploadFileMapper(get())
  }

  factory {
    UploadFileRemoteDataSource(get(), get(), get(), get(), get())
  }

  factory {
    DownloadFileRemoteDataSource(get(), get(), get())
  }
  factory {
    FileLocalDataSource(get(), get(), get())
  }
}
