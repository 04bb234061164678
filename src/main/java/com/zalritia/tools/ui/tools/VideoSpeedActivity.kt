/*
 * Plays a picked video and lets the user choose a playback speed, then hands an FFmpeg command for
 * that speed to the base activity. The seek bar writes speed as it moves, letting go of the thumb
 * replays the preview at that speed, and complete builds the command from path and the last speed.
 * Until selectedMediaPath runs, path is empty and the play and complete handlers do nothing.
 */
package com.zalritia.tools.ui.tools

import android.os.Bundle
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.provider.view.bubbleseekbar.BubbleSeekBar
import com.zalritia.tools.databinding.ActivitySpeedVideoBinding
import com.zalritia.tools.ui.tuils.FFmpegUtils
import com.zhihu.matisse.MimeType

/**
 * 视频变速: the seek bar chooses 0.5x to 2x in steps of 0.25, the preview replays at that speed,
 * and complete writes the video at that speed.
 */
class VideoSpeedActivity : BaseVideoEditActivity<ActivitySpeedVideoBinding>() {

    /**
     * Set in selectedMediaPath; the handlers read it only when path is non-empty.
     */
    private lateinit var tkVideoController: TkVideoController
    private var path = ""
    /**
     * Starts at 1, matching the seek bar's starting position.
     */
    private var speed = 1F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = binding.playerView
        initListener()
        openMatisse(MimeType.ofVideo())
    }

    override fun selectedMediaPath(path: String) {
        this.path = path
        binding.playerView.setUrl(path)
        tkVideoController = TkVideoController(this)
        tkVideoController.durationTextView = binding.durationStr
        tkVideoController.playerView = binding.playView
        tkVideoController.addComponent()
        binding.playerView.setVideoController(tkVideoController)
        binding.playerView.start()
    }

    private fun initListener() {
        with(binding.seekBar) {
            min = 0.5F
            max = 2F
            // Six sections between 0.5 and 2 give seven marks 0.25 apart, one for each section
            // text.
            sectionCount = 6
            isSeekBySection = true
            sectionTexts = listOf("0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x")
            setProgress(1F)
            setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
                    // Only stores the value; the preview and the output pick it up later.
                    speed = progressFloat
                }

                // The preview replays at the new speed once the thumb is let go.
                override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float) {
                    if (path.isNotEmpty()) tkVideoController.togglePlayFromUser(speed)
                }
            })
        }
        binding.playView.setOnClickListener {
            // The play button passes speed too, so toggling keeps the chosen speed.
            if (path.isNotEmpty()) tkVideoController.togglePlayFromUser(speed)
        }
        binding.complete.setOnClickListener {
            // Nothing has been picked yet, so there is nothing to change.
            if (path.isEmpty()) return@setOnClickListener
            DialogFactory.getInstance().showProgressDialog(this, "视频变速处理中...")
            newFilePath = FFmpegUtils.getNewFilePath(path)
            // The last speed the seek bar reported goes into the command.
            commitCommand(FFmpegUtils.buildSpeedCommand(path, speed, newFilePath))
        }
    }
}
