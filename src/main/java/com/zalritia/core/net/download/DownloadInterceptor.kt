/*
 * Wraps each response body so that reading it reports download progress to the listener. The
 * wrapped source is built on the first source() call, and that is when onStartDownload fires with
 * the content length. Each read then adds to a running byte count and reports a percent only when
 * it changes.
 */
package com.zalritia.core.net.download

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * 下载拦截器: reports the body's length on start and the percent read as it is read.
 */
class DownloadInterceptor(private val listener: DownloadListener?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressResponseBody(body, listener)).build()
    }

    private class ProgressResponseBody(private val body: ResponseBody, private val listener: DownloadListener?) : ResponseBody() {

        private val source: BufferedSource by lazy {
            listener?.onStartDownload(body.contentLength())
            object : ForwardingSource(body.source()) {
                private var read = 0L
                private var lastProgress = -1

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val count = super.read(sink, byteCount)
                    // -1 marks the end of the stream and is not added to the count.
                    if (count != -1L) read += count
                    val length = body.contentLength()
                    // An unknown length (-1) gives no progress until the end.
                    val progress = when {
                        count == -1L -> 100
                        // Integer percent of bytes read: 512 of 2048 gives 25. The end of the
                        // stream reports 100, unless 100 was already the last value sent.
                        length > 0 -> (read * 100 / length).toInt()
                        else -> -1
                    }
                    if (progress >= 0 && progress != lastProgress) {
                        lastProgress = progress
                        listener?.onProgress(progress)
                    }
                    return count
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source

        override fun close() = body.close()
    }
}
