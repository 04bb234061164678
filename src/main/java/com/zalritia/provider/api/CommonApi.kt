/*
 * Declares the single version-check endpoint; getUpdateVersion posts an empty map unless fields
 * are given and returns a BaseData carrying VersionModel.
 */
package com.zalritia.provider.api

import com.zalritia.core.net.RetrofitFactory
import com.zalritia.provider.model.VersionModel
import com.zalritia.provider.net.BaseData
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonApi {
    companion object {
        val api: CommonApi = RetrofitFactory.instance.create(CommonApi::class.java)
    }

     //获取最新的版本
    @POST("/client_v1/version")
    suspend fun getUpdateVersion(@Body body: Map<String, String> = emptyMap()): BaseData<VersionModel>
}
