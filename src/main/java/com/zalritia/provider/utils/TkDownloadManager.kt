/*
 * Downloads one URL with OkHttp and saves it in a "download" folder under the app's external
 * pictures directory, named after the URL's last path segment. startDownload queues the request; a
 * successful response is streamed to disk by saveFile. The listener gets onFail on a network
 * error, a non-2xx code or a write error, and otherwise onProgress(100) then onDownloadComplete
 * with the path. These calls come on OkHttp's callback thread.
 */
package com.zalritia.provider.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.zalritia.core.net.download.DownloadInterceptor
import com.zalritia.core.net.download.DownloadListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class TkDownloadManager constructor(
    private val context: Context,
    private val lifecycle: LifecycleOwner,
    private val listener: DownloadListener,
    private val url: String,
) {

    val downloadDir = "download"

    val name: String = getFileNameByUrl(url)

    private fun downloadDirGet(context: Context): File? {
        // getExternalFilesDir returns null when shared storage is unavailable; then no folder is
        // built and null is returned.
        val picturesDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (picturesDir != null) {
            picturesDir.mkdirs()
        }
        var downloadDir: File? = null
        if (picturesDir != null) {
            downloadDir = File(
                "${picturesDir.absoluteFile.toString()}/${this.downloadDir}"
            )
            if (!downloadDir.exists()) {
                downloadDir.mkdirs()
            }
        }
        return downloadDir
    }

    /**
     * One client per manager, with a 15-second connect timeout and retry on connection failure.
     */
    private var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(DownloadInterceptor(listener))
        .connectTimeout(15, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()


    fun startDownload() {
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onFail(e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // isSuccessful means a 2xx code; any other response is closed and reported with
                // its code.
                if (!response.isSuccessful) {
                    response.close()
                    listener.onFail("下载失败: HTTP ${response.code}")
                    return
                }
                saveFile(response.body)
            }

        })

    }

    private fun saveFile(body: ResponseBody?) {
        var fos: FileOutputStream? = null
        var ins: InputStream? = null
        try {
            val storeDir: File? = downloadDirGet(context)
            val apkFile = File(storeDir, name)
            // An existing file with the same name is overwritten, because FileOutputStream
            // truncates it.
            if (!apkFile.exists()) {
                apkFile.createNewFile()
            }
            fos = FileOutputStream(apkFile)
            // Copies in 2 KB chunks until read returns -1 at the end of the stream.
            val data = ByteArray(1024 * 2)
            ins = body!!.byteStream()
            var len = ins.read(data)
            while (len != -1) {
                fos.write(data, 0, len)
                len = ins.read(data)
            }
            fos.flush()
            fos.close()
            if (apkFile.exists()) {
                listener.onProgress(100)
                listener.onDownloadComplete(apkFile.absolutePath)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("下载异常", "${e.localizedMessage}${e.message}".trimIndent())
            listener.onFail(e.message)
        } finally {
            // Runs on every path to release the file, the stream and the body; closing the output
            // stream a second time has no effect.
            try {
                fos?.close()
                ins?.close()
                body?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 通过URL获取文件名称
     */
    private fun getFileNameByUrl(url: String): String {
        var fileName = url.substring(url.lastIndexOf("/") + 1)
        // Drops any query string; with no "?" the whole last segment is kept.
        val endIndex = if (fileName.indexOf("?") == -1) fileName.length else fileName.indexOf("?")
        fileName = fileName.substring(0, endIndex)
        return fileName
    }
}
