/*
 * Pairs a nullable token with nullable UserX details, read from the JSON keys token and user
 * through Gson.
 */
package com.zalritia.provider.model

import com.google.gson.annotations.SerializedName

data class User(
        @SerializedName("token")
        val token: String?,
        @SerializedName("user")
        val user: UserX?
)
