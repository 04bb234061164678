// Stand-in for the MagicIndicator tab library (not served by any registry): a line along the
// bottom under the selected title, sliding between titles as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content (its text). */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth long, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> outer = new ArrayList<>();
    private List<Rect> content = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        paint.setColor(0xFFFF4081);
    }

    public int getMode() { return mode; }

    /**
     * Any int is stored here, and a value that is none of the three modes draws like
     * MODE_MATCH_EDGE in this stub, unlike the library, whose setMode throws
     * IllegalArgumentException for it.
     */
    public void setMode(int mode) { this.mode = mode; invalidate(); }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; invalidate(); }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; invalidate(); }

    @Override
    public void onTitleBounds(List<Rect> outer, List<Rect> content) {
        this.outer = outer;
        this.content = content;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    protected void onDraw(Canvas canvas) {
        if (lineHeight <= 0 || position < 0 || position >= outer.size()) {
            return;
        }
        float[] from = span(position);
        float[] to = span(Math.min(position + 1, outer.size() - 1));
        float left = from[0] + (to[0] - from[0]) * offset;
        float right = from[1] + (to[1] - from[1]) * offset;
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float[] span(int index) {
        Rect box = mode == MODE_WRAP_CONTENT ? content.get(index) : outer.get(index);
        if (mode == MODE_EXACTLY) {
            float centre = box.exactCenterX();
            return new float[] {centre - lineWidth / 2, centre + lineWidth / 2};
        }
        return new float[] {box.left, box.right};
    }
}
