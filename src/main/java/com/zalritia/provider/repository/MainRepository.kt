/*
 * Requests configScore from CommApi.api through safeApiCallConvertData inherited from
 * BaseRepository and returns a Flow of ConfigScoreModel.
 */
package com.zalritia.provider.repository

import com.zalritia.provider.api.CommApi
import com.zalritia.provider.model.ConfigScoreModel
import com.zalritia.provider.net.BaseRepository
import kotlinx.coroutines.flow.Flow

class MainRepository : BaseRepository() {

    suspend fun configScore(): Flow<ConfigScoreModel> {
        return safeApiCallConvertData { CommApi.api.configScore() }
    }
}
