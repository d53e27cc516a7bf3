/*
 * Builds one text tab for each (title, Fragment) pair in a MagicIndicator navigator, labelling it
 * with the pair's first element and toggling the TextView's selected state as the navigator
 * reports selection changes. Clicks forward the tab index to an optional OnItemClickListener; the
 * Fragment half of each pair is not read here. No indicator is returned, so selection shows only
 * through the text state.
 */
package com.fendara.ziv.gossip.home.adapter;

import android.content.Context;
import android.util.Pair;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendara.ziv.gossip.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeRoomBarAdapter extends CommonNavigatorAdapter {
    /**
     * Held by reference rather than copied; getCount and getTitleView read it each time the
     * navigator asks.
     */
    private ArrayList<Pair<String, Fragment>> fragments;

    public HomeRoomBarAdapter(ArrayList<Pair<String, Fragment>> fragments) {
        this.fragments = fragments;
    }

    /**
     * Stays null until setListener is called; clicks are ignored meanwhile.
     */
    private OnItemClickListener listener;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.app_nav_home_room_bar);
        final TextView tvContent = commonPagerTitleView.findViewById(R.id.content);

        tvContent.setText(fragments.get(index).first);

        // The lambda reads the listener field at click time, so a listener set after the tabs are
        // built still receives clicks.
        commonPagerTitleView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(index);
            }
        });

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Setting the selected state lets any state-based colors or drawables in the tab
                // layout switch with the selection.
                tvContent.setSelected(true);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvContent.setSelected(false);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        return commonPagerTitleView;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    /**
     * Receives the zero-based index of the tapped tab.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
