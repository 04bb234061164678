/*
 * Copy of the BaseResp fields, kept after the SDK response has been handled.
 */
package com.zalritia.pay.wechat

data class WeChatPayResult(
    val errCode: Int,
    val errStr: String?,
    val transaction: String?,
    val openId: String?
)
