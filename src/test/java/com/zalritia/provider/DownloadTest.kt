/*
 * Tests downloads against the stub server. TkDownloadManager reports the content length, the
 * progress, the finished path or a failure to a DownloadListener, which Recorder keeps for the
 * asserts. DownloadApk writes to a given file while reporting progress, and fails when the md5 it
 * is given does not match.
 */
package com.zalritia.provider

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.zalritia.core.net.download.DownloadApk
import com.zalritia.core.net.download.DownloadListener
import com.zalritia.core.net.download.download
import com.zalritia.provider.utils.TkDownloadManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File
import java.security.MessageDigest
import java.util.Collections

@RunWith(AppTestRunner::class)
class DownloadTest {
    private val base get() = AppTestRunner.server.baseUrl()

    /**
     * Callbacks may arrive on a background thread while waitFor polls on the test thread, hence
     * the volatile fields and the synchronized progress list.
     */
    private class Recorder : DownloadListener {
        var length: Long? = null
        val progress: MutableList<Int> = Collections.synchronizedList(mutableListOf())
        @Volatile var path: String? = null
        @Volatile var error: String? = null
        override fun onStartDownload(length: Long?) { this.length = length }
        override fun onProgress(progress: Int) { this.progress += progress }
        override fun onDownloadComplete(path: String) { this.path = path }
        // A null error is stored as "", so any failure still ends the wait.
        override fun onFail(errorInfo: String?) { error = errorInfo ?: "" }
    }

    private fun download(url: String): Recorder {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return Recorder().also {
            TkDownloadManager(activity, activity, it, url).startDownload()
            // Ends on whichever comes first, the finished path or an error, or times out after 30
            // s.
            waitFor("download of $url") { it.path != null || it.error != null }
        }
    }

    @Test
    fun aVideoDownloadsWithProgressIntoTheDownloadFolder() {
        val rec = download("$base/video/sample.mp4")
        // The reference bytes are read relative to the working directory the tests run in.
        val sample = File("stubs/server/sample.mp4").readBytes()
        assertEquals(null, rec.error)
        assertEquals(sample.size.toLong(), rec.length)
        // Progress must never go down; the list is the failure message, so a bad order is shown.
        assertTrue(rec.progress.toString(), rec.progress.zipWithNext().all { (a, b) -> a <= b })
        assertEquals(100, rec.progress.last())
        val file = File(rec.path!!)
        assertEquals("sample.mp4", file.name)
        // The file keeps its server name and lands in a folder named download.
        assertEquals("download", file.parentFile!!.name)
        assertArrayEquals(sample, file.readBytes())
    }

    @Test
    fun aMissingFileFailsInsteadOfHanging() {
        val rec = download("$base/video/none.mp4")
        // A 404 ends in an error that names the status, with no path.
        assertEquals("下载失败: HTTP 404", rec.error)
        assertEquals(null, rec.path)
    }

    @Test
    fun theApkIsCheckedAgainstItsMd5() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val body = "stand-in apk, not installable".toByteArray()
        // The md5 is lowercase hex with two digits per byte, which is the form passed to
        // DownloadApk.
        val md5 = MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02x".format(it) }
        val file = File(app.cacheDir, "app.apk")
        val progress = mutableListOf<Int>()

        runBlocking { DownloadApk("$base/download/app.apk", md5, file).download { progress += it } }
        assertArrayEquals(body, file.readBytes())
        assertEquals(100, progress.last())

        // A hash of 32 zeros does not match the body, so download throws with this message and the
        // file is removed.
        val wrong = runCatching { runBlocking { DownloadApk("$base/download/app.apk", "0".repeat(32), file).download {} } }
        assertEquals("文件校验失败", wrong.exceptionOrNull()?.message)
        assertFalse(file.exists())
    }

    @Test
    fun anApkThatCannotBeWrittenFailsWithoutAnMd5() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The parent folder does not exist, so writing fails even though the md5 is left empty.
        val file = File(app.cacheDir, "gone/app.apk")
        val result = runCatching { runBlocking { DownloadApk("$base/download/app.apk", "", file).download {} } }
        assertTrue(result.isFailure)
    }
}
