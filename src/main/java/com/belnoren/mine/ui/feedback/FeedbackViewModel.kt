/*
 * Sends the issue, contact and image list through MineRepository and reports the result as a
 * FeedbackPageState. requestLaunch runs the call: success emits FeedBackSuccess and an exception
 * emits Error.
 */
package com.belnoren.mine.ui.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.MineRepository
import com.zalritia.provider.viewmodel.UploadViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class FeedbackViewModel : UploadViewModel() {

    private val repository = MineRepository()

    /**
     * The flow has no replay, so results emitted while state has no active observer are lost.
     */
    private val _state = MutableSharedFlow<FeedbackPageState>()

    val state: LiveData<FeedbackPageState> = _state.asLiveData()

    fun feedBackAdd(issue: String, contact: String, listImage: List<String>) {

        requestLaunch(request = {
            repository.feedbackAdd(issue, contact, listImage)
        }, successBlock = {
            _state.emit(FeedbackPageState.FeedBackSuccess)
        }, exceptionBlock = {
            _state.emit(FeedbackPageState.Error)
        })


    }

}
