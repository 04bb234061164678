/*
 * Fetches the tool list and user info through repositories and republishes each success as a page
 * state on LiveData; a successful payment triggers a fresh list load instead of emitting its own
 * state.
 */
package com.zalritia.tools.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.ToolsRepository
import com.zalritia.provider.repository.UserRepository
import com.zalritia.provider.viewmodel.UserInfoState
import kotlinx.coroutines.flow.MutableSharedFlow

class ToolsViewModel:BaseViewModel() {
    private val toolsRepository = ToolsRepository()
    /**
     * No replay buffer, so a state emitted while the LiveData has no active observer is dropped,
     * not delivered later.
     */
    private val _tk = MutableSharedFlow<ToolPageState>()
    val tk: LiveData<ToolPageState> = _tk.asLiveData()

    fun loadList() {
        requestLaunch(
            request = {toolsRepository.tkToolList()},
            successBlock = {_tk.emit(ToolPageState.TKList(it))}
        )
    }

    /**
     * On success the list is reloaded, so observers of tk see the updated tools.
     */
    fun tkPay(toolId: String) {
        requestLaunch(
            request = {toolsRepository.tkPay(toolId)},
            successBlock = {loadList()}
        )
    }

    private val userRepository = UserRepository()
    private val _userData = MutableSharedFlow<UserInfoState>()
    val userData: LiveData<UserInfoState> = _userData.asLiveData()

    fun loadUserInfo() {
        requestLaunch(
            request = { userRepository.userInfo() },
            successBlock = {_userData.emit(UserInfoState.UserInfo(it))}
        )
    }

}
