/*
 * Stores the logged-in user as JSON in MMKV under one key and copies that user's token into the
 * key the request interceptor reads. The userInfo getter decodes storage on every access instead
 * of returning its backing field. The setter and saveUserInfo write to storage. logout removes
 * both keys, opens the login route and finishes the open activities, in that order.
 */
package com.zalritia.provider.user

import com.alibaba.android.arouter.launcher.ARouter
import com.zalritia.core.net.CommonRequestParamsInterceptor
import com.zalritia.core.utils.AppManager
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.provider.comm.KVConstant
import com.zalritia.provider.model.User
import com.zalritia.provider.route.RoutePath
import com.zalritia.provider.utils.GsonBuilder

class UserManager {
    companion object {
        fun getInstance() = instance
        @get:JvmName("instanceValue")
        val instance: UserManager by lazy { UserManager() }
    }


    var userInfo: User? = null
        get() {
            val str = MmkvHelper.getStr(KVConstant.kv_userLoginInfo)
            if (str.isEmpty()) {
                return null
            } else {
                val user = GsonBuilder.getInstance().convert(str, User::class.java)
                // Every read rewrites the interceptor's token key from the decoded user, so that
                // key follows whatever login JSON is stored.
                notifyRetrofitToken(user)
                return user
            }
        }
        set(value) {
            // Assigning null is ignored and leaves the stored user in place; only logout removes
            // it.
            if (value == null)
                return
            val json = GsonBuilder.getInstance().toJson(value)
            MmkvHelper.putStr(KVConstant.kv_userLoginInfo, json)
            notifyRetrofitToken(value)
            field = value
        }


    fun isLogin(): Boolean {
        // A stored user whose token is null or empty counts as logged out.
        return userInfo != null && !userInfo!!.token.isNullOrEmpty()
    }

    fun logout() {
        MmkvHelper.remove(KVConstant.kv_userLoginInfo)
        MmkvHelper.remove(CommonRequestParamsInterceptor.kv_token)
        ARouter.getInstance()
            .build(RoutePath.MineRoute.loginOfVerifyCodePagePath)
            .navigation()
        AppManager.getInstance().finishAllActivity()
    }


    fun saveUserInfo(user: User) {
        userInfo = user
    }

    private fun notifyRetrofitToken(user: User) {
        MmkvHelper.putStr(CommonRequestParamsInterceptor.kv_token, user.token ?: "")
    }
}
