package com.zalritia.tk

import com.blankj.utilcode.util.Utils
import com.zalritia.core.BaseApplication
import com.zalritia.core.net.RetrofitFactory
import com.zalritia.provider.comm.H5Url

/**
 * The app's Application. The system property "tktools.baseUrl" points the API at another server
 * (the local one in stubs/server); otherwise it is H5Url.BaseUrl.
 */
class TkApplication : BaseApplication() {

    override fun onCreate() {
        RetrofitFactory.setBaseurl(System.getProperty("tktools.baseUrl") ?: H5Url.BaseUrl)
        registerRoutes()
        super.onCreate()
        // The utility library starts from its own provider, which Robolectric (the host here) never creates;
        // it must start on the main thread, before the app's background work first uses it.
        Utils.init(this)
    }

    /**
     * ARouter.init finds its route classes through a Gradle plugin or a scan of the APK's dex files,
     * neither of which this build has; it also reads them from the list it cached for this version,
     * so the app writes that list: its own roots and arouter-api's, those of them that are built.
     */
    private fun registerRoutes() {
        val pkg = packageManager.getPackageInfo(packageName, 0)
        val routes = listOf("Root\$\$app", "Root\$\$mine", "Root\$\$tools", "Root\$\$arouterapi", "Providers\$\$arouterapi")
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", routes.map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }
                .filter { runCatching { Class.forName(it) }.isSuccess }.toSet())
            .putString("LAST_VERSION_NAME", pkg.versionName)
            .putInt("LAST_VERSION_CODE", pkg.versionCode)
            .apply()
    }
}
