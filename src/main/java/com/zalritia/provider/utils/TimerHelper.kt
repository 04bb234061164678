package com.zalritia.provider.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class TimerHelper private constructor() {

    companion object {
        private val helper: TimerHelper by lazy { TimerHelper() }

        fun getInstance() = helper
    }

    /**
     * Re-formats a server time ("yyyy-MM-dd HH:mm:ss") with fmt; a time it can't parse is returned as it is.
     */
    fun parseTime(time: String, fmt: SimpleDateFormat): String = try {
        fmt.format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time)!!)
    } catch (e: ParseException) {
        time
    }
}
