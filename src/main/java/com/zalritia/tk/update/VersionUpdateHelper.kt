/*
 * Checks a server for a newer app version and, when one is found and not ignored, shows an update
 * dialog whose button either downloads and installs an APK or opens the app store. The class is a
 * coroutine scope backed by a main scope, so the check and download jobs it starts through
 * launchWithCatch share that scope. testVersion fetches and compares on the IO dispatcher, then
 * switches to Main to build the dialog. The dialog's click callback calls appDownload, which
 * writes the APK to a fixed path and then installs it.
 */
package com.zalritia.tk.update

import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.zalritia.core.BaseApplication
import com.zalritia.core.ext.isOfficial
import com.zalritia.core.ext.launchWithCatch
import com.zalritia.core.net.download.DownloadApk
import com.zalritia.core.net.download.download
import com.zalritia.core.utils.AppUtils
import com.zalritia.core.utils.FileUtils
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.core.utils.ToastUtil
import com.zalritia.provider.model.VersionModel
import com.zalritia.provider.repository.CommonRepository
import com.zalritia.provider.utils.AppStoreEvaluationUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class VersionUpdateHelper: CoroutineScope {
    companion object {
        /** 忽略的版本号 */
        const val KEY_IGNORE_VERSION = "KEY_IGNORE_VERSION"
        /** 上次显示更新弹框的时间 */
        const val KEY_LAST_SHOW_UPDATE_TIME = "KEY_LAST_SHOW_UPDATE_TIME"
        /** 不显示弹框的时间 */
        private const val NO_SHOW_DIALOG_TIME = 1000 * 60 * 20

        private const val TAG = "VersionUpdateHelper"

        /**
         * Keeps only ASCII letters, so "com.abc.app2" becomes "comabcapp". A null or empty input
         * returns the literal text "null".
         */
        fun keepLetter(oldString: String?): String {
            if (TextUtils.isEmpty(oldString)) {
                return "null"
            } else {
                val newString = StringBuffer()
                val pattern = Pattern.compile("[A-Za-z]")
                val matcher = pattern.matcher(oldString!!)
                while (matcher.find()) {
                    newString.append(matcher.group())
                }
                return newString.toString()
            }
        }
    }

    private val mainScope = MainScope()
    private val commonRepository = CommonRepository()

    private var mCheckJob: Job? = null
    private var mDownloadJob: Job? = null

    // 显示的对话框
    private var mVersionUpdateDialog: WeakReference<VersionUpdateFragment>? = null

    /**
     * Delegating to mainScope gives every coroutine started here the main scope's dispatcher and
     * parent job, unless a call passes its own dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /** 检查版本更新 */
    fun testVersion(activity: AppCompatActivity) {
        // A second call while a check is still running is dropped, so only one request is in
        // flight at a time.
        if (mCheckJob?.isActive == true) return
        mCheckJob = launchWithCatch(Dispatchers.IO, {
            // Only the first emission is used. An empty flow yields null, and then no dialog is
            // shown.
            val versionModel = commonRepository.getUpdateVersion().firstOrNull()
            val version = AppUtils.getAppVersionName()
            val ignoreVersion = MmkvHelper.getStr(KEY_IGNORE_VERSION)
            Timber.tag(TAG).i("检查更新 success, local=$version ignore = $ignoreVersion cloud=$versionModel")
            if (versionModel != null && compareVersion(versionModel.version, version) > 0) {
                // The cloud version must also be newer than the version the user chose to ignore,
                // so ignoring "2.0" still lets "2.1" through.
                if (compareVersion(versionModel.version, ignoreVersion) > 0) {
                    // The dialog is a fragment, so it must be created and shown on the main
                    // thread.
                    withContext(Dispatchers.Main) { showVersionUpdateDialog(activity, versionModel) }
                }
            }
        }, {
            Timber.tag(TAG).e("检查更新 error ${it.message}")
        })
    }

    /** Compares dotted versions part by part as numbers, so "1.0.10" is newer than "1.0.9". */
    private fun compareVersion(a: String, b: String): Int {
        // Parts that are missing or not numeric count as 0, so "1.2" equals "1.2.0". The result is
        // the difference of the first unequal part, for example "2.0" against "1.9.9" gives 2 - 1
        // = 1.
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }

    private fun showVersionUpdateDialog(activity: AppCompatActivity, versionModel: VersionModel) {
        // Returns without showing anything when the app is in the background or the activity is
        // closing, since a fragment cannot be shown there.
        if (!AppUtils.isAppForeground()) {
            return
        }
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        // 如果之前已经存在一个了，直接销毁
        if (mVersionUpdateDialog != null) {
            mVersionUpdateDialog?.get()?.dismiss()
        }
        val versionUpdateFragment = VersionUpdateFragment.newInstance(versionModel)
            .setOnUpdateClick {
                // Official builds download the APK directly. All other builds send the user to the
                // store page.
                if (isOfficial()) {
                    appDownload(activity, versionModel)
                } else {
                    AppStoreEvaluationUtils.openAppStoreDetails(activity)
                }
            }
        // A weak reference lets the next call dismiss this dialog without this helper keeping a
        // closed fragment alive.
        mVersionUpdateDialog = WeakReference(versionUpdateFragment)
        versionUpdateFragment.show(activity.supportFragmentManager, "version")
    }

    private fun showProgressDialogHorizontal(activity: Activity) {
        ToastUtil.toastLongMessage("开始下载...")
    }

    /**
     * 检测下载 AppStore 的 apk
     */
    private fun appDownload(activity: Activity, model: VersionModel) {
        val appName = AppUtils.getAppPackageName()
        val destApkPath = appStoreAPKDownPath(appName)
        // The old file at the same path is removed first, so the download always starts from a
        // new, empty file.
        FileUtils.createFileByDeleteOldFile(destApkPath)
        showProgressDialogHorizontal(activity)
        mDownloadJob = launchWithCatch(block = {
            val downloadApk = DownloadApk(model.downloadUrl, "", File(destApkPath))
            downloadApk.download {
                // The download callback may run off the main thread, so each progress value is
                // logged from a coroutine on Main.
                launch(Dispatchers.Main) {
                    Timber.tag(TAG).e("下载progress = $it")
                }
            }
            AppUtils.installApp(destApkPath)
        }, onError = {
            ToastUtil.toastShortMessage("下载异常 ${it.message}")
            Timber.tag(TAG).e("下载异常 msg = ${it.message}")
        })
    }

    private fun appStoreAPKDownPath(appName: String): String {
        // The file name is built only from the letters of the package name. For example,
        // "com.abc.app" gives filesDir/apk/comabcapp.apk.
        return BaseApplication.mContext.filesDir.path + "/apk/" + keepLetter(appName) + ".apk"
    }
}
