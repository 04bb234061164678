/*
 * Wraps a single template string; equality compares only that string.
 */
package com.zalritia.provider.model

data class PayOrderModel(
    val template: String
)
