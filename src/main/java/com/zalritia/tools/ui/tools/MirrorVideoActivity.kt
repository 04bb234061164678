/*
 * Lets the user pick a video, previews it, and on the complete button writes a mirrored copy with
 * an FFmpeg flip command. onCreate hands the player to the base class and opens the video picker.
 * selectedMediaPath then stores the path, wires a fresh TkVideoController to the player and starts
 * playback. The shangxia and zuoyou buttons set isZuoyouSelected and swap which option is
 * highlighted, and the complete click passes the negation of that flag to buildFlipCommand. A
 * complete click before any video is chosen does nothing, because path is still empty.
 */
package com.zalritia.tools.ui.tools

import android.graphics.Color
import android.os.Bundle
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.tools.R
import com.zalritia.tools.databinding.ActivityFlipVideoBinding
import com.zalritia.tools.ui.tuils.FFmpegUtils
import com.zhihu.matisse.MimeType

/**
 * 视频镜像图
 */
class MirrorVideoActivity : BaseVideoEditActivity<ActivityFlipVideoBinding>() {

    private lateinit var tkVideoController: TkVideoController

    /**
     * Starts true, so with no button clicked the zuoyou option is used and buildFlipCommand
     * receives false.
     */
    private var isZuoyouSelected = true

    private var path = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the picker opens, so the inherited videoView refers to this layout's player.
        videoView = binding.playerView
        initListener()
        openMatisse(MimeType.ofVideo())
    }

    override fun selectedMediaPath(path: String) {
        this.path = path
        val playerView = binding.playerView
        playerView.setUrl(path)
        // A new controller is built on every selection, so picking again replaces the one attached
        // to the player.
        tkVideoController = TkVideoController(this)
        tkVideoController.durationTextView = binding.durationStr
        tkVideoController.playerView = binding.playView
        tkVideoController.addComponent()
        playerView.setVideoController(tkVideoController)
        playerView.start()
    }

    private fun initListener() {
        binding.complete.setOnClickListener {
            if (path.isEmpty()) return@setOnClickListener
            DialogFactory.getInstance().showProgressDialog(this, "视频镜像处理中...")
            // Stored in the inherited newFilePath before commitCommand, and the same path is given
            // to the command as its output.
            newFilePath = FFmpegUtils.getNewFilePath(path)
            commitCommand(FFmpegUtils.buildFlipCommand(path, !isZuoyouSelected, newFilePath))
        }
        binding.shangxiaImage.setOnClickListener {
            shangxiaClick()
        }
        binding.shangxiaText.setOnClickListener {
            shangxiaClick()
        }
        binding.zuoyouImage.setOnClickListener {
            zuoyouClick()
        }
        binding.zuoyouText.setOnClickListener {
            zuoyouClick()
        }
    }

    private fun shangxiaClick() {
        isZuoyouSelected = false
        binding.shangxiaImage.setImageResource(R.drawable.shangxiajingxianglan)
        binding.shangxiaText.setTextColor(Color.parseColor("#0760FF"))

        binding.zuoyouImage.setImageResource(R.drawable.zuoyoujingxianghui)
        binding.zuoyouText.setTextColor(Color.parseColor("#151212"))
    }

    private fun zuoyouClick() {
        isZuoyouSelected = true
        binding.shangxiaImage.setImageResource(R.drawable.shangxiajingxinaghui)
        binding.shangxiaText.setTextColor(Color.parseColor("#151212"))
        binding.zuoyouImage.setImageResource(R.drawable.zuoyoujingxianglan)
        binding.zuoyouText.setTextColor(Color.parseColor("#0760FF"))
    }
}
