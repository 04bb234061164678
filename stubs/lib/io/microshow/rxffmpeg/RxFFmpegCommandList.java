// Stand-in for the RxFFmpeg library's command builder (not served by any registry): collects the
// words of an ffmpeg command line.
package io.microshow.rxffmpeg;

import java.util.ArrayList;
import java.util.List;

public class RxFFmpegCommandList {
    private final List<String> words = new ArrayList<>();

    /** Starts as "ffmpeg -y", so an existing output file is overwritten. */
    public RxFFmpegCommandList() {
        words.add("ffmpeg");
        words.add("-y");
    }

    /**
     * Adds one word. Callers also pass several options at once ("-preset superfast", "-map 1 -map 0
     * ..."), so a string that starts with '-' is split on whitespace; anything else (a path, a
     * filter) is kept whole, spaces included.
     */
    public RxFFmpegCommandList append(String word) {
        if (word == null) {
            return this;
        }
        String trimmed = word.trim();
        if (trimmed.startsWith("-")) {
            for (String part : trimmed.split("\\s+")) {
                words.add(part);
            }
        } else if (!trimmed.isEmpty()) {
            words.add(word);
        }
        return this;
    }

    public String[] build() {
        return words.toArray(new String[0]);
    }
}
