/*
 * Reads a list of picture URLs and a start index from the intent and shows them in a ViewPager,
 * one full-screen ImageView per page. A counter of the form "n/total" stays in step with the page.
 * PicAdapter builds each page when it is needed, loads its picture with Glide, and removes it when
 * the pager drops it. The imgUrls list is both the adapter's data and the counter's total.
 */
package com.fendara.ziv.gossip.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;

import java.util.ArrayList;

/**
 * Full-screen picture viewer: swipe through "imgUrls", starting at "startPos"; the counter shows
 * the page, a tap on a picture closes the viewer.
 */
public class LookPicActivity extends AppActivity {

    private ArrayList<String> imgUrls;
    private TextView tvIndicator;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_look_pic;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        imgUrls = getIntent().getStringArrayListExtra("imgUrls");
        // A missing list becomes an empty one. The pager then has no pages, and the counter reads
        // "1/0".
        if (imgUrls == null) imgUrls = new ArrayList<>();
        int startPos = getIntent().getIntExtra("startPos", 0);
        ViewPager viewPager = findViewById(R.id.vp_pic);
        tvIndicator = findViewById(R.id.tv_indicator);
        viewPager.setAdapter(new PicAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // With smoothScroll false the pager jumps straight to the page. ViewPager clamps an index
        // that is out of range, so startPos 9 with 3 pictures lands on index 2.
        viewPager.setCurrentItem(startPos, false);
        // The counter reads the page back from the pager instead of using startPos, so it shows
        // the clamped index. It is set here directly rather than left to the listener.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Pages count from 0 but the counter counts from 1, so position 0 of 5 pictures shows
        // "1/5".
        tvIndicator.setText((position + 1) + "/" + imgUrls.size());
    }

    private class PicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView itself, because instantiateItem returns the
            // view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap anywhere on a page closes the viewer.
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(LookPicActivity.this).load(imgUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
