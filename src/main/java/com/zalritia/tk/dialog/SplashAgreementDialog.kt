/*
 * Builds the consent text with two tappable titles and reports the user's choice to the
 * constructor listener. The titles open the user agreement and the privacy policy through the
 * shared click proxy, and all setup happens in initSet.
 */
package com.zalritia.tk.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zalritia.core.ext.findColor
import com.zalritia.core.ui.dialog.BaseDialogFragment
import com.zalritia.core.utils.SpanUtils
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.tk.R
import com.zalritia.tk.databinding.DialogSplashAgreementBinding

/**
 * The listener gets true from the agree button and false from the other, always before the dialog
 * dismisses. A copy that the system restores has no listener and closes, as its screen asks again.
 */
class SplashAgreementDialog(private val listener: ((result: Boolean) -> Unit)? = null) : BaseDialogFragment<DialogSplashAgreementBinding>() {
    override fun initSet() {
        // Returning here skips building the text and wiring the buttons, so a dialog without a
        // listener is never interactive.
        if (listener == null) return dismiss()
        val agreement = "感谢您信任并使用" + getString(R.string.app_name) + "软件APP，依据最新法律要求，我们更新了会员服务协议、隐私政策。请您仔细阅读"

        // The text is appended in order: the intro, the agreement title, "和", the privacy title,
        // then the closing clause. Each title gets the main color and its own click handler.
        SpanUtils.with(binding.agreement).append(agreement)
            .append("《软件服务协议》").setForegroundColor(findColor(com.daldalia.tktools.R.color.main_color)).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CommClickProxy.instance.clickUserAgreement(requireContext())
                }

                // Sets the main color again and drops the underline, so the link draws as plain
                // colored text instead of the default link style.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = findColor(com.daldalia.tktools.R.color.main_color)
                    ds.isUnderlineText = false
                }
            })
            .append("和").append("《隐私政策》")
            .setForegroundColor(findColor(com.daldalia.tktools.R.color.main_color))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CommClickProxy.instance.clickPrivacyAgreement(requireContext())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = findColor(com.daldalia.tktools.R.color.main_color)
                    ds.isUnderlineText = false
                }
            })
            .append("，并确认了解我们对您的和人信息处理原则。")
            .create()


        // Because of the early return above, listener is known to be non-null, so it is invoked
        // without a null check.
        binding.agree.setOnClickListener {
            listener.invoke(true)
            dismiss()
        }

        binding.unAgree.setOnClickListener {
            listener.invoke(false)
            dismiss()
        }
    }
}
