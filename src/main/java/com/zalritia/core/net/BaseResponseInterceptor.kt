/*
 * Logs each response body that has a content type, with its request URL minus the token query
 * parameter, then passes on a response rebuilt around an equal body.
 */
package com.zalritia.core.net

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 请求返回预处理拦截器
 */
class BaseResponseInterceptor : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        response.body?.apply {
            contentType()?.let { type ->
                val bodyString = string()
                //log响应数据
                val logUrl = response.request.url.newBuilder().removeAllQueryParameters("token").build()
                Log.d("------look data------", "---url=" + logUrl + "---body=" + bodyString)
                // string() consumes the original body, so an equal body is rebuilt from the same
                // text for later readers.
                val body = bodyString.toResponseBody(type)
                //再次根据json构造response
                response = response.newBuilder().body(body).build()
            }
        }
        return response
    }
}
