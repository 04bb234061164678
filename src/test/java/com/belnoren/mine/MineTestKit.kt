package com.belnoren.mine

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belnoren.mine.ui.login.H5VerifyCodeDialog
import com.daldalia.tktools.waitFor
import com.zalritia.provider.repository.AccountRepository
import com.zalritia.provider.user.UserManager
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The activity the app started last. */
fun started(): Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

/** Logs a phone user in through the app's repository and keeps it as the app's user. */
fun loginAs(phone: String) = runBlocking {
    val repo = AccountRepository()
    repo.sendSms(phone, "ticket", "rand").first()
    UserManager.getInstance().saveUserInfo(repo.loginWithVerifyCode(phone, StubServer.lastSmsCode(phone)).first())
}

/** The request bodies the app's HTTP log wrote (its logging interceptor logs each body as one line). */
object SentBodies : Handler() {
    private val lines = CopyOnWriteArrayList<String>()

    private val logger = Logger.getLogger("okhttp3.OkHttpClient").also { it.addHandler(this) }

    fun watch() = logger.name

    fun find(vararg parts: String) = lines.lastOrNull { line -> parts.all { it in line } }

    override fun publish(record: LogRecord) {
        lines += record.message
    }

    override fun flush() {}
    override fun close() {}
}

/** ARouter is set up once in the JVM and keeps the first test's Application; it gets this test's. */
fun routeFromThisApp() = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
    .apply { isAccessible = true }.set(null, ApplicationProvider.getApplicationContext())

/** Measures and lays the view out on a tall screen. */
fun View.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}

/** Lays the list out so that its rows exist, and gives the row at position. */
fun RecyclerView.row(position: Int): View {
    layOut()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Small PNG files made by ffmpeg. */
fun pngs(count: Int): List<File> {
    val dir = Files.createTempDirectory("png").toFile()
    return (1..count).map { i ->
        File(dir, "p$i.png").also {
            val p = ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=0x${i}0a0a0:size=16x16",
                "-frames:v", "1", it.path).redirectErrorStream(true).start()
            check(p.waitFor() == 0) { p.inputStream.bufferedReader().readText() }
        }
    }
}

/** Answers the picker the activity opened last with these files. */
fun pick(activity: Activity, files: List<File>) {
    val request = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
    val clip = ClipData.newRawUri("", Uri.fromFile(files[0]))
    files.drop(1).forEach { clip.addItem(ClipData.Item(Uri.fromFile(it))) }
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().also { it.clipData = clip })
}

/** Passes the captcha page's answer to the verify-code dialog, as the page would. */
fun passCaptcha(activity: FragmentActivity) {
    waitFor("captcha dialog") { activity.supportFragmentManager.fragments.any { it is H5VerifyCodeDialog && it.isResumed } }
    val dialog = activity.supportFragmentManager.fragments.filterIsInstance<H5VerifyCodeDialog>().single()
    dialog.binding.webView.PageCalls().callHandler("verifycode", """{"ticket":"t-1","randstr":"r-1"}""", "")
    waitFor("captcha closed") { activity.supportFragmentManager.fragments.none { it is H5VerifyCodeDialog } }
}
