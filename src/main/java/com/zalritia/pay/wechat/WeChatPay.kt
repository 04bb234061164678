/*
 * Starts a WeChat app payment and blocks the calling thread until the result comes back. pay
 * checks that WeChat is installed and can build a PayReq from order JSON; gotoPay then registers
 * the app, sends the request and waits on mLock. handleWechatRes, called from
 * BaseWXPayActivity.onResp, stores the result in the shared field and notifies, and result() maps
 * it to a WeChatResp. The wait is woken only by that activity's callback, so pay must be called
 * off the thread that delivers it.
 */
package com.zalritia.pay.wechat

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

object WeChatPay {

    private val mLock = Object()
    /**
     * Holds the last response stored by handleWechatRes; it is read and written only under mLock.
     */
    private var result: WeChatPayResult? = null

    @JvmStatic
    fun pay(
        context: Context,
        request: PayReq
    ): WeChatResp {
        return if (!isWeChatInstalled(context)) {
            WeChatResp(WeChatResp.CODE_NOT_INSTALL, "微信未安装")
        } else {
            gotoPay(context, request)
        }
    }

    @JvmStatic
    fun pay(
        context: Context,
        orderInfo: String
    ): WeChatResp {
        return pay(context, getPayInfo(orderInfo))
    }

    private fun gotoPay(context: Context, request: PayReq): WeChatResp {
        val wxApi = WXAPIFactory.createWXAPI(context, request.appId)
        synchronized(mLock) {
            if (wxApi.registerApp(request.appId)) {
                // An earlier payment's result must not answer this one.
                result = null
                if (wxApi.sendReq(request)) {
                    // 等待微信回调结果（由 handleWechatRes 唤醒）
                    try {
                        // wait releases mLock, which lets handleWechatRes take the lock to store
                        // the result and notify.
                        mLock.wait()
                    } catch (e: InterruptedException) {
                        // After an interrupt, whatever result this payment has stored so far
                        // (none yet gives CODE_REQUEST_FAIL) is returned.
                        e.printStackTrace()
                    }
                } else {
                    return WeChatResp(
                        WeChatResp.CODE_SEND_REQUEST_FAIL,
                        "sendReq 失败，可能是传入参数有误（PayReq = " + request + "）"
                    )
                }
                return result()
            } else {
                return WeChatResp(
                    WeChatResp.CODE_REGISTER_APP_FAIL,
                    "registerApp 失败，可能是 Appid(" + request.appId + ") 传入有误"
                )
            }
        }
    }

    private fun result(): WeChatResp {
        return when {
            result == null -> {
                WeChatResp(WeChatResp.CODE_REQUEST_FAIL, "not handle wechat response")
            }
            // Cancel and success get this object's own codes. Any other errCode is passed through
            // as the code, so callers may see raw SDK values.
            result!!.errCode == BaseResp.ErrCode.ERR_USER_CANCEL -> {
                WeChatResp(WeChatResp.CODE_CANCEL, "wechat pay cancel", result)
            }
            result!!.errCode == BaseResp.ErrCode.ERR_OK -> {
                WeChatResp(WeChatResp.CODE_SUCCESS, "wechat pay success", result)
            }
            else -> {
                WeChatResp(
                    result!!.errCode,
                    "wechat pay failed, errCode=${result!!.errCode}, detail: " +
                            "https://pay.weixin.qq.com/wiki/doc/api/app/app.php?chapter=9_12",
                    result
                )
            }
        }
    }

    private fun getPayInfo(order: String): PayReq {
        val json = JSONObject(order)
        val request = PayReq()
        // optString does not throw for a missing key, so each absent field stays blank, and a
        // blank package falls back to Sign=WXPay. Malformed order text throws from the JSONObject
        // constructor.
        val `package` = json.optString("package").let {
            if (it.isBlank()) "Sign=WXPay" else it
        }
        request.appId = json.optString("appid")
        request.partnerId = json.optString("partnerid")
        request.prepayId = json.optString("prepayid")
        request.nonceStr = json.optString("noncestr")
        request.timeStamp = json.optString("timestamp")
        request.packageValue = `package`
        request.sign = json.optString("sign")
        request.extData = "app data"
        return request
    }

    private fun isWeChatInstalled(context: Context): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // read as not installed.
            context.packageManager.getPackageInfo("com.tencent.mm", 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun handleWechatRes(res: BaseResp) {
        synchronized(mLock) {
            // Replaces any earlier result; notifyAll wakes every thread waiting in gotoPay.
            result = WeChatPayResult(res.errCode, res.errStr, res.transaction, res.openId)
            mLock.notifyAll()
        }
    }
}
