/*
 * Retrofit declarations for file transfer: a multipart upload to a fixed endpoint, with the
 * outcome wrapped as success or error, and a raw download from any URL.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.api

import com.quavilio.insomnia.livechat.data.uploadfile.model.PostUploadFileResponse
import com.quavilio.insomnia.livechat.datastore.network.model.ErrorResponse
import com.quavilio.insomnia.livechat.datastore.network.model.NetworkResponse
import com.quavilio.insomnia.livechat.datastore.network.model.SuccessResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileService {

    /**
     * The single part carries the file, and the result wraps either a SuccessResponse holding the
     * upload data or an ErrorResponse body.
     */
    @Multipart
    @POST("/api/module/mobile/room/upload_file")
    suspend fun postUploadFile(
        @Part file: MultipartBody.Part
    ): NetworkResponse<SuccessResponse<PostUploadFileResponse>, ErrorResponse>


    @Streaming
    @GET
    suspend fun downloadFile(
        @Url fileUrl: String
    ): Response<ResponseBody>

}
