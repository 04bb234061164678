/*
 * Receives GeTui push SDK callbacks by extending GTIntentService, which the SDK invokes. Only
 * transparent-message payloads and client-id updates are logged through Timber under a shared tag;
 * the other callbacks are empty.
 */
package com.zalritia.tk.getui

import android.content.Context

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage

import kotlin.text.Charsets

import timber.log.Timber

/**
 * 接收个推消息
 */
class GeTuiIntentService : GTIntentService() {

    /**
     * 接收透传消息
     */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage) {
        // The raw payload bytes are decoded as UTF-8 before logging, so a payload in another
        // encoding would log as garbled text.
        val receive = String(msg.payload, Charsets.UTF_8)
        Timber.tag(TAG).d("receiver payload = $receive")
        val taskId = msg.taskId
        val messageId = msg.messageId
    }

    /**
     * The SDK hands over the client id here, and it is logged but not stored.
     */
    override fun onReceiveClientId(context: Context?, clientid: String) {
        Timber.tag(TAG).d("onReceiveClientId -> cid = $clientid")
    }

    override fun onReceiveServicePid(context: Context?, pid: Int) {
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
    }

    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
    }

}
