package com.belnoren.mine

import android.app.Activity
import android.app.Application
import android.telephony.TelephonyManager
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.belnoren.mine.account.ali.AliLogin
import com.belnoren.mine.ui.MineFragment
import com.belnoren.mine.ui.SettingActivity
import com.belnoren.mine.ui.ZhuXiaoActivity
import com.belnoren.mine.ui.login.CountrySelectActivity
import com.belnoren.mine.ui.login.H5VerifyCodeDialog
import com.belnoren.mine.ui.login.VerifyCodeLoginActivity
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.openTab
import com.daldalia.tktools.waitFor
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.zalritia.provider.user.UserManager
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class LoginTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    // AliLogin lives as long as the JVM; each test starts as a new process of the app does
    @Before
    fun newProcess() {
        AliLogin.sdkAvailable = true
    }

    /** Mine → 设置 → 退出登录, as a user goes, and the login page it opens. */
    private fun loginPageFromLogout(): VerifyCodeLoginActivity {
        SentBodies.watch()
        routeFromThisApp()
        openTab<MineFragment>(com.zalritia.tk.R.id.me).binding.mLin.getChildAt(4).performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, started()).setup().get()
        settings.binding.logout.performClick()
        return Robolectric.buildActivity(VerifyCodeLoginActivity::class.java, started()).setup().get()
    }

    @Test
    fun smsLoginWithCaptchaCountryCodeAndServerCode() {
        // a device without a SIM card, where one-key login fails
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        val page = loginPageFromLogout()
        waitFor("one-key login failed") { ShadowToast.getTextOfLatestToast() == "一键登录失败切换到其他登录方式" }
        assertFalse(AliLogin.sdkAvailable)
        assertFalse(page.isFinishing)
        val b = page.binding
        assertTrue(b.login.isShown)
        b.getVerifyCode.performClick()
        assertTrue(b.phoneError.isVisible)
        val phone = "13800000001"
        b.inputPhone.setText(phone)

        // another country code, picked from the list
        b.countryCode.performClick()
        val request = shadowOf(page).nextStartedActivityForResult
        val countries = Robolectric.buildActivity(CountrySelectActivity::class.java, request.intent).setup().get()
        assertEquals(listOf("H", "M", "R", "X", "Y", "Z"), countries.binding.recyclerView.adapter!!.let { a ->
            (0 until a.itemCount).map { countries.binding.recyclerView.row(it).requireViewById<android.widget.TextView>(R.id.category).text.toString() }
        })
        countries.binding.input.setText("美国")
        assertTrue(countries.binding.recyclerViewSearch.isVisible)
        countries.binding.recyclerViewSearch.row(0).performClick()
        assertTrue(countries.isFinishing)
        shadowOf(page).receiveResult(request.intent, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        assertEquals("+1", b.countryCode.text.toString())

        b.getVerifyCode.performClick()
        assertFalse(b.phoneError.isVisible)
        passCaptcha(page)
        waitFor("countdown") { b.getVerifyCode.text.toString() == "59s" }
        assertFalse(b.getVerifyCode.isEnabled)
        assertNotNull(SentBodies.find("\"phone\":\"$phone\"", "\"ticket\":\"t-1\"", "\"randstr\":\"r-1\"", "\"code\":\"1\""))

        b.login.performClick()
        assertTrue(b.codeError.isVisible)
        b.inputVerifyCode.setText("000000".takeIf { it != StubServer.lastSmsCode(phone) } ?: "000001")
        b.login.performClick()
        assertFalse(b.codeError.isVisible)
        assertEquals("同意服务条款才可以登录", ShadowToast.getTextOfLatestToast())
        b.loginCheckImage.performClick()
        b.login.performClick()
        waitFor("wrong code refused") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(UserManager.getInstance().isLogin())

        b.inputVerifyCode.setText(StubServer.lastSmsCode(phone))
        b.login.performClick()
        waitFor("logged in") { page.isFinishing }
        assertEquals(phone, UserManager.getInstance().userInfo!!.user!!.phone)
        assertTrue(UserManager.getInstance().isLogin())
    }

    @Test
    fun oneKeyLoginSendsTheTokenAndLogsIn() {
        val page = loginPageFromLogout()
        waitFor("one-key login") { page.isFinishing }
        // the server makes the phone from the token it was given
        val token = PhoneNumberAuthHelper.deviceToken(app)
        val hash = BigInteger(1, MessageDigest.getInstance("MD5").digest(token.toByteArray()))
        val phone = String.format("13%09d", hash.mod(BigInteger.valueOf(1_000_000_000)))
        assertEquals(phone, UserManager.getInstance().userInfo!!.user!!.phone)
        assertTrue(UserManager.getInstance().isLogin())
    }

    @Test
    fun accountCancellation() {
        assertTrue(Robolectric.buildActivity(ZhuXiaoActivity::class.java).setup().get().isFinishing)

        val phone = "13700000003"
        loginAs(phone)
        val page = Robolectric.buildActivity(ZhuXiaoActivity::class.java).setup().get()
        val b = page.binding
        assertEquals(phone, b.tvPhone.text.toString())
        b.queding.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())

        b.sendCode.performClick()
        passCaptcha(page)
        waitFor("countdown") { b.sendCode.text.toString() == "59s" }
        b.etSms.setText(StubServer.lastSmsCode(phone))
        b.queding.performClick()
        assertTrue(b.noticeL.isVisible)
        assertFalse(b.defaultL.isVisible)

        SentBodies.watch()
        b.shenqinZX.performClick()
        waitFor("cancelled") { b.llZhuxiaoSucc.isVisible }
        // the area code the user logged in with
        assertNotNull(SentBodies.find("\"verify_code\":\"${StubServer.lastSmsCode(phone)}\"", "\"code\":\"86\""))
        assertNull(StubServer.balanceOf(phone))

        routeFromThisApp()
        b.zxSucc.performClick()
        assertFalse(UserManager.getInstance().isLogin())
        assertEquals(VerifyCodeLoginActivity::class.java.name, started().component?.className)
    }

    @Test
    fun aRotationClosesTheCaptchaAndAskingAgainSendsTheCode() {
        loginAs("13700000004")
        val controller = Robolectric.buildActivity(ZhuXiaoActivity::class.java).setup()
        controller.get().binding.sendCode.performClick()
        waitFor("captcha dialog") { controller.get().supportFragmentManager.fragments.any { it is H5VerifyCodeDialog } }
        val page = controller.recreate().get()
        waitFor("restored captcha closed") { page.supportFragmentManager.fragments.none { it is H5VerifyCodeDialog } }
        page.binding.sendCode.performClick()
        passCaptcha(page)
        waitFor("countdown") { page.binding.sendCode.text.toString() == "59s" }
    }
}
