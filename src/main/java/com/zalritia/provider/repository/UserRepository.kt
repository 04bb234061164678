/*
 * Wraps the account API's user-info, nickname and profile-photo calls as suspend functions, each
 * run through the safeApiCallConvertData wrapper inherited from BaseRepository.
 */
package com.zalritia.provider.repository

import com.zalritia.provider.api.AccountApi
import com.zalritia.provider.net.BaseRepository

class UserRepository : BaseRepository() {

    suspend fun userInfo()= safeApiCallConvertData {
        AccountApi.api.getUserInfo()
    }
    /**
     *修改个人信息-昵称
     */
    suspend fun changeNickName(name:String)= safeApiCallConvertData {
        // The nickname is sent as a one-entry map under the key "nickname"; changePhoto likewise
        // sends the photo string under "url".
        AccountApi.api.changeNickname(mapOf("nickname" to name))
    }

    /**
     * 修改头像
     */
    suspend fun changePhoto(photo:String)= safeApiCallConvertData {
        AccountApi.api.changeProfilePhoto(mapOf("url" to photo))
    }
}
