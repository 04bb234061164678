/*
 * Declares accessors for a token and a user id; the companion object implements them, so callers
 * can invoke them directly on the interface name.
 */
package com.belnoren.mine.account

interface AccountManager {
    fun tokenOrThrow():String
    fun userIdOrThrow():String
    companion object: AccountManager {
        override fun tokenOrThrow(): String {
            return ""
        }

        override fun userIdOrThrow(): String {
            return  "";
        }



    }
}
