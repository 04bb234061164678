// Stand-in for the MagicIndicator tab library (not served by any registry): a tab title that is
// told when it becomes selected, loses selection, or is scrolled toward or away from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** enterPercent goes 0..1 while the pager scrolls onto this title. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** leavePercent goes 0..1 while the pager scrolls away from this title. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
