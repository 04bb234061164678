/*
 * Pairs a nullable token with a nullable UserX record; either may be absent.
 */
package com.belnoren.mine.account.model

data class User(
    val token: String?,
    val user: UserX?
)
