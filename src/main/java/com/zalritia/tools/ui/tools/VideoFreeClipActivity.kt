/*
 * Lets the user trim a picked video in time and crop its picture, then hands one FFmpeg command
 * built from both to the base activity. When selectedMediaPath receives a path, it sets up span,
 * the shared timeLineValue, the frame strip, the crop frame and the player. Dragging a handle of
 * selectAreaView reaches spanChangeListener, which snaps and clamps span's edges and then calls
 * showSpan to draw them back. The ratio buttons set the crop frame's aspect, and complete reads
 * span and the crop frame at the moment it is pressed.
 */
package com.zalritia.tools.ui.tools

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.provider.utils.FFmpegFunc
import com.zalritia.tools.R
import com.zalritia.tools.databinding.ActivityFreeClipVideoBinding
import com.zalritia.tools.ui.tuils.FFmpegUtils
import com.zalritia.tools.ui.widget.ClipSizeView
import com.zalritia.tools.ui.widget.videoline.timeline.bean.VideoClip
import com.zalritia.tools.ui.widget.videoline.timeline.listener.SelectAreaMagnetOnChangeListener
import com.zalritia.tools.ui.widget.videoline.timeline.widget.TimeLineBaseValue
import com.zalritia.tools.ui.widget.videoline.util.Utils
import com.zalritia.tools.ui.widget.videoline.util.VideoUtils
import com.zhihu.matisse.MimeType
import java.math.BigDecimal
import java.util.UUID
import xyz.doikki.videoplayer.player.VideoView

/**
 * 自由裁剪: the handles on the timeline choose the span, the frame over the video and the ratios
 * below it choose the picture; complete writes that part into a new file.
 */
class VideoFreeClipActivity : BaseVideoEditActivity<ActivityFreeClipVideoBinding>() {

    /**
     * x and y go straight to cropVideoView.setAspectRatio; the first entry passes 0 and 0.
     */
    private class Ratio(val view: ClipSizeView, val icon: Int, val title: String, val x: Int, val y: Int)

    /**
     * Handed to zoomFrameLayout, and read by spanChangeListener for the playhead time used in
     * snapping and for the minimum span length.
     */
    val timeLineValue = TimeLineBaseValue()

    /** The chosen span of the source, in ms. */
    private var span: VideoClip? = null
    /**
     * Stays empty until a video is picked; the play button uses that to tell that nothing is
     * loaded.
     */
    private var path = ""
    /**
     * Set only in selectedMediaPath; reading it earlier throws, which is why the play button
     * checks path first.
     */
    private lateinit var tkVideoController: TkVideoController
    private val playerView by lazy { VideoView(this) }
    private val ratios by lazy {
        listOf(
            Ratio(binding.clip1, R.drawable.ziyou, "自由", 0, 0),
            Ratio(binding.clip2, R.drawable.bili11, "1:1", 1, 1),
            Ratio(binding.clip3, R.drawable.bili169, "16:9", 16, 9),
            Ratio(binding.clip4, R.drawable.bili34, "3:4", 3, 4),
            Ratio(binding.clip5, R.drawable.bili43, "4:3", 4, 3),
            Ratio(binding.clip6, R.drawable.bili916, "9:16", 9, 16),
        )
    }
    private val spanChangeListener by lazy {
        object : SelectAreaMagnetOnChangeListener(this) {
            override fun getTimeJumpOffset() = binding.selectAreaView.eventHandle.timeJumpOffset

            override fun getTimeLineValue() = timeLineValue

            override fun onChange(startOffset: Long, endOffset: Long, fromUser: Boolean): Boolean {
                if (filterOnChange(startOffset, endOffset)) return true
                // No video has been picked yet, so report no change.
                val span = span ?: return false
                val minClipTime = timeLineValue.getMinClipTime()
                // SelectAreaView sends one offset at a time, so a nonzero start offset means the
                // start handle moved and any other call moves the end.
                if (startOffset != 0L) {
                    // The new start snaps to a magnet point, then stays at least getMinClipTime()
                    // (1000 ms) before the end and not below 0; e.g. start 2000, end 5000 and
                    // offset +2500 with no magnet near give 4500, clamped to 4000, leaving a 1 s
                    // span.
                    span.setStartAtMs(checkTimeJump(span.getStartAtMs() + startOffset, startOffset < 0)
                        .coerceAtMost(span.getEndAtMs() - minClipTime).coerceAtLeast(0))
                } else {
                    // The end likewise stays at least the minimum after the start and not past the
                    // source's length; e.g. for a 10000 ms video, end 9800 moved by +500 gives
                    // 10300, clamped to 10000.
                    span.setEndAtMs(checkTimeJump(span.getEndAtMs() + endOffset, endOffset < 0)
                        .coerceAtLeast(span.getStartAtMs() + minClipTime).coerceAtMost(span.getOriginalDurationMs()))
                }
                // SelectAreaView does not move its own edges, so the clamped times must be written
                // back here.
                showSpan()
                return true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Index 0 puts the player beneath the frame's other children, so they draw over the video.
        binding.playFrame.addView(playerView, 0, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoView = playerView
        // This runs before any video is picked, so each handler it sets checks for that empty
        // state.
        initListener()
        val halfScreenWidth = Utils.getScreenWidth(this) / 2
        // With half a screen of padding on each side, the frames' content starts and ends half a
        // screen in from the edges.
        binding.rvFrame.setPadding(halfScreenWidth, 0, halfScreenWidth, 0)
        binding.zoomFrameLayout.setScaleEnable(true)
        binding.zoomFrameLayout.setTimeLineValue(timeLineValue)
        binding.selectAreaView.setOnChangeListener(spanChangeListener)
        openMatisse(MimeType.ofVideo())
    }

    override fun selectedMediaPath(path: String) {
        this.path = path
        val duration = VideoUtils.getVideoDuration(this, path)
        // The span starts as the whole video, 0..duration.
        span = VideoClip(UUID.randomUUID().toString(), path, duration, 0, duration)
        // Lets the end handle snap to the video's end.
        spanChangeListener.endTimeEdge = duration
        timeLineValue.setDuration(duration)
        // At scale 1 the whole video then takes 40% of the screen width: a 1080 px screen and
        // 20000 ms give 21.6 px/s, so 20 s covers 432 px.
        timeLineValue.resetStandPxInSecond()
        binding.zoomFrameLayout.dispatchTimeLineValue()
        // The strip gets its own VideoClip, so moving span's edges leaves the strip's clip
        // untouched.
        binding.rvFrame.setVideoData(mutableListOf(VideoClip(UUID.randomUUID().toString(), path, duration, 0, duration)))
        binding.rvFrame.setHasBorder(false)
        binding.zoomFrameLayout.dispatchScaleChange()
        showSpan()
        // The crop frame is sized from the first two values videoWH returns.
        val size = FFmpegFunc.getInstance().videoWH(path)
        binding.cropVideoView.setVideoSize(size[0].toInt(), size[1].toInt())
        playerView.setUrl(path)
        // A new controller for each picked video, wired to the duration text and the play button
        // before it is attached to the player.
        tkVideoController = TkVideoController(this)
        tkVideoController.durationTextView = binding.durationStr
        tkVideoController.playerView = binding.playView
        tkVideoController.addComponent()
        playerView.setVideoController(tkVideoController)
        playerView.start()
    }

    private fun initListener() {
        ratios.forEach { ratio ->
            ratio.view.setImageIcon(ratio.icon).setTextTitle(ratio.title)
            ratio.view.setOnClickListener { selectRatio(ratio) }
        }
        selectRatio(ratios[0])
        binding.playView.setOnClickListener {
            if (path.isNotEmpty()) tkVideoController.togglePlayFromUser()
        }
        binding.complete.setOnClickListener {
            // Nothing has been picked yet, so there is no source to cut.
            val span = span ?: return@setOnClickListener
            DialogFactory.getInstance().showProgressDialog(this, "视频裁剪处理中...")
            newFilePath = FFmpegUtils.getNewFilePath(path)
            // Milliseconds become seconds as plain decimal text, e.g. 2500 gives 2.5; division by
            // 1000 always terminates, so divide without a scale cannot throw.
            val start = BigDecimal(span.getStartAtMs()).divide(BigDecimal("1000")).toPlainString()
            val duration = BigDecimal(span.getDurationMs()).divide(BigDecimal("1000")).toPlainString()
            // The crop rectangle is read now, so the frame the user last set is the one cut.
            commitCommand(FFmpegUtils.buildFreeClipVideoCommand(
                path, start, duration, binding.cropVideoView.getCrop(), newFilePath))
        }
    }

    private fun showSpan() {
        val span = span ?: return
        binding.selectAreaView.startTime = span.getStartAtMs()
        binding.selectAreaView.endTime = span.getEndAtMs()
        binding.selectAreaView.invalidate()
        // Shows the span length in seconds the same way the command gets it, e.g. 3250 ms shows
        // 3.25s.
        binding.clipTime.text = "已选 ${BigDecimal(span.getDurationMs()).divide(BigDecimal("1000")).toPlainString()}s"
    }

    private fun selectRatio(selected: Ratio) {
        ratios.forEach {
            // Compared by identity, so only the chosen Ratio gets the highlight colour and the
            // rest get the plain one.
            val color = Color.parseColor(if (it === selected) "#0760FF" else "#151212")
            it.view.setTintColor(color).setTextColor(color)
        }
        binding.cropVideoView.setAspectRatio(selected.x, selected.y)
    }
}
