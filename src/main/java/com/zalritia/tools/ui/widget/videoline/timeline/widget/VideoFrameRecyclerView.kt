package com.zalritia.tools.ui.widget.videoline.timeline.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalritia.tools.databinding.ItemVideoFrameBinding
import com.zalritia.tools.ui.widget.videoline.timeline.bean.VideoClip
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The clips as a row of thumbnails, as wide as their time at the current scale. Scrolling it by
 * hand moves the playhead (the left padding's edge).
 */
class VideoFrameRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs), TimeLineView {

    /** How far a handle between two clips stays from their joint, in px. */
    val halfDurationSpace = (4 * resources.displayMetrics.density).toInt()
    override var timeLineValue: TimeLineBaseValue? = null
    private var videos: MutableList<VideoClip> = mutableListOf()
    private val frames = mutableListOf<Frame>()
    private val frameWidth = 48 * resources.displayMetrics.density
    private var hasBorder = true
    private var scrolledPx = 0
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    /** One thumbnail: its clip, the source time it shows, and its width. */
    private class Frame(val video: VideoClip, val timeMs: Long, val width: Int, val first: Boolean, val last: Boolean)

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        clipToPadding = false
        adapter = FrameAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledPx += dx
                val value = timeLineValue ?: return
                // scrolls made by updateTime itself happen while idle
                if (scrollState == SCROLL_STATE_IDLE) return
                value.time = value.px2time(scrolledPx.toFloat()).coerceIn(0, value.duration)
                (parent as? ZoomFrameLayout)?.dispatchUpdateTime(this@VideoFrameRecyclerView)
            }
        })
    }

    fun setVideoData(list: MutableList<VideoClip>) {
        videos = list
        rebindFrameInfo()
    }

    fun setHasBorder(hasBorder: Boolean) {
        this.hasBorder = hasBorder
        invalidate()
    }

    /** Cuts the clips into thumbnails again, after a trim or a zoom. */
    fun rebindFrameInfo() {
        frames.clear()
        val pxPerMs = (timeLineValue?.pxInSecond ?: 0f) / 1000f
        if (pxPerMs > 0) {
            val frameMs = (frameWidth / pxPerMs).toLong().coerceAtLeast(1)
            videos.forEach { video ->
                var time = video.getStartAtMs()
                while (time < video.getEndAtMs()) {
                    val end = min(time + frameMs, video.getEndAtMs())
                    val width = ((end - time) * pxPerMs).roundToInt().coerceAtLeast(1)
                    frames.add(Frame(video, time, width, time == video.getStartAtMs(), end == video.getEndAtMs()))
                    time = end
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /** The clip whose thumbnail is under x, or null. */
    fun findVideoByX(x: Float): VideoClip? {
        val child = findChildViewUnder(x, height / 2f) ?: return null
        return frames.getOrNull(getChildAdapterPosition(child))?.video
    }

    override fun updateTime() {
        val value = timeLineValue ?: return
        val target = value.time2px(value.time)
        var start = 0f
        for ((index, frame) in frames.withIndex()) {
            if (start + frame.width > target || index == frames.lastIndex) {
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, (start - target).roundToInt())
                break
            }
            start += frame.width
        }
        scrolledPx = target.roundToInt()
    }

    override fun scaleChange() {
        rebindFrameInfo()
        updateTime()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!hasBorder) return
        // one frame around the visible thumbnails of each clip
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val frame = frames.getOrNull(getChildAdapterPosition(child)) ?: continue
            val inset = borderPaint.strokeWidth / 2
            canvas.drawLine(child.left.toFloat(), inset, child.right.toFloat(), inset, borderPaint)
            canvas.drawLine(child.left.toFloat(), height - inset, child.right.toFloat(), height - inset, borderPaint)
            if (frame.first) canvas.drawLine(child.left + inset, 0f, child.left + inset, height.toFloat(), borderPaint)
            if (frame.last) canvas.drawLine(child.right - inset, 0f, child.right - inset, height.toFloat(), borderPaint)
        }
    }

    private inner class FrameAdapter : Adapter<FrameHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FrameHolder(ItemVideoFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = frames.size

        override fun onBindViewHolder(holder: FrameHolder, position: Int) {
            val frame = frames[position]
            holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply {
                width = frame.width
                height = LayoutParams.MATCH_PARENT
            }
            holder.binding.mask.setCorners(frame.first, frame.last)
            Glide.with(holder.binding.iv).load(frame.video.getPath())
                .apply(RequestOptions.frameOf(frame.timeMs * 1000).centerCrop())
                .into(holder.binding.iv)
        }
    }

    private class FrameHolder(val binding: ItemVideoFrameBinding) : ViewHolder(binding.root)
}
