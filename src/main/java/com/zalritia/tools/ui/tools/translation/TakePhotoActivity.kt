/*
 * Gets an image either from the camera through CameraxHelper or from the gallery through Matisse,
 * and in both cases passes the file path to EditTranslationPhotoActivity and closes itself. A
 * camera capture reports its path through the listener registered in onCreate, before any tap can
 * start a capture. A gallery pick returns through onActivityResult and is matched by a private
 * request code. The status bar is set to light icons.
 */
package com.zalritia.tools.ui.tools.translation

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.zalritia.core.BaseApplication
import com.zalritia.core.ui.activity.BaseBindingActivity
import com.zalritia.tools.databinding.ActivityToolTakePhotoBinding
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.R
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

/**
 * 拍照/相册选图页面
 */
class TakePhotoActivity : BaseBindingActivity<ActivityToolTakePhotoBinding>() {
    private lateinit var cameraxHelper: CameraxHelper

    // 选择图片Code
    private val REQUEST_CODE_SELECT_IMAGE = 0x2712

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The helper is lateinit, so any use of it before this line throws.
        cameraxHelper = CameraxHelper(this)
        initListener()
    }

    private fun initListener() {
        cameraxHelper.setListener { path ->
            openEditTranslationPhoto(path)
        }

        binding.takePhoto.setOnClickListener {
            cameraxHelper.takePhoto()
        }
        binding.back.setOnClickListener { finish() }
        binding.albumSelect.setOnClickListener { openMatisse() }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    // Matisse的打开方式
    private fun openMatisse() {
        // The picker shows images only, allows one selection, offers no camera entry and is locked
        // to portrait, so at most one path comes back.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .showSingleMediaType(true)
            .capture(false)
            .captureStrategy(CaptureStrategy(true, BaseApplication.getAppContext().packageName + ".fileprovider"))
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .theme(R.style.Matisse_Dracula)
            .imageEngine(GlideEngine())
            .autoHideToolbarOnSingleTap(true)
            .forResult(REQUEST_CODE_SELECT_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves this page open and unchanged.
        if (resultCode != RESULT_OK) {
            return
        }

        if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
            // An empty result opens nothing; otherwise only the first path is used.
            val picList = ArrayList(Matisse.obtainPathResult(data))
            if (picList.isNotEmpty()) {
                openEditTranslationPhoto(picList[0])
            }
        }
    }

    private fun openEditTranslationPhoto(path: String) {
        EditTranslationPhotoActivity.startEditPhotoTranslationPage(this, path)
        // Finishing here means going back from the edit page skips this screen.
        finish()
    }
}
