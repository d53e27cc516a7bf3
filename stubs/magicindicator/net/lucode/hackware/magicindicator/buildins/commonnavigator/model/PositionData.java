// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData):
// where one title sits inside the CommonNavigator, given to its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    /** Bounds of the title's text (equal to the title bounds when it shows no text). */
    public int mContentLeft;
    public int mContentRight;
}
