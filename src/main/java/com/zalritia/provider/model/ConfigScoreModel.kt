/*
 * Holds a single non-null flag, show, as a value object.
 */
package com.zalritia.provider.model

data class ConfigScoreModel(
    val show: Boolean
)
