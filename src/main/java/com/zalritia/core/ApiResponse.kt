/*
 * Gson-mapped code and message, defaulting to 0 and an empty string.
 */
package com.zalritia.core

import com.google.gson.annotations.SerializedName

data class ApiResponse(

        @SerializedName("code")
        var code: Int = 0,

        @SerializedName("msg")
        var msg: String = ""
)
