/*
 * Pager adapter that serves a fixed list of prebuilt page views. It also builds one indicator dot
 * per page and a page listener that keeps the dot for the current page highlighted. Pages are the
 * same view objects every time they are added or removed, so their grids and listeners survive
 * paging.
 */
package com.fendara.ziv.gossip.dynamic.widget.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fendara.ziv.gossip.R;

import java.util.List;

public class EmojiVpAdapter extends PagerAdapter {

    private Context mContext;
    private List<EmojiBean> mEmojis;
    private List<View> mPagers;

    public EmojiVpAdapter(Context context, List<EmojiBean> emojis, List<View> pagers) {
        this.mContext = context;
        this.mEmojis = emojis;
        this.mPagers = pagers;
    }

    @Override
    public int getCount() {
        // A null page list counts as zero pages, which also leaves setupWithPagerPoint adding no
        // dots.
        return mPagers == null ? 0 : mPagers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key for each page is the view itself, because instantiateItem returns the page view.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pagerItem = mPagers.get(position);
        // A null entry adds nothing to the container and returns null as its key.
        if (pagerItem != null) {
            container.addView(pagerItem);
        }
        return pagerItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; mPagers still holds it, so the same view is added back when the
        // page returns.
        container.removeView((View) object);
    }

    public void setupWithPagerPoint(ViewPager viewPager, final LinearLayout pointLayout) {
        // Adds one dot per page in page order; the first starts highlighted to match the pager's
        // first page.
        int pagerCount = getCount();
        for (int i = 0; i < pagerCount; i++) {
            ImageView pointIv = new ImageView(mContext);
            pointIv.setImageResource(R.drawable.oval_white_alph20);
            // Dots are 4 by 4 pixels, with a right margin read from a dimension resource.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(4, 4);
            layoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
            if (i == 0) {
                pointIv.setImageResource(R.drawable.oval_white);
            }
            pointLayout.addView(pointIv, layoutParams);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Resets every dot to the dim drawable and then highlights the one at the selected
                // index, which lines up with the page because dots were added in page order.
                if (pointLayout != null && pointLayout.getChildCount() > 0) {
                    for (int i = 0; i < pointLayout.getChildCount(); i++) {
                        ImageView childView = (ImageView) pointLayout.getChildAt(i);
                        childView.setImageResource(R.drawable.oval_white_alph20);
                    }
                    ((ImageView) pointLayout.getChildAt(position)).setImageResource(R.drawable.oval_white);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
