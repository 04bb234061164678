// Stand-in for the MagicIndicator tab library (not served by any registry): the mark drawn under
// the selected title, told where the titles are and how the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;
import java.util.List;

public interface IPagerIndicator {
    /** Each title's whole bounds and its content bounds, by index, after every layout. */
    void onTitleBounds(List<Rect> outer, List<Rect> content);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
