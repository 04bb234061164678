package com.zalritia.provider.model

/**
 * key is the language's display name, value its code sent as from/to.
 */
data class TranslationSupportLanguageModel(
    val key: String,
    val value: String
)
