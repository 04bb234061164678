/*
 * Checks the video download screen: its input checks, a full resolve, download and save run, and
 * the refusal of a resolved address that is not a video. In the first test the order matters: an
 * unchecked promise box is reported before an empty link, so the box is ticked before the
 * blank-input check. The second test pushes a state straight into the view model's private _tk
 * flow by reflection, so renaming that field or changing its type breaks it.
 */
package com.zalritia.tools

import android.os.Environment
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.zalritia.tools.ui.tools.VideoDownloadActivity
import com.zalritia.tools.viewmodel.VideoDownloadPageState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AppTestRunner::class)
class VideoDownloadTest {

    @Test
    fun linkResolvesToAVideoThatIsDownloadedAndSaved() {
        val page = Robolectric.buildActivity(VideoDownloadActivity::class.java).setup().get()
        val b = page.binding
        b.linkInput.setText("https://vm.tiktok.com/ZMabc/")
        b.download.performClick()
        // With the box unticked, the link is not examined, even though it is valid.
        assertEquals("请先勾选承诺", ShadowToast.getTextOfLatestToast())
        b.checkBox.isChecked = true
        // A link of only spaces counts as empty.
        b.linkInput.setText("   ")
        b.download.performClick()
        assertEquals("请输入下载地址", ShadowToast.getTextOfLatestToast())

        b.linkInput.setText("https://vm.tiktok.com/ZMabc/")
        b.download.performClick()
        waitForLoad("download") { ShadowToast.getTextOfLatestToast() == "下载成功" }
        // The video is saved in a download folder under the app's external Pictures directory,
        // named after the served file.
        val saved = File(page.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "download/sample.mp4")
        // Equal lengths show the whole served file was written.
        assertEquals(File("stubs/server/sample.mp4").length(), saved.length())
        val progress = ShadowDialog.getLatestDialog()
        // The progress dialog last showed 100% and is dismissed once the download succeeds.
        assertEquals("下载中100%", progress.findViewById<TextView>(com.zalritia.provider.R.id.tv_message)!!.text.toString())
        assertFalse(progress.isShowing)
    }

    @Test
    fun aResolvedAddressThatIsNotAVideoIsRefused() {
        val page = Robolectric.buildActivity(VideoDownloadActivity::class.java).setup().get()
        // the local server always resolves to its sample video, so the other answer is given here
        @Suppress("UNCHECKED_CAST")
        val state = page.mViewModel.javaClass.getDeclaredField("_tk").apply { isAccessible = true }
            .get(page.mViewModel) as MutableSharedFlow<VideoDownloadPageState>
        // Emitting from the activity's lifecycleScope delivers the state while the page's
        // collector is active.
        page.lifecycleScope.launch { state.emit(VideoDownloadPageState.DownloadPathResult("https://www.tiktok.com/@a/page.html")) }
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "下载地址错误,无法识别" }
    }
}
