package com.daldalia.tktools

import android.os.Looper
import org.junit.runners.model.FrameworkMethod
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
