/*
 * Builds argument arrays for the FFmpeg runner through RxFFmpegCommandList, one builder per edit:
 * frame extraction, speed change, reversal, watermark removal or overlay, trimming, cropping,
 * flipping and cover embedding. Each builder only assembles the arguments in order and returns
 * them, and the caller runs them. Frame extraction first resolves and empties a shared frame
 * folder through videoFrameDir and delDir. getNewFilePath derives a timestamped path next to the
 * source that can be passed as newFilePath.
 */
package com.zalritia.tools.ui.tuils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap

import com.google.gson.Gson
import com.zalritia.core.BaseApplication

import io.microshow.rxffmpeg.RxFFmpegCommandList

import java.io.File

import timber.log.Timber

object FFmpegUtils {

    /**
     * Prefix of every extracted frame file; buildVideoFrame appends the frame number and extension
     * to it.
     */
    val generateFrameFileName = "frame"

    /**
     * Returns the app's external Pictures folder plus a video_frame subfolder, creating both when
     * missing. It returns null when getExternalFilesDir has no external storage to offer, and
     * buildVideoFrame then returns an empty command.
     */
    fun videoFrameDir(context: Context): File? {
        val videoFrame = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        videoFrame?.mkdirs()
        return videoFrame?.let {
            val dir = File(videoFrame.absoluteFile.toString() + "/video_frame")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            dir
        }
    }

    //创建视频之前需要先删除原有缓存
    fun buildVideoFrame(context: Context, path: String): Array<String> {
        val frameDir = videoFrameDir(context) ?: return emptyArray()
        // Old frames must go first because the new output reuses the same numbered names, so
        // leftovers from a longer earlier video would otherwise remain beside the new frames.
        delDir(frameDir)
        //一秒钟1帧
        val imageExt = "png"
        // Samples one frame per second, so a 10-second clip gives about ten PNG images. The %d
        // pattern numbers them frame1.png, frame2.png and so on inside the frame folder.
        return RxFFmpegCommandList()
            .append("-i")
            .append(path)
            .append("-f")
            .append("image2")
            .append("-vf")
            .append("fps=fps=1")
            .append("-preset")
            .append("superfast")
            .append("${frameDir.absoluteFile}/$generateFrameFileName%d.$imageExt")
            .build()
    }


    /**
     * Builds a filter graph that changes video and audio speed together: video timestamps are
     * multiplied by time, audio tempo is set to speed, and both labelled outputs are mapped into
     * the new file.
     */
    fun buildSpeedCommand(path: String, speed: Float, newFilePath: String): Array<String> {
        // Maps the chosen speed to its inverse as the PTS multiplier; for example 1.5 gives about
        // 0.6667, so timestamps shrink and the video plays faster, while 0.5 gives 2. Any speed
        // outside the listed steps falls back to a multiplier of 1.
        val time = when (speed) {
            0.5F -> 2F
            0.75F -> 1 / 0.75F
            1F -> 1F
            1.25F -> 0.8F
            1.5F -> 1 / 1.5F
            1.75F -> 1 / 1.75F
            2F -> 0.5F
            else -> 1F
        }
        /**
         * ffmpeg -i input -filter_complex "[0:v]setpts=0.5*PTS[v];[0:a]atempo=2.0[a]" -map [v] -map [a] output
         */
        return RxFFmpegCommandList()
            .append("-i")
            .append(path)
            .append("-filter_complex")
            .append("[0:v]setpts=${time}*PTS[v];[0:a]atempo=${speed}[a]")
            .append("-map")
            .append("[v]")
            .append("-map")
            .append("[a]")
            .append("-preset")
            .append("superfast")
            .append(newFilePath)
            .build()
    }


    /**
     * Both the video and audio filters reverse their stream, so the output plays backwards with
     * matching sound.
     */
    fun buildReverseCommand(path: String, newFilePath: String): Array<String> {
        /**
         * ffmpeg -i input -vf reverse -af areverse output
         */
        return RxFFmpegCommandList()
            .append("-i")
            .append(path)
            .append("-vf")
            .append("reverse")
            .append("-af")
            .append("areverse")
            .append("-preset")
            .append("superfast")
            .append(newFilePath)
            .build()
    }


    /**
     * Hides a rectangle with the delogo filter; its top-left corner sits at pixel (1,1) and its
     * width and height are written into the filter text as given.
     */
    fun buildClearWaterMarkCommand(
        path: String,
        width: Int,
        height: Int,
        newFilePath: String
    ): Array<String> {
        /**
         * ffmpeg -i input  -vf 'delogo=x=1:y=1:w=100:h=77:show=1' -preset superfast output
         */
        return RxFFmpegCommandList()
            .append("-i")
            .append(path)
            .append("-vf")
            .append("delogo=x=1:y=1:w=$width:h=$height:show=1")
            .append("-preset")
            .append("superfast")
            .append(newFilePath)
            .build()
    }

    /**
     * Overlays the image at imagePath on the video at a fixed offset of 100 pixels right and 100
     * pixels down from the top-left corner, and limits FFmpeg to two threads.
     */
    fun buildAddWaterMarkCommand(
        path: String,
        imagePath: String,
        newFilePath: String
    ): Array<String> {
        /**
         * -threads 2 -i input.ts -i rsz.png -filter_complex overlay=100:100 -preset fast output.ts
         */
        return RxFFmpegCommandList()
            .append("-threads")
            .append("2")
            .append("-i")
            .append(path)
            .append("-i")
            .append(imagePath)
            .append("-filter_complex")
            .append("overlay=100:100")
            .append("-preset")
            .append("superfast")
            .append(newFilePath)
            .build()
    }

    //ffmpeg -i input [-ss time] [-t duration]  [ 其他参数] output_file
    fun buildClipVideoCommand(
        path: String,
        startTime: String,
        duration: String,
        newFilePath: String
    ): Array<String> {
        Timber.tag("FFmpegUtils").e("源文件地址：$path" + "----新文件地址$newFilePath")
        // Because -ss and -t follow the input, startTime and duration apply to the output. Both
        // are passed through as strings, so they must be in a time format FFmpeg accepts, such as
        // seconds or hh:mm:ss.
        return RxFFmpegCommandList()
            .append("-i")
            .append(path)
            .append("-ss")
            .append(startTime)
            .append("-t")
            .append(duration)
            .append("-preset")
            .append("superfast")
            .append(newFilePath)
            .build()
            .run {
                // Logs the finished arguments as a JSON array, then returns the same array
                // unchanged.
                Timber.tag("FFmpegUtils").e("裁剪命令" + Gson().toJson(this))
                this
            }
    }

    //自由化裁剪视频
    fun buildFreeClipVideoCommand(
        path: String,
        startTime: String,
        duration: String,
        crop: String,
        newFilePath: String
    ): Array<String> {
        Timber.tag("FFmpegUtils").e("源文件地址：$path" + "----新文件地址$newFilePath")
        // Same as buildClipVideoCommand plus a -vf filter; crop is inserted verbatim as the whole
        // filter expression, for example a crop=w:h:x:y string.
        return RxFFmpegCommandList()
            .append("-i")
            .append(path)
            .append("-ss")
            .append(startTime)
            .append("-t")
            .append(duration)
            .append("-vf")
            .append(crop)
            .append("-preset")
            .append("superfast")
            .append(newFilePath)
            .build()
            .run {
                Timber.tag("FFmpegUtils").e("裁剪命令" + Gson().toJson(this))
                this
            }
    }


    /**
     * Applies only the crop filter to the whole video, with no trimming.
     */
    fun buildClipVideoFreeClip(
        path: String,
        crop: String,
        newFilePath: String
    ): Array<String> {
        Timber.tag("FFmpegUtils").e("源文件地址：$path" + "----新文件地址$newFilePath")
        return RxFFmpegCommandList()
            .append("-i")
            .append(path)
            .append("-vf")
            .append(crop)
            .append("-preset")
            .append("superfast")
            .append(newFilePath)
            .build()
            .run {
                Timber.tag("FFmpegUtils").e("裁剪命令" + Gson().toJson(this))
                this
            }
    }


    /**
     * When vertical is true, vflip turns the picture upside down; when it is false, hflip mirrors
     * it left to right.
     */
    fun buildFlipCommand(
        path: String,
        vertical: Boolean,
        newFilePath: String
    ): Array<String> {
        /**
         * 翻转命令 垂直方向
         * ffmpeg -i input.avi -vf vflip output.avi
         */
        /**
         * 左右 水平方向
         *  ffmpeg -i input.avi -vf hflip output.avi
         */
        return RxFFmpegCommandList()
            .append("-i")
            .append(path)
            .append("-vf")
            .append(if (vertical) "vflip" else "hflip")
            .append("-preset")
            .append("superfast")
            .append(newFilePath)
            .build()
    }


    fun buildCoverCommand(
        path: String,
        imagePath: String,
        newFilePath: String
    ): Array<String> {
        // Maps the image input first and the video second, so output stream 0 is the image.
        // -disposition:0 attached_pic marks that stream as the cover, and -c copy keeps every
        // stream without re-encoding.
        return RxFFmpegCommandList()
            .append("-i")
            .append(path)
            .append("-i")
            .append(imagePath)
            .append("-map")
            .append("1")
            .append("-map")
            .append("0")
            .append("-c")
            .append("copy")
            .append("-disposition:0")
            .append("attached_pic")
            .append(newFilePath)
            .build()
    }


    /**
     * Inserts an underscore and the current time in milliseconds before the extension; for
     * example, /a/b.mp4 with type video/mp4 becomes /a/b_<millis>.mp4.
     */
    fun getNewFilePath(path: String): String {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(BaseApplication.mContext, Uri.parse(path))
        val mimeType =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        // The retriever is released as soon as the MIME type is read, since nothing later in the
        // method needs it.
        retriever.release()
        // When the MIME type is missing or has no known extension, suffix is null and the original
        // path is returned unchanged.
        val suffix = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        var newFilePath = path
        suffix?.let {
            newFilePath =
                path.replace(".$suffix", "_" + System.currentTimeMillis() + ".$suffix")
        }
        return newFilePath
    }

    /**
     * Deletes a plain file, or for a folder deletes each direct entry while keeping the folder
     * itself; a path that does not exist is left alone.
     */
    private fun delDir(dir: File) {
        if (!dir.exists()) {
            return
        }
        if (dir.isFile) {
            dir.delete()
        } else if (dir.isDirectory) {
            dir.listFiles()?.forEach {
                it.delete()
            }
        }
    }
}
