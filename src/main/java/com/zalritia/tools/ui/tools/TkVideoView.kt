/*
 * Control component that follows player state: it starts and stops progress updates, swaps the
 * play or pause icon on the external playerView, and tracks completion. attach supplies the
 * ControlWrapper that every action method uses. Until then those methods do nothing. setProgress
 * pushes each tick to the optional seek bar and to a position/duration label. isComplete is set on
 * completion and cleared on playing, and it decides whether a user toggle restarts playback or
 * just toggles it.
 */
package com.zalritia.tools.ui.tools

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalritia.tools.R
import com.zalritia.tools.ui.widget.VideoCropSeekBar
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.L
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * 说明： 视频编辑——基本功能自定义View
 * 包含： 1.裁剪View | 2.播放进度条View
 */
class TkVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IControlComponent {

    private var mControlWrapper: ControlWrapper? = null
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val view = layoutInflater.inflate(R.layout.view_tk_video_view, this, true)
    var videoCropSeekBar: VideoCropSeekBar? = null

    /**
     * 时间进度
     */
    var durationTextView: TextView? = null

    /**
     * 是否播放完毕
     */
    var isComplete: Boolean = false

    var playerView: ImageView? = null

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun onPlayStateChanged(playState: Int) {
        // 3 播放中，4 暂停，5 播放完成，6 缓冲中，7 缓冲结束
        when (playState) {
            // Clears the completion flag, so the next user toggle pauses instead of replaying.
            VideoView.STATE_PLAYING -> {
                isComplete = false
                mControlWrapper?.startProgress()
                playerView?.setImageResource(R.mipmap.ic_tk_pause)
            }

            VideoView.STATE_PAUSED -> {
                L.e("STATE_PAUSED ${hashCode()}")
                playerView?.setImageResource(R.mipmap.ic_tk_play)
            }

            // Progress is stopped while buffering and restarted once buffering ends, so the label
            // does not advance during a stall.
            VideoView.STATE_BUFFERING -> mControlWrapper?.stopProgress()
            VideoView.STATE_BUFFERED -> mControlWrapper?.startProgress()
            // Only a later playing state clears this flag, and pausing leaves it unchanged.
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                isComplete = true
            }
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {}

    /**
     * Both targets are optional: with no seek bar or label set, the tick is ignored.
     */
    override fun setProgress(duration: Int, position: Int) {
        videoCropSeekBar?.setProgress(duration, position)
        durationTextView?.apply {
            text = PlayerUtils.stringForTime(position) + "/" + PlayerUtils.stringForTime(duration)
        }
    }

    fun togglePlayFromUser(leftClipPosition: Int = 0) {
        mControlWrapper?.apply {
            // After the video ends, replay(true) restarts it, because a plain toggle would not
            // start it again.
            if (isComplete) {
                replay(true)
            } else {
                togglePlay()
            }
        }
    }

    /**
     * 速度不同时按新速度重新播放，否则切换播放状态
     */
    fun togglePlayFromUser(speed: Float) {
        // Without an attached wrapper the call is ignored.
        mControlWrapper ?: return
        mControlWrapper!!.apply {
            // Example: at speed 1.0 a request for 2.0 replays and then sets 2.0 and returns
            // without toggling. A request for 1.0 falls through to the usual complete/toggle
            // choice.
            if (getSpeed() != speed) {
                replay(true)
                setSpeed(speed)
                return
            }
            if (isComplete) {
                replay(true)
            } else {
                togglePlay()
            }
        }
    }

    /**
     * 重新播放
     */
    fun replay() {
        mControlWrapper?.replay(true)
    }

    /**
     * 设置播放速度
     */
    fun setSpeed(speed: Float) {
        mControlWrapper?.setSpeed(speed)
    }
}
