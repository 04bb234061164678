/*
 * Player controller that hands all playback actions to one TkVideoView component. Callers set the
 * seek bar, duration label and play icon fields first, and then call addComponent, which copies
 * them into a new TkVideoView and registers it. The toggle, replay and speed methods forward to
 * that view, so they need addComponent to have run.
 */
package com.zalritia.tools.ui.tools

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.zalritia.tools.R
import com.zalritia.tools.ui.widget.VideoCropSeekBar
import xyz.doikki.videoplayer.controller.BaseVideoController

class TkVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseVideoController(context, attrs) {
    override fun getLayoutId() = R.layout.view_tk_rxffmpeg_player_controller

    private lateinit var tkVideoView: TkVideoView
    var videoCropSeekBar: VideoCropSeekBar? = null
    var durationTextView: TextView? = null
    var playerView: ImageView? = null

    /**
     * Field values are copied at this moment, so later changes to them do not reach the component,
     * and a second call registers another one.
     */
    fun addComponent() {
        tkVideoView = TkVideoView(context)
        tkVideoView.videoCropSeekBar = videoCropSeekBar
        tkVideoView.durationTextView = durationTextView
        tkVideoView.playerView = playerView
        addControlComponent(tkVideoView)
    }

    fun togglePlayFromUser() {
        tkVideoView.togglePlayFromUser()
    }

    fun togglePlayFromUser(speed: Float) {
        tkVideoView.togglePlayFromUser(speed)
    }

    fun replay() {
        tkVideoView.replay()
    }

    fun setSpeed(speed: Float) {
        tkVideoView.setSpeed(speed)
    }
}
