/*
 * Loads news items for one category through NewsApi inside the inherited safeApiCallConvertData,
 * which returns a Flow; page is text and defaults to "1".
 */
package com.zalritia.provider.repository

import com.zalritia.provider.api.NewsApi
import com.zalritia.provider.model.NewsModel
import com.zalritia.provider.net.BaseRepository
import com.zalritia.provider.net.ListData
import kotlinx.coroutines.flow.Flow

class NewsRepository : BaseRepository() {
    suspend fun loadListByCategoryId(categoryId: String, page: String = "1"): Flow<ListData<NewsModel>> {
        return safeApiCallConvertData {
            NewsApi.api.loadListByCategoryId(categoryId, page)
        }
    }
}
