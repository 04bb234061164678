/*
 * On each launch, decides from a flag kept through MmkvHelper whether to show the agreement
 * dialog. Agreeing stores the flag and goes on to the main screen. Refusing finishes the splash
 * without storing anything, so the dialog appears again on the next launch.
 */
package com.zalritia.tk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.zalritia.core.BaseApplication
import com.zalritia.core.ext.show
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.provider.comm.KVConstant
import com.zalritia.provider.route.RoutePath
import com.zalritia.tk.dialog.SplashAgreementDialog
import com.zalritia.tk.getui.GeTuiHelper

/**
 * The launcher: asks for the agreement until the user has agreed once, then opens the main screen.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (MmkvHelper.getBool(KVConstant.kv_app_authorization)) {
            openMain()
            return
        }
        SplashAgreementDialog { agreed ->
            if (agreed) {
                MmkvHelper.putBool(KVConstant.kv_app_authorization, true)
                openMain()
            } else {
                finish()
            }
        }.show(this)
    }

    /**
     * Reached only when the flag is already set or the user has just agreed, so
     * privacyPolicyAgreed and GeTuiHelper.init never run before agreement.
     */
    private fun openMain() {
        BaseApplication.privacyPolicyAgreed()
        GeTuiHelper.init(this)
        ARouter.getInstance().build(RoutePath.AppRoute.mainPagePath).navigation(this)
        // Finished so that pressing back on the main screen does not return here.
        finish()
    }
}
