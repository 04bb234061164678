/*
 * Wraps three ToolsApi.api endpoints, passing each call as a lambda to the inherited
 * safeApiCallConvertData and returning what that produces.
 */
package com.zalritia.provider.repository

import com.zalritia.provider.api.ToolsApi
import com.zalritia.provider.model.TkToolModel
import com.zalritia.provider.net.BaseRepository
import kotlinx.coroutines.flow.Flow

class ToolsRepository : BaseRepository() {

    suspend fun tkToolList(): Flow<List<TkToolModel>> = safeApiCallConvertData { ToolsApi.api.tkToolList() }

    /**
     * The return type is left to inference from safeApiCallConvertData, and the tool id goes in
     * the request map under key "id".
     */
    suspend fun tkPay(toolId: String) = safeApiCallConvertData { ToolsApi.api.tkPay(mapOf("id" to toolId)) }

    suspend fun tkDownload(shareUrl: String): Flow<String> = safeApiCallConvertData { ToolsApi.api.tkDownload(mapOf("url" to shareUrl)) }

}
