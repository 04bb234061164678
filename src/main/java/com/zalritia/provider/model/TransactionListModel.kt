/*
 * Holds one transaction record and derives two display strings from created_at through
 * TimerHelper.
 */
package com.zalritia.provider.model

import com.zalritia.provider.utils.TimerHelper

import java.text.SimpleDateFormat

data class TransactionListModel(
    val balance: String,
    val created_at: String,
    val id: Int,
    val status: Int,
    val subject: String,
    val total_amount: String
){

    /**
     * Formats created_at as year and month with Chinese markers, recomputed on each read.
     */
    val titleStr:String
    get() = TimerHelper.getInstance().parseTime(created_at, SimpleDateFormat("yyyy年MM月"))

    /**
     * Gives month-day and time, building a new SimpleDateFormat on every access.
     */
    val createTimeStr:String
    get() = TimerHelper.getInstance().parseTime(created_at, SimpleDateFormat("MM-dd HH:mm:ss"))
}
