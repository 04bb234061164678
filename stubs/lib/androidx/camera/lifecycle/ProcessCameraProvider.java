// Stand-in for AndroidX CameraX's ProcessCameraProvider (no camera is rebuilt here): binds use
// cases to a lifecycle and unbinds them when it is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {}

    /** The provider, ready at once; read it with get() in a listener added to the result. */
    public static InstanceFuture getInstance(Context context) {
        return new InstanceFuture();
    }

    /** Holds the provider; listeners run right away through their executor. */
    public static final class InstanceFuture {
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        public ProcessCameraProvider get() {
            return INSTANCE;
        }
    }

    /**
     * Binds the use cases (an ImageCapture takes its picture size from a Preview bound in the same
     * call) until the owner is destroyed. Main thread only.
     */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("Cannot bind to a destroyed lifecycle");
        }
        Preview preview = null;
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview) {
                preview = (Preview) useCase;
            }
        }
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageCapture) {
                ((ImageCapture) useCase).setPreview(preview);
            }
            useCase.setBound(true);
            bound.add(useCase);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(useCases);
            }
        });
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            useCase.setBound(false);
            bound.remove(useCase);
        }
    }

    public void unbindAll() {
        unbind(bound.toArray(new UseCase[0]));
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }
}
