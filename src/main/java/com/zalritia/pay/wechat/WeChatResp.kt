/*
 * Result of WeChatPay.pay: a code, a message and, once WeChat has answered, the stored
 * WeChatPayResult.
 */
package com.zalritia.pay.wechat

data class WeChatResp(
    val code: Int = CODE_ERROR,
    val message: String = "",
    var data: WeChatPayResult? = null
) {
    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1
        const val CODE_CANCEL = -2
        const val CODE_NOT_INSTALL = 257
        const val CODE_REQUEST_FAIL = 258
        const val CODE_REGISTER_APP_FAIL = 259
        const val CODE_SEND_REQUEST_FAIL = 260
    }

    /**
     * Only CODE_SUCCESS counts as success; cancel and every other code are false.
     */
    val isSuccess: Boolean
        get() = code == CODE_SUCCESS

}
