// Stand-in for AndroidX CameraX (no camera is rebuilt here): what a camera is bound to do (show a
// preview, take pictures); a use case is bound to one lifecycle at a time.
package androidx.camera.core;

public abstract class UseCase {
    private boolean bound;

    public boolean isBound() {
        return bound;
    }

    /** Called by ProcessCameraProvider when it binds or unbinds this use case. */
    public void setBound(boolean bound) {
        this.bound = bound;
    }
}
