package com.zalritia.provider.utils

import android.util.Base64

object Base64Util {
    /** Base64 of the bytes on one line. */
    fun encodeBase64String(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
