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

    /** Adds one word, kept whole (spaces included), as ffmpeg's argument list takes it. */
    public RxFFmpegCommandList append(String word) {
        if (word != null) {
            words.add(word);
        }
        return this;
    }

    public String[] build() {
        return words.toArray(new String[0]);
    }
}
