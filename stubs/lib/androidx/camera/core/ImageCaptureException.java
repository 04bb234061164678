// Stand-in for AndroidX CameraX (no camera is rebuilt here): why a picture could not be taken; the code
// is one of ImageCapture.ERROR_*.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
