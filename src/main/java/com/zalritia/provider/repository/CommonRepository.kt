/*
 * Fetches update-version data through CommonApi.api, wrapping the call in safeApiCallConvertData
 * from BaseRepository and returning a Flow of VersionModel.
 */
package com.zalritia.provider.repository

import com.zalritia.provider.api.CommonApi
import com.zalritia.provider.model.VersionModel
import com.zalritia.provider.net.BaseRepository
import kotlinx.coroutines.flow.Flow

class CommonRepository : BaseRepository() {

    suspend fun getUpdateVersion(): Flow<VersionModel> {
        return safeApiCallConvertData { CommonApi.api.getUpdateVersion() }
    }
}
