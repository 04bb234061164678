/*
 * Declares the account endpoints as Retrofit suspend functions, called through the shared
 * AccountApi.api proxy. Callers pass string fields in a map, which becomes the POST body. Each
 * call returns the server's BaseData envelope: login and getUserInfo are typed to User, and the
 * other calls are loosely typed.
 */
package com.zalritia.provider.api

import com.zalritia.core.net.RetrofitFactory
import com.zalritia.provider.model.User
import com.zalritia.provider.net.BaseData
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountApi {
    companion object {
        /**
         * Built once, when the companion is first accessed, and then shared by every caller.
         */
        val api: AccountApi = RetrofitFactory.instance.create(AccountApi::class.java)
    }

    //发送验证码
    @POST("/client_v1/verify/send-sms")
    suspend fun sendSms(@Body body: Map<String, String> = emptyMap()): BaseData<*>

    //登陆
    @POST("/client_v1/user/login")
    suspend fun login(@Body body: Map<String, String> = emptyMap()): BaseData<User>

    //退出
    @POST("/client_v1/user/logout")
    suspend fun logout(@Body body: Map<String, String> = emptyMap()): BaseData<String>

    //注销
    @POST("/client_v1/user/cancellation")
    suspend fun cancellation(@Body body: Map<String, String> = emptyMap()): BaseData<Any?>

    //修改头像
    @POST("/client_v1/user/change-profile-photo")
    suspend fun changeProfilePhoto(@Body body: Map<String, String> = emptyMap()): BaseData<*>

    //修改昵称
    @POST("/client_v1/user/change-nickname")
    suspend fun changeNickname(@Body body: Map<String, String> = emptyMap()): BaseData<*>

    //个人信息
    @POST("/client_v1/user/info")
    suspend fun getUserInfo(@Body body: Map<String, String> = emptyMap()): BaseData<User>
}
