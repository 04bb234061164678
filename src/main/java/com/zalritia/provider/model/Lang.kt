/*
 * Holds one string for each language code, using backticks so the hyphenated zh-cn and zh-tw codes
 * can be property names.
 */
package com.zalritia.provider.model

data class Lang(
    val de: String,
    val en: String,
    val es: String,
    val fr: String,
    val id: String,
    val it: String,
    val jp: String,
    val kr: String,
    val ms: String,
    val pt: String,
    val ru: String,
    val th: String,
    val tr: String,
    val vi: String,
    val `zh-cn`: String,
    val `zh-tw`: String
)
