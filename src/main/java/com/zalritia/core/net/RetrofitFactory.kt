/*
 * Builds one shared Retrofit whose OkHttp client runs the header and common-parameter
 * interceptors, then a network-level logger that hides the stored token. setBaseurl must be called
 * before instance is first read, because the Retrofit is built from baseUrl when the lazy
 * singleton is created.
 */
package com.zalritia.core.net

import com.zalritia.core.utils.MmkvHelper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitFactory private  constructor(){


    companion object{
        val instance:RetrofitFactory  by lazy  { RetrofitFactory()} //单例

        var baseUrl = ""
            private set

        fun setBaseurl(url: String) {
            baseUrl = url
        }
    }

    /**
     * Application interceptors run in the order added, so headers go on before the common
     * parameters, and the network logger sees the final request.
     */
    private fun initClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(CommonRequestParamsInterceptor())
                .addNetworkInterceptor(initLogInterceptor())
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .build()
    }

    val okHttpClient:OkHttpClient by lazy {
        initClient()
    }

    private val retrofit:Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

    private fun initLogInterceptor():Interceptor{
        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                HttpLoggingInterceptor.Logger.DEFAULT.log(maskToken(message))
            }
        })
            .apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
    }

    private fun maskToken(message: String): String {
        val token = MmkvHelper.getStr(CommonRequestParamsInterceptor.kv_token)
        // Each occurrence of the stored token in a log line is replaced with a block marker; with
        // no stored token the line is logged unchanged.
        return if (token.isNullOrEmpty()) message else message.replace(token, "██")
    }


    fun <T> create (service :Class<T>):T{
        return retrofit.create(service)
    }



}
