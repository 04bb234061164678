/*
 * Wraps the translation endpoints of ToolsApi.api for text and for images. Two methods fetch the
 * supported language lists, and two submit content. Each request body is a string map built from
 * the method arguments, and every call runs through the inherited safeApiCallConvertData.
 */
package com.zalritia.provider.repository

import com.zalritia.provider.api.ToolsApi
import com.zalritia.provider.model.ImageTranslationResultModel
import com.zalritia.provider.model.TranslationSupportLanguageModel
import com.zalritia.provider.net.BaseRepository
import kotlinx.coroutines.flow.Flow

class TranslationRepository : BaseRepository() {

    suspend fun textTranslationSupportLanguage(): Flow<List<TranslationSupportLanguageModel>> = safeApiCallConvertData { ToolsApi.api.textTranslationSupportLanguage() }

    /**
     * Sends the text and the from and to values under the keys "text", "from" and "to". The result
     * is a Flow of a string list.
     */
    suspend fun textTranslation(text: String, from: String, to: String): Flow<List<String>> = safeApiCallConvertData { ToolsApi.api.textTranslation(mapOf("text" to text, "from" to from, "to" to to)) }

    suspend fun imageTranslationSupportLanguage(): Flow<List<TranslationSupportLanguageModel>> = safeApiCallConvertData { ToolsApi.api.imageTranslationSupportLanguage() }

    /**
     * The image goes as a Base64 string under "file_base64", beside the same "from" and "to" keys
     * used for text.
     */
    suspend fun imageTranslation(
        imageBase64: String,
        from: String,
        to: String
    ): Flow<List<ImageTranslationResultModel>> = safeApiCallConvertData { ToolsApi.api.imageTranslation(mapOf("file_base64" to imageBase64, "from" to from, "to" to to)) }

}
