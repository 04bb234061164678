/*
 * Walks the launcher start through the agreement to the main screen on a 360dp-wide xxhdpi screen.
 * It prints what is shown at each step: the agreement texts, the tab labels with the checked one
 * marked, the window's visible texts and any open dialogs. texts gathers visible, non-blank
 * TextView texts depth-first and does not enter hidden views. started waits for and consumes the
 * next started activity, which is then built by hand.
 */
package com.zalritia.tk

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.zalritia.home.frame
import com.zalritia.home.ui.HomeFragment
import com.zalritia.tk.dialog.SplashAgreementDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The README's start command: the app from its launcher, through the agreement, to its main screen. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class StartTheApp {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * An invisible or gone view is cut off together with its whole subtree; line breaks are
     * flattened so each text prints on one line.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString().replace('\n', ' '))
        else -> emptyList()
    }

    private fun started(): Intent {
        waitFor("the next screen") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun fromTheLauncherToTheMainScreen() {
        println("server: ${AppTestRunner.server.baseUrl()}")
        // The launch intent comes from the manifest's launcher entry, so the splash is entered the
        // way the device would enter it.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        println("launcher: ${launcher.component?.className}")
        waitFor("the agreement") { splash.supportFragmentManager.findFragmentByTag("SplashAgreementDialog")?.isResumed == true }
        val agreement = splash.supportFragmentManager.findFragmentByTag("SplashAgreementDialog") as SplashAgreementDialog
        println("agreement: ${texts(agreement.binding.root)}")
        agreement.binding.agree.performClick()
        println("tapped ${agreement.binding.agree.text}")

        val main = Robolectric.buildActivity(MainActivity::class.java, started()).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The home tab counts as loaded once its option layout becomes visible.
        waitFor("the home tab") { home.binding.optionLayout.visibility == View.VISIBLE }
        println("main screen: ${main.javaClass.name}, tab shown: ${home.javaClass.simpleName}")
        // A label in the main color is the checked tab, and it is marked "(checked)" in the
        // printout.
        val checked = main.getColor(com.zalritia.provider.R.color.main_color)
        println("tabs: " + listOf(R.id.home, R.id.news, R.id.tool, R.id.me).map { main.findViewById<View>(it)!!.findViewById<TextView>(R.id.label)!! }
            .joinToString(" ") { it.text.toString() + if (it.currentTextColor == checked) "(checked)" else "" })
        val window = main.window.decorView
        // 360dp at xxhdpi (3x) is 1080px, so the window is laid out once its width reaches 1080;
        // frame() is called on each poll.
        waitFor("the window laid out") { frame(); window.width == 1080 }
        // Only the first 30 texts are printed, to keep the output short.
        println("window: ${texts(window).take(30)}")
        // Dialog fragments show their own windows, so their texts are printed from their own
        // views.
        main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .forEach { println("dialog ${it.javaClass.simpleName}: ${texts(it.requireView())}") }
    }
}
