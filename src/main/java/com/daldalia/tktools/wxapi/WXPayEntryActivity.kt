/*
 * Supplies the WeChat app id that BaseWXPayActivity asks for through provideAppId.
 */
package com.daldalia.tktools.wxapi

import com.zalritia.pay.wechat.BaseWXPayActivity

class WXPayEntryActivity : BaseWXPayActivity() {
    override fun provideAppId(): String {
        return "YOUR_WX_APP_ID"
    }
}
