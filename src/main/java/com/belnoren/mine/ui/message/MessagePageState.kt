/*
 * Results sent to the activity: a loaded message list, or a row position marked read.
 */
package com.belnoren.mine.ui.message

import com.zalritia.provider.model.MessageModel

sealed interface MessagePageState {
    data class ListResult(val list: List<MessageModel>) : MessagePageState
    data class MarkReadSuccess(val position: Int) : MessagePageState
}
