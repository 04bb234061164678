/*
 * Builds WeChat web-page share requests from a lazily created singleton. buildWXWebPageObj wraps
 * the URL, title and description in a media message. It shrinks an optional thumbnail through
 * dealBmp until its encoded size is under 32 KB, then wraps the message in a request tagged with a
 * scene. reCreateReq copies an existing request so it can be sent to another scene.
 */
package com.daldalia.share

import android.graphics.Bitmap
import androidx.annotation.IntDef
import com.zalritia.provider.utils.BitmapUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import timber.log.Timber

class WxReqHelper private  constructor(){
    companion object {
        fun getInstance() = instance
        @get:JvmName("instanceValue")
        val instance:WxReqHelper by lazy { WxReqHelper() }
    }

    /**
     * Written by dealBmp and read right after by buildWXWebPageObj, so those two steps must stay
     * in that order.
     */
    private var picByte: ByteArray? = null
    private val tag = javaClass.simpleName

    /**
     * Divides width and height by scaleSize, encodes the result, and recurses with a larger
     * divisor while the size in whole KB is at least maxSize. Each try starts from the original
     * bitmap, not from the previous thumbnail. Example: a 1500x900 image at 1.5 becomes 1000x600;
     * if that encodes to 40 KB, the next try divides by 2.0 and gives 750x450.
     */
    private fun dealBmp(bitmap: Bitmap, scaleSize: Float, maxSize: Int) {
        val thumbBmp: Bitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / scaleSize).toInt(),
            (bitmap.height / scaleSize).toInt(),
            false
        )
        val thumbBytes: ByteArray = BitmapUtil.toByteArrays(thumbBmp, 50)
        thumbBmp.recycle()

        // Integer division truncates, so 32767 bytes counts as 31 KB and passes a limit of 32.
        val thumbLength = thumbBytes.size / 1024
        Timber.tag(tag).e("size大小：" + thumbLength + ",是否thumb符合：" + (thumbLength <= maxSize))
        if (thumbLength >= maxSize) {
            // Exactly at the limit the divisor grows by only 0.1; above it, by 0.5.
            dealBmp(bitmap, scaleSize + if (thumbLength == maxSize) 0.1f else 0.5f, maxSize)
            return
        }

        picByte = thumbBytes
    }

    fun buildWXWebPageObj(
        webUrl: String,
        title: String,
        description: String,
        thumbBmp: Bitmap?,
        @SceneType sceneType: Int
    ): SendMessageToWX.Req {
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = webUrl
        val msg = WXMediaMessage(webpageObject)
        msg.title = title
        msg.description = description
        if (thumbBmp != null) {
            dealBmp(thumbBmp, 1.5f, 32)
            msg.thumbData = picByte
        } else {
            // Without a bitmap the thumbnail is an empty array, not null.
            msg.thumbData = "".toByteArray()
        }
        return createCommonReq("webpage", msg, sceneType)
    }

    private fun createCommonReq(
        transaction: String, mediaMessage: WXMediaMessage,
        @SceneType sceneType: Int
    ): SendMessageToWX.Req {
        val req = SendMessageToWX.Req()
        req.transaction = transaction
        req.message = mediaMessage
        req.scene = sceneType
        return req
    }

    /**
     * Copies the transaction, message and user open id into a new request with a different scene;
     * the message object is shared, not copied.
     */
    fun reCreateReq(oldReq: SendMessageToWX.Req,@SceneType newSceneType: Int): SendMessageToWX.Req {
        val req = SendMessageToWX.Req()
        req.transaction = oldReq.transaction
        req.message =  oldReq.message
        req.scene = newSceneType
        req.userOpenId = oldReq.userOpenId
        return req
    }

    /**
     * Lets lint restrict scene ints to session, timeline and favorite; SOURCE retention keeps it
     * out of the compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline,
        SendMessageToWX.Req.WXSceneFavorite
    )
    annotation class SceneType
}
