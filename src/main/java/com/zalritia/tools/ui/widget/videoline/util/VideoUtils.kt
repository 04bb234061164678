/*
 * Reads a local video file's duration in milliseconds through MediaMetadataRetriever, releasing
 * the retriever whether or not the read succeeds.
 */
package com.zalritia.tools.ui.widget.videoline.util

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File

object VideoUtils {

    /**
     * 获取视频时长
     * @param context Context
     * @param videoPath String
     * @return Long
     */
    fun getVideoDuration(context: Context,videoPath:String?):Long{
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, Uri.fromFile(File(videoPath)))
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A file with no duration metadata yields 0, not an error.
            return time?.toLong()?:0
        } finally {
            retriever.release()
        }
    }

}
