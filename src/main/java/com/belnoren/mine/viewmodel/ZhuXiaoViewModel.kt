/*
 * Supports account cancellation: it reads the cached user for display, requests an SMS
 * verification code, and sends the phone number with that code to cancel the account. A sent SMS
 * code is reported as LoginState.VerifyCodeSendSuccess through a shared flow exposed as LiveData.
 * User data and cancellation success are reported through MutableLiveData.
 */
package com.belnoren.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.belnoren.mine.ui.login.LoginState
import com.zalritia.provider.model.UserX
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.AccountRepository
import com.zalritia.provider.user.UserManager

import kotlinx.coroutines.flow.MutableSharedFlow

class ZhuXiaoViewModel : BaseViewModel() {

    private val repository = AccountRepository()
    private val _state = MutableSharedFlow<LoginState>()
    val sendSmsLiveData = _state.asLiveData()
    val userInfoLiveData = MutableLiveData<UserX>()
    val cancellationLiveData = MutableLiveData<Boolean>()


    fun getUserInfo() {
        val userInfo = UserManager.getInstance().userInfo
        // Sets null when no user is cached, so observers must handle an empty value.
        userInfoLiveData.value = userInfo?.user
    }

    /**
     * 发送短信验证码
     */
    fun sendSms(phone: String, ticket: String, randStr: String, countryCode: String = "86") {
        requestLaunch(
            request = { repository.sendSms(phone, ticket, randStr, countryCode) },
            successBlock = {
                _state.emit(LoginState.VerifyCodeSendSuccess)
            })
    }

    /**
     *  注销账号
     */
    fun cancellation(
        phone: String,
        sms: String,
        countryCode: String = "86",
    ) {
        requestLaunch(
            request = { repository.cancellation(phone, sms, countryCode) },
            successBlock = {
                cancellationLiveData.postValue(true)
            })
    }

}
