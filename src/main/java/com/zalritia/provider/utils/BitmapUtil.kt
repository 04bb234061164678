/*
 * Converts bitmaps into Base64 data URIs, byte arrays and image files, loads network images
 * through Glide into LiveData, and renders views into saved images. The save methods share one
 * pattern: get or create a directory, compress into a FileOutputStream, and return the File or its
 * path, giving null or an empty string on failure. viewSnapshot passes its bitmap to
 * bitmapToFilePath, which saves through the path-based saveBitmap under the external cache
 * directory. saveImagePath uses the name-based saveBitmap under the internal files directory's
 * images folder.
 */
package com.zalritia.provider.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

object BitmapUtil {


    @SuppressLint("DefaultLocale")
    fun toBase64Str(bmp: Bitmap): String {
        // The bytes come from the no-argument Bitmap.toByteArrays extension below, which encodes
        // JPEG at quality 100, so they match the jpeg prefix added next.
        var str = Base64Util.encodeBase64String(bmp.toByteArrays())
        str=str.replace("\r|\n*", "")
        // The prefix is added only when it is missing, so it appears once.
        if (!str.startsWith("data:image/jpeg;base64,")) str = "data:image/jpeg;base64,$str"
        return str
    }

    /**
     * 将 Bitmap 转 字节数组
     */
    fun toByteArrays(bmp: Bitmap, quality: Int): ByteArray {
        var ops = ByteArrayOutputStream()
        // This overload always encodes PNG, which is lossless, so Bitmap.compress ignores the
        // quality value.
        bmp.compress(Bitmap.CompressFormat.PNG, quality, ops)
        val output = ops.toByteArray()
        try {
            ops.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return output
    }
    fun Bitmap.toByteArrays(): ByteArray {
        var ops = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.JPEG, 100, ops)
        return ops.toByteArray()
    }
    /**
     * 将 字节数组 转成 Bitmap
     */
    fun ByteArray.toBitmap():Bitmap{
        // decodeByteArray returns null for bytes it cannot decode, and the !! turns that into a
        // NullPointerException.
        return BitmapFactory.decodeByteArray(this,0,this.size)!!
    }

    fun savePhotoFile(context: Context, bitmap: Bitmap): File? {
        // The name is the current time in milliseconds plus .jpg, so two saves in the same
        // millisecond write to the same file and the later one replaces it.
        var picName = System.currentTimeMillis().toString() + ".jpg"
        var file: File?
        try {
            val fileDir = context.getExternalPhotoFileDirs()
            file = File(fileDir, picName) // 给图片命名
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress( Bitmap.CompressFormat.JPEG, 100, fileOutputStream)// 将位图信息写进outPutStream
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            file = null
        }
        return file
    }

    private fun Context.getExternalPhotoFileDirs(): File? {
        var fileDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        fileDir?.mkdirs()  // 创建失败或者已存在都不中断代码
        return fileDir
    }


        /**
         * 获取网络图片转bitmap
         */
        fun getBmpByUrl(context: Context, path: String): LiveData<Bitmap> =
            liveData<Bitmap>(Dispatchers.IO) {
                try {
                    // submit().get() blocks until Glide finishes, which is why the builder runs on
                    // Dispatchers.IO. On failure nothing is emitted, so observers receive no value
                    // rather than null.
                    val bmp = Glide.with(context)
                            .asBitmap()
                            .centerCrop()
                            .load(path)
                            .submit().get()
                    emit(bmp)
                } catch (e: Exception) {
                    Timber.tag("图片下载出错---->")
                            .e(e)
                }
            }


    /**
     * @param view 用于截图的view
     * 将view导出bitmap，保存为文件并返回保存路径
     */
    fun viewSnapshot(view: View, context: Context): String {
        view.isDrawingCacheEnabled = true
        // createBitmap copies the drawing cache, so the copy survives when the cache is disabled.
        // A null cache fails here through the !!.
        val bitmap = Bitmap.createBitmap(view.drawingCache!!)
        view.isDrawingCacheEnabled = false
        return bitmapToFilePath(bitmap, context)
    }

    /*
  * Bitmap缩放+保存为文件，并返回保存地址
  * */
    fun bitmapToFilePath(bitmap: Bitmap, context: Context): String {
        val matrix = Matrix()
        // A scale of 1 by 1 keeps the output the same size as the input bitmap.
        matrix.postScale(
            1f,
            1f
        ) // 长和宽放大缩小的比例
        val scaledBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
        val path =
            context.externalCacheDir?.path + "/addtext/cover/"
        val name = System.currentTimeMillis().toString() + ".png"
        // The directory string ends with a slash, and saveBitmap joins it with the name by plain
        // concatenation.
        return saveBitmap(scaledBitmap, path, name)
    }


    /*
     * 将Bitmap 保存为文件
     * */
    fun saveBitmap(bm: Bitmap, path: String, name: String): String {
        val dirFile = File(path)
        if (!dirFile.exists()) {
            createFile(dirFile, false)
        }
        val file = File(path + name)
        if (!dirFile.exists()) {
            createFile(file, true)
        }
        try {
            val out = FileOutputStream(file)
            bm.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.flush()
            out.close()
            // The joined path is returned only after a successful write; both caught exceptions
            // fall through to an empty string.
            return path + name
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /*创建file前先看上级文件夹是否存在,用递归思想*/
    fun createFile(dirFile: File, isFile: Boolean) {
        if (!dirFile.exists()) {
            if (!dirFile.parentFile.exists()) {
                createFile(dirFile.parentFile, false)
            } else {
                // isFile chooses between creating an empty file and creating a single directory
                // level.
                if (isFile) {
                    try {
                        dirFile.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    dirFile.mkdir()
                }
            }
        }
    }

    /**
     * @param v     用于截取的View
     * @param color 背景颜色
     * @param context
     * @return 保存路径，失败时为空字符串
     */
    fun saveImagePath(v: View, color: Int, context: Context): String {
        val w = v.width
        val h = v.height
        // The size is the view's current width and height; if either is zero, createBitmap throws.
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        // The color is painted before the view, so it shows wherever the view draws nothing.
        c.drawColor(color)
        // The view is laid out at the origin with its own size before drawing onto the canvas.
        v.layout(0, 0, w, h)
        v.draw(c)
        // A random UUID gives each saved image a distinct name.
        return saveBitmap(
            UUID.randomUUID()
                .toString() + ".jpg", bmp, context
        )
    }

    /**
     * @param name      文件名称
     * @param bm        图片
     * @param mContext  上下文
     */
    fun saveBitmap(name: String?, bm: Bitmap, mContext: Context): String {
        val folderName = mContext.filesDir.toString() + "/images/"
        // fileIsExist creates the images folder when it is missing; if that fails, nothing is
        // written and an empty string is returned.
        return if (fileIsExist(folderName)) {
            val file = File(folderName, name)
            try {
                val out =
                    FileOutputStream(file)
                bm.compress(Bitmap.CompressFormat.JPEG, 80, out)
                out.flush()
                out.close()
                file.path
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
    }

    /**
     * @return 判断文件夹是否存在，不存在则新建文件夹
     */
    fun fileIsExist(fileName: String?): Boolean {
        val file = File(fileName)
        // An existing path returns true even when it is a file rather than a directory; otherwise
        // the result is whether mkdirs succeeded.
        return if (file.exists()) true else file.mkdirs()
    }

    /**
     * @param imagePath
     * @return 将图片转换成Drawable
     */
    fun loadImageFromPath(imagePath: String): Drawable = BitmapDrawable(imagePath)

}
