/*
 * Keeps one process-wide concurrent header map that callers fill through addRequestHeader, and
 * copies its entries onto each request that passes through.
 */
package com.zalritia.core.net

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.ConcurrentHashMap

class HeaderInterceptor : Interceptor {
    companion object {
        private val header: MutableMap<String, String> = ConcurrentHashMap<String, String>()
        init {
            initHeader()
        }
        fun initHeader() {
            header.clear()
        }
        fun addRequestHeader(map: Map<String, String>) {
            header.putAll(map)
        }
    }
    private val tag = "HeaderInterceptor"
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        for (s in header.keys) {
            val value = header[s]
            if (value != null) {
                // addHeader appends rather than replaces, so a header of the same name already on
                // the request is sent with both values.
                requestBuilder.addHeader(s, value)
            }
        }
        return chain.proceed(requestBuilder.build())
    }

}
