/*
 * Runs each video tool screen end to end under Robolectric, with input made by the ffmpeg command
 * line and output measured with ffprobe and ffmpeg, so both must be on the PATH. video writes a
 * real mp4 and registers its metadata with ShadowMediaMetadataRetriever under every source form a
 * screen may open it by. pick answers the screen's GET_CONTENT request with that file, and
 * complete presses the tool's button, waits for the screen to finish and returns newFilePath.
 * Timeline, slider and watermark gestures are built with touch and drag, so they depend on the
 * layout that setup produces.
 */
package com.zalritia.tools

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.zalritia.tools.ui.tools.AddWaterActivity
import com.zalritia.tools.ui.tools.BaseVideoEditActivity
import com.zalritia.tools.ui.tools.ChangeCoverActivity
import com.zalritia.tools.ui.tools.ClipReverseActivity
import com.zalritia.tools.ui.tools.ClipVideoActivity
import com.zalritia.tools.ui.tools.MirrorVideoActivity
import com.zalritia.tools.ui.tools.VideoFreeClipActivity
import com.zalritia.tools.ui.tools.VideoSpeedActivity
import com.zalritia.tools.ui.widget.SubtitlesEditView
import java.io.File
import java.nio.file.Files
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** The video tools, each run on a small video made by ffmpeg, with the real ffmpeg doing the edit. */
@RunWith(AppTestRunner::class)
class VideoEditTest {

    /**
     * JUnit makes a new instance for each test method, so each test writes into its own temporary
     * directory and same-named files never clash.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val dir: File = Files.createTempDirectory("tools").toFile()

    @Before
    fun grant() {
        // The screens check these runtime permissions before opening their pickers.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA)
        // Every media the shadow player opens reports a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * A seconds-long 160x120 mp4 with sound, recorded with rotation, known to the media shadows as
     * the host would tell.
     */
    private fun video(name: String, seconds: Int, rotation: Int = 0): File {
        val file = File(dir, "$name.mp4")
        // Two lavfi inputs, a 160x120 test pattern at 10 fps and a sine tone; -t and -shortest end
        // both at the given length, and the rotate tag goes on the first video stream.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine",
            "-t", "$seconds", "-shortest", "-pix_fmt", "yuv420p", "-metadata:s:v:0", "rotate=$rotation", file.path)
        // The shadow retriever does not read the file, so the same facts are given by hand: 3
        // seconds becomes a duration of "3000" ms.
        val meta = mapOf(
            MediaMetadataRetriever.METADATA_KEY_DURATION to "${seconds * 1000}",
            MediaMetadataRetriever.METADATA_KEY_MIMETYPE to "video/mp4",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "160",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "120",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "$rotation",
        )
        // A screen may open the file by plain path, by file: Uri or by a Uri parsed from the path,
        // and the shadow matches only an identical source, so all three forms are registered.
        for (source in listOf(DataSource.toDataSource(file.path),
            DataSource.toDataSource(app, Uri.fromFile(file)), DataSource.toDataSource(app, Uri.parse(file.path)))) {
            meta.forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(source, key, value) }
        }
        return file
    }

    /**
     * A one-frame 64x48 red picture; ffmpeg picks PNG or JPEG from the name's extension.
     */
    private fun image(name: String): File =
        File(dir, name).also { ffmpeg("-f", "lavfi", "-i", "color=red:size=64x48", "-frames:v", "1", it.path) }

    private fun ffmpeg(vararg args: String) {
        // -v error limits the output to errors and -y overwrites; stderr is merged so the failure
        // message below carries it.
        val p = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + args).redirectErrorStream(true).start()
        // All output is read before waitFor, so the process cannot stall on a full pipe.
        val out = p.inputStream.bufferedReader().readText()
        // A nonzero exit throws IllegalStateException with ffmpeg's output as its message.
        check(p.waitFor() == 0) { out }
    }

    private fun probe(file: File, entries: String): String {
        // csv=p=0 prints bare comma-separated values with no section name, such as "160,120".
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", file.path).start()
        return p.inputStream.bufferedReader().readText().trim().also { p.waitFor() }
    }

    private fun duration(file: File) = probe(file, "format=duration").toDouble()

    private fun <A : Activity> open(type: Class<A>): A = Robolectric.buildActivity(type).setup().get()

    /** Answers the picker the activity opened last with file, or cancels it when file is null. */
    private fun pick(activity: Activity, file: File?) {
        // Takes the next request started for a result, and the assertion makes sure it is a
        // content picker, not another screen.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val data = file?.let { Intent().setData(Uri.fromFile(it)) }
        // A null file cancels the request with no data; otherwise the file's Uri is returned with
        // RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, if (file == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        // Idling the main looper lets work posted by the result handler finish before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks complete and waits for the edit to close the screen; gives the file written. */
    private fun complete(activity: BaseVideoEditActivity<*>, button: View): File {
        button.performClick()
        // The screen finishing is the only sign that the edit is done.
        waitFor("the edit") { activity.isFinishing }
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast())
        return File(activity.newFilePath).also { assertTrue(it.length() > 0) }
    }

    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // Each event is placed at the view's vertical middle, with down time and event time both
        // now and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.height / 2f, 0))
    }

    private fun drag(view: View, from: Float, by: Float) {
        touch(view, MotionEvent.ACTION_DOWN, from)
        // The move goes halfway and then all the way, so the view sees movement in between as well
        // as the final point.
        touch(view, MotionEvent.ACTION_MOVE, from + by / 2)
        touch(view, MotionEvent.ACTION_MOVE, from + by)
        touch(view, MotionEvent.ACTION_UP, from + by)
    }

    @Test
    fun clipWritesTheSpanChosenOnTheTimeline() {
        val activity = open(ClipVideoActivity::class.java)
        pick(activity, video("clip", 3))
        val binding = activity.binding
        // a tap on the clip under the playhead selects it
        touch(binding.rvFrame, MotionEvent.ACTION_DOWN, binding.rvFrame.paddingLeft + 5f)
        touch(binding.rvFrame, MotionEvent.ACTION_UP, binding.rvFrame.paddingLeft + 5f)
        assertEquals(View.VISIBLE, binding.selectAreaView.visibility)
        // its start 0.5 s later, its end 1 s earlier: 0.5 s .. 2 s
        val value = activity.timeLineValue
        val middle = binding.selectAreaView.width / 2f
        // The press starts 4 px left of the selection's centre and moves right by the pixels for
        // 500 ms.
        drag(binding.selectAreaView, middle - 4, value.time2px(500))
        // The end edge is the centre plus the pixel distance from the current time to the
        // selection's end time.
        val end = middle + value.time2px(binding.selectAreaView.endTime) - value.time2px(value.time)
        // The press starts 4 px right of that edge and moves left by the pixels for 1000 ms.
        drag(binding.selectAreaView, end + 4, -value.time2px(1000))
        // 3000 ms less 500 at the start and 1000 at the end leaves 1500 ms, within 10 ms.
        assertEquals(1500.0, activity.selectVideo!!.getDurationMs().toDouble(), 10.0)
        assertEquals(1.5, duration(complete(activity, binding.complete)), 0.15)
    }

    @Test
    fun freeClipWritesTheSpanCroppedToTheRatio() {
        val activity = open(VideoFreeClipActivity::class.java)
        pick(activity, video("free", 3))
        val binding = activity.binding
        val value = activity.timeLineValue
        val middle = binding.selectAreaView.width / 2f
        // Moving the start by 1000 ms cuts the 3 s video to 2 s.
        drag(binding.selectAreaView, middle - 4, value.time2px(1000))
        binding.clip2.performClick() // 1:1
        // The largest square in 160x120 is 120x120, centred at x = (160 − 120) / 2 = 20 and y = 0.
        assertEquals("crop=120:120:20:0", binding.cropVideoView.getCrop())
        val out = complete(activity, binding.complete)
        assertEquals(2.0, duration(out), 0.15)
        // The first line is the video stream's size, cropped to the square.
        assertEquals("120,120", probe(out, "stream=width,height").lines().first())

        val portrait = open(VideoFreeClipActivity::class.java)
        // A 270° rotation makes the 160x120 stream show as 120x160, so the square is now centred
        // on y: (160 − 120) / 2 = 20.
        pick(portrait, video("portrait", 2, rotation = 270))
        portrait.binding.clip2.performClick() // 1:1 of the 120x160 picture shown
        assertEquals("crop=120:120:0:20", portrait.binding.cropVideoView.getCrop())
    }

    @Test
    fun reverseAndMirrorEachWriteTheirFile() {
        val src = video("flip", 2)
        val reverse = open(ClipReverseActivity::class.java)
        pick(reverse, src)
        // Reversing keeps the 2 s length.
        assertEquals(2.0, duration(complete(reverse, reverse.binding.confirm)), 0.15)
        // false keeps the default left-right flip; true taps the up-down option first.
        for (upDown in listOf(false, true)) {
            val mirror = open(MirrorVideoActivity::class.java)
            pick(mirror, src)
            if (upDown) mirror.binding.shangxiaText.performClick()
            val out = complete(mirror, mirror.binding.complete)
            assertEquals(2.0, duration(out), 0.15)
            // the test picture's top-left corner goes right (left-right) or down (up-down)
            assertNotEquals(corner(src), corner(out))
            // The output's corner must equal the source's corner after the same flip filter.
            assertEquals(corner(src, if (upDown) "vflip" else "hflip"), corner(out))
        }
    }

    /** The mean colour (in steps of 16) of the first frame's top-left 16x16 pixels, after filter. */
    private fun corner(file: File, filter: String = "null") = meanColour(file, "$filter,crop=16:16:0:0").map { it / 16 }

    private fun meanColour(file: File, filter: String): List<Int> {
        // Decodes only the first frame, applies the filter and writes raw rgb24 pixels to stdout.
        val p = ProcessBuilder("ffmpeg", "-v", "error", "-i", file.path, "-vf", filter,
            "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start()
        val bytes = p.inputStream.readBytes().also { p.waitFor() }
        // Bytes come as R, G, B in turn; channel c sums the unsigned bytes at indices ≡ c mod 3
        // and divides by the pixel count, size / 3. A 16x16 crop gives 768 bytes, 256 per channel.
        return (0..2).map { c -> bytes.indices.filter { it % 3 == c }.sumOf { bytes[it].toInt() and 0xFF } * 3 / bytes.size }
    }

    @Test
    fun speedHalfThreeQuartersAndDoubleWriteTheLengthOverTheSpeed() {
        val src = video("speed", 2)
        // Each pair is the tap's fraction of the bar and the expected length of the 2 s video: 0 →
        // 2 / 0.5 = 4 s, 1/6 → 2 / 0.75 ≈ 2.67 s, 1 → 2 / 2 = 1 s.
        for ((end, length) in listOf(0f to 4.0, 1f / 6 to 2 / 0.75, 1f to 1.0)) {
            val activity = open(VideoSpeedActivity::class.java)
            pick(activity, src)
            val bar = activity.binding.seekBar
            // A down and an up at the same x make a tap at that fraction of the bar's width.
            touch(bar, MotionEvent.ACTION_DOWN, end * bar.width)
            touch(bar, MotionEvent.ACTION_UP, end * bar.width)
            assertEquals(length, duration(complete(activity, activity.binding.complete)), 0.2)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun addWatermarkBurnsATextAndAnImageIntoANewFile() {
        val activity = open(AddWaterActivity::class.java)
        val src = video("water", 2)
        pick(activity, src)
        val binding = activity.binding
        val bottom = binding.waterBottomView
        binding.addWaterText.performClick()
        // Idling lets the added SubtitlesEditView be attached before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val text = binding.subeditviewContainer.getChildAt(0) as SubtitlesEditView
        // Tapping the text item opens its bottom editor.
        touch(text, MotionEvent.ACTION_DOWN, 20f)
        touch(text, MotionEvent.ACTION_UP, 20f)
        assertEquals(View.VISIBLE, bottom.constraintBottom.visibility)
        bottom.waterEdit.setText("TK TK")
        bottom.finishImage.performClick()
        assertEquals("TK TK", text.textView.text.toString())
        // A press at 15% of the colour bar must choose a colour other than white.
        touch(bottom.colorBar, MotionEvent.ACTION_DOWN, bottom.colorBar.width * 0.15f)
        assertNotEquals(Color.WHITE, text.textView.currentTextColor)
        bottom.seekRadius.progress = 6
        // The test requires a progress of 6 to give an alpha of 0.5.
        assertEquals(0.5f, text.alpha, 0.01f)
        drag(text, 20f, -100f) // out of the middle, where the image comes
        // The text began centred in the container, so after the drag its offset from centre is
        // −100 px, within 1 px.
        assertEquals(-100f, text.x - (binding.subeditviewContainer.width - text.width) / 2, 1f)

        binding.addWaterImage.performClick()
        pick(activity, image("logo.png"))
        // One child for the text and one for the image.
        assertEquals(2, binding.subeditviewContainer.childCount)
        binding.complete.performClick()
        // only the item last added shows its handles, and complete hides them: none is burned in
        assertTrue((0..1).all { binding.subeditviewContainer.getChildAt(it).findViewById<View>(R.id.iv_close)!!.visibility != View.VISIBLE })
        waitFor("the watermark") { activity.isFinishing }
        val out = File(activity.newFilePath)
        assertEquals(2.0, duration(out), 0.15)
        // the image in the middle of the picture, the text left of it
        for (place in listOf("crop=40:20:60:50", "crop=20:16:16:52")) {
            val before = meanColour(src, place)
            val after = meanColour(out, place)
            assertTrue("$place: $before -> $after", (0..2).sumOf { abs(before[it] - after[it]) } > 60)
        }
    }

    @Test
    @Config(qualifiers = "ar")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aWatermarkIsBurnedInOnADeviceWithArabicDigits() {
        val activity = open(AddWaterActivity::class.java)
        pick(activity, video("water", 2))
        activity.binding.addWaterImage.performClick()
        pick(activity, image("logo.png"))
        activity.binding.complete.performClick()
        waitFor("the watermark") { activity.isFinishing }
        assertTrue(File(activity.newFilePath).length() > 0)
    }

    @Test
    fun changeCoverWritesTheVideoWithThePickedImage() {
        val activity = open(ChangeCoverActivity::class.java)
        pick(activity, video("cover", 2))
        activity.binding.coverSelectLl.performClick()
        pick(activity, image("cover.jpg"))
        val out = complete(activity, activity.binding.complete)
        // The cover is stored as an mjpeg stream with attached_pic disposition 1, printed as
        // "mjpeg,1".
        assertTrue(probe(out, "stream=codec_name:stream_disposition=attached_pic").lines().contains("mjpeg,1"))
    }

    @Test
    fun eachVideoToolRouteOpensItsScreen() {
        // Skipped rather than failed when ARouter's generated group class for "tools" is not on
        // the classpath; the $$ in the name is escaped.
        assumeTrue("the tools route group is built",
            runCatching { Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$tools") }.isSuccess)
        mapOf(
            "/tools/videoClip" to ClipVideoActivity::class.java,
            "/tools/videoFreeClip" to VideoFreeClipActivity::class.java,
            "/tools/videoChangeSpeed" to VideoSpeedActivity::class.java,
            "/tools/videoReversePlay" to ClipReverseActivity::class.java,
            "/tools/videomirror" to MirrorVideoActivity::class.java,
            "/tools/videocoverchange" to ChangeCoverActivity::class.java,
            "/tools/addWaterMark" to AddWaterActivity::class.java,
        ).forEach { (path, screen) ->
            val postcard = ARouter.getInstance().build(path)
            // completion fills the postcard's destination from the route table, without starting
            // any screen.
            LogisticsCenter.completion(postcard)
            assertEquals(path, screen, postcard.destination)
        }
    }

    @Test
    fun completeOrPlayWithoutAVideoDoesNothingAndOnlyACancelledVideoPickClosesTheScreen() {
        val activity = open(MirrorVideoActivity::class.java)
        // With no video, complete neither closes the screen nor shows any toast.
        activity.binding.complete.performClick()
        assertFalse(activity.isFinishing)
        assertNull(ShadowToast.getLatestToast())
        pick(activity, null)
        // Cancelling the first video pick closes the screen.
        assertTrue(activity.isFinishing)
        val clip = open(ClipVideoActivity::class.java)
        pick(clip, null)
        // Pressing play after the cancelled pick must not throw, and the screen stays finishing.
        clip.binding.playView.performClick()
        assertTrue(clip.isFinishing)

        val cover = open(ChangeCoverActivity::class.java)
        pick(cover, video("cancel", 1))
        cover.binding.coverSelectLl.performClick()
        // Cancelling an image pick keeps the editor open, unlike cancelling a video pick.
        pick(cover, null) // a cancelled image pick keeps the editor and its video
        assertFalse(cover.isFinishing)
    }
}
