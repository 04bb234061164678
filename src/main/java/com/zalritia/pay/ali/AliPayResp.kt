/*
 * Alipay resultStatus codes, kept as strings, and the response that pairs a status with its
 * message.
 */
package com.zalritia.pay.ali

const val CODE_ALI_SUCCESS = "9000"
const val CODE_ALI_OTHER = ""
const val CODE_ALI_PROCESSING = "8000"
const val CODE_ALI_FAILED = "4000"
const val CODE_ALI_CANCEL = "6001"
const val CODE_ALI_REPEAT = "5000"
const val CODE_ALI_NET_ERROR = "6002"
const val CODE_ALI_UNKNOWN = "6004"

data class AliPayResp(val code: String, val message: String) {
    /**
     * True only for CODE_ALI_SUCCESS; processing and unknown statuses count as false.
     */
    val isSuccess: Boolean
        get() = code == CODE_ALI_SUCCESS
}
