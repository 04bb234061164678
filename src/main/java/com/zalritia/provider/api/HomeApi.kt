/*
 * Declares the home-screen data endpoint; loadData posts a string map body through the shared
 * HomeApi.api proxy and yields a BaseData wrapping HomeModel.
 */
package com.zalritia.provider.api

import com.zalritia.core.net.RetrofitFactory
import com.zalritia.provider.model.HomeModel
import com.zalritia.provider.net.BaseData
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeApi {
    companion object {
        val api: HomeApi = RetrofitFactory.instance.create(HomeApi::class.java)
    }

    //首页数据
    @POST("/client_v1/activity/tk-helper-config")
    suspend fun loadData(@Body body: Map<String, String> = emptyMap()): BaseData<HomeModel>
}
