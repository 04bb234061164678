/*
 * Holds one timeline clip: a source path with its full length, plus a start and an end within it
 * that can move, all in ms.
 */
package com.zalritia.tools.ui.widget.videoline.timeline.bean;

/** One clip on the timeline: the part startAtMs..endAtMs of the video at path. */
public class VideoClip {
    private final String id;
    private final String path;
    /**
     * Fixed at construction; VideoFreeClipActivity uses it as the limit for the end.
     */
    private final long originalDurationMs;
    private long startAtMs;
    private long endAtMs;

    public VideoClip(String id, String path, long originalDurationMs, long startAtMs, long endAtMs) {
        this.id = id;
        this.path = path;
        this.originalDurationMs = originalDurationMs;
        this.startAtMs = startAtMs;
        this.endAtMs = endAtMs;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getOriginalDurationMs() {
        return originalDurationMs;
    }

    public long getStartAtMs() {
        return startAtMs;
    }

    /**
     * The setters accept any value; callers must keep the start below the end, or getDurationMs
     * turns negative.
     */
    public void setStartAtMs(long startAtMs) {
        this.startAtMs = startAtMs;
    }

    public long getEndAtMs() {
        return endAtMs;
    }

    public void setEndAtMs(long endAtMs) {
        this.endAtMs = endAtMs;
    }

    public long getDurationMs() {
        return endAtMs - startAtMs;
    }
}
