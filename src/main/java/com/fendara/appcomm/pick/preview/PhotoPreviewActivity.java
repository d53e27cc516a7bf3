/*
 * Shows a swipeable full-screen preview of the photos passed in the launching intent, opening at a
 * given index. onCreate binds the pager and indicator views. initPrams then reads the photo list
 * and start index from the extras, and initViewPager builds one zoomable view per photo up front
 * through getItem and hands them to ImageAdapter. A page listener keeps the position indicator in
 * step with the selected page. Remote entries are fetched by Glide as bitmaps, other entries are
 * passed to the view as URI strings, and tapping any image leaves the screen.
 */
package com.fendara.appcomm.pick.preview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fendara.appcomm.R;
import com.fendara.appcomm.base.view.activity.IActivity;
import com.fendara.commutils.dao.bean.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends IActivity {

    ViewPager vpPhoto;


    TextView tvIndicator;


    private List<PhotoModel> photoList;


    /**
     * Zero-based page to open; it stays 0 when the extras carry no EXTRA_PHOTO_INDEX.
     */
    private int currentPageIndex;


    /**
     * Built lazily by getImageRequestOptions and then reused for every remote photo.
     */
    private RequestOptions requestOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziv_activity_photo_preview);

        vpPhoto = findViewById(R.id.vp_photo);
        tvIndicator = findViewById(R.id.tv_indicator);

        // Must come after the findViewById calls because initPrams may hide tvIndicator, and
        // before initViewPager, which needs photoList.
        initPrams(getIntent().getExtras());
        initViewPager();
    }

    protected void initPrams(Bundle parms) {
        if (parms == null) {
            // Without extras photoList stays null, so initViewPager shows the load-failure toast
            // and leaves.
            return;
        }
        currentPageIndex = parms.getInt("EXTRA_PHOTO_INDEX", currentPageIndex);
        photoList = parms.getParcelableArrayList("EXTRA_PREVIEW_PHOTO");
        // With a single photo the indicator would always read one of one, so it is hidden.
        if (photoList != null && photoList.size() == 1) {
            tvIndicator.setVisibility(View.GONE);
        }
    }

    private void initViewPager() {
        if (photoList == null) {
            showToast(R.string.ziv_load_fail);
            onBackPressed();
            return;
        }
        // Every page view is created here at once, so all photos begin loading when the screen
        // opens, not as their pages come into view.
        List<View> views = new ArrayList<>();
        for (PhotoModel photoModel : photoList) {
            views.add(getItem(photoModel));
        }
        vpPhoto.setAdapter(new ImageAdapter(views));
        vpPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                String text = getString(R.string.ziv_viewpager_indicator,
                        i + 1,
                        vpPhoto.getAdapter().getCount());
                setIndicator(text);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Set directly rather than waiting for onPageSelected; for example, start index 2 with 5
        // photos passes 3 and 5 to the format string.
        String text = getString(R.string.ziv_viewpager_indicator,
                currentPageIndex + 1,
                vpPhoto.getAdapter().getCount());
        setIndicator(text);
        vpPhoto.setCurrentItem(currentPageIndex);
    }

    private class ImageAdapter extends PagerAdapter {
        private List<View> photos;

        private ImageAdapter(List<View> photos) {
            this.photos = photos;
        }

        @Override
        public int getCount() {
            // Counts photoList, which has exactly one entry per view in photos, so a position
            // indexes both lists alike.
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Views are prebuilt, so adding and removing them only moves the same instance in and
            // out of the pager, and that instance is the key isViewFromObject compares.
            container.addView(photos.get(position));
            return photos.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(photos.get(position));
        }
    }

    /**
     * set indicator
     *
     */
    private void setIndicator(CharSequence text) {
        tvIndicator.setText(text);
    }

    private SubsamplingScaleImageView getItem(final PhotoModel model) {
        final SubsamplingScaleImageView view = (SubsamplingScaleImageView) LayoutInflater.from(this).inflate(R.layout.ziv_item_photo_preview,
                vpPhoto,
                false);
        String data = model.getData();
        // Any data string beginning with "http" is loaded over the network by Glide; everything
        // else is handed to the scale view as a URI string.
        if (data.startsWith("http")) {
            Glide.with(vpPhoto.getContext())
                    .asBitmap()
                    .load(data)
                    .apply(getImageRequestOptions())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // This runs after getItem has already returned the view, so the image
                            // appears whenever Glide delivers the bitmap.
                            view.setImage(ImageSource.bitmap(resource));
                        }
                    });
        } else {
            view.setImage(ImageSource.uri(data));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return view;
    }

    private RequestOptions getImageRequestOptions() {
        if (requestOptions != null) {
            return requestOptions;
        }
        requestOptions = new RequestOptions();
        requestOptions.fitCenter();
        return requestOptions;
    }

    @Override
    protected DialogFragment getLoadingDialog() {
        return null;
    }
}
