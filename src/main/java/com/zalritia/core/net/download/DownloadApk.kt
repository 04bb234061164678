/*
 * Downloads a URL into saveFile with OkHttp, checks the result against an expected MD5, and
 * reports through a DownloadListener. startDownloadApk enqueues one asynchronous GET. A successful
 * response is streamed to disk by saveFile, then isFileMd5Matched hashes the written file. Each
 * failure path calls onFail and returns. Only a complete write with a matching or blank checksum
 * reaches onDownloadComplete.
 */
package com.zalritia.core.net.download

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * APK下载
 */
class DownloadApk (private val downloadPath:String, private val md5:String, private val saveFile: File) {

    /**
     * Read at each callback, so it must be set before startDownloadApk; the interceptor gets the
     * value current at that call.
     */
    private var downloadListener: DownloadListener? = null

    fun setDownloadListener(downloadListener: DownloadListener?) {
        this.downloadListener = downloadListener
    }

    /**
     * Builds a fresh client for each call; the callbacks below run on OkHttp's worker threads, not
     * on the caller's thread.
     */
    fun startDownloadApk(){
        OkHttpClient.Builder()
            .addInterceptor(
                DownloadInterceptor(downloadListener)//给okhttp添加一个拦截器，供其拦截处理
            )
            .connectTimeout(15, TimeUnit.SECONDS) //设置超时时间
            .retryOnConnectionFailure(true) //错误重联
            .build()
            .newCall(Request.Builder().url(downloadPath).get().build())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    downloadListener?.onFail(e.message)
                }
                override fun onResponse(call: Call, response: Response) {
                    // On a non-2xx status the body is never written and the file is left
                    // untouched.
                    if (!response.isSuccessful) {
                        response.close()
                        downloadListener?.onFail("下载失败: HTTP ${response.code}")
                        return
                    }
                    // saveFile has already called onFail when it returns false, so this path only
                    // stops.
                    if (!saveFile(response.body)) return
                    if (!isFileMd5Matched()) {
                        // A mismatched file is deleted before the failure is reported, so saveFile
                        // never holds an unverified download.
                        saveFile.delete()
                        downloadListener?.onFail("文件校验失败")
                        return
                    }
                    downloadListener?.onDownloadComplete(saveFile.absolutePath)
                }
            })
    }


    private fun saveFile(body:ResponseBody?): Boolean {
        var fos: FileOutputStream? = null
        try {
            if (!saveFile.exists()) {
                saveFile.createNewFile()
            }
            //创建文件输出流对象，用来向文件中写入数据
            fos = FileOutputStream(saveFile)
            // Copies in 2 KB chunks until read returns -1 at end of stream; opening the stream
            // truncates any existing file first.
            val bytes = ByteArray(1024 * 2)
            val inputStream = body!!.byteStream()
            var count = inputStream.read(bytes)
            while (count != -1) {
                fos.write(bytes, 0, count)
                count = inputStream.read(bytes)
            }
            fos.flush()
            fos.close()
            if (saveFile.exists()){
                // Progress is reported here only once, as 100, after the whole body is written.
                downloadListener?.onProgress(100)
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("下载异常", "${e.localizedMessage}${e.message}".trimIndent())
            downloadListener?.onFail(e.message)
            return false
        } finally {
            fos?.close()
            body?.close()
        }
    }

    private fun isFileMd5Matched(): Boolean {
        // A blank expected hash turns the check off and counts as a match.
        if (md5.isBlank()) return true
        if (!saveFile.exists()) return false
        return try {
            val digest = MessageDigest.getInstance("MD5")
            saveFile.inputStream().use { input ->
                val buffer = ByteArray(1024 * 8)
                var count = input.read(buffer)
                while (count != -1) {
                    digest.update(buffer, 0, count)
                    count = input.read(buffer)
                }
            }
            // Each digest byte becomes two lowercase hex digits, so a byte of -1 gives "ff" and
            // the 16-byte MD5 yields 32 characters, compared without regard to case.
            val actual = digest.digest().joinToString("") { "%02x".format(it) }
            actual.equals(md5.trim(), ignoreCase = true)
        } catch (e: IOException) {
            Log.e("下载异常", "${e.localizedMessage}${e.message}".trimIndent())
            false
        }
    }

    companion object

}
