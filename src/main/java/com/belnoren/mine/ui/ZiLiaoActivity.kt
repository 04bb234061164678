/*
 * Shows the user's phone, nickname and avatar, and lets the user open a nickname screen or pick a
 * new avatar. onCreate sets up the click handlers and the observer before the first load, so the
 * first result has somewhere to go. onResume loads again, so changes made while away show on
 * return. Avatar picking uses the base class's openMatisse, limited to one image with the camera
 * allowed. uploadComplete receives the upload result and passes the first success to changeAvatar.
 */
package com.belnoren.mine.ui

import android.content.Intent
import android.os.Bundle
import com.belnoren.mine.databinding.ActivityZiliaoBinding
import com.zalritia.core.utils.GlideUtils
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BaseNetSelectImageActivity
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.provider.viewmodel.UserInfoState
import com.zalritia.provider.viewmodel.UserViewModel

class ZiLiaoActivity : BaseNetSelectImageActivity<ActivityZiliaoBinding, UserViewModel>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        initObserver()

        // On first start, onResume also runs right after this, so user info is requested twice.
        mViewModel.loadUserInfo()
    }

    private fun initListener() {
        binding.nickNameLayout.setOnClickListener {
            startActivity(Intent(this@ZiLiaoActivity, XiuGaiNiChenActivity::class.java))
        }

        binding.avatarLayout.setOnClickListener {
            openMatisse()
        }
    }

    private fun initObserver() {
        requestObserver {
            mViewModel.userData.observe(this@ZiLiaoActivity) { res ->
                when (res) {
                    is UserInfoState.UserInfo -> {
                        // A null user leaves the fields as they were; a null phone or nickname
                        // shows as empty text.
                        res.userModel.user?.let {
                            binding.phone.setText(it.phone ?: "")
                            binding.nickName.setText(it.nickname ?: "")
                            // An empty or null photo keeps whatever image the avatar view already
                            // shows.
                            if (!it.profilePhoto.isNullOrEmpty()) {
                                GlideUtils.loadImage(binding.avatar, it.profilePhoto!!)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun getSceneType(): String {
        return "1"
    }

    override fun uploadComplete(successList: List<String>, failList: List<String>) {
        // Only the first success is used, since maxSelectableCount allows one image; failures are
        // ignored here. The new image is shown before changeAvatar is sent.
        if (successList.isNotEmpty()) {
            GlideUtils.loadImage(binding.avatar, successList[0])
            DialogFactory.instance.showProgressDialog(this)
            mViewModel.changeAvatar(successList[0])
        }
    }

    override fun maxSelectableCount(): Int {
        return 1
    }

    override fun isOpenCapture(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadUserInfo()
    }
}
