/*
 * Flat data record of account fields, all nullable; the fields typed Any? accept whatever value
 * type the source supplies, without conversion.
 */
package com.belnoren.mine.account.model

data class UserX(
    val apple_user_id: String?,
    val balance: Any?,
    val code: Int?,
    val create_at: String?,
    val device_limit: Int?,
    val email: String?,
    val expired_at: Any?,
    val guest_id: String?,
    val is_expired: Boolean?,
    val is_new_user: Boolean?,
    val nickname: String?,
    val phone: String?,
    val profile_photo: Any?,
    val show_traffic_dialog: Boolean?,
    val status: Int?
)
