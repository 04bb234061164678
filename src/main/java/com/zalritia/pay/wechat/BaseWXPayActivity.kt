/*
 * Base for the activity that receives WeChat's pay callback. A subclass supplies the app id, and
 * the activity passes each incoming intent to the SDK. Pay responses go to
 * WeChatPay.handleWechatRes, which wakes the thread blocked in WeChatPay.pay.
 */
package com.zalritia.pay.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_PAY_BY_WX
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

abstract class BaseWXPayActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    abstract fun provideAppId(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, provideAppId(), false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == COMMAND_PAY_BY_WX) {
            WeChatPay.handleWechatRes(resp)
            // Only pay responses close the activity; other response types are ignored and it stays
            // open.
            finish()
        }
    }

    override fun onReq(req: BaseReq) {}
}
