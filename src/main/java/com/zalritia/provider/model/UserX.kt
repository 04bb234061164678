/*
 * Gson maps a user record's JSON onto this class, binding each property to its snake_case key
 * through @SerializedName. Every property is nullable, so callers must handle null for any of them
 * before use.
 */
package com.zalritia.provider.model

import com.google.gson.annotations.SerializedName

/**
 * expiredAt is typed Any?, so Gson stores whatever JSON type arrives, such as a String or a number
 * read as a Double, and callers must check its type.
 */
data class UserX(
    @SerializedName("apple_user_id")
    val appleUserId: String?,
    @SerializedName("balance")
    val balance: String?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("create_at")
    val createAt: String?,
    @SerializedName("device_limit")
    val deviceLimit: Int?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("expired_at")
    val expiredAt: Any?,
    @SerializedName("guest_id")
    val guestId: String?,
    @SerializedName("is_expired")
    val expired: Boolean?,
    @SerializedName("is_new_user")
    val newUser: Boolean?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("profile_photo")
    val profilePhoto: String?,
    @SerializedName("show_traffic_dialog")
    val showTrafficDialog: Boolean?,
    @SerializedName("status")
    val status: Int?
)
