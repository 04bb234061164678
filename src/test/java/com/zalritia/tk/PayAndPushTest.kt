package com.zalritia.tk

import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.daldalia.tktools.wxapi.WXPayEntryActivity
import com.igexin.sdk.GTIntentService
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zalritia.pay.wechat.WeChatPay
import com.zalritia.pay.wechat.WeChatResp
import com.zalritia.tk.getui.GeTuiIntentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import kotlin.concurrent.thread

@RunWith(AppTestRunner::class)
class PayAndPushTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun weChatPayResultReachesThePayerThroughWXPayEntryActivity() {
        // WeChat, signed with the certificate the SDK checks for
        val sdk = javaClass.classLoader!!.getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!
        val cert = Regex("308202eb[0-9a-f]+").find(sdk.readBytes().toString(Charsets.ISO_8859_1))!!.value
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"; signatures = arrayOf(Signature(cert))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity") }
            }
        })
        val order = """{"appid":"wx0123456789abcdef","partnerid":"1900000109","prepayid":"wx201410272009395522657a690389285100","noncestr":"5K8264ILTKCH16CQ2502SI8ZNMTM67VS","timestamp":"1412000000","package":"Sign=WXPay","sign":"C380BEC2BFD727A4B6845133519F3AD6"}"""
        var resp: WeChatResp? = null
        val payer = thread { resp = WeChatPay.pay(app, order) }
        waitFor("the pay request to WeChat") { shadowOf(app).peekNextStartedActivity() != null }
        val toWeChat = shadowOf(app).nextStartedActivity
        println("to wechat: $toWeChat ${toWeChat.extras?.keySet()}")
        // WeChat answers the app's WXPayEntryActivity the way its SDK sends
        val answer = PayResp().apply { errCode = 0; prepayId = "wx201410272009395522657a690389285100" }
        val weChat = object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            token = "com.tencent.mm.openapi.token"
            content = "weixin://sendresp"
            bundle = Bundle().also { answer.toBundle(it) }
        })
        val toApp = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        println("to app: $toApp " + toApp.extras!!.keySet().map { it + "=" + toApp.extras!!.get(it) })
        org.robolectric.shadows.ShadowLog.stream = System.out
        Robolectric.buildActivity(WXPayEntryActivity::class.java, toApp).setup()
        payer.join(5000)
        assertEquals(WeChatResp.CODE_SUCCESS, resp?.code)
    }

    @Test
    fun pushMessageReachesGeTuiIntentService() {
        val logs = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += message }
        })
        val intent = Intent(GTIntentService.ACTION_MESSAGE_DATA)
            .putExtra("payload", """{"title":"新功能上线"}""".toByteArray())
            .putExtra("taskid", "t1").putExtra("messageid", "m1")
        Robolectric.buildIntentService(GeTuiIntentService::class.java, intent).create().handleIntent()
        assertTrue(logs.toString(), logs.contains("""receiver payload = {"title":"新功能上线"}"""))
        Timber.uprootAll()
    }
}
