/*
 * Lets the user pick one video, shows it as a frame strip on a zoomable timeline, trims its start
 * and end by dragging the handles of a selection box, and on "complete" runs an FFmpeg clip
 * command for the trimmed range. A picked path becomes a VideoClip in videos, and updateVideos
 * redraws the strip and recomputes timeLineValue. Tapping a frame sets selectVideo, whose setter
 * places selectAreaView over that clip. Handle drags reach onChange, which changes the clip's
 * start or end and calls updateVideoClip. bindVideoData runs in onCreate before the picker opens,
 * so rvFrame already holds the list that selectedMediaPath appends to.
 */
package com.zalritia.tools.ui.tools

import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.tools.databinding.ActivityClipVideoBinding
import com.zalritia.tools.ui.tuils.FFmpegUtils
import com.zalritia.tools.ui.widget.videoline.timeline.bean.VideoClip
import com.zalritia.tools.ui.widget.videoline.timeline.listener.OnFrameClickListener
import com.zalritia.tools.ui.widget.videoline.timeline.listener.SelectAreaMagnetOnChangeListener
import com.zalritia.tools.ui.widget.videoline.timeline.widget.TimeLineBaseValue
import com.zalritia.tools.ui.widget.videoline.util.Utils
import com.zalritia.tools.ui.widget.videoline.util.VideoUtils
import com.zhihu.matisse.MimeType
import java.math.BigDecimal
import java.util.UUID
import timber.log.Timber

class ClipVideoActivity : BaseVideoEditActivity<ActivityClipVideoBinding>(), View.OnClickListener {
    /**
     * This same list is given to rvFrame in bindVideoData, so clips added here appear once
     * rebindFrameInfo runs.
     */
    private val videos = mutableListOf<VideoClip>()
    /**
     * The setter builds the box's startTime by adding up the durations of the clips before the
     * selected one. For clips of 3000 and 5000 ms, selecting the second gives startTime 3000 and
     * endTime 8000. Setting null hides the box and restores the strip border.
     */
    var selectVideo: VideoClip? = null
        set(value) {
            field = value
            if (value != null) {
                clearTagSelect()
                with(binding.selectAreaView) {
                    startTime = 0
                    setOnChangeListener(videoSelectAreaChangeListener)
                    for ((index, item) in videos.withIndex()) {
                        // Clips are compared with ===, so two clips with equal contents are not
                        // confused.
                        if (item === value) {
                            setOffsetStart(if (index > 0) binding.rvFrame.halfDurationSpace else 0)
                            // Only sides that touch another clip get the half spacing; the outer
                            // ends of the strip get 0.
                            setOffsetEnd(if (index < videos.size - 1) binding.rvFrame.halfDurationSpace else 0)
                            break
                        } else {
                            startTime += item.getDurationMs()
                        }
                    }
                    endTime = startTime + value.getDurationMs()
                    binding.rvFrame.setHasBorder(false)
                    visibility = View.VISIBLE
                }
            } else {
                binding.rvFrame.setHasBorder(true)
                binding.selectAreaView.visibility = View.GONE
            }
        }

    /**
     * Stays true from handle press to release; clearSelectVideoIfNeed reads it so an idle scroll
     * does not drop the selection during a drag.
     */
    var isOperateAreaSelect = false
    /**
     * Lazy, so the listener and its binding access are created on first use in the selectVideo
     * setter.
     */
    private val videoSelectAreaChangeListener by lazy {

        object : SelectAreaMagnetOnChangeListener(binding.selectAreaView.context) {
            private val timeLineValue = this@ClipVideoActivity.timeLineValue
            var downStartAtMs = 0L
            var downEndAtMs = 0L
            /**
             * Scales handle offsets into clip milliseconds; at 1F a 200 ms drag moves the clip
             * edge by 200 ms.
             */
            var downSpeed: Float = 1F

            override fun getTimeJumpOffset(): Long {
                return binding.selectAreaView.eventHandle.timeJumpOffset
            }

            override fun getTimeLineValue(): TimeLineBaseValue {
                return timeLineValue
            }

            /**
             * Records the clip's start and end as they were at the moment of the press.
             */
            override fun onTouchDown() {
                isOperateAreaSelect = true
                val selectVideo = this@ClipVideoActivity.selectVideo ?: return
                startTimeEdge = 0
                endTimeEdge = Long.MAX_VALUE
                downStartAtMs = selectVideo.getStartAtMs()
                downEndAtMs = selectVideo.getEndAtMs()
            }

            override fun onTouchUp() {
                isOperateAreaSelect = false
            }

            /**
             * Returns true when filterOnChange consumes the event; otherwise returns whether the
             * clip edge actually moved.
             */
            override fun onChange(startOffset: Long, endOffset: Long, fromUser: Boolean): Boolean {
                if (filterOnChange(startOffset, endOffset)) {
                    return true
                }

                val selectVideo = this@ClipVideoActivity.selectVideo ?: return false
                val selectAreaView = binding.selectAreaView
                when {
                    //手动调整起点
                    startOffset != 0L -> {
                        //备份老值
                        val oldStartAtMs = selectVideo.getStartAtMs()
                        //根据偏移量、系数调整播放起点
                        selectVideo.setStartAtMs(
                            selectVideo.getStartAtMs() + (downSpeed * startOffset).toLong()
                        )

                        //根据吸附信息，再次调整
                        val handleAdjustStartTime = checkTimeJump(selectAreaView.startTime, startOffset < 0)
                        // checkTimeJump may snap the box's start time, and the difference between
                        // the snapped and current time is added to the clip start.
                        selectVideo.setStartAtMs(
                            selectVideo.getStartAtMs() + (handleAdjustStartTime - selectAreaView.startTime)
                        )
                        //边缘调整
                        if (selectVideo.getStartAtMs() < 0) {
                            selectVideo.setStartAtMs(0)
                        }
                        // Clamps the start to between 0 and end minus the minimum clip time. With
                        // end 5000 and a minimum of 1000, a start of 4600 becomes 4000.
                        if (selectVideo.getStartAtMs() > selectVideo.getEndAtMs() - timeLineValue.getMinClipTime()) {
                            selectVideo.setStartAtMs(selectVideo.getEndAtMs() - timeLineValue.getMinClipTime())
                        }

                        // The box keeps its startTime; a later clip start shortens the duration,
                        // so only endTime moves.
                        selectAreaView.endTime = selectAreaView.startTime + selectVideo.getDurationMs()
                        //起点实际偏移量
                        val offsetStartAtMs = selectVideo.getStartAtMs() - oldStartAtMs
                        // For user drags, the timeline time moves back by the applied change
                        // divided by downSpeed, with a floor of 0. A start moved +500 ms at time
                        // 3000 gives 2500.
                        if (fromUser) {
                            //同步调整播放位置
                            timeLineValue.setTime(timeLineValue.getTime() - (offsetStartAtMs / downSpeed).toLong())
                            if (timeLineValue.getTime() < 0) {
                                timeLineValue.setTime(0L)
                            }
                        }
                        updateVideoClip()
                        return offsetStartAtMs != 0L
                    }
                    //手动调整结束点
                    endOffset != 0L -> {
                        val oldEndAtMs = selectVideo.getEndAtMs()
                        selectVideo.setEndAtMs(
                            selectVideo.getEndAtMs() + (downSpeed * endOffset).toLong()
                        )
                        // endTime is updated before checkTimeJump so the snap check sees the new
                        // end.
                        selectAreaView.endTime = selectAreaView.startTime + selectVideo.getDurationMs()
                        //根据吸附信息，再次调整
                        val handleAdjustEndTime = checkTimeJump(selectAreaView.endTime, endOffset < 0)
                        selectVideo.setEndAtMs(selectVideo.getEndAtMs() + (handleAdjustEndTime - selectAreaView.endTime))
                        //边缘调整
                        if (selectVideo.getEndAtMs() < selectVideo.getStartAtMs() + timeLineValue.getMinClipTime()) {
                            selectVideo.setEndAtMs(selectVideo.getStartAtMs() + timeLineValue.getMinClipTime())
                        }
                        if (selectVideo.getEndAtMs() > selectVideo.getOriginalDurationMs()) {
                            selectVideo.setEndAtMs(selectVideo.getOriginalDurationMs())
                        }
                        selectAreaView.endTime = selectAreaView.startTime + selectVideo.getDurationMs()

                        //结束点实际偏移量
                        val offsetEndAtMs = selectVideo.getEndAtMs() - oldEndAtMs
                        // Here the timeline time is shifted forward only when the change is not
                        // from the user.
                        if (!fromUser) {
                            //同步调整播放位置
                            timeLineValue.setTime(timeLineValue.getTime() + (offsetEndAtMs / downSpeed).toLong())
                            if (timeLineValue.getTime() < 0) {
                                timeLineValue.setTime(0L)
                            }
                        }
                        updateVideoClip()
                        return offsetEndAtMs != 0L
                    }
                }
                return false
            }
        }
    }
    /**
     * Empty until a video is picked; the play button and the complete button both check it first.
     */
    private var path = ""
    val timeLineValue = TimeLineBaseValue()
    /**
     * Assigned in selectedMediaPath; the play click only reaches it once path is non-empty.
     */
    private lateinit var tkVideoController: TkVideoController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = binding.playerView
        initListener()
        bindVideoData()
        openMatisse(MimeType.ofVideo())
    }

    override fun selectedMediaPath(path: String) {
        this.path = path
        //获取视频时长
        var duration = VideoUtils.getVideoDuration(this, path)
        // The clip starts at 0 and ends at the full duration, so the whole video is selected at
        // first.
        videos.add(VideoClip(UUID.randomUUID().toString(), path, duration, 0, duration))
        updateVideos()
        binding.playerView.setUrl(path)
        tkVideoController = TkVideoController(this)
        tkVideoController.durationTextView = binding.durationStr
        tkVideoController.playerView = binding.playView
        tkVideoController.addComponent()
        binding.playerView.setVideoController(tkVideoController)
        binding.playerView.start()
    }

    private fun updateVideos() {
        binding.rvFrame.rebindFrameInfo()
        updateTimeLineValue()
    }

    private fun initListener() {
        binding.zoomFrameLayout.setOnClickListener(this)
        binding.playView.setOnClickListener {
            if (path.isNotEmpty()) tkVideoController.togglePlayFromUser()
        }
        //左右内边距设为屏幕宽度的一半
        val halfScreenWidth = Utils.getScreenWidth(binding.rvFrame.context) / 2
        binding.rvFrame.setPadding(halfScreenWidth, 0, halfScreenWidth, 0)
        binding.rvFrame.addOnItemTouchListener(object : OnFrameClickListener(binding.rvFrame) {
            override fun onClick(e: MotionEvent): Boolean {
                val video = binding.rvFrame.findVideoByX(e.x)
                video?.let {
                    // If the tapped clip already lies under the center line, the tap toggles its
                    // selection; otherwise the strip scrolls so the tapped x reaches the center.
                    if (binding.rvFrame.findVideoByX(binding.rvFrame.paddingLeft.toFloat()) == video) {
                        selectVideo = if (selectVideo == video) null else video
                    } else {
                        //延时移动
                        binding.rvFrame.postDelayed({
                            // After the delay, a clip is reselected only if one was already
                            // selected, using the tap's original x.
                            if (selectVideo != null) {
                                selectVideo = binding.rvFrame.findVideoByX(e.x)
                            }
                            //将选中的片段移动到可操作区
                            binding.rvFrame.smoothScrollBy((e.x - binding.rvFrame.paddingLeft).toInt(), 0)
                        }, 100)
                    }
                    return true
                }
                // A tap outside any clip clears the selection and leaves the event unhandled.
                selectVideo?.let {
                    selectVideo = null
                }
                return false
            }

            override fun onLongClick(e: MotionEvent): Boolean {
                return false
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                return true
            }

        })
        binding.rvFrame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    //滑动停止时，按需清除选中片段
                    RecyclerView.SCROLL_STATE_IDLE -> clearSelectVideoIfNeed()
                }

            }
        })
        binding.complete.setOnClickListener {
            if (path.isEmpty()) return@setOnClickListener
            Timber.tag("-----------------").e("开始时间：${selectVideo?.getStartAtMs()}----结束时间${selectVideo?.getEndAtMs()}")
            newFilePath = FFmpegUtils.getNewFilePath(path)
            selectVideo?.let {
                DialogFactory.getInstance().showProgressDialog(this,"视频处理中...")
                // Milliseconds become exact decimal seconds: 1500 gives "1.5" and 2000 gives "2".
                // newFilePath is set even with no selection, but a command is only committed when
                // a clip is selected.
                val start = BigDecimal(it.getStartAtMs()).divide(BigDecimal("1000")).toPlainString()
                val duration = BigDecimal(it.getDurationMs()).divide(BigDecimal("1000")).toPlainString()
                commitCommand(
                    FFmpegUtils.buildClipVideoCommand(
                        path,
                        start,
                        duration,
                        newFilePath
                    )
                )
            }

        }
    }

    /**
     * 清除片段标记选中
     */
    private fun clearTagSelect() {
        binding.selectAreaView.visibility = View.GONE
        binding.rvFrame.setHasBorder(true)
    }

    /**
     * Sum of the trimmed durations of all clips; 0 for an empty list.
     */
    private fun getTotalDurationMs(): Long {
        var durationMs = 0L
        videos.forEach { item ->
            durationMs += item.getDurationMs()
        }
        return durationMs
    }

    /**
     * Run after every trim, so the timeline duration, the strip frames and the box drawing all
     * follow the new clip bounds.
     */
    fun updateVideoClip() {
        updateTimeLineValue(true)
        binding.rvFrame.rebindFrameInfo()
        binding.selectAreaView.invalidate()
    }

    private fun updateTimeLineValue(updateTime: Boolean = false) {
        // A duration of 0 means the first call, which resets the pixels-per-second scale; later
        // calls fit the scale to the screen instead.
        val isInitValue = timeLineValue.getDuration() == 0L
        timeLineValue.setDuration(getTotalDurationMs())
        // Keeps the current time inside the new total, for example 9000 becomes 8000 after
        // trimming to 8000 ms.
        if (timeLineValue.getTime() > timeLineValue.getDuration()) {
            timeLineValue.setTime(timeLineValue.getDuration())
        }
        if (isInitValue) {
            //刚开始初始化
            timeLineValue.resetStandPxInSecond()
        } else {
            //按屏幕适配缩放
            timeLineValue.fitScaleForScreen()
        }
        //通知时间轴刷新数值与缩放
        binding.zoomFrameLayout.dispatchTimeLineValue()
        binding.zoomFrameLayout.dispatchScaleChange()
    }

    /**
     * Drops the selection only when all three hold: a clip is selected, the current time lies
     * outside the box and no handle is held.
     */
    private fun clearSelectVideoIfNeed() {
        //如果选中的时候滚动，播放位置不在选中框保留范围内，选择时间轴不可操作，则自动删除选中痕迹
        if (selectVideo != null &&
            !binding.selectAreaView.timeInArea() &&
            !isOperateAreaSelect
        ) {
            selectVideo = null
        }
    }

    private fun bindVideoData() {
        // Links the strip and the zoom layout to the shared list and timeLineValue, then pushes
        // the initial value and scale to them.
        binding.zoomFrameLayout.setScaleEnable(true)
        binding.rvFrame.setVideoData(videos)
        binding.zoomFrameLayout.setTimeLineValue(timeLineValue)
        binding.zoomFrameLayout.dispatchTimeLineValue()
        binding.zoomFrameLayout.dispatchScaleChange()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A click on the timeline area hides the box and restores the border, but leaves
            // selectVideo set.
            binding.zoomFrameLayout.id -> {
                clearTagSelect()
            }
        }
    }
}
