/*
 * Wraps DownloadApk in a suspend function that resumes when the download completes and throws on
 * failure, forwarding progress values to the given lambda.
 */
package com.zalritia.core.net.download

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun DownloadApk.download(listener: (progress: Int) -> Unit) =
    suspendCoroutine<Unit> { cont ->
        this.setDownloadListener(object : DownloadListener {
            override fun onStartDownload(length: Long?) {}
            override fun onProgress(progress: Int) {
                listener(progress)
            }
            override fun onFail(errorInfo: String?) {
                // The listener is cleared before resuming so that later callbacks cannot reach
                // this continuation, which may be resumed only once.
                this@download.setDownloadListener(null)
                cont.resumeWithException(Throwable(errorInfo))
            }
            override fun onDownloadComplete(path: String) {
                this@download.setDownloadListener(null)
                cont.resume(Unit)
            }
        })
        this.startDownloadApk()
    }
