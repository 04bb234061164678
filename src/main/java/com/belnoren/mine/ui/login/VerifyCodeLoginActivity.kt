/*
 * Runs the login screen. onCreate wires the clicks and the state observer, then sets up AliLogin
 * and starts its one-key flow, whose success goes straight to loginSuccess. The SMS path runs
 * through the form: a phone check, then an H5VerifyCodeDialog whose result feeds
 * LoginViewModel.sendSms, then login with phone, code and country code once the terms box is
 * ticked. The view model's state drives the resend countdown and the same loginSuccess exit.
 * countryCode starts as 86 and is replaced by CountrySelectActivity's result.
 */
package com.belnoren.mine.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.belnoren.mine.BuildConfig
import com.belnoren.mine.R
import com.belnoren.mine.account.ali.AliLogin
import com.belnoren.mine.databinding.ActivityVerifyCodeLoginBinding
import com.zalritia.core.ext.show
import com.zalritia.core.ext.showShortToast
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.route.RoutePath
import com.zalritia.provider.ui.BaseNetActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The login page (where logout leads). One-key login is tried first; the SMS form below it is the
 * way when one-key login is not available.
 */
class VerifyCodeLoginActivity : BaseNetActivity<ActivityVerifyCodeLoginBinding, LoginViewModel>() {

    private var countryCode = "86"

    /**
     * Takes the picked code only when the result is OK and carries a code extra; a cancelled pick
     * keeps the previous code and label.
     */
    private val countrySelect = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val code = it.data?.getStringExtra("code")
        if (it.resultCode == RESULT_OK && code != null) {
            countryCode = code
            binding.countryCode.text = "+$code"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        initObserver()
        AliLogin.sdkInit(this, BuildConfig.AUTH_SECRET)
        AliLogin.startLogin(this) { loginSuccess() }
    }

    private fun initListener() {
        binding.back.setOnClickListener { finish() }
        binding.countryCode.setOnClickListener {
            countrySelect.launch(Intent(this, CountrySelectActivity::class.java))
        }
        binding.agreement.setOnClickListener { CommClickProxy.getInstance().clickUserAgreement(this) }
        binding.textYinsi.setOnClickListener { CommClickProxy.getInstance().clickPrivacyAgreement(this) }
        // The checkbox state lives in the view's selected flag, which the login click reads; the
        // image is swapped to match it.
        binding.loginCheckImage.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.loginCheckImage.setImageResource(
                if (it.isSelected) R.mipmap.login_sel_check else R.mipmap.login_sel_uncheck
            )
        }
        binding.getVerifyCode.setOnClickListener {
            val phone = checkedPhone() ?: return@setOnClickListener
            // The captcha comes first; its result carries what send-sms needs.
            H5VerifyCodeDialog {
                mViewModel.sendSms(phone, it.ticket, it.randstr, countryCode)
            }.show(this)
        }
        binding.login.setOnClickListener {
            val phone = checkedPhone() ?: return@setOnClickListener
            val code = binding.inputVerifyCode.text.toString().trim()
            // An empty code shows its error and stops here; a filled one hides any error left from
            // an earlier try.
            binding.codeError.isVisible = code.isEmpty()
            if (code.isEmpty()) return@setOnClickListener
            if (!binding.loginCheckImage.isSelected) {
                showShortToast("同意服务条款才可以登录")
                return@setOnClickListener
            }
            mViewModel.login(phone, code, countryCode)
        }
    }

    /** The typed phone, or null (with its error text shown) when it is empty. */
    private fun checkedPhone(): String? {
        val phone = binding.inputPhone.text.toString().trim()
        binding.phoneError.isVisible = phone.isEmpty()
        return phone.ifEmpty { null }
    }

    private fun initObserver() {
        requestObserver {
            // VerifyCodeSendSuccess starts the countdown only once the send has succeeded, not on
            // the click itself.
            mViewModel.state.observe(this@VerifyCodeLoginActivity) {
                when (it) {
                    is LoginState.VerifyCodeSendSuccess -> startVerifyCodeTimer()
                    is LoginState.LoginSuccess -> loginSuccess()
                    else -> {}
                }
            }
        }
    }

    private fun startVerifyCodeTimer() {
        lifecycleScope.launch {
            // Counts 59 down to 0 with a second between ticks. For 59 ticks the button reads 59s
            // to 1s and stays disabled; at 0 it gets its label back and is enabled again. The job
            // is tied to lifecycleScope, so it stops when the activity is destroyed.
            for (time in 59 downTo 0) {
                binding.getVerifyCode.text = if (time != 0) "${time}s" else "获取验证码"
                binding.getVerifyCode.isEnabled = time == 0
                delay(1000)
            }
        }
    }

    /** The user is saved by then; the app goes on to its main page. */
    private fun loginSuccess() {
        // finish removes the login page, so going back from the main page does not return to it.
        ARouter.getInstance().build(RoutePath.AppRoute.mainPagePath).navigation(this)
        finish()
    }
}
