/*
 * Lets the user change their nickname. Trimmed input is checked, a progress dialog is shown, and
 * the request goes to UserViewModel. The screen watches userData and closes itself when the change
 * succeeds. The observer is registered in onCreate, before any click can send a request.
 */
package com.belnoren.mine.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.belnoren.mine.databinding.ActivityXiuGaiNichenBinding
import com.zalritia.core.ext.showLongToast
import com.zalritia.core.ui.activity.BaseBindingActivity
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.provider.viewmodel.UserInfoState
import com.zalritia.provider.viewmodel.UserViewModel

/**修改昵称*/
class XiuGaiNiChenActivity : BaseBindingActivity<ActivityXiuGaiNichenBinding>() {

    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        initObserver()
    }

    private fun initObserver() {
        requestObserver {
            userViewModel.userData.observe(this) {
                // Any other UserInfoState leaves the screen open; only ChangeInfoSuccess closes
                // it.
                if (it is UserInfoState.ChangeInfoSuccess) {
                    finish()
                }
            }
        }
    }

    private fun initListener() {
        binding.save.setOnClickListener {
            // Trimming makes whitespace-only input count as empty: "  " becomes "", so the toast
            // is shown and no request is sent.
            val nickname = binding.inputName.text.toString().trim()
            if (nickname.isEmpty()) {
                showLongToast("请输入昵称")
                return@setOnClickListener
            }
            DialogFactory.getInstance().showProgressDialog(this, "昵称修改中...")
            userViewModel.changeNickName(nickname)
        }
    }
}
