package com.zalritia.provider.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object LibVideoEditViewUtils {

    interface ViewSnapListener {
        fun success(bitmap: Bitmap?)
        fun failed()
    }

    /**
     * Draws the view as it is now into a bitmap of its size; a view not laid out yet fails.
     */
    fun viewSnapshot(view: View, listener: ViewSnapListener) {
        if (view.width <= 0 || view.height <= 0) {
            listener.failed()
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        listener.success(bitmap)
    }

    /**
     * Saves bm as a PNG named name in dir (made if missing); returns its path, or "" when it can't
     * be written.
     */
    fun saveBitmap(bm: Bitmap, dir: String, name: String): String {
        val file = File(dir, name)
        file.parentFile?.mkdirs()
        return try {
            FileOutputStream(file).use { bm.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }
}
