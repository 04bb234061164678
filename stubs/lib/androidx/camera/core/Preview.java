// Stand-in for AndroidX CameraX (no camera is rebuilt here): the live picture, shown where its
// SurfaceProvider (a PreviewView) is.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    /** Where the preview is shown; its size is the size of the pictures taken. */
    public interface SurfaceProvider {
        /** Width and height in pixels (0 while not laid out). */
        Size getSurfaceSize();
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {}

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
