/*
 * Runs the about screen: onCreate first writes the version label, then wires click listeners that
 * hand off to shared helpers for the privacy and user agreements, app store rating, update check
 * and WeChat sharing. Sharing decodes a logo bitmap into a field and passes it, with a fixed page
 * URL, title and description, to a WeChat web page request aimed at a chat session. onDestroy
 * recycles whichever bitmap was decoded last.
 */
package com.belnoren.mine.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.belnoren.mine.R
import com.belnoren.mine.databinding.ActivityAboutBinding
import com.daldalia.share.WXProxy
import com.daldalia.share.WxReqHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.zalritia.core.ext.getAppVersionName
import com.zalritia.core.ui.activity.BaseBindingActivity
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.utils.AppStoreEvaluationUtils
import com.zalritia.tk.update.VersionUpdateHelper

class AboutActivity : BaseBindingActivity<ActivityAboutBinding>(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSet()
        initListener();
    }
    private fun initListener(){
        binding.privacyAgreement.setOnClickListener {
            CommClickProxy.getInstance().clickPrivacyAgreement(this)
        }
        binding.serviceAgreement.setOnClickListener {
            CommClickProxy.getInstance().clickUserAgreement(this)
        }
        binding.evaluation.setOnClickListener {
            AppStoreEvaluationUtils.openAppStoreDetails(this)
        }
        binding.checkUpdate.setOnClickListener {
            VersionUpdateHelper().testVersion(this)
        }
        binding.shareLayout.setOnClickListener {
            // Each tap decodes the logo again and overwrites the field, so only the most recent
            // bitmap is kept for recycling in onDestroy.
            bitmap = BitmapFactory.decodeResource(resources,R.mipmap.ic_about_logo)
            WXProxy.getInstance().sendReq(
                WxReqHelper.getInstance()
                    .buildWXWebPageObj(
                        "https://share.example/static/guide2/guide.html",
                        "TK电商助手-好用的跨境电商运营助手",
                        "帮助TK卖家打通跨境运营全流程，提供视频剪辑等各种运营工具。",
                        bitmap,
                        SendMessageToWX.Req.WXSceneSession
                    ))
        }
    }
    /**
     * Holds the last decoded share image so onDestroy can release it; it stays null until the
     * share row is first tapped.
     */
    private var bitmap : Bitmap? = null

    override fun onDestroy() {
        super.onDestroy()
        // If the share row was never tapped, no bitmap exists and the safe call skips recycling.
        bitmap?.recycle()
    }
    private fun initSet(){
        binding.version.text = "当前版本号："+ getAppVersionName()
    }
}
