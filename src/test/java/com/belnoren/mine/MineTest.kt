/*
 * Robolectric tests for the "me" tab and the screens it opens: profile, nickname editing,
 * settings, about, WeChat sharing and the update check. The tab comes from openTab, which builds a
 * fresh main screen on each call. Writes are checked on the stub server by reading the user back
 * through UserRepository. Clicks that leave a screen are checked through the intents taken from
 * started(). Some tests first seed state (balance, MMKV values, an installed WeChat package) so
 * the screen sees it on its first load.
 */
package com.belnoren.mine

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.test.core.app.ApplicationProvider
import com.belnoren.mine.ui.AboutActivity
import com.belnoren.mine.ui.MineFragment
import com.belnoren.mine.ui.SettingActivity
import com.belnoren.mine.ui.XiuGaiNiChenActivity
import com.belnoren.mine.ui.ZiLiaoActivity
import com.belnoren.mine.ui.login.VerifyCodeLoginActivity
import com.belnoren.mine.ui.message.MessageActivity
import com.belnoren.mine.ui.recharge.RechargeWebActivity
import com.daldalia.share.ShareResponseCallBack
import com.daldalia.share.WXProxy
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.openTab
import com.daldalia.tktools.waitFor
import com.daldalia.tktools.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.zalritia.core.ext.getAppVersionName
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.core.utils.UtilUUID
import com.zalritia.provider.comm.H5Url
import com.zalritia.provider.repository.UserRepository
import com.zalritia.provider.ui.CommonWebActivity
import com.zalritia.provider.user.UserManager
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class MineTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Builds a new MainActivity on each call and taps the "me" item.
     */
    private fun mineTab(): MineFragment = openTab(com.zalritia.tk.R.id.me)

    /**
     * Reads the current user from the stub server; !! fails the test when no user comes back.
     */
    private fun serverUser() = runBlocking { UserRepository().userInfo().first().user!! }

    @Test
    fun mineTabShowsTheUserAndItsEntries() {
        // Set before the tab opens so its first load shows the balance.
        StubServer.setBalance(UtilUUID.getMyUUID(), "12")
        val b = mineTab().binding
        waitFor("user info") { b.balance.text.toString() == "12币" }
        // A guest's name is "游客" followed by the last four characters of the device UUID.
        assertEquals("游客" + UtilUUID.getMyUUID().takeLast(4), b.mName.text.toString())
        assertTrue(b.registerTime.text.startsWith("注册时间：20"))
        // the layout's placeholder gives way to the user's photo
        val placeholder = app.getDrawable(R.mipmap.mine_avator)!!.constantState
        waitFor("avatar") { b.avatar.drawable.constantState !== placeholder }

        // The service link is read from MMKV. A real URL opens through ACTION_VIEW; "kefu" is not
        // a URL and gives an error toast.
        MmkvHelper.putStr("kvwechatkefuurl", "https://kefu.example/chat")
        b.kefu.performClick()
        started().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://kefu.example/chat", it.dataString)
        }
        MmkvHelper.putStr("kvwechatkefuurl", "kefu")
        b.kefu.performClick()
        assertEquals("链接错误", ShadowToast.getTextOfLatestToast())

        b.mMsg.performClick()
        assertEquals(MessageActivity::class.java.name, started().component?.className)
        b.mYue.performClick()
        started().let {
            assertEquals(RechargeWebActivity::class.java.name, it.component?.className)
            // The tab passes its displayed balance on to the recharge page.
            assertEquals("12", it.getStringExtra("balance"))
        }
        assertEquals(6, b.mLin.childCount)
    }

    @Test
    fun profileChangesAvatarAndNickname() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val profile = Robolectric.buildActivity(ZiLiaoActivity::class.java).setup().get()
        // A new user is a guest until renamed.
        waitFor("profile") { profile.binding.nickName.text.startsWith("游客") }
        // The current drawable is kept so that the new avatar is detected by identity.
        val placeholder = profile.binding.avatar.drawable
        profile.binding.avatarLayout.performClick()
        pick(profile, pngs(1))
        // The upload finishes asynchronously; the server's photo path changes once it has.
        waitFor("new avatar on the server") { serverUser().profilePhoto!!.contains("/files/") }
        waitFor("avatar shown") { profile.binding.avatar.drawable !== placeholder }
        // Waits until any dialog the upload put on screen is no longer showing.
        waitFor("no dialog left on screen") { ShadowDialog.getShownDialogs().none { it.isShowing } }

        profile.binding.nickNameLayout.performClick()
        // Robolectric does not start activities itself, so the recorded intent is used to build
        // the editor.
        val edit = Robolectric.buildActivity(XiuGaiNiChenActivity::class.java, started()).setup().get()
        edit.binding.save.performClick()
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        // Surrounding spaces are trimmed before saving, as the server value shows.
        edit.binding.inputName.setText(" 小明 ")
        edit.binding.save.performClick()
        waitFor("nickname saved") { edit.isFinishing }
        assertEquals("小明", serverUser().nickname)
    }

    @Test
    fun settingsOpenAgreementsRatingCacheAndLogout() {
        // 2048 bytes in the cache directory are shown as "2.00KB".
        File(app.cacheDir, "old").writeBytes(ByteArray(2048))
        // A logged-in user is needed for logout to clear.
        loginAs("13900000002")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = settings.binding
        b.userAgreement.performClick()
        started().let {
            assertEquals(CommonWebActivity::class.java.name, it.component?.className)
            assertEquals(H5Url.userAgreement, it.getStringExtra("url"))
        }
        b.privacyAgreement.performClick()
        assertEquals(H5Url.privacyAgreement, started().getStringExtra("url"))
        b.evaluationLayout.performClick()
        assertEquals("market://details?id=${app.packageName}", started().dataString)

        waitFor("cache size") { b.tvCache.text.toString() == "2.00KB" }
        b.llCleanCache.performClick()
        waitFor("cache cleared") { b.tvCache.text.toString() == "0B" }
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast())

        // Logout starts the login screen through ARouter; pointing ARouter at this test's
        // Application makes that start recorded here.
        routeFromThisApp()
        b.logout.performClick()
        assertFalse(UserManager.getInstance().isLogin())
        // After logout the stored token reads as an empty string.
        assertEquals("", MmkvHelper.getStr("token"))
        assertEquals(VerifyCodeLoginActivity::class.java.name, started().component?.className)
    }

    @Test
    fun aboutShowsVersionAndSharesThroughWeChat() {
        // WeChat as the device has it: its package, signed with the certificate the SDK checks for
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        // The package carries the SDK's own signature string, so the SDK treats WeChat as
        // installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().also { it.packageName = "com.tencent.mm" }
        })
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val b = about.binding
        assertEquals("当前版本号：" + getAppVersionName(), b.version.text.toString())
        b.serviceAgreement.performClick()
        assertEquals(H5Url.userAgreement, started().getStringExtra("url"))
        b.privacyAgreement.performClick()
        assertEquals(H5Url.privacyAgreement, started().getStringExtra("url"))
        b.evaluation.performClick()
        assertEquals("market://details?id=${app.packageName}", started().dataString)

        b.shareLayout.performClick()
        // The about page and the tab's fourth entry share different pages; sharedPage decodes each
        // request.
        assertEquals("https://share.example/static/guide2/guide.html", sharedPage(started()))
        mineTab().binding.mLin.getChildAt(3).performClick()
        assertEquals("https://share.example/static/tiktok/guide2/guide.html", sharedPage(started()))

        // WeChat answers the share; the answer reaches the registered callback
        val results = mutableListOf<String>()
        WXProxy.instance.registerShareResponseCallBack(object : ShareResponseCallBack {
            override fun onCancel() { results += "cancel" }
            override fun onFail(errorMsg: String) { results += "fail $errorMsg" }
            override fun onSuccess() { results += "success" }
        })
        // Codes 0, -2 and -3 reach the callback as success, cancel and a failure carrying "-3".
        for (code in listOf(0, -2, -3)) {
            val answer = SendMessageToWX.Resp().apply { errCode = code }
            // send() starts this app's WXEntryActivity with the encoded answer; the shadow records
            // it, and started() below takes it.
            MMessageActV2.send(app, MMessageActV2.Args().apply {
                targetPkgName = app.packageName
                targetClassName = WXEntryActivity::class.java.name
                bundle = android.os.Bundle().also { answer.toBundle(it) }
            })
            // WeChat marks its answers with its token
            val intent = started().putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
            // The entry activity handles the answer and finishes.
            assertTrue(entry.isFinishing)
        }
        assertEquals(listOf("success", "cancel", "fail -3"), results)
    }

    @Test
    fun aboutCheckUpdateOffersTheNewerVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.binding.checkUpdate.performClick()
        // The update check shows a DialogFragment tagged "version"; the test waits until it is
        // resumed.
        waitFor("the update dialog") { about.supportFragmentManager.findFragmentByTag("version")?.isResumed == true }
    }

    /** The page a share request sent to WeChat carries. */
    private fun sharedPage(intent: Intent): String {
        // The request must target WeChat's entry activity and go to a chat session with a
        // thumbnail; the cast fails unless the message is a webpage.
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", intent.component?.className)
        val req = SendMessageToWX.Req().apply { fromBundle(intent.extras) }
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertTrue(req.message.thumbData.isNotEmpty())
        return (req.message.mediaObject as WXWebpageObject).webpageUrl
    }
}
