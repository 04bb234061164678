/*
 * End-to-end Robolectric tests of the app's start: the splash agreement, the main screen's four
 * tabs, the version-update dialog and the rating dialog. Helpers wait for fragments by tag until
 * they are resumed, because requests and coroutines finish after setup() returns. nextStarted
 * consumes the app's queue of started activities in order. settle only lets time pass, so that the
 * test can check something never appeared. The agreement flag and the ignored version are kept in
 * MMKV.
 */
package com.zalritia.tk

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.belnoren.mine.ui.MineFragment
import com.belnoren.mine.ui.feedback.YiJianFanKuiActivity
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.zalritia.core.ext.show
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.core.utils.eventbus.AppEventBus
import com.zalritia.home.dialog.EventDialog
import com.zalritia.home.ui.HomeFragment
import com.zalritia.news.ui.NewsFragment
import com.zalritia.provider.comm.KVConstant
import com.zalritia.provider.event.MainTabToChangeNewEvent
import com.zalritia.tk.dialog.AppEvaluationDialog
import com.zalritia.tk.dialog.SplashAgreementDialog
import com.zalritia.tk.update.VersionUpdateFragment
import com.zalritia.tools.TKToolsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(AppTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * peek waits without consuming; nextStartedActivity then takes the intent off the queue, so
     * successive calls return successive starts.
     */
    private fun nextStarted(): Intent {
        waitFor("a started activity") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Lets the app's requests and coroutines run for a while, for things that must not appear. */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * The dialog is looked up again after the wait, because the fragment found during polling may
     * be replaced before it resumes.
     */
    private fun agreement(splash: SplashActivity): SplashAgreementDialog {
        waitFor("the agreement") { splash.supportFragmentManager.findFragmentByTag("SplashAgreementDialog")?.isResumed == true }
        return splash.supportFragmentManager.findFragmentByTag("SplashAgreementDialog") as SplashAgreementDialog
    }

    private fun main(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** The one tab shown, as long as its view is in the screen's container. */
    private fun MainActivity.shown(): Fragment? =
        supportFragmentManager.fragments.filter { it is HomeFragment || it is NewsFragment || it is TKToolsFragment || it is MineFragment }
            .singleOrNull { !it.isHidden }?.takeIf { it.view?.parent === findViewById<View>(R.id.container) }

    /**
     * The update dialog is tagged "version"; it is only shown once the version check has answered.
     */
    private fun MainActivity.updateDialog(): VersionUpdateFragment {
        waitFor("the update dialog") { supportFragmentManager.findFragmentByTag("version")?.isResumed == true }
        return supportFragmentManager.findFragmentByTag("version") as VersionUpdateFragment
    }

    @Test
    fun firstStartAgreeOpensTheMainScreenAndLaterStartsSkipTheAgreement() {
        val first = splash()
        val dialog = agreement(first)
        assertTrue(dialog.binding.agreement.text.contains("《软件服务协议》和《隐私政策》"))
        dialog.binding.agree.performClick()
        // Agreeing stores the authorization flag, which later starts use to skip the dialog.
        assertTrue(MmkvHelper.getBool(KVConstant.kv_app_authorization))
        val toMain = nextStarted()
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        assertTrue(first.isFinishing)
        // Robolectric does not launch started activities by itself, so the main screen is built
        // from the captured intent.
        assertTrue(main(toMain).shown() is HomeFragment)

        // With the flag stored, the splash goes straight to the main screen and never adds the
        // agreement dialog.
        val later = splash()
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        assertTrue(later.isFinishing)
        assertNull(later.supportFragmentManager.findFragmentByTag("SplashAgreementDialog"))
    }

    @Test
    fun disagreeClosesTheAppAlsoAfterARotation() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        agreement(controller.get())
        // recreate() stands in for a rotation; the restored dialog is found again, and the
        // fragment list check ensures no second copy was added.
        val splash = controller.recreate().get()
        val dialog = agreement(splash)
        assertEquals(listOf(dialog), splash.supportFragmentManager.fragments)
        dialog.binding.unAgree.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(MmkvHelper.getBool(KVConstant.kv_app_authorization))
        // After disagreeing, time is allowed to pass so that a delayed start of the main screen
        // would be caught.
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theFourTabsSwitchByTapAndByEventAndSurviveRecreate() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val nav = main.binding.bottomNavigationView
        // The tabs in order: home, news, tools, me. Their indices 0 to 3 are what the tab events
        // use.
        val items = listOf(R.id.home, R.id.news, R.id.tool, R.id.me).map { nav.findViewById<View>(it)!! }
        assertEquals(listOf("首页", "资讯", "工具", "我的"), items.map { it.findViewById<TextView>(R.id.label)!!.text.toString() })
        val checked = main.getColor(com.zalritia.provider.R.color.main_color)
        // One Boolean per tab, true where the label has the checked color; exactly one is expected
        // to be true.
        fun labelColors() = items.map { it.findViewById<TextView>(R.id.label)!!.currentTextColor == checked }
        assertTrue(main.shown() is HomeFragment)
        assertEquals(listOf(true, false, false, false), labelColors())

        items[1].performClick()
        waitFor("news") { main.shown() is NewsFragment }
        // The event with index 2 selects the tools tab without a tap, and the label colors follow
        // it.
        AppEventBus.post(MainTabToChangeNewEvent(2))
        waitFor("tools") { main.shown() is TKToolsFragment }
        assertEquals(listOf(false, false, true, false), labelColors())
        items[3].performClick()
        waitFor("mine") { main.shown() is MineFragment }
        items[0].performClick()
        waitFor("home") { main.shown() is HomeFragment }

        items[1].performClick()
        waitFor("news") { main.shown() is NewsFragment }
        // the home tab's event dialog keeps its picture only while it lives: it is closed first
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        waitFor("the event dialog") { home.childFragmentManager.findFragmentByTag("EventDialog") != null }
        (home.childFragmentManager.findFragmentByTag("EventDialog") as EventDialog).dismissNow()
        // After recreate, only the home tab must end up shown, with no restored tab left visible
        // on top.
        val again = controller.recreate().get()
        waitFor("home alone after recreate") { again.shown() is HomeFragment }
    }

    @Test
    fun aNewerVersionAsksToUpdateAndIgnoreRemembersIt() {
        // The server reports a newer version, so the update dialog appears on an ordinary start,
        // with an ignore option.
        val dialog = main().updateDialog()
        assertEquals("1. 优化视频下载速度\n2. 修复已知问题", dialog.binding.tvMessage.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.tvIgnore.visibility)
        dialog.binding.tvIgnore.performClick()
        // Ignoring stores the offered version, 1.0.4, under KEY_IGNORE_VERSION.
        assertEquals("1.0.4", MmkvHelper.getStr("KEY_IGNORE_VERSION"))

        // 1.0.4 is older than an ignored 1.0.10, as numbers
        MmkvHelper.putStr("KEY_IGNORE_VERSION", "1.0.10")
        val later = main()
        // With 1.0.10 ignored, 1.0.4 compares lower (10 > 4 in the third part), so no dialog may
        // appear even after the wait.
        settle()
        assertNull(later.supportFragmentManager.findFragmentByTag("version"))
        // the server says not to ask for a rating
        assertNull(later.supportFragmentManager.findFragmentByTag("AppEvaluationDialog"))
    }

    @Test
    fun updateDownloadsTheApkAndHandsItToInstall() {
        val main = main()
        main.updateDialog().binding.tvUpdate.performClick()
        // The toast appears when the update is tapped; the download then runs and ends in an
        // install intent.
        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast())
        val install = nextStarted()
        // The downloaded file is written under filesDir/apk with the app's package name, without
        // dots, as its name.
        val apk = File(main.filesDir, "apk/comdaldaliatktools.apk")
        assertEquals("stand-in apk, not installable", apk.readText())
        // The install intent carries the APK MIME type, and its data URI points at the same file
        // path.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString().endsWith("/apk/comdaldaliatktools.apk"))
    }

    @Test
    fun evaluationOpensTheStoreOrTheFeedbackPage() {
        val main = main()
        AppEvaluationDialog().show(main)
        waitFor("the dialog") { main.supportFragmentManager.findFragmentByTag("AppEvaluationDialog")?.isResumed == true }
        (main.supportFragmentManager.findFragmentByTag("AppEvaluationDialog") as AppEvaluationDialog).binding.goodEvaluation.performClick()
        assertEquals("market://details?id=com.daldalia.tktools", nextStarted().data.toString())

        // A new dialog instance is shown for the second button, and the lookup by tag is repeated
        // for it.
        AppEvaluationDialog().show(main)
        waitFor("the dialog") { main.supportFragmentManager.findFragmentByTag("AppEvaluationDialog")?.isResumed == true }
        (main.supportFragmentManager.findFragmentByTag("AppEvaluationDialog") as AppEvaluationDialog).binding.goFeedback.performClick()
        assertEquals(YiJianFanKuiActivity::class.java.name, nextStarted().component?.className)
    }
}
