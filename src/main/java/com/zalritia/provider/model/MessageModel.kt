/*
 * Holds one message record, where read_at is typed Any and so accepts any value, including null.
 */
package com.zalritia.provider.model

/**
 * Only read is a var; because it is part of the generated equals and hashCode, changing it alters
 * both.
 */
data class MessageModel(
    val content: String,
    val created_at: String,
    val id: String,
    val img: String,
    val platform: Int,
    var read: Boolean,
    val read_at: Any,
    val read_count: Int,
    val status: Int,
    val title: String,
    val type: Int,
    val updated_at: String,
    val url: String,
    val user_type: Int
)
