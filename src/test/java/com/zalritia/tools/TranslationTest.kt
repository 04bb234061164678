/*
 * Drives the translation screens under Robolectric. One test translates typed text between two
 * picked languages and copies the result; another photographs, rotates, crops and translates; a
 * third picks a photo from the album. Each test builds its activity with Robolectric, works its
 * views through the binding, and reads results from the binding, toasts, the clipboard or the
 * intent started next. The photo test chains three screens: the camera's started intent opens the
 * editor, and the editor's started intent opens the text screen, so its steps must run in that
 * order. pick serves both translation tests.
 */
package com.zalritia.tools

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.util.Base64
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.zalritia.tools.ui.dialog.TranslationSupportLanguageDialog
import com.zalritia.tools.ui.tools.translation.EditTranslationPhotoActivity
import com.zalritia.tools.ui.tools.translation.ImageTranslationHelper
import com.zalritia.tools.ui.tools.translation.TakePhotoActivity
import com.zalritia.tools.ui.tools.translation.TextTranslationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AppTestRunner::class)
class TranslationTest {

    /** Opens the language sheet with [open] and taps the language named [key]. */
    private fun pick(activity: FragmentActivity, open: TextView, key: String) {
        open.performClick()
        // The click only schedules the sheet, so the test waits until it is resumed; reading the
        // fragments sooner could find no sheet, or one whose list is not yet bound.
        waitFor("language sheet") { activity.supportFragmentManager.fragments.any { it is TranslationSupportLanguageDialog && it.isResumed } }
        // last is used so that the newest sheet wins if an earlier one is still held by the
        // fragment manager.
        val sheet = activity.supportFragmentManager.fragments.last { it is TranslationSupportLanguageDialog } as TranslationSupportLanguageDialog
        val list = sheet.binding.recyclerView
        // Checks each adapter position for the row whose key text equals key; first throws
        // NoSuchElementException when no row matches, so an unknown language fails here.
        val position = (0 until list.adapter!!.itemCount).first { list.itemAt(it).findViewById<TextView>(R.id.key)!!.text.toString() == key }
        list.itemAt(position).performClick()
        // Tapping a row must write the chosen name back into the view that opened the sheet.
        assertEquals(key, open.text.toString())
    }

    @Test
    fun textIsTranslatedBetweenPickedLanguagesAndCopied() {
        val page = Robolectric.buildActivity(TextTranslationActivity::class.java).setup().get()
        val b = page.binding
        // The default pair must be shown before either pick changes it.
        waitForLoad("languages") { b.from.text.toString() == "中文" && b.to.text.toString() == "英文" }
        pick(page, b.from, "英文")
        pick(page, b.to, "中文")
        b.resourcesContent.setText("hello")
        // Only the text is set and no button is pressed, so typing alone must start the
        // translation.
        waitFor("translation") { b.translationResult.text.toString() == "你好" }
        // The counter is input length over the limit: "hello" has 5 characters, giving "5/3000".
        assertEquals("5/3000", b.inputLimit.text.toString())
        b.copy.performClick()
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("你好", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun takenPhotoIsRotatedCroppedAndTranslated() {
        val camera = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        camera.binding.takePhoto.performClick()
        // The camera screen finishes itself once the photo file is written.
        waitForLoad("photo taken") { camera.isFinishing }
        val edit = shadowOf(camera).nextStartedActivity
        assertTrue(File(edit.getStringExtra("photoPath")!!).length() > 0)

        val editor = Robolectric.buildActivity(EditTranslationPhotoActivity::class.java, edit).setup().get()
        val e = editor.binding
        waitForLoad("languages") { e.from.text.toString() == "中文" && e.to.text.toString() == "英文" }
        // The photo is decoded before rotating, so its unrotated size is known for the crop and
        // the checks below.
        val photo = BitmapFactory.decodeFile(edit.getStringExtra("photoPath"))
        e.rightRotating.performClick()
        assertEquals(90, e.cropImageView.rotatedDegrees)
        // After a 90° turn width and height swap, so x spans photo.height and y spans photo.width:
        // a 640x480 photo gives Rect(0, 0, 240, 213).
        e.cropImageView.cropRect = Rect(0, 0, photo.height / 2, photo.width / 3)
        pick(editor, e.to, "日语")
        e.translation.performClick()

        // The editor's next started intent opens the text screen.
        val text = Robolectric.buildActivity(TextTranslationActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        waitFor("image translation") { text.binding.resourcesContent.text.startsWith("图片 ") }
        val content = text.binding.resourcesContent.text.toString()
        // The result is the recognised text prefixed with the code of the picked target language.
        assertEquals("[ja] $content", text.binding.translationResult.text.toString())
        // The helper singleton keeps the last image sent as a data URL; everything after "base64,"
        // is the payload.
        val sent = ImageTranslationHelper.instance.data!!.bitmapBase64.substringAfter("base64,")
        val bytes = Base64.decode(sent, Base64.DEFAULT)
        // The recognised text reports the byte count of that decoded payload.
        assertTrue(content.startsWith("图片 ${bytes.size} 字节"))
        val cropped: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The sent bitmap has the crop's size, which shows the crop was taken after the rotation.
        assertEquals(photo.height / 2, cropped.width)
        assertEquals(photo.width / 3, cropped.height)
        // The target language picked in the editor is carried over to the text screen.
        assertEquals("日语", text.binding.to.text.toString())
    }

    @Test
    fun albumPickOpensTheEditor() {
        val camera = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        camera.binding.albumSelect.performClick()
        // The album button must start a GET_CONTENT picker for a result.
        val picker = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = File(camera.cacheDir, "picked.png")
        // A real 40x30 PNG is written so that the returned Uri points at a decodable file.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The editor gets the picked file's own path, and the camera screen closes.
        assertEquals(file.path, shadowOf(camera).nextStartedActivity.getStringExtra("photoPath"))
        assertTrue(camera.isFinishing)
    }
}
