/*
 * Holds a tool entry; type is the only var, so it can change after construction.
 */
package com.zalritia.provider.model

data class TkToolModel(
    val id: Int,
    val is_pay: Boolean,
    val price: String,
    val sign: String,
    val subtitle: String,
    val title: String,
    var type: Int
)
