/*
 * Runs an account-cancellation screen: it loads the current user, shows the phone number and
 * guides the user through a code-verified cancellation. Tapping send opens a verification dialog
 * whose ticket and randstr go to the view model's sendSms, and a successful send starts a
 * countdown on the button. Confirm with a non-empty code swaps the default layout for a notice
 * layout, whose apply button submits phone, code and country code to cancellation. A true result
 * shows the success layout, where a tap logs out.
 */
package com.belnoren.mine.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belnoren.mine.R
import com.belnoren.mine.databinding.ActivityZhuXiaoBinding
import com.belnoren.mine.ui.login.H5VerifyCodeDialog
import com.belnoren.mine.ui.login.LoginState
import com.belnoren.mine.viewmodel.ZhuXiaoViewModel
import com.zalritia.core.ext.setGone
import com.zalritia.core.ext.setVisible
import com.zalritia.core.ext.show
import com.zalritia.core.ext.showShortToast
import com.zalritia.core.ui.activity.BaseBindingActivity
import com.zalritia.provider.model.UserX
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.user.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ZhuXiaoActivity : BaseBindingActivity<ActivityZhuXiaoBinding>() {

    companion object {
        private const val TAG = "ZhuXiaoActivity"
    }

    /**
     * Comes from the viewModels delegate, so the same view model survives configuration changes
     * and keeps the loaded user.
     */
    private val viewModel: ZhuXiaoViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.apply {
            mBack.setOnClickListener {
                finish()
            }
            centerTitle.text = getString(R.string.zhanghaozhuxiao)
        }
        binding.queding.setOnClickListener {
            // Only checks that something was typed; the code itself is checked by the server when
            // cancellation is submitted.
            if(binding.etSms.text.toString().trim().isEmpty()){
                showShortToast("请输入验证码")
            }else{
                binding.noticeL.setVisible()
                binding.defaultL.setGone()
            }
        }
        binding.sendCode.setOnClickListener {//发送验证码
            showGetSmsDialog()
        }
        binding.shenqinZX.setOnClickListener {//申请注销
            val smsCode = binding.etSms.text.trim().toString()
            val userInfo = viewModel.userInfoLiveData.value
            // Both send and apply quietly do nothing until the user has loaded with a phone and a
            // code.
            if(userInfo==null){
                return@setOnClickListener
            }
            if(userInfo.phone==null || userInfo.code==null){
                return@setOnClickListener
            }
            // The code is wrapped in a string template, so whatever type it has is sent as text.
            viewModel.cancellation(phone = userInfo.phone!!,sms = smsCode,countryCode = "${userInfo.code!!}")
        }
        binding.zxSucc.setOnClickListener {
            UserManager.getInstance().logout()
        }
        initObserver()
        viewModel.getUserInfo()
    }

    private fun initObserver() {
        viewModel.userInfoLiveData.observe(this) {
            // With no user there is no phone to verify, so the screen closes.
            if (it == null) {
                finish()
                Timber.tag(TAG).e("获取用户失败")
            } else {
                binding.tvPhone.text = it.phone
            }
        }
        requestObserver {
            viewModel.sendSmsLiveData.observe(this@ZhuXiaoActivity) {
                // Every state other than VerifyCodeSendSuccess is treated as a failure.
                if (it is LoginState.VerifyCodeSendSuccess) {
                    startVerifyCodeTimer()
                } else {
                    showShortToast ("获取验证码失败")
                }

            }
        }

        requestObserver {
            viewModel.cancellationLiveData.observe(this@ZhuXiaoActivity) {
                // On false the notice layout stays visible, so the user can try again.
                if (it) {
                    binding.noticeL.setGone()
                    binding.llZhuxiaoSucc.setVisible()
                } else {
                    showShortToast ("注销失败")
                }
            }
        }
    }

    private fun showGetSmsDialog() {
        val userInfo = viewModel.userInfoLiveData.value
        if(userInfo==null){
            return
        }
        if(userInfo.phone==null || userInfo.code==null){
            return
        }
        H5VerifyCodeDialog {
            viewModel.sendSms(
                phone = userInfo.phone!!,
                ticket = it.ticket,
                randStr = it.randstr,
                countryCode = userInfo.code.toString()
            )
        }.show(this)
    }

    internal fun startVerifyCodeTimer() {
        lifecycleScope.launch {
            // Counts from 59 down to 0, one second per step: the button reads "59s" down to "1s"
            // and stays disabled, then at 0 it shows its label again and is enabled. Because the
            // loop runs in lifecycleScope, it stops when the activity is destroyed.
            val totalTime = 59
            for (time in totalTime downTo 0) {
                binding.sendCode.text =
                    if (time != 0) {
                        "${time}s"
                    } else {
                        "获取验证码"
                    }
                binding.sendCode.isEnabled = time == 0
                delay(1000)
            }
        }

    }
}
