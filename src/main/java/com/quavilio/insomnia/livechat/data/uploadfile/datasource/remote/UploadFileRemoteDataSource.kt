/*
 * Uploads the content behind a Uri as a request part and converts the server reply through the
 * delegated BaseRemoteDataSource. Conversion runs first, then mapResponse runs the post. A null
 * from the conversion returns SuccessNoData early instead of an error, so callers get no error
 * value in that case.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.datasource.remote

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.data.uploadfile.api.FileService
import com.quavilio.insomnia.livechat.data.uploadfile.model.PostUploadFileResponse
import com.quavilio.insomnia.livechat.data.uploadfile.utils.convertToRequestParam
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers

class UploadFileRemoteDataSource(
    private val fileService: FileService,
    private val context: Context,
    private val contentResolver: ContentResolver,
    private val appDispatchers: AppDispatchers,
    private val baseRemoteDataSource: BaseRemoteDataSource
) : BaseRemoteDataSource by baseRemoteDataSource {

    suspend fun uploadFile(uri: Uri, mimeType: String): InsOmniaApiResponse<PostUploadFileResponse> {
        // The body part is built from the Uri through the context and resolver with the given MIME
        // type, and a null result ends the upload before any network call.
        val bodyPart = uri.convertToRequestParam(
            mimeType = mimeType,
            context = context,
            contentResolver = contentResolver,
            dispatchers = appDispatchers
        ) ?: return InsOmniaApiResponse.SuccessNoData("Failed to parse Uri")

        // The post runs inside the lambda, so each retry mapResponse makes after a 401 and a fresh
        // token sends the file again; the base data source turns the reply into an
        // InsOmniaApiResponse.
        return mapResponse { fileService.postUploadFile(bodyPart) }
    }
}
