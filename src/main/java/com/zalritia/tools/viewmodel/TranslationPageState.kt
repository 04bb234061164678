/*
 * Closed set of states a translation page can receive: the supported languages, image translation
 * results as a list, translated text as a plain string, or a failed load.
 */
package com.zalritia.tools.viewmodel

import com.zalritia.provider.model.ImageTranslationResultModel
import com.zalritia.provider.model.TranslationSupportLanguageModel

sealed interface TranslationPageState {

    /**
     * 支持的语言
     */
    data class SupportLanguage(
        val model: List<TranslationSupportLanguageModel>
    ): TranslationPageState

    /**
     * 图片翻译
     */
    data class ImageTranslation(
        val model: List<ImageTranslationResultModel>
    ): TranslationPageState

    /**
     * 文本翻译
     */
    data class TextTranslation(
        val model: String
    ): TranslationPageState

    /**
     * 加载列表失败
     */
    object LoadFailed: TranslationPageState
}
