// Stand-in for the RxFFmpeg library (not served by any registry): runs Debian's ffmpeg program as a
// process and reports its progress, end or failure on the main thread.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {

    /** Callbacks of runCommandAsync; all of them arrive on the main thread. */
    public interface IFFmpegListener {
        void onFinish();

        /** progress is 0..100; progressTime is the output time reached, in milliseconds. */
        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    /** One progress report, the item type of runCommandRxJava. */
    public static final class Progress {
        public final int progress;
        public final long progressTime;

        Progress(int progress, long progressTime) {
            this.progress = progress;
            this.progressTime = progressTime;
        }
    }

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION =
            Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    private final Set<Job> running = ConcurrentHashMap.newKeySet();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Starts the command at once; the listener hears about it on the main thread. */
    public void runCommandAsync(String[] command, IFFmpegListener listener) {
        start(command, new Sink() {
            @Override public void progress(int percent, long timeMs) { listener.onProgress(percent, timeMs); }
            @Override public void finish() { listener.onFinish(); }
            @Override public void cancel() { listener.onCancel(); }
            @Override public void error(String message) { listener.onError(message); }
        });
    }

    /**
     * The command as an RxJava source: it runs when subscribed, emits Progress items, completes
     * when ffmpeg exits with 0, fails with a CancellationException after exit(), and with a
     * RuntimeException holding ffmpeg's last output lines otherwise. Every signal arrives on the
     * main thread; cancelling the subscription kills the process.
     */
    public CommandRun runCommandRxJava(String[] command) {
        return new CommandRun(Flowable.create(emitter -> {
            Job job = start(command, new Sink() {
                @Override public void progress(int percent, long timeMs) { emitter.onNext(new Progress(percent, timeMs)); }
                @Override public void finish() { emitter.onComplete(); }
                @Override public void cancel() { emitter.tryOnError(new CancellationException("ffmpeg was stopped")); }
                @Override public void error(String message) { emitter.tryOnError(new RuntimeException(message)); }
            });
            emitter.setCancellable(job::cancel);
        }, BackpressureStrategy.BUFFER));
    }

    /**
     * What runCommandRxJava gives. Its subscribe takes the subscriber without a not-null mark,
     * as the app hands over a nullable field (RxJava's own subscribe is marked @NonNull, which
     * Kotlin enforces); toFlowable() gives the plain Flowable.
     */
    public static final class CommandRun {
        private final Flowable<Progress> flowable;

        CommandRun(Flowable<Progress> flowable) {
            this.flowable = flowable;
        }

        /** Runs the command, reporting to subscriber (or to no one when it is null). */
        public void subscribe(RxFFmpegSubscriber subscriber) {
            if (subscriber == null) {
                flowable.subscribe(p -> { }, e -> { });
            } else {
                flowable.subscribe(subscriber);
            }
        }

        public Flowable<Progress> toFlowable() {
            return flowable;
        }
    }

    /** Stops every running command; each one then reports onCancel. */
    public void exit() {
        for (Job job : running) {
            job.cancel();
        }
    }

    private Job start(String[] command, Sink sink) {
        Job job = new Job(programArgs(command), sink);
        running.add(job);
        new Thread(job, "ffmpeg").start();
        return job;
    }

    /**
     * Puts the ffmpeg program's path in place of the leading "ffmpeg" and adds -nostdin (never
     * wait for keyboard input), -hide_banner (so an error's last lines are about the error) and
     * -y (never ask before overwriting).
     */
    static List<String> programArgs(String[] command) {
        List<String> rest = new ArrayList<>();
        for (String word : command) {
            if (word != null && !word.isEmpty()) {
                rest.add(word);
            }
        }
        if (!rest.isEmpty() && rest.get(0).equals("ffmpeg")) {
            rest.remove(0);
        }
        List<String> args = new ArrayList<>();
        args.add(new File("/usr/bin/ffmpeg").exists() ? "/usr/bin/ffmpeg" : "ffmpeg");
        args.add("-nostdin");
        args.add("-hide_banner");
        if (!rest.contains("-y")) {
            args.add("-y");
        }
        args.addAll(rest);
        return args;
    }

    private interface Sink {
        void progress(int percent, long timeMs);

        void finish();

        void cancel();

        void error(String message);
    }

    /** One ffmpeg process, read on its own thread; every report is posted to the main thread. */
    private final class Job implements Runnable {
        private final List<String> args;
        private final Sink sink;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile Process process;
        private volatile boolean cancelled;

        Job(List<String> args, Sink sink) {
            this.args = args;
            this.sink = sink;
        }

        void cancel() {
            cancelled = true;
            Process p = process;
            if (p != null) {
                p.destroyForcibly();
            }
        }

        @Override
        public void run() {
            ArrayDeque<String> lastLines = new ArrayDeque<>();
            int exitCode;
            try {
                process = new ProcessBuilder(args)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                        .start();
                if (cancelled) {
                    process.destroyForcibly();
                }
                readStderr(process, lastLines);
                exitCode = process.waitFor();
            } catch (IOException | InterruptedException e) {
                running.remove(this);
                main.post(() -> sink.error("ffmpeg could not run: " + e.getMessage()));
                return;
            }
            running.remove(this);
            if (cancelled) {
                main.post(sink::cancel);
            } else if (exitCode == 0) {
                main.post(sink::finish);
            } else {
                String message = "ffmpeg exited with " + exitCode + ": " + String.join("\n", lastLines);
                main.post(() -> sink.error(message));
            }
        }

        /** Reads ffmpeg's log line by line ('\r' ends its progress lines) and posts progress. */
        private void readStderr(Process p, ArrayDeque<String> lastLines) throws IOException {
            long durationMs = 0;
            StringBuilder line = new StringBuilder();
            try (Reader in = new InputStreamReader(p.getErrorStream(), StandardCharsets.UTF_8)) {
                int c;
                while ((c = in.read()) != -1) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    String text = line.toString().trim();
                    line.setLength(0);
                    if (text.isEmpty()) {
                        continue;
                    }
                    lastLines.addLast(text);
                    if (lastLines.size() > 5) {
                        lastLines.removeFirst();
                    }
                    Matcher d = DURATION.matcher(text);
                    if (durationMs == 0 && d.find()) {
                        durationMs = millis(d);
                    }
                    Matcher t = TIME.matcher(text);
                    if (t.find()) {
                        long timeMs = millis(t);
                        int percent = durationMs > 0 ? (int) Math.min(100, timeMs * 100 / durationMs) : 0;
                        main.post(() -> sink.progress(percent, timeMs));
                    }
                }
            }
        }
    }

    private static long millis(Matcher m) {
        double seconds = Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
        return Math.round(seconds * 1000);
    }
}
