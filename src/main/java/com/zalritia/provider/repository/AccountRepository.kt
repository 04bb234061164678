/*
 * Wraps each account request, a string map built here, in a lambda passed to
 * safeApiCallConvertData from BaseRepository, and returns the resulting Flow. Both login methods
 * call the same login endpoint and differ only in the type value and the fields they send.
 */
package com.zalritia.provider.repository

import com.zalritia.provider.api.AccountApi
import com.zalritia.provider.model.User
import com.zalritia.provider.net.BaseRepository
import kotlinx.coroutines.flow.Flow

class AccountRepository : BaseRepository() {

    /**
     * Type "2" sends only the token, under the key ali_token.
     */
    suspend fun loginWithAli(token: String): Flow<User> {
        return safeApiCallConvertData { AccountApi.api.login(
            mapOf(
                "type" to "2",
                "ali_token" to token
            )
        ) }
    }

    /**
     * Type "1"; countryCode is sent under the key code and defaults to "86".
     */
    suspend fun loginWithVerifyCode(
        phone: String,
        verifyCode: String,
        countryCode: String = "86",
    ): Flow<User> {
        return safeApiCallConvertData {
            AccountApi.api.login(
                mapOf(
                    "type" to "1",
                    "phone" to phone,
                    "verify_code" to verifyCode,
                    "code" to countryCode
                )
            )
        }
    }

    /**
     * randStr is sent under the lowercase key randstr.
     */
    suspend fun sendSms(
        phone: String,
        ticket: String,
        randStr: String,
        countryCode: String = "86",
    ): Flow<Any> {
        return safeApiCallConvertData {
            AccountApi.api.sendSms(
                mapOf(
                    "phone" to phone,
                    "ticket" to ticket,
                    "code" to countryCode,
                    "randstr" to randStr
                )
            )
        }
    }

    /**
     * sms is sent as verify_code, the same key the code login uses.
     */
    suspend fun cancellation(
        phone: String,
        sms: String,
        countryCode: String = "86",
    ): Flow<Any> {
        return safeApiCallConvertData {
            AccountApi.api.cancellation(
                mapOf(
                    "phone" to phone,
                    "verify_code" to sms,
                    "code" to countryCode
                )
            )
        }
    }
}
