/*
 * Lets the user pick a video and preview it, optionally pick a cover image, and on completion run
 * an FFmpeg cover command that writes to a new file. The base class's subscriber then reports the
 * result and closes the screen.
 */
package com.zalritia.tools.ui.tools

import android.os.Bundle
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.tools.databinding.ActivityChangeCoverBinding
import com.zalritia.tools.ui.tuils.FFmpegUtils
import com.zhihu.matisse.MimeType

/**
  describe：更换视频封面
 */
class ChangeCoverActivity : BaseVideoEditActivity<ActivityChangeCoverBinding>() {

    private lateinit var tkVideoController: TkVideoController

    private var path = ""
    private var imagePath = ""
    override fun selectedMediaPath(path: String) {
        this.path = path
        // Each video pick builds a fresh controller, wires it to this layout's duration text and
        // play view, and then starts playback.
        binding.playerView.apply {
            setUrl(path)
            tkVideoController = TkVideoController(this@ChangeCoverActivity)
            tkVideoController.apply {
                durationTextView = binding.durationStr
                playerView = binding.playView
                addComponent()
            }
            setVideoController(tkVideoController)
            start()
        }
    }

    override fun selectedMediaImagePath(path: String) {
        imagePath = path
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = binding.playerView
        initListener()
        openMatisse(MimeType.ofVideo())
    }

    private fun initListener() {
        binding.coverSelectLl.setOnClickListener {
            openMatisse(MimeType.ofImage())
        }
        binding.complete.setOnClickListener {
            // Nothing happens until a video is chosen. The image path is passed as is, so it stays
            // empty if no cover was picked.
            if (path.isEmpty()) return@setOnClickListener
            DialogFactory.getInstance().showProgressDialog(this, "视频封面处理中...")
            // The output path is derived from the source video and stored in the base field before
            // the command starts.
            newFilePath = FFmpegUtils.getNewFilePath(path)
            commitCommand(FFmpegUtils.buildCoverCommand(path, imagePath, newFilePath))
        }
    }
}
