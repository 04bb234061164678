// Stand-in for AndroidX CameraX's PreviewView (no camera is rebuilt here): a FrameLayout that
// shows a plain grey field where the camera's picture would be.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.FrameLayout;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ImageCapture.PICTURE_COLOR);
    }

    /** Give this to Preview.setSurfaceProvider; pictures then come out at this view's size. */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return () -> new Size(getWidth(), getHeight());
    }
}
