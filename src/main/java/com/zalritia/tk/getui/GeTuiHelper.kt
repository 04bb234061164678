/*
 * Starts the push SDK and registers its intent service. It does this only in the app's main
 * process and only once the stored authorization flag is true; otherwise init does nothing.
 */
package com.zalritia.tk.getui

import android.content.Context
import com.igexin.sdk.PushManager
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.core.utils.ProcessUtils
import com.zalritia.provider.comm.KVConstant

object GeTuiHelper {
    fun init(context: Context) {
        if (!ProcessUtils.isAppMainProcess()) return
        if (MmkvHelper.getBool(KVConstant.kv_app_authorization)) {
            PushManager.getInstance().initialize(context, GeTuiPushService::class.java)
            PushManager.getInstance().registerPushIntentService(context, GeTuiIntentService::class.java)
        }
    }
}
