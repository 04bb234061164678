/*
 * Loads home data through HomeApi.api.loadData inside safeApiCallConvertData and returns it as a
 * Flow of HomeModel.
 */
package com.zalritia.provider.repository

import com.zalritia.provider.api.HomeApi
import com.zalritia.provider.model.HomeModel
import com.zalritia.provider.net.BaseRepository
import kotlinx.coroutines.flow.Flow

class HomeRepository : BaseRepository() {

    suspend fun homeData(): Flow<HomeModel> {
        return safeApiCallConvertData { HomeApi.api.loadData() }
    }
}
