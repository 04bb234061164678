/*
 * Lets the user pick and preview a video, and on confirm runs an FFmpeg reverse command into a new
 * file. The base class then shows the outcome and closes the screen.
 */
package com.zalritia.tools.ui.tools

import android.os.Bundle
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.tools.databinding.ActivityReverseVideoBinding
import com.zalritia.tools.ui.tuils.FFmpegUtils
import com.zhihu.matisse.MimeType

/**
  describe：视频倒放
 */
class ClipReverseActivity : BaseVideoEditActivity<ActivityReverseVideoBinding>() {

    private lateinit var tkVideoController: TkVideoController
    private var path = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = binding.playerView
        initListener()
        // The video picker opens straight away; leaving it without a result closes this screen.
        openMatisse(MimeType.ofVideo())
    }

    override fun selectedMediaPath(path: String) {
        this.path = path
        binding.playerView.apply {
            setUrl(path)
            tkVideoController = TkVideoController(this@ClipReverseActivity)
            tkVideoController.addComponent()
            setVideoController(tkVideoController)
            start()
        }
    }

    private fun initListener() {
        binding.confirm.setOnClickListener {
            // The button does nothing until a video path has been chosen; the progress dialog
            // shown next is dismissed by cancelProgressDialog.
            if (path.isEmpty()) return@setOnClickListener
            DialogFactory.getInstance()
                .showProgressDialog(this@ClipReverseActivity, "视频倒放处理中...")
            newFilePath = FFmpegUtils.getNewFilePath(path)
            commitCommand(FFmpegUtils.buildReverseCommand(path, newFilePath))
        }
    }
}
