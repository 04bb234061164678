// Stand-in for the MagicIndicator tab library (not served by any registry): supplies the titles
// and the indicator of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** The title of one page; it should be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator, a View drawn over the titles, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
