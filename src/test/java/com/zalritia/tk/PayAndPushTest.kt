/*
 * Tests payment results and push delivery. A recharge page is driven through its JS bridge with
 * WeChat ("1") or Alipay ("2"), and the pay result is read from toasts and from whether the page
 * finishes. For WeChat, a package is installed in the package manager so the SDK accepts it, and
 * the SDK's own MMessageActV2 sends the answer to WXPayEntryActivity. The push tests run
 * GeTuiIntentService directly and read what it logs through a temporary Timber tree.
 */
package com.zalritia.tk

import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.belnoren.mine.ui.recharge.RechargeWebActivity
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.daldalia.tktools.wxapi.WXPayEntryActivity
import com.igexin.sdk.GTIntentService
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zalritia.core.utils.UtilUUID
import com.zalritia.tk.dialog.SplashAgreementDialog
import com.zalritia.tk.getui.GeTuiIntentService
import com.zalritia.tk.getui.GeTuiPushService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import timber.log.Timber

@RunWith(AppTestRunner::class)
class PayAndPushTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The recharge page, as its H5 page asks to buy product 1 with WeChat ("1") or Alipay ("2"). */
    private fun buy(zfType: String): RechargeWebActivity {
        val page = Robolectric.buildActivity(RechargeWebActivity::class.java).setup().get()
        // Calls the page's "buyMeal" bridge handler as its H5 page would, with no callback.
        page.callHandler("buyMeal", """{"id":"1","zfType":"$zfType"}""", null)
        return page
    }

    /** WeChat, signed with the certificate its SDK checks for and naming its pay screen. */
    private fun installWeChat() {
        // Reads the SDK's compiled class from the classpath; the certificate the SDK checks for is
        // stored in it as a hex string.
        val sdk = javaClass.classLoader!!.getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!
        // ISO-8859-1 maps each byte to one char, so the hex text survives the conversion; the
        // first hex run with this prefix is taken whole.
        val cert = Regex("308202eb[0-9a-f]+").find(sdk.readBytes().toString(Charsets.ISO_8859_1))!!.value
        // The package's signature and its pay-entry metadata are what the SDK inspects before it
        // sends a pay request to WeChat.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(cert))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply {
                    putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity")
                }
            }
        })
    }

    @Test
    fun weChatPayResultReachesTheRechargePageThroughWXPayEntryActivity() {
        installWeChat()
        val page = buy("1")
        waitFor("the pay request to WeChat") { shadowOf(app).peekNextStartedActivity() != null }
        val toWeChat = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", toWeChat.component?.packageName)
        // The prepay id comes from the server's order answer and is echoed back in the pay
        // response below.
        val prepayId = toWeChat.getStringExtra("_wxapi_payreq_prepayid")!!
        assertTrue(prepayId, prepayId.startsWith("wx"))

        // WeChat answers the app's WXPayEntryActivity the way its SDK does
        val weChat = object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            token = "com.tencent.mm.openapi.token"
            content = "weixin://sendresp"
            // errCode 0 marks a successful payment; PayResp writes its fields into the bundle.
            bundle = Bundle().also { PayResp().apply { errCode = 0; this.prepayId = prepayId }.toBundle(it) }
        })
        // The intent the SDK started is taken from the queue and given the token under
        // wx_token_key before the activity is built from it, because Robolectric does not start it
        // on its own.
        val answer = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup().get()
        // The entry activity finishes right after it passes the result on.
        assertTrue(entry.isFinishing)
        waitFor("the pay result") { ShadowToast.getTextOfLatestToast() == "wechat pay success" }
        // A successful payment also closes the recharge page.
        assertTrue(page.isFinishing)
    }

    @Test
    fun unpaidAlipayResultReachesTheRechargePage() {
        val page = buy("2")
        // The Alipay flow in the test environment reports a cancel; the page stays open and the
        // server balance is untouched.
        waitFor("the pay result") { ShadowToast.getTextOfLatestToast() == "用户中途取消" }
        assertFalse(page.isFinishing)
        assertEquals("0", StubServer.balanceOf(UtilUUID.getMyUUID()))
    }

    @Test
    fun withoutWeChatThePageSaysSo() {
        // installWeChat is not called here, so the package manager has no WeChat and the page
        // reports it as missing.
        val page = buy("1")
        waitFor("the pay result") { ShadowToast.getTextOfLatestToast() == "微信未安装" }
        assertFalse(page.isFinishing)
    }

    /** What GeTuiIntentService logs while it handles [intent]. */
    private fun handledByGeTui(intent: Intent): List<String> {
        val logs = mutableListOf<String>()
        // Collects each log line as "tag: message" while the service handles the intent.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += "$tag: $message" }
        })
        // handleIntent runs the service's intent handling synchronously on the test thread.
        Robolectric.buildIntentService(GeTuiIntentService::class.java, intent).create().handleIntent()
        // uprootAll removes every planted tree, not only the one planted above.
        Timber.uprootAll()
        return logs
    }

    @Test
    fun pushMessageReachesGeTuiIntentService() {
        // A message-data intent shaped like a push: payload bytes, a task id and a message id.
        val intent = Intent(GTIntentService.ACTION_MESSAGE_DATA)
            .putExtra("payload", """{"title":"新功能上线"}""".toByteArray())
            .putExtra("taskid", "t1").putExtra("messageid", "m1")
        val logs = handledByGeTui(intent)
        assertTrue(logs.toString(), logs.contains("""GTIntentService: receiver payload = {"title":"新功能上线"}"""))
    }

    @Test
    fun agreeingStartsPushAndTheClientIdReachesGeTuiIntentService() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the agreement") { splash.supportFragmentManager.findFragmentByTag("SplashAgreementDialog")?.isResumed == true }
        (splash.supportFragmentManager.findFragmentByTag("SplashAgreementDialog") as SplashAgreementDialog).binding.agree.performClick()
        // Drains every started service in start order; generateSequence stops at the first null.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        // The push service is the first service started after agreeing.
        assertEquals(GeTuiPushService::class.java.name, started.first().component?.className)
        // Exactly one start must target GeTuiIntentService; single fails on none or on duplicates.
        val clientId = started.single { it.component?.className == GeTuiIntentService::class.java.name }
        assertEquals(GTIntentService.ACTION_CLIENT_ID, clientId.action)
        val logs = handledByGeTui(clientId)
        // The logged client id must be 32 lowercase hex characters.
        assertTrue(logs.toString(), logs.any { it.matches(Regex("GTIntentService: onReceiveClientId -> cid = [0-9a-f]{32}")) })
    }
}
