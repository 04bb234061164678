/*
 * Sets up a one-key login screen where the login button shows a toast, a checkbox-like image
 * toggles its selected state and icon, and the agreement line gets a coloured, clickable agreement
 * title.
 */
package com.belnoren.mine.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.belnoren.mine.R
import com.belnoren.mine.databinding.FragmentLoginByOnekeyBinding
import com.zalritia.core.ext.showShortToast
import com.zalritia.core.ui.fragment.BaseBindingFragment

class LoginByOneKeyFragment : BaseBindingFragment<FragmentLoginByOnekeyBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.login.setOnClickListener {
            showShortToast("登录")
        }
        binding.selIv.setOnClickListener {
           // The selected flag is flipped first and then read back to pick the matching checked or
           // unchecked icon.
           binding.selIv.isSelected = !binding.selIv.isSelected
            if( binding.selIv.isSelected){
                binding.selIv.setImageResource(R.mipmap.login_sel_check)
            }else{
                binding.selIv.setImageResource(R.mipmap.login_sel_uncheck)
            }
        }
        // The span is built after the highlight is cleared, so pressing the agreement title leaves
        // no tinted background.
        binding.xyTv.setHighlightColor(Color.TRANSPARENT)
        SpanUtils.with(binding.xyTv)
            .append("新手机号将自动注册，已详读并同意")
            .append("《用户服务协议》")
            .setClickSpan(resources.getColor(R.color.c0760FF),false){
                showShortToast("点击")
            }
            .create()
    }
}
