/*
 * Holds one WeChat API object in a lazily created singleton. Creating the instance registers the
 * app, sendReq passes share requests to WeChat, and handleIntent gives intents coming back from
 * WeChat to a handler. That handler (WXEntryActivity) calls onWxResponse, which maps the share
 * result code onto the single registered ShareResponseCallBack. release clears the callback and
 * unregisters the app.
 */
package com.daldalia.share

import android.content.Intent
import android.text.TextUtils
import com.zalritia.core.BaseApplication
import com.zalritia.core.ext.showLongToast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXProxy private constructor() {
    companion object {
        fun getInstance() = instance
        @get:JvmName("instanceValue")
        val instance: WXProxy by lazy {
            WXProxy()
        }
    }

    /**
     * Declared above init so its null initializer runs before regToWx; only one callback is kept,
     * and each registration replaces the previous one.
     */
    private var shareResponseCallBack: ShareResponseCallBack? = null

    init {
        regToWx()
    }

    private lateinit var api: IWXAPI

    /**
     * api is assigned before the install check, so later calls never hit an unset lateinit. If
     * WeChat is missing, a toast is shown and registerApp is skipped. init ignores the Boolean
     * result.
     */
    private fun regToWx(): Boolean {
        api = WXAPIFactory.createWXAPI(BaseApplication.mContext, "YOUR_WX_APP_ID")
        if (!api.isWXAppInstalled) {
            showLongToast("请先安装微信客户端")
            return false
        }
        api.registerApp("YOUR_WX_APP_ID")
        return true
    }

    fun onWxResponse(baseResp: BaseResp) {
        // Only send-message responses are handled; other response types are dropped.
        when (baseResp.type) {
            // share message response
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        shareResponseCallBack?.onCancel()
                    }
                    BaseResp.ErrCode.ERR_OK -> {
                        shareResponseCallBack?.onSuccess()
                    }
                    else -> {
                        // Uses errStr when present, otherwise the code as text: an empty errStr
                        // with code 5 passes "5".
                        shareResponseCallBack?.let {
                            var errStr = baseResp.errStr
                            if (TextUtils.isEmpty(errStr)) {
                                errStr = baseResp.errCode.toString()
                            }
                            it.onFail(errStr)
                        }
                    }
                }

            }
        }
    }

    fun registerShareResponseCallBack(callBack: ShareResponseCallBack?) {
        this.shareResponseCallBack = callBack
    }

    /**
     * Hands an intent that WeChat started to the API, which calls back handler.onResp.
     */
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler) = api.handleIntent(intent, handler)

    fun sendReq(req: SendMessageToWX.Req) {
        api.sendReq(req)
    }

    /**
     * The lazy instance is not recreated after this, so the app is not registered again.
     */
    fun release() {
        shareResponseCallBack = null
        api.unregisterApp()
    }

}
