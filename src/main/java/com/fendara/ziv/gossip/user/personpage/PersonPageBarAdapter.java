/*
 * Feeds a MagicIndicator CommonNavigator with three icon-only tabs. Each tab swaps its icon
 * between a selected and an unselected image as the navigator reports selection changes. Taps on a
 * tab go to the subclass's selectItem, which decides what selecting means.
 */
package com.fendara.ziv.gossip.user.personpage;

import android.content.Context;
import android.widget.ImageView;

import com.fendara.ziv.gossip.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public abstract class PersonPageBarAdapter extends CommonNavigatorAdapter {

  /**
   * Selected icons (mNavImgsSe) and unselected icons (mNavImgs) are matched by tab index. Both
   * arrays must keep the same length, because getCount reads only mNavImgsSe while the listener
   * indexes both.
   */
  private int[] mNavImgsSe={R.mipmap.ic_person_tab_about_true,R.mipmap.ic_person_tab_dynamic_true,R.mipmap.ic_person_tab_gift_trtue};
  private int[] mNavImgs={R.mipmap.ic_person_tab_about_false,R.mipmap.ic_person_tab_dynamic_false,R.mipmap.ic_person_tab_gift_false};
  
  @Override
  public int getCount() {
    return mNavImgsSe.length;
  }

  @Override
  public IPagerTitleView getTitleView(Context context, final int index) {
    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

    // The layout must contain iv_icon. If it does not, ivIcon is null and the first selection
    // callback throws.
    commonPagerTitleView.setContentView(R.layout.app_nav_person_page);

    final ImageView ivIcon = (ImageView) commonPagerTitleView.findViewById(R.id.iv_icon);

    // Each tab's lambda captures its own index. For example, a tap on the second tab calls
    // selectItem(1).
    commonPagerTitleView.setOnClickListener(view -> selectItem(index));
    
    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
      @Override
      public void onSelected(int index, int totalCount) {
        // This index is the one the navigator passes in, and it shadows the outer index.
        ivIcon.setImageResource(mNavImgsSe[index]);
      }

      @Override
      public void onDeselected(int index, int totalCount) {
        ivIcon.setImageResource(mNavImgs[index]);
      }

      // onEnter and onLeave do nothing, so icons switch all at once on select or deselect, with no
      // partial blend while swiping.
      @Override
      public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
      }

      @Override
      public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

      }
    });

    return commonPagerTitleView;
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    // Returning null means no indicator is drawn under the tabs.
    return null;
  }
  public abstract void selectItem(int index);
}
