/*
 * Runs phone-number login. sendSms asks for a verification code and login exchanges the code for a
 * user, each through requestLaunch. Each success is published as a LoginState on a shared flow,
 * which is exposed to observers as LiveData.
 */
package com.belnoren.mine.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalritia.provider.model.User
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.AccountRepository
import com.zalritia.provider.user.UserManager
import kotlinx.coroutines.flow.MutableSharedFlow

class LoginViewModel : BaseViewModel() {

    private val repository = AccountRepository()

    /**
     * The flow has no replay. A state emitted while the LiveData has no active observer is never
     * delivered later.
     */
    private val _state = MutableSharedFlow<LoginState>()
    val state: LiveData<LoginState> = _state.asLiveData()

    /**
     * On success the user is handed to UserManager before LoginSuccess is emitted. An observer
     * reacting to the event therefore runs after saveUserInfo has returned.
     */
    fun login(phone: String, verifyCode: String, countryCode: String = "86") {
        requestLaunch(
            request = { repository.loginWithVerifyCode(phone, verifyCode, countryCode) },
            successBlock = { user: User ->
                UserManager.getInstance().saveUserInfo(user)
                _state.emit(LoginState.LoginSuccess(user))
            }
        )
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     * @param ticket 腾讯验证码票据
     * @param randStr 腾讯验证码随机字符串
     * @param countryCode 手机号区号, 默认"86"
     */
    fun sendSms(
        phone: String,
        ticket: String,
        randStr: String,
        countryCode: String = "86",
    ) {
        // Only VerifyCodeSendSuccess is emitted, and only when the request succeeds.
        requestLaunch(
            request = {
                repository.sendSms(phone, ticket, randStr, countryCode)
            },
            successBlock = { _state.emit(LoginState.VerifyCodeSendSuccess) }
        )
    }
}
