/*
 * Events for a user screen: a loaded profile, or a confirmed profile change.
 */
package com.zalritia.provider.viewmodel

import com.zalritia.provider.model.User

sealed interface UserInfoState {
    data class UserInfo(val userModel:User) : UserInfoState
    object ChangeInfoSuccess : UserInfoState
}
