package com.daldalia.tktools.wxapi

import com.daldalia.share.WXProxy
import com.zalritia.core.ui.activity.BaseActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {


    /**
     * Every response goes to WXProxy, but only share responses (type 2) close this screen.
     */
    override fun onResp(resp: BaseResp) {
        // 向WXProxy的实例中执行返回操作
        WXProxy.instance.onWxResponse(resp)
        // share message response
        if (2 == resp.type) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {

    }
}
