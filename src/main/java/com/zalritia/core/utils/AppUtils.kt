package com.zalritia.core.utils

/** The app's own calls on the served utilcode AppUtils. */
object AppUtils {
    fun getAppVersionName(): String = com.blankj.utilcode.util.AppUtils.getAppVersionName()

    fun isAppForeground(): Boolean = com.blankj.utilcode.util.AppUtils.isAppForeground()

    fun getAppPackageName(): String = com.blankj.utilcode.util.AppUtils.getAppPackageName()

    fun installApp(path: String) = com.blankj.utilcode.util.AppUtils.installApp(path)
}
