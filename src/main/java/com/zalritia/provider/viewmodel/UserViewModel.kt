/*
 * Loads and edits the user profile and emits each result as a UserInfoState over LiveData, while
 * also inheriting image upload from UploadViewModel.
 */
package com.zalritia.provider.viewmodel

import androidx.lifecycle.asLiveData
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow

open class UserViewModel : UploadViewModel() {
    private val userRepository = UserRepository()

    private val _userData = MutableSharedFlow<UserInfoState>()
    val userData = _userData.asLiveData()

    fun loadUserInfo() {
        requestLaunch(request = {
            userRepository.userInfo()
        }, successBlock = {
            _userData.emit(UserInfoState.UserInfo(it))
        })
    }

    /**
     * Emits only the success marker, so observers see the new name only after loadUserInfo runs
     * again.
     */
    fun changeNickName(name: String) {
        requestLaunch(request = {
            userRepository.changeNickName(name)
        }, successBlock = {
            _userData.emit(UserInfoState.ChangeInfoSuccess)
        })
    }

    /**
     * Success emits no state of its own; it reloads the profile so observers receive a fresh
     * UserInfo.
     */
    fun changeAvatar(path: String) {
        requestLaunch(request = {
            userRepository.changePhoto(path)
        }, successBlock = {
            loadUserInfo()
        })
    }

}
