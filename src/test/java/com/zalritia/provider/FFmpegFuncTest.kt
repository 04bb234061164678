package com.zalritia.provider

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.zalritia.tools.ui.tools.AddWaterActivity
import com.zalritia.tools.ui.tools.VideoFreeClipActivity
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The video tools' size reading and overlay, through their screens, with the real ffmpeg. */
@RunWith(AppTestRunner::class)
class FFmpegFuncTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val dir: File = Files.createTempDirectory("ffmpeg").toFile()

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /** A 2 s 160x120 mp4 recorded with [rotation], known to the media shadows as the host would tell. */
    private fun video(name: String, rotation: Int): File {
        val file = File(dir, "$name.mp4")
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "2", "-pix_fmt", "yuv420p",
            "-metadata:s:v:0", "rotate=$rotation", file.path)
        val meta = mapOf(
            MediaMetadataRetriever.METADATA_KEY_DURATION to "2000",
            MediaMetadataRetriever.METADATA_KEY_MIMETYPE to "video/mp4",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "160",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "120",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "$rotation",
        )
        for (source in listOf(DataSource.toDataSource(file.path),
            DataSource.toDataSource(app, Uri.fromFile(file)), DataSource.toDataSource(app, Uri.parse(file.path)))) {
            meta.forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(source, key, value) }
        }
        return file
    }

    private fun ffmpeg(vararg args: String) {
        val p = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + args).redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText()
        check(p.waitFor() == 0) { out }
    }

    /** Answers the picker the activity opened last with file. */
    private fun pick(activity: Activity, file: File) {
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPortraitVideoRecordedAt270IsCroppedUpright() {
        val activity = Robolectric.buildActivity(VideoFreeClipActivity::class.java).setup().get()
        pick(activity, video("portrait", 270))
        activity.binding.clip2.performClick() // 1:1 of the 120x160 picture shown
        assertEquals("crop=120:120:0:20", activity.binding.cropVideoView.getCrop())
    }

    @Test
    @Config(qualifiers = "ar")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aWatermarkIsBurnedInOnADeviceWithArabicDigits() {
        val activity = Robolectric.buildActivity(AddWaterActivity::class.java).setup().get()
        pick(activity, video("water", 0))
        activity.binding.addWaterImage.performClick()
        pick(activity, File(dir, "logo.png").also { ffmpeg("-f", "lavfi", "-i", "color=red:size=64x48", "-frames:v", "1", it.path) })
        activity.binding.complete.performClick()
        waitFor("the watermark") { !ShadowDialog.getLatestDialog().isShowing }
        assertTrue(activity.isFinishing)
        assertTrue(File(activity.newFilePath).length() > 0)
    }
}
