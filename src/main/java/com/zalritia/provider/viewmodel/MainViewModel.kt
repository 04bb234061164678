/*
 * Loads the score configuration through the repository and publishes each success as a
 * MainPageState, which observers receive through LiveData.
 */
package com.zalritia.provider.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.MainRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class MainViewModel : UserViewModel() {
    private val mainRepository = MainRepository()

    /**
     * There is no replay, so a result emitted while the LiveData has no active observer is not
     * kept.
     */
    private val _state = MutableSharedFlow<MainPageState>()
    val state: LiveData<MainPageState> = _state.asLiveData()

    fun configScore() {
        requestLaunch(
            request = { mainRepository.configScore() },
            successBlock = { _state.emit(MainPageState.ConfigScore(it)) }
        )
    }
}
