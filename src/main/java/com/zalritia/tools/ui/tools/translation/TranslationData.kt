/*
 * Holds one session's mutable state: the supported languages, the chosen source and target, and
 * the image as Base64.
 */
package com.zalritia.tools.ui.tools.translation

import com.zalritia.provider.model.TranslationSupportLanguageModel

data class TranslationData(
    var supportLanguageList: MutableList<TranslationSupportLanguageModel> = mutableListOf(),
    var fromLanguage: TranslationSupportLanguageModel? = null,
    var toLanguage: TranslationSupportLanguageModel? = null,
    var bitmapBase64: String = ""
)
