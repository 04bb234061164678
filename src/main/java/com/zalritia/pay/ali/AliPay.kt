/*
 * Runs an Alipay payment from an order string through the SDK's PayTask. It then turns the
 * returned resultStatus into an AliPayResp with a readable message.
 */
package com.zalritia.pay.ali

import android.app.Activity
import com.alipay.sdk.app.PayTask

class AliPay {

    fun pay(activity: Activity, orderInfo: String): AliPayResp {
        val alipay = PayTask(activity)
        val result = alipay.payV2(orderInfo, true)
        // A missing resultStatus becomes "unknown". buildMessage also maps that to "unknown", and
        // isSuccess treats it as failure.
        val resultStatus = result["resultStatus"] ?: "unknown"
        return AliPayResp(resultStatus, buildMessage(resultStatus))
    }

    private fun buildMessage(code: String): String {
        return when (code) {
            CODE_ALI_SUCCESS -> "订单支付成功"
            CODE_ALI_PROCESSING -> "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态"
            CODE_ALI_FAILED -> "订单支付失败"
            CODE_ALI_CANCEL -> "用户中途取消"
            CODE_ALI_REPEAT -> "重复请求"
            CODE_ALI_NET_ERROR -> "网络连接出错"
            CODE_ALI_UNKNOWN -> "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态"
            else -> "unknown"
        }
    }
}
