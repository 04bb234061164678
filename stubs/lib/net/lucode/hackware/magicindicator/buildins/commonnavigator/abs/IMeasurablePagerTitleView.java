// Stand-in for the MagicIndicator tab library (not served by any registry): a title that reports
// where its content (its text) lies, in the navigator's coordinates, so an indicator can fit it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
