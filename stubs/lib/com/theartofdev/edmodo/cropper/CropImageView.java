// Stand-in for the Android-Image-Cropper library's CropImageView (not served by any registry): a
// View that shows a bitmap, rotates it, and cuts out a crop window whose edges can be dragged.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Bitmap rotated;
    private int rotatedDegrees;
    /** The crop window in the rotated image's pixels. */
    private Rect crop;
    /** Which edge a finger is moving: 0 none, 1 left, 2 top, 3 right, 4 bottom. */
    private int dragging;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Shows this bitmap unrotated, with the crop window over all of it. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotatedDegrees = 0;
        update();
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    /** Turns the image clockwise by this many degrees from upright (any multiple of 90, any sign). */
    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = ((degrees % 360) + 360) % 360;
        update();
    }

    /** The crop window in the rotated image's pixels. */
    public Rect getCropRect() {
        return crop == null ? null : new Rect(crop);
    }

    public void setCropRect(Rect rect) {
        if (rotated != null && rect != null) {
            crop = new Rect(rect);
            crop.intersect(0, 0, rotated.getWidth(), rotated.getHeight());
            invalidate();
        }
    }

    /** A new bitmap of the crop window of the rotated image, or null when there is no image. */
    public Bitmap getCroppedImage() {
        if (rotated == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(rotated, -crop.left, -crop.top, null);
        return out;
    }

    private void update() {
        if (bitmap == null) {
            rotated = null;
            crop = null;
        } else {
            Matrix m = new Matrix();
            m.postRotate(rotatedDegrees);
            rotated = rotatedDegrees == 0 ? bitmap
                    : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            crop = new Rect(0, 0, rotated.getWidth(), rotated.getHeight());
        }
        invalidate();
    }

    /** Where the rotated image is drawn: fitted and centred in the view. */
    private RectF imageArea() {
        float scale = Math.min((float) getWidth() / rotated.getWidth(),
                (float) getHeight() / rotated.getHeight());
        float w = rotated.getWidth() * scale;
        float h = rotated.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rotated == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF area = imageArea();
        canvas.drawBitmap(rotated, null, area, null);
        float scale = area.width() / rotated.getWidth();
        canvas.drawRect(area.left + crop.left * scale, area.top + crop.top * scale,
                area.left + crop.right * scale, area.top + crop.bottom * scale, framePaint);
    }

    /** A finger near an edge of the window drags that edge. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotated == null || getWidth() == 0) {
            return false;
        }
        RectF area = imageArea();
        float scale = area.width() / rotated.getWidth();
        int x = Math.round((event.getX() - area.left) / scale);
        int y = Math.round((event.getY() - area.top) / scale);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int reach = Math.round(24 * getResources().getDisplayMetrics().density / scale);
                int[] distances = {Math.abs(x - crop.left), Math.abs(y - crop.top),
                        Math.abs(x - crop.right), Math.abs(y - crop.bottom)};
                dragging = 0;
                for (int i = 0; i < 4; i++) {
                    if (distances[i] <= reach && (dragging == 0 || distances[i] < distances[dragging - 1])) {
                        dragging = i + 1;
                    }
                }
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                int min = 1;
                if (dragging == 1) crop.left = clamp(x, 0, crop.right - min);
                if (dragging == 2) crop.top = clamp(y, 0, crop.bottom - min);
                if (dragging == 3) crop.right = clamp(x, crop.left + min, rotated.getWidth());
                if (dragging == 4) crop.bottom = clamp(y, crop.top + min, rotated.getHeight());
                invalidate();
                return true;
            default:
                dragging = 0;
                return true;
        }
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
