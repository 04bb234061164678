// Stand-in for the RxFFmpeg library's subscriber (not served by any registry): turns the events of
// RxFFmpegInvoke.runCommandRxJava into onFinish / onProgress / onCancel / onError(String).
package io.microshow.rxffmpeg;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.CancellationException;
import org.reactivestreams.Subscription;

public abstract class RxFFmpegSubscriber
        implements FlowableSubscriber<RxFFmpegInvoke.Progress>, Disposable {
    private volatile Subscription upstream;
    private volatile boolean disposed;

    /** ffmpeg exited with status 0. */
    public abstract void onFinish();

    /** progress is 0..100; progressTime is the output time reached, in milliseconds. */
    public abstract void onProgress(int progress, long progressTime);

    /** The run was stopped by RxFFmpegInvoke.exit(). */
    public abstract void onCancel();

    /** ffmpeg could not start or exited with an error; message holds its last output lines. */
    public abstract void onError(String message);

    @Override
    public final void onSubscribe(Subscription s) {
        // One subscriber may serve several commands in turn; each new run replaces the last one.
        if (disposed) {
            s.cancel();
            return;
        }
        upstream = s;
        s.request(Long.MAX_VALUE);
    }

    @Override
    public final void onNext(RxFFmpegInvoke.Progress p) {
        if (!disposed) {
            onProgress(p.progress, p.progressTime);
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (disposed) {
            return;
        }
        if (t instanceof CancellationException) {
            onCancel();
        } else {
            onError(String.valueOf(t.getMessage()));
        }
    }

    @Override
    public final void onComplete() {
        if (!disposed) {
            onFinish();
        }
    }

    /** Stops listening for good and stops the command this subscriber is attached to. */
    @Override
    public void dispose() {
        disposed = true;
        Subscription s = upstream;
        if (s != null) {
            s.cancel();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
