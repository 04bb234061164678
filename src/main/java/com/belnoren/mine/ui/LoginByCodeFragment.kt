/*
 * Sets up a code-login screen: the agreement line is built as a span whose agreement title is
 * clickable and shows a toast, and the send-code button starts a countdown. While the countdown
 * runs, the button is disabled and shows the seconds left. When it ends, the button is enabled
 * again with retry text, and destroying the fragment cancels it.
 */
package com.belnoren.mine.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.belnoren.mine.R
import com.belnoren.mine.databinding.FragmentLoginByCodeBinding
import com.zalritia.core.ext.showShortToast
import com.zalritia.core.ui.fragment.BaseBindingFragment

class LoginByCodeFragment : BaseBindingFragment<FragmentLoginByCodeBinding>() {
   /**
    * Counts down 59 seconds in one-second ticks; the button is disabled inside each tick rather
    * than when it is tapped.
    */
   val timer = object : CountDownTimer(59*1000, 1*1000) {
       override fun onTick(millisUntilFinished: Long) {
           binding.sendCode.isEnabled = false
           // Integer division truncates the remaining milliseconds, so 58,700 ms shows as 58.
           binding.sendCode.text = "${millisUntilFinished/1000}秒"
       }

       override fun onFinish() {
           binding.sendCode.isEnabled = true
           binding.sendCode.text = "重新获取"
       }
   }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent highlight colour keeps the text from being shaded while the click span is
        // pressed.
        binding.tyTv.setHighlightColor(Color.TRANSPARENT)
        SpanUtils.with(binding.tyTv).
            append("登录即同意")
            .append("《用户服务协议》")
            .setClickSpan(resources.getColor(R.color.c333),false){
                showShortToast("点击")
            }
            .create()
        binding.sendCode.setOnClickListener {
            timer.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls from touching the binding once the
        // fragment is destroyed.
        timer.cancel()
    }
}
