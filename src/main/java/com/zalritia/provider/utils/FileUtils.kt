/*
 * Reads a file path from a media content Uri and copies a video file into the device's public DCIM
 * gallery. saveVideo picks the route by Android version. From Q on, a MediaStore row is inserted
 * using getVideoContentValues, copyFileAfterQ writes the bytes to that row's Uri, and the row is
 * then updated with IS_PENDING 0 before a scan broadcast is sent. Earlier versions copy the bytes
 * by hand into DCIM/<package name>/ and ask MediaScannerConnection to index the copy. Both routes
 * report failure by returning false rather than throwing.
 */
package com.zalritia.provider.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files

import timber.log.Timber

object FileUtils {

    /**
     * 从Content Uri获取到文件系统地址
     *
     * @param context    上下文
     * @param contentUri 资源uri
     * @return 文件系统地址;
     */
    fun getRealPathFromUri(context: Context, contentUri: Uri): String {
        // Stays empty when the query returns no cursor or any step throws, for example a missing
        // DATA column or an empty cursor, so callers get an empty string rather than an exception.
        var result = ""
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            if (cursor != null) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                cursor.getString(columnIndex)?.let { result = it }
            }
        } catch (ex: Exception) {
            Timber.tag("FileUtils").e(ex.message ?: "")
        } finally {
            cursor?.close()

        }
        return result
    }

    /**
     * The Boolean that each route returns is dropped here, so callers cannot tell whether the copy
     * succeeded.
     */
    fun saveVideo(context: Context, filePath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveVideoToAlbumAfterQ(context, filePath)
        } else {
            saveVideoToAlbumBeforeQ(context, filePath)
        }
    }

    /**
     * 保存相册Q以后
     */
    private fun saveVideoToAlbumAfterQ(context: Context, videoFile: String): Boolean {
        return try {
            // 获取ContentResolver
            val localContentResolver: ContentResolver = context.contentResolver
            val file = File(videoFile)
            // 获取要保存到相册的视频内容信息
            val localContentValues: ContentValues = getVideoContentValues(context, file, System.currentTimeMillis())
            // Uri表示要操作的数据
            val localUri: Uri? = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues)

            // Writes the bytes only when both the device and the app's target SDK are Q or later,
            // and then deletes the source file; a null Uri from insert makes this throw, and the
            // catch turns that into false.
            copyFileAfterQ(context, localContentResolver, file, localUri)

            // 把待保存的视频状态更新为已保存
            localContentValues.clear()
            // The values are cleared first so this update changes only IS_PENDING; setting it to 0
            // marks the row as not pending, which lets other apps see it.
            localContentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
            context.contentResolver.update(localUri!!, localContentValues, null, null)

            // 发送系统广播，通知系统相册刷新
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun saveVideoToAlbumBeforeQ(
        context: Context,
        videoFile: String,
    ): Boolean {
        val externalStorageDirectory: File =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

        val file = File(videoFile)
        // For videoFile /data/v/clip.mp4 and package com.a, this resolves to DCIM/com.a/clip.mp4
        // under public storage, and the source file is left in place.
        val temp = File(externalStorageDirectory, context.packageName + File.separator + file.name)

        var inputStream: FileInputStream? = null
        var out: BufferedOutputStream? = null

        try {
            inputStream = FileInputStream(file)
            temp.parentFile?.mkdirs()
            out = BufferedOutputStream(FileOutputStream(temp))

            val buffer = ByteArray(1024)
            var len: Int = 0

            // Copies in 1024-byte chunks; read returns -1 at end of stream, which stops the loop,
            // and each write uses only the len bytes just read.
            while (inputStream.read(buffer).also { len = it } > 0) {
                out.write(buffer, 0, len)
            }

            // 通知系统相册刷新
            MediaScannerConnection.scanFile(context, arrayOf(temp.absolutePath), arrayOf("video/*")
            ) { path, uri -> Log.d("FileUtils", "saveVideoToAlbum: $path $uri") }
            // The finally block still closes both streams after this return.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    @Throws(IOException::class)
    private fun copyFileAfterQ(
        context: Context,
        localContentResolver: ContentResolver,
        tempFile: File,
        localUri: Uri?
    ) {
        // 复制到Uri所关联的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q) {
            localContentResolver.openOutputStream(localUri!!).use { Files.copy(tempFile.toPath(), it) }
            tempFile.delete()
        }
    }

    /**
     * 设置要保存到相册的视频内容信息
     */
    fun getVideoContentValues(
        context: Context,
        file: File,
        timestamp: Long
    ): ContentValues {
        val values = ContentValues()
        // Only Q and later take a relative path; the earlier route chooses the folder through the
        // target File instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 文件存储在手机相册DCIM目录下新建自己应用的包名目录下
            values.put(
                MediaStore.Video.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + context.packageName
            )
        }
        // 视频标题
        values.put(MediaStore.Video.Media.TITLE, file.name)
        // 视频文件展示在文件管理器中的名称
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
        // 视频文件的类型
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        // 文件拍摄时间
        values.put(MediaStore.MediaColumns.DATE_TAKEN, timestamp)
        // 文件最后修改时间
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp)
        // 文件被加入媒体库的时间
        values.put(MediaStore.MediaColumns.DATE_ADDED, timestamp)
        // 文件大小 单位：byte 不是kb或mb
        values.put(MediaStore.MediaColumns.SIZE, file.length())
        return values
    }


}
