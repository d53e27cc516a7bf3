/*
 * Backs a ViewPager with fragments and titles taken from a list of pairs, with the title first and
 * the fragment second. It uses the state-saving fragment adapter, so off-screen pages can be
 * destroyed while their saved state is kept.
 */
package com.fendara.ziv.gossip.base.adapter;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ThisPagerAdapter extends FragmentStatePagerAdapter {

    private List<Pair<String, Fragment>> mFragmentPair;

    public ThisPagerAdapter(FragmentManager fragmentManager, List<Pair<String, Fragment>> fragmentPair) {
        super(fragmentManager);
        mFragmentPair = fragmentPair;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentPair.get(position).second;
    }

    @Override
    public int getCount() {
        return mFragmentPair.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentPair.get(position).first;
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages, so changes to the
     * stored list take effect.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
