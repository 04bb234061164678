/*
 * Describes one recharge product, with price kept as a String rather than a number.
 */
package com.zalritia.provider.model

data class RechargeProductModel(
    val badge: String,
    val id: Int,
    val price: String,
    val subtitle: String,
    val title: String
)
