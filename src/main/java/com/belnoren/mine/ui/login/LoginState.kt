/*
 * Results the login flow reports: a bad phone or code, a code sent, or success with the user.
 */
package com.belnoren.mine.ui.login

import com.zalritia.provider.model.User

sealed interface LoginState {
    object PhoneError : LoginState
    object VerifyCodeError : LoginState
    object VerifyCodeSendSuccess : LoginState
    data class LoginSuccess(val user: User) : LoginState
}
