/*
 * Describes one country entry: codes, dial code, time zone, pinyin and two titles, plus a Lang
 * value.
 */
package com.zalritia.provider.model

data class CountryCodeModel(
    val asset_url: String,
    val code: String,
    val dial_code: String,
    val lang: Lang,
    val pinyin: String,
    val time_zone: String,
    val title_en_us: String,
    val title_zh_hans: String
)
