/*
 * Shows a full-screen web page for entering a verification code and hands the page's JSON result
 * to the listener as a VerifyResult. initSet registers this dialog as the handler for the page's
 * "verifycode" bridge call. callHandler then parses the payload, reports it and closes the dialog.
 */
package com.belnoren.mine.ui.login

import android.view.ViewGroup
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.belnoren.mine.databinding.DialogLoginVerifyCodeBinding
import com.zalritia.core.ui.dialog.BaseDialogFragment
import com.zalritia.provider.ui.BridgeWebViewBuilder
import com.zalritia.provider.utils.GsonBuilder

/** A copy that the system restores has no listener and closes; the user asks for the code again. */
class H5VerifyCodeDialog(private val resultListener: ((VerifyResult) -> Unit)? = null) : BaseDialogFragment<DialogLoginVerifyCodeBinding>(),
    BridgeWebViewBuilder.H5BridgeHandler {
    private lateinit var bridgeWebViewBuilder: BridgeWebViewBuilder


    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getIsCancelable(): Boolean = true
    override fun initSet() {
        // Without a listener there is nobody to report to, so the dialog closes before the web
        // view is built and bridgeWebViewBuilder stays unset.
        if (resultListener == null) return dismiss()
        bridgeWebViewBuilder = BridgeWebViewBuilder.Builder()
            .initWebView(binding.webView)
            .addRegisterHandler("verifycode", this@H5VerifyCodeDialog)
            .build()
        bridgeWebViewBuilder.loadUrl("https://api.service.example/static/verifycode.html")
    }

    override fun callHandler(tag: String, data: String, function: CallBackFunction?) {
        // The tag is not checked; since only "verifycode" is registered, any bridge call reports
        // and ends the dialog.
        resultListener?.invoke(GsonBuilder.instance.convert(data, VerifyResult::class.java))
        dismiss()
    }


}
