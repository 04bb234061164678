/*
 * Declares the tool endpoints, all called through ToolsApi.api: payment, short-video download,
 * image and text translation with their language lists, and the tool list. Each suspend call posts
 * a string map body and returns a BaseData envelope, so callers build the map fields and then read
 * the wrapped data.
 */
package com.zalritia.provider.api

import com.zalritia.core.net.RetrofitFactory
import com.zalritia.provider.model.ImageTranslationResultModel
import com.zalritia.provider.model.TkToolModel
import com.zalritia.provider.model.TranslationSupportLanguageModel
import com.zalritia.provider.net.BaseData
import retrofit2.http.Body
import retrofit2.http.POST

interface ToolsApi {
    companion object {
        /**
         * For these suspend functions, Retrofit throws HttpException on a non-2xx response instead
         * of returning a BaseData, so callers need to catch it.
         */
        val api: ToolsApi = RetrofitFactory.instance.create(ToolsApi::class.java)
    }

    /**
     * Typed BaseData<*>, so any value typed by its parameter can only be read as Any?.
     */
    @POST("/client_v1/tool/tk-pay")
    suspend fun tkPay(@Body body: Map<String, String> = emptyMap()): BaseData<*>

    //TK短视频下载
    @POST("/client_v1/video/tk-download")
    suspend fun tkDownload(@Body body: Map<String, String> = emptyMap()): BaseData<String>

    //TK图片翻译
    @POST("/client_v1/translate/tk-helper-image")
    suspend fun imageTranslation(@Body body: Map<String, String> = emptyMap()): BaseData<List<ImageTranslationResultModel>>

    //图片翻译支持的语言列表
    @POST("/client_v1/translate/image-language")
    suspend fun imageTranslationSupportLanguage(@Body body: Map<String, String> = emptyMap()): BaseData<List<TranslationSupportLanguageModel>>

    //文本翻译
    @POST("/client_v1/translate/tk-helper-text")
    suspend fun textTranslation(@Body body: Map<String, String> = emptyMap()): BaseData<List<String>>

    //支持翻译的语言
    @POST("/client_v1/translate/text-language")
    suspend fun textTranslationSupportLanguage(@Body body: Map<String, String> = emptyMap()): BaseData<List<TranslationSupportLanguageModel>>

    //列表
    @POST("/client_v1/tool/tk-list")
    suspend fun tkToolList(@Body body: Map<String, String> = emptyMap()): BaseData<List<TkToolModel>>
}
