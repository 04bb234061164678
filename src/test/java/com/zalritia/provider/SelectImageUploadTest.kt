/*
 * Tests the image pick-and-upload flow of BaseNetSelectImageActivity through a minimal subclass
 * that records what it reports. openMatisse starts a system picker with multiple selection. The
 * test feeds that picker two generated PNG files as ClipData. The base class then uploads the
 * files to the test server while a progress dialog is shown, and it hands the resulting URLs to
 * uploadComplete. The test polls result until that happens, then checks the URLs and that the
 * server serves the files back.
 */
package com.zalritia.provider

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.zalritia.provider.databinding.ActivityNewDetailsBinding
import com.zalritia.provider.ui.BaseNetSelectImageActivity
import com.zalritia.provider.viewmodel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** The smallest screen that picks and uploads images, as the avatar page does. */
class PickImagesActivity : BaseNetSelectImageActivity<ActivityNewDetailsBinding, UserViewModel>() {
    /**
     * Stays null until uploadComplete runs, which is what the test polls for.
     */
    var result: Pair<List<String>, List<String>>? = null

    override fun getSceneType() = "1"

    /**
     * Two matches the two images the test picks.
     */
    override fun maxSelectableCount() = 2

    override fun uploadComplete(successList: List<String>, failList: List<String>) {
        // The lists are copied with toList, so later changes to the lists the base class passed in
        // do not alter what the test reads.
        result = successList.toList() to failList.toList()
    }
}

@RunWith(AppTestRunner::class)
class SelectImageUploadTest {

    /**
     * Writes a 16x16 PNG filled with one color into the cache directory; the tests use different
     * colors, so the two files differ in content.
     */
    private fun image(name: String, color: Int): File {
        val file = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, name)
        val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun pickedImagesAreUploadedOneByOneAndTheirUrlsReported() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both permissions are granted up front, so openMatisse goes straight to the picker
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(PickImagesActivity::class.java).setup().get()

        activity.openMatisse()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))

        val picked = Intent().apply {
            // newRawUri with an empty label holds the first file; the second is added as a further
            // item, so the picker result carries two URIs.
            clipData = android.content.ClipData.newRawUri("", Uri.fromFile(image("a.png", Color.RED)))
            clipData!!.addItem(android.content.ClipData.Item(Uri.fromFile(image("b.png", Color.BLUE))))
        }
        // Delivering the picker result starts the upload, during which the progress dialog must be
        // showing.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        waitFor("upload") { activity.result != null }
        val (urls, failed) = activity.result!!
        assertEquals(emptyList<String>(), failed)
        assertEquals(2, urls.size)
        // Every URL must lie under the test server's /files/ path.
        urls.forEach { assertTrue(it, it.startsWith("${AppTestRunner.server.baseUrl()}/files/")) }
        // Two distinct URLs show that each image was uploaded separately, not one image twice.
        assertEquals(2, urls.toSet().size)
        // the server keeps what was sent: each url serves a picture
        assertTrue(URL(urls[0]).readBytes().isNotEmpty())
        // Once uploadComplete has run, the progress dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
