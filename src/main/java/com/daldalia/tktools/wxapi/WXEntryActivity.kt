/*
 * WeChat opens this activity to deliver results. Both onCreate and onNewIntent give the incoming
 * intent to WXProxy, with this activity as handler. onResp forwards every response to WXProxy and
 * closes the activity after a share response.
 */
package com.daldalia.tktools.wxapi

import android.content.Intent
import android.os.Bundle
import com.daldalia.share.WXProxy
import com.zalritia.core.ui.activity.BaseActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXProxy.instance.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent current when the existing activity is reused.
        setIntent(intent)
        WXProxy.instance.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        // 向WXProxy的实例中执行返回操作
        WXProxy.instance.onWxResponse(resp)
        // share message response
        if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == resp.type) {
            finish()
        }
    }

    /**
     * Requests started from WeChat are ignored.
     */
    override fun onReq(req: BaseReq) {

    }
}
