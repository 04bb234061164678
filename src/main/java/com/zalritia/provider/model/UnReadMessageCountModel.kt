/*
 * Carries one unread message count as a non-null Int.
 */
package com.zalritia.provider.model

data class UnReadMessageCountModel(
    val count: Int
)
