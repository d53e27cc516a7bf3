package com.fendara.ziv.gossip.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments; list order is page order. Titles come from the
 * screen's own indicator, not from here.
 */
public class AdapterFragment extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    public AdapterFragment(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
