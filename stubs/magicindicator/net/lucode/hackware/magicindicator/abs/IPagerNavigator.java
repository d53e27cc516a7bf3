// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs.IPagerNavigator):
// what a MagicIndicator shows; it receives the pager's scroll and selection events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called once the navigator's view has been added to the MagicIndicator. */
    void onAttachToMagicIndicator();
}
