package com.zalritia.tools.ui.widget.videoline.timeline.widget;

import android.content.res.Resources;

/**
 * What the timeline views share: the playhead time and the total duration (ms), and the scale,
 * pixels per second = standPxInSecond * scale.
 */
public class TimeLineBaseValue {
    private static final long MIN_CLIP_TIME = 1000L;
    private static final float MAX_SCALE = 8f;

    private long time;
    private long duration;
    private float standPxInSecond;
    private float scale = 1f;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The shortest clip a trim may leave. */
    public long getMinClipTime() {
        return MIN_CLIP_TIME;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getPxInSecond() {
        return standPxInSecond * scale;
    }

    public float time2px(long timeMs) {
        return timeMs * getPxInSecond() / 1000f;
    }

    public long px2time(float px) {
        float pxInSecond = getPxInSecond();
        return pxInSecond <= 0 ? 0 : (long) (px * 1000 / pxInSecond);
    }

    /** Scale 1 shows the whole duration on 40% of the screen width, right of the playhead in the middle. */
    public void resetStandPxInSecond() {
        scale = 1f;
        standPxInSecond = duration > 0 ? screenWidth() * 400f / duration : screenWidth() / 10f;
    }

    /** Keeps the scale between a quarter of the screen for the whole duration and MAX_SCALE. */
    public void fitScaleForScreen() {
        if (standPxInSecond <= 0) {
            resetStandPxInSecond();
            return;
        }
        float min = duration > 0 ? Math.min(1f, screenWidth() * 250f / (duration * standPxInSecond)) : 1f;
        scale = Math.max(min, Math.min(MAX_SCALE, scale));
    }

    private static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
