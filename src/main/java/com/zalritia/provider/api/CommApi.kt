/*
 * Declares the config, upload and payment endpoints, called through CommApi.api; each suspend call
 * posts a string map body and returns a BaseData envelope.
 */
package com.zalritia.provider.api

import com.google.gson.JsonObject
import com.zalritia.core.net.RetrofitFactory
import com.zalritia.provider.model.ConfigScoreModel
import com.zalritia.provider.model.UploadFileModel
import com.zalritia.provider.net.BaseData
import retrofit2.http.Body
import retrofit2.http.POST

interface CommApi {
    companion object {
        /**
         * Paths start with a slash, so Retrofit resolves them against the base URL's host and
         * drops any path the base URL has.
         */
        val api: CommApi = RetrofitFactory.instance.create(CommApi::class.java)
    }

    //查询配置
    @POST("/client_v1/config/score")
    suspend fun configScore(@Body body: Map<String, String> = emptyMap()): BaseData<ConfigScoreModel>

    //上传文件
    @POST("/client_v1/upload")
    suspend fun uploadFile(@Body body: Map<String, String> = emptyMap()): BaseData<UploadFileModel>

    //去支付
    @POST("/client_v1/pay/buy")
    suspend fun payOrder(@Body body: Map<String, String> = emptyMap()): BaseData<JsonObject>
}
