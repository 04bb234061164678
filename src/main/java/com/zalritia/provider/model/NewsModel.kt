/*
 * Holds one news item's fields as an immutable data class, giving value equality, hashing and
 * copy.
 */
package com.zalritia.provider.model

/**
 * Every property is a non-null read-only val, and thumb_imgs is one String rather than a list.
 */
data class NewsModel(
        val author: String,
        val browse: Int,
        val category_id: Int,
        val created_at: String,
        val id: Int,
        val keywords: String,
        val language: String,
        val pid: Int,
        val subtitle: String,
        val thumb_imgs: String,
        val title: String,
        val url: String,
        val url_local: String
)
