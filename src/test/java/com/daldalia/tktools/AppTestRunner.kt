package com.daldalia.tktools

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.zalritia.tk.MainActivity
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubserver.StubServer

/**
 * Runs the app under Robolectric against the local server of stubs/server, started once for the
 * whole run; the app reaches it through the "tktools.baseUrl" setting, read at its start.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass.also { server }) {

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubserver")
            .build()

    companion object {
        // one server for the JVM: the runner starts it, and the sandboxed copy of this class finds it
        val server: StubServer by lazy {
            StubServer.current() ?: StubServer.start(0).also { System.setProperty("tktools.baseUrl", it.baseUrl()) }
        }
    }
}

/** Lets the main looper and the app's background work run until [done] holds, for 30 s at most. */
fun waitFor(what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/**
 * Opens the main screen and taps the bottom-navigation item [item] (com.zalritia.tk.R.id.home, news,
 * tool or me); gives the tab once it is the one shown and its view is in the screen's container.
 */
inline fun <reified F : Fragment> openTab(item: Int): F {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<View>(item)!!.performClick()
    val container = main.findViewById<View>(com.zalritia.tk.R.id.container)
    waitFor("the tab in the main screen") {
        main.supportFragmentManager.fragments.singleOrNull { it is F && !it.isHidden }?.view?.parent === container
    }
    return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
}
