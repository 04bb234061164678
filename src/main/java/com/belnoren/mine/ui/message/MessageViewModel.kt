/*
 * Runs message requests through MineRepository and publishes each success as a MessagePageState on
 * a shared flow, which the activity sees as LiveData.
 */
package com.belnoren.mine.ui.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.MineRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class MessageViewModel : BaseViewModel() {
    private val repository = MineRepository()

    /**
     * With no replay, each result goes only to collectors active when it is emitted.
     */
    private val _state = MutableSharedFlow<MessagePageState>()
    val state: LiveData<MessagePageState> = _state.asLiveData()

    fun notifyList() {
        requestLaunch(
            request = { repository.notifyList() },
            successBlock = {
                _state.emit(MessagePageState.ListResult(it.list))
            }
        )
    }

    /**
     * The request does not use the position; it is only echoed back in MarkReadSuccess so the
     * activity can update that row.
     */
    fun readMessage(messageId: String, position: Int) {
        requestLaunch(
            request = { repository.readMessage(messageId) },
            successBlock = {
                _state.emit(MessagePageState.MarkReadSuccess(position))
            }
        )
    }
}
