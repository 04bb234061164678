/*
 * Process-wide helpers whose only stored state is in MMKV. They cover the app Context, dp-to-pixel
 * conversion on the system density, emulator and network checks, main-process detection, a
 * persisted random device id, toast shortcuts, file size text and file recreation, and cache size
 * and clearing.
 */
package com.zalritia.core.utils

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Process
import android.app.ActivityManager
import com.zalritia.core.BaseApplication
import java.io.File
import java.util.UUID

object Utils {
    fun getApp(): Context = BaseApplication.mContext
}

/**
 * Rounds to the nearest pixel: 30 dp at density 2.75 is 82.5, plus 0.5 is 83.0, giving 83.
 */
fun px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("floatPx")
fun Float.px(): Int = px(this)

object DensityUtils {
    fun dp2px(dp: Float): Int = px(dp)
}

object DeviceUtil {
    fun isEmulator(): Boolean = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
        Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish") ||
        Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk")
}

object NetworkUtil {
    fun isNetworkEnable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True if either the older NetworkInfo or the active network's capabilities say connected;
        // with no active network both checks are false.
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true ||
            cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}

object ProcessUtils {
    fun isAppMainProcess(): Boolean {
        val am = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // When the process list is unavailable or this pid is not in it, the process counts as
        // main.
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: return true
        return name == Utils.getApp().packageName
    }
}

object UtilUUID {
    /** A random id made on first use and kept in MMKV: the device's mask for the server. */
    fun getMyUUID(): String {
        val saved = MmkvHelper.getStr("uuid")
        // An empty stored value counts as unset, so a new id is made and saved.
        if (saved.isNotEmpty()) return saved
        return UUID.randomUUID().toString().also { MmkvHelper.putStr("uuid", it) }
    }
}

object ToastUtil {
    fun toastShortMessage(msg: String) = com.zalritia.core.ext.showShortToast(msg)

    fun toastLongMessage(msg: String) = com.zalritia.core.ext.showLongToast(msg)
}

object FileUtils {
    /**
     * Units step by 1024 with two decimals: 1536 gives 1.50KB and 1048576 gives 1.00MB, with the
     * decimal sign of the default locale.
     */
    fun getPrintSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> String.format("%.2fKB", size / 1024.0)
        size < 1024 * 1024 * 1024 -> String.format("%.2fMB", size / 1024.0 / 1024.0)
        else -> String.format("%.2fGB", size / 1024.0 / 1024.0 / 1024.0)
    }

    fun createFileByDeleteOldFile(path: String): Boolean {
        val file = File(path)
        // Returns false if an existing file cannot be deleted; otherwise it makes the parent
        // folders and returns what createNewFile reports.
        if (file.exists() && !file.delete()) return false
        file.parentFile?.mkdirs()
        return file.createNewFile()
    }
}

/** The app's caches: the internal and the external cache folders. */
object CacheUtil {
    private fun dirs(): List<File> = listOfNotNull(Utils.getApp().cacheDir, Utils.getApp().externalCacheDir)

    /**
     * Only files are counted, so folders add nothing to the total.
     */
    fun getTotalCacheSize(): Long = dirs().sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } }

    /**
     * Empties each folder but keeps the folders themselves.
     */
    fun clearAllCache() = dirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
}
