/*
 * Process-wide singleton that tracks live activities on a stack, with the most recently added on
 * top. It also has helpers to check foreground state, finish activities, or exit the process.
 */
package com.zalritia.core.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack

class AppManager private constructor(){

    /**
     * 应用是否处于前台
     */
    fun isRunningForeground(context: Context) =//返回一个正在运行的进程列表
       (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses?.apply {
            forEach {
                // Returns true only for this package's process at foreground importance; a null
                // process list gives false.
                if ((it.processName == context.packageName)
                    && (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND))
                    return true
            }
        }?.run { return false }?:false


    /**
     * 指定activity是否处于前台
     */
    fun isTopActivity(clazz: Class<*>)=activityStack.lastElement().javaClass==clazz

    /**
     * activity压入列表
     */
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * activity销毁
     * @param activity 销毁的activity
     */
    fun finishActivity(activity: Activity) {
        activity.finish()
        activityStack.remove(activity)
    }

    /**
     * 当前的activity
     */
    fun currentActivity(): Activity = activityStack.lastElement()

    /**
     * 销毁所有activity
     */
    fun finishAllActivity() {
        activityStack.forEach { it.finish() }
        activityStack.clear()
    }

    /**
     * The top is the latest activity added; isTopActivity and currentActivity read it with
     * lastElement, which throws NoSuchElementException on an empty stack.
     */
    val activityStack = Stack<Activity>()

    /**
     * 退出应用
     * @param context
     */
    fun exitApp(context: Context) {
        // Every tracked activity is finished before the process is killed and exited.
        finishAllActivity()
        // 获取 ActivityManager
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 杀掉进程
        activityManager.killBackgroundProcesses(context.packageName)
        System.exit(0)
    }

    companion object {
        fun getInstance() = instance
        /**
         * Renaming the Java getter to instanceValue avoids a JVM signature clash with the
         * getInstance() function declared above.
         */
        @get:JvmName("instanceValue")
        val instance: AppManager by lazy {AppManager() }
    }
}
