/*
 * Builds MagicIndicator tab titles from a string array, one CommonPagerTitleView per title,
 * inflated from a layout, with no indicator drawn. Tapping a title passes its index to the
 * subclass's selectItem. The navigator's select and deselect callbacks toggle the selected state
 * of the title's text, which the layout can style.
 */
package com.fendara.ziv.gossip.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fendara.ziv.gossip.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public abstract class TextColorAdapter extends CommonNavigatorAdapter {
    private String[] titles;
    /**
     * Defaults to the built-in text layout. A layout given to the second constructor must also
     * hold a TextView with id tv_content, because getTitleView looks it up and sets its text
     * without a null check.
     */
    private int      layoutRes = R.layout.app_nav_text_color_page;

    public TextColorAdapter(String[] titles) {
        this.titles = titles;
    }

    public TextColorAdapter(String[] titles, int resId) {
        this.titles = titles;
        this.layoutRes = resId;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView view = new CommonPagerTitleView(context);
        view.setContentView(layoutRes);
        final TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(titles[index]);
        view.setOnClickListener(v -> selectItem(index));
        view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                tv_content.setSelected(true);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tv_content.setSelected(false);
            }

            // Left empty, so the title changes only on full selection and deselection, not
            // gradually while swiping.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {


            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {


            }
        });

        return view;
    }

    public abstract void selectItem(int index);

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

}
