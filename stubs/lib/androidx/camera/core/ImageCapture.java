// Stand-in for AndroidX CameraX (no camera is rebuilt here): taking a picture writes a plain
// one-colour JPEG, the size of the preview bound with it, to the given file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    /** Not bound to a lifecycle (or its lifecycle has ended). */
    public static final int ERROR_CAMERA_CLOSED = 1;
    /** The file could not be written. */
    public static final int ERROR_FILE_IO = 2;

    /** The colour of every picture: the grey the PreviewView shows. */
    public static final int PICTURE_COLOR = 0xFF606060;
    private static final Size FALLBACK_SIZE = new Size(640, 480);

    private final int captureMode;
    private Preview preview;

    private ImageCapture(int captureMode) {
        this.captureMode = captureMode;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    /** Set by ProcessCameraProvider: the preview bound together with this use case, if any. */
    public void setPreview(Preview preview) {
        this.preview = preview;
    }

    /**
     * Writes the picture on a thread of its own, then calls back through executor: onImageSaved
     * with the file's Uri, or onError (not bound; file not writable).
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (!isBound()) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ERROR_CAMERA_CLOSED, "ImageCapture is not bound to a lifecycle", null)));
            return;
        }
        Size size = pictureSize();
        new Thread(() -> {
            File file = options.getFile();
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap picture = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                picture.eraseColor(PICTURE_COLOR);
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                picture.recycle();
            } catch (IOException | RuntimeException e) {
                executor.execute(() -> callback.onError(new ImageCaptureException(
                        ERROR_FILE_IO, "Could not write " + file + ": " + e.getMessage(), e)));
                return;
            }
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(Uri.fromFile(file))));
        }, "ImageCapture").start();
    }

    /** The preview's size, or 640x480 when there is no laid-out preview. */
    private Size pictureSize() {
        Size size = preview == null || preview.getSurfaceProvider() == null
                ? null : preview.getSurfaceProvider().getSurfaceSize();
        return size == null || size.getWidth() <= 0 || size.getHeight() <= 0 ? FALLBACK_SIZE : size;
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /** Where a picture goes: a file. */
    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        /** The file: Uri of the picture. */
        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(captureMode);
        }
    }
}
