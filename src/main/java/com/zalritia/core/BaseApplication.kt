/*
 * Stores the application in a static context on create, then initializes ARouter and MMKV. The
 * device identifier library is registered only when privacyPolicyAgreed is called. That call reads
 * mContext and casts it to BaseApplication, so it must come after onCreate.
 */
package com.zalritia.core

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.zalritia.core.utils.MmkvHelper
import kotlin.jvm.JvmStatic
import timber.log.Timber

open class BaseApplication : MultiDexApplication() {

    companion object {
        @JvmStatic
        lateinit var mContext: Context

        var mAAID: String = ""

        @JvmStatic
        fun getAppContext(): Context {
            return mContext
        }

        private fun initAAid() {
            DeviceIdentifier.register(mContext as BaseApplication)
            Timber.d("aaid--------->$mAAID")
        }


        fun privacyPolicyAgreed() {
            initAAid()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, because ARouter, MMKV and WXProxy all reach the application through this
        // context.
        mContext = this
        // 初始化 Arouter
        ARouter.init(this)
        //初始化 mmkv 存储框架
        with(MmkvHelper) { initMMKV() }
    }

}
