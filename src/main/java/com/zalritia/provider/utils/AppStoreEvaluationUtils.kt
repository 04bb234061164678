package com.zalritia.provider.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.zalritia.core.ext.showLongToast

object AppStoreEvaluationUtils {
    fun openAppStoreDetails(context: Context) {
        //直接获取应用程序包名，无需作null判断
        val pkName = context.packageName
        try {
            // The market details URI asks any handler of that scheme for this app's page; with no
            // handler, startActivity throws and the catch shows the toast.
            val uri: Uri = Uri.parse("market://details?id=${pkName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets this start from a non-activity Context, such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            showLongToast("您的手机没有安装Android应用市场")
            e.printStackTrace()
        }
    }

    fun searchInAppStore(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://search?q=" + context.packageName)
            context.startActivity(intent)
        } catch (e: Exception) {
            showLongToast("您的手机没有安装Android应用市场")
            e.printStackTrace()
        }
    }

    /**
     * 判断手机上安装的应用市场
     */
    fun getInstallAppMarkets(context: Context): List<String> {
        // Fixed candidate market packages, appended after the ones the system reports.
        val supportMarketPkg: MutableList<String> =
            ArrayList<String>()
        supportMarketPkg.add("com.xiaomi.market")
        supportMarketPkg.add("com.qihoo.appstore")
        supportMarketPkg.add("com.wandoujia.phoenix2")
        supportMarketPkg.add("com.tencent.android.qqdownloader")
        supportMarketPkg.add("com.taptap")
        val result: MutableList<String> = ArrayList<String>()
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_APP_MARKET)
        val packageManager: PackageManager = context.getPackageManager()
        val list = packageManager.queryIntentActivities(intent, 0)
        // With no matching activity the method returns an empty list, so the fixed candidates are
        // not returned either.
        if (list.isEmpty()) return result
        val size = list.size
        for (i in 0 until size) {
            var pkgName = ""
            try {
                val aInfo = list[i].activityInfo
                // A null activityInfo yields an empty name, which the check below skips.
                pkgName = if (aInfo != null) aInfo.packageName else ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!TextUtils.isEmpty(pkgName)) {
                result.add(pkgName)
            }
        }
        // Removing the found names from the fixed list before appending it keeps each fixed name
        // once. For example, if the query finds only one package that is also in the fixed list,
        // the result is that package followed by the other four.
        supportMarketPkg.removeAll(result)
        result.addAll(supportMarketPkg)
        return result
    }

    /**
     * 获取系统上符合要求的应用市场列表
     */
    fun getFilterInstallMarkets(
        context: Context,
        pkgs: List<String>
    ): List<String> {
        val infos: MutableList<AppUtils.AppInfo> = ArrayList<AppUtils.AppInfo>()
        val result: MutableList<String> = ArrayList()
        // An empty input returns at once, without querying the installed packages.
        if (pkgs.isEmpty()) return result
        val ps: List<PackageInfo> = context.getPackageManager().getInstalledPackages(0)
        val psSize = ps.size
        // The outer loop runs over the requested names, so the output keeps the caller's order.
        // The inner break stops at the first installed package with that name, whether or not it
        // was kept.
        for (i in pkgs.indices) {
            for (j in 0 until psSize) {
                val pkg = pkgs[i]
                val pi = ps[j]
                var packageName = ""
                try {
                    packageName = pi.packageName
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!TextUtils.isEmpty(packageName) && packageName == pkg) {
                    // Matches flagged as system apps are dropped, so only user-installed markets
                    // reach the result.
                    if (pi.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                        val ai: AppUtils.AppInfo = AppUtils.AppInfo(
                            pi.packageName,
                            pi.applicationInfo!!.loadLabel(context.getPackageManager())
                                .toString(), pi.applicationInfo!!.loadIcon(context.getPackageManager()), "",
                            pi.versionName, pi.versionCode, -1, -1, false
                        )
                        infos.add(ai)
                        result.add(packageName)
                    }
                    break
                }
            }
        }
        return result
    }

    /**
     * 启动应用详情页面
     */
    fun launchAppDetail(
        context: Context,
        appPkg: String,
        marketPkg: String
    ) {
        try {
            // An empty appPkg returns before any intent is built. Failures here are only printed,
            // with no toast, unlike the two open methods above.
            if (TextUtils.isEmpty(appPkg)) return
            val uri: Uri = Uri.parse("market://details?id=" + appPkg)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A non-empty marketPkg restricts the intent to that app; otherwise the system picks
            // the handler.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
