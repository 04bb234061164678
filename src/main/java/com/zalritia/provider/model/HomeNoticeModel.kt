/*
 * Holds one notice entry: text, URL and a Long URL type code.
 */
package com.zalritia.provider.model

data class HomeNoticeModel(
    val home_msg_txt: String,
    val home_msg_url: String,
    val home_msg_url_type: Long
)
