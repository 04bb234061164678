/*
 * Central handler for link and page clicks: it opens URLs either in the app's web page or through
 * a system VIEW intent, routes to the message center, and opens the stored support link. One
 * lazily created instance is shared, and a bad link shows a toast instead of opening.
 */
package com.zalritia.provider.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.zalritia.core.ext.isLink
import com.zalritia.core.ext.showLongToast
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.provider.comm.H5Url
import com.zalritia.provider.comm.KVConstant
import com.zalritia.provider.route.RoutePath
import com.zalritia.provider.ui.CommonWebActivity

class CommClickProxy private constructor() {

    companion object {
        fun getInstance() = instance
        /**
         * Renames the Java getter, which would otherwise be getInstance() and clash with the
         * function above.
         */
        @get:JvmName("instanceValue")
        val instance: CommClickProxy by lazy { CommClickProxy() }
    }


    fun wechatOutClick(context: Context, url: String) {
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(url)
            context.startActivity(intent);
        } catch (e: ActivityNotFoundException) {
            showLongToast("请先安装微信")
        }
    }

    fun bannerClick(context: Context, url: String, openType: Int = 0, title: String = "") {
        // openType 0 opens the link in the app's web page; any other value hands it to the system.
        if (openType == 0) {
            clickOfExternalLink(context, url, title)
        } else {
            clickOfOutsideLink(context, url)
        }
    }

    fun clickOfOutsideLink(context: Context, url: String) {
        if (url.isLink()) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(url)
            context.startActivity(intent);
        } else {
            // An empty URL is ignored silently; only a non-empty non-link gets the error toast.
            if (url.isNotEmpty()) {
                showLongToast("链接错误")
            }
        }
    }

    fun clickOfExternalLink(context: Context, url: String, title: String = "") {
        if (url.isLink()) {
            CommonWebActivity.startWebPager(context,url,title)
        } else {
            if (url.isNotEmpty()) {
                showLongToast("链接错误")
            }
        }
    }

    fun clickUserAgreement(context: Context) {
        clickOfExternalLink(context, H5Url.userAgreement, "用户协议")
    }

    fun clickPrivacyAgreement(context: Context) {
        clickOfExternalLink(context, H5Url.privacyAgreement, "隐私协议")
    }

    fun clickBuyVipMemberAgreement(context: Context) {
        clickOfExternalLink(context, H5Url.buyVipMemberAgreement, "充值服务协议")
    }

    fun jumpMessageCenter(context: Context) {
        ARouter.getInstance().build(RoutePath.MineRoute.messagePagePath).navigation(context)
    }

    fun jumpKefuCenter(context: Context) {
        // Reads the support URL saved under kv_kefu_url; no title is passed, so the default empty
        // one is used.
        instance.clickOfExternalLink(context,MmkvHelper.getStr(KVConstant.kv_kefu_url))
    }
}
