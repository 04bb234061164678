/*
 * Holds one banner entry: image, title, URL and two Long type codes.
 */
package com.zalritia.provider.model

data class HomeBannerModel(
    val img: String,
    val open_type: Long,
    val title: String,
    val url: String,
    val user_type: Long
)
