/*
 * Adds five shared values (token, version, mask, platform and app) to outgoing requests, both as
 * URL query parameters and, when a body exists, as keys merged into its JSON. The companion holds
 * these values and reloads them from storage and device helpers at the start of each intercept
 * call, so a token saved between calls is used on the next request.
 */
package com.zalritia.core.net

import com.zalritia.core.ext.getAppVersionName
import com.zalritia.core.ext.getFlavor
import com.zalritia.core.utils.DeviceUtil
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.core.utils.UtilUUID
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import timber.log.Timber
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class CommonRequestParamsInterceptor :Interceptor{

    companion object {
        fun initCommonParams() {
            isInitialization = true
            token = MmkvHelper.getStr(kv_token)
            version = getAppVersionName()
            mask = UtilUUID.getMyUUID()
            app = getFlavor()
            // The emulator check picks the platform value: "18" on an emulator, otherwise "16",
            // the same as the field's default.
            platform = if (DeviceUtil.isEmulator()) "18" else "16"
        }
        const val kv_token = "token"
        private var isInitialization = false
        private var token = ""
        private var version = ""
        private var mask = ""
        private var platform = "16"
        private var app = "official" //跟渠道有关
    }
    private val tag ="CommonRequestParamsInterceptor"
    override fun intercept(chain: Interceptor.Chain): Response {
        initCommonParams()
        var request = chain.request()
        var body = request.body
        val requestBuilder = request.newBuilder()
        val originUrl = request.url
        //添加 Query 参数的 HttpUrl 实例
        val urlBuilder = originUrl.newBuilder()
        // setQueryParameter replaces any existing value of that name instead of adding a second
        // one, so a caller's own token or version is overwritten.
        urlBuilder
            .setQueryParameter("token", token)
            .setQueryParameter("version", version)
            .setQueryParameter("mask", mask)
            .setQueryParameter("platform", platform)
            .setQueryParameter("app", app)
        requestBuilder.url(urlBuilder.build())
        if (null != body ){
            // The body is copied into a buffer so its text can be read as JSON; the charset falls
            // back to UTF-8 when the content type names none.
            val buffer = Buffer()
            body.writeTo(buffer)
            var charset: Charset? = StandardCharsets.UTF_8
            val contentType = body.contentType()
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8)
            }
            if (charset != null){
                val bodyString = buffer.readString(charset)
                // An empty body becomes an empty JSON object; non-empty text that is not a JSON
                // object makes JSONObject throw, and the exception leaves this call.
                val bodyJson = if (bodyString.isEmpty()){
                    JSONObject()
                }else{
                    JSONObject(bodyString)
                }
                bodyJson.put("token",token)
                bodyJson.put("version",version)
                bodyJson.put("mask",mask)
                bodyJson.put("platform",platform)
                bodyJson.put("app",app)
                // put overwrites keys with the same name, so a body {"app":"x"} goes out with app
                // set to the stored flavor; the new body keeps the original content type and
                // method.
                val requestBody = bodyJson.toString()
                    .toRequestBody(body.contentType())
                request = requestBuilder
                    .method(request.method, requestBody)
                    .build()
                // 日志中不输出token
                Timber.tag(tag).d("请求Body参数-->" + JSONObject(bodyJson.toString()).apply { remove("token") })
            }
        }else{
            request = requestBuilder.build()
        }
        return chain.proceed(request)
    }
}
