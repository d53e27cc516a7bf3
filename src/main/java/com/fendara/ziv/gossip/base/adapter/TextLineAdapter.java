/*
 * Builds MagicIndicator tab titles from a string array, using a fixed layout that holds a text
 * view and an underline view. Tapping a title forwards its index to the subclass's selectItem. On
 * selection the text is marked selected and the line is shown, and on deselection both revert. No
 * separate indicator is drawn, since getIndicator returns null.
 */
package com.fendara.ziv.gossip.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fendara.ziv.gossip.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public abstract class TextLineAdapter extends CommonNavigatorAdapter {
    private String[] titles;

    public TextLineAdapter(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView view = new CommonPagerTitleView(context);
        view.setContentView(R.layout.app_nav_text_line_page);
        final TextView tv_content = view.findViewById(R.id.tv_content);
        // The layout must hold views with ids tv_content and iv_line, because both are used inside
        // the callbacks without null checks.
        final View iv_line = view.findViewById(R.id.iv_line);
        tv_content.setText(titles[index]);
        view.setOnClickListener(v -> selectItem(index));
        view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                tv_content.setSelected(true);
                iv_line.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tv_content.setSelected(false);
                // INVISIBLE rather than GONE keeps the line's space, so the title does not change
                // height when selection moves.
                iv_line.setVisibility(View.INVISIBLE);
            }

            // Empty, so nothing animates during a swipe; the line switches only in onSelected and
            // onDeselected.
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
