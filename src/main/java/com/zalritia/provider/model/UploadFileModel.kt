/*
 * Describes an uploaded file by key, md5 text, size and URL.
 */
package com.zalritia.provider.model

data class UploadFileModel(
        val key: String,
        val md5: String,
        val size: Int,
        val url: String
)
