package com.zalritia.core.net

import com.google.gson.Gson
import com.zalritia.core.ApiResponse
import com.zalritia.core.utils.MmkvHelper
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class TokenOutInterceptor : Interceptor{
    val gson by lazy {
        Gson()
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        response.body?.apply {
            contentType()?.let { type ->
                val bodyString = string()
                val body = bodyString.toResponseBody(type)
                // The body is parsed as ApiResponse JSON; a body that is empty or not JSON gives
                // null. A code of 3 with a stored token leads to getNewToken.
                val apiResponse = runCatching { gson.fromJson(bodyString, ApiResponse::class.java) }.getOrNull()
                val token = MmkvHelper.getStr(CommonRequestParamsInterceptor.kv_token)
                if (apiResponse?.code == 3){
                    if (!token.isNullOrEmpty()){
                        val newToken = getNewToken()
                        if (!newToken.isNullOrEmpty()) {
                        }
                    }
                }
                response = response.newBuilder().body(body).build()
            }
        }
        return response
    }


    fun getNewToken() : String?{
        return ""
    }
}
