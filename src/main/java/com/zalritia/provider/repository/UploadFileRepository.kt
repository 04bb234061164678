/*
 * Passes the caller's string map as it is to CommApi.api.uploadFile through
 * safeApiCallConvertData, and returns the result as a Flow of UploadFileModel.
 */
package com.zalritia.provider.repository

import com.zalritia.provider.api.CommApi
import com.zalritia.provider.model.UploadFileModel
import com.zalritia.provider.net.BaseRepository
import kotlinx.coroutines.flow.Flow

class UploadFileRepository : BaseRepository() {

    suspend fun uploadFile(map: Map<String, String>): Flow<UploadFileModel> = safeApiCallConvertData { CommApi.api.uploadFile(map) }

}
