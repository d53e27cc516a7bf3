/*
 * Shows a nearby user's photos one per page. It first shows the photos carried in the "json"
 * extra, converted to photo-wall entries. The presenter's photo-wall result then replaces them
 * through showPhotos. Because getItemPosition returns POSITION_NONE, every page is rebuilt after
 * that swap. The title reads "page/total", and another user's unpaid paid photos load blurred with
 * an unlock label.
 */
package com.fendara.ziv.gossip.square.img;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.activity.SimplePlayer;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.square.data.NearPersonModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Pages through a nearby user's photos, opened from a photo of the nearby list. Extras: "json"
 * (the NearPersonModel as JSON), "mPosition" (the tapped photo), "layoutPosition" (the list row)
 * and "userId". The photos in the JSON show first; the user's whole photo wall then replaces them.
 * Another user's paid photos stay blurred until paid.
 */
public class ImageViewpagerActivity extends AppActivity<ImageViewpagerContract.Presenter> implements ImageViewpagerContract.View {

    @Inject
    ImageViewpagerPresenter presenter;

    private TextView tvTitle;
    private ViewPager viewPager;

    /**
     * Starts empty, so the pager has zero pages when the JSON has no photos. Later it is replaced
     * as a whole, by the converted nearby photos and then by the wall, and is never edited in
     * place.
     */
    private List<MyPhotosModel> photos = new ArrayList<>();
    /**
     * Index of the page on screen. It comes from the "mPosition" extra, follows every page change,
     * and is pulled back into range when a shorter wall arrives.
     */
    private int mPosition;
    private String userId;
    /**
     * True when userId is not the signed-in user's. Only then are paid, unpaid photos blurred, so
     * the user's own photos always show sharp.
     */
    private boolean isOthers;
    private PhotoPagerAdapter pagerAdapter;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_image_viewpager;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
        tvTitle = findViewById(R.id.tv_toolbar_title);
        viewPager = findViewById(R.id.viewpager);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(v -> onBackPressed());

        mPosition = getIntent().getIntExtra("mPosition", 0);
        userId = getIntent().getStringExtra("userId");
        // isSelf compares with TextUtils.equals, so a missing "userId" extra (null) matches only a
        // null own id.
        isOthers = !presenter.isSelf(userId);
        // The nearby photos carry the same JSON names as the photo wall, so they read as its
        // entries.
        Gson gson = new Gson();
        // Gson returns null for a null JSON string, so a missing "json" extra gives a null person,
        // which the next check guards against.
        NearPersonModel person = gson.fromJson(getIntent().getStringExtra("json"), NearPersonModel.class);
        if (person != null && person.getPhotos() != null) {
            // Round trip: the PhotosBean list is written back to JSON and read as MyPhotosModel,
            // matching fields by name. Fields PhotosBean lacks, id and price, keep their defaults
            // of 0 and null.
            photos = gson.fromJson(gson.toJson(person.getPhotos()), new TypeToken<List<MyPhotosModel>>() {
            }.getType());
        }

        pagerAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                updateTitle();
            }
        });
        // updateTitle is also called directly because ViewPager reports no page change when the
        // item is already 0.
        viewPager.setCurrentItem(mPosition);
        updateTitle();
    }

    @Override
    protected ImageViewpagerContract.Presenter initPresenter() {
        // The view is attached before getPhotos so that the result has a view to be delivered to.
        presenter.attachView(this);
        presenter.getPhotos(userId);
        return presenter;
    }

    @Override
    public void showPhotos(List<MyPhotosModel> list) {
        // A null or empty wall keeps the photos from the nearby list on screen.
        if (list == null || list.isEmpty()) {
            return;
        }
        photos = list;
        // Together with POSITION_NONE, this destroys and re-creates every page against the new
        // list.
        pagerAdapter.notifyDataSetChanged();
        // Clamp example: the user opened photo index 4 and the wall has 3 photos, so mPosition
        // becomes 2 and the title reads "3/3".
        if (mPosition >= photos.size()) {
            mPosition = photos.size() - 1;
        }
        // Passing false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(mPosition, false);
        updateTitle();
    }

    private void updateTitle() {
        // Example: the second of five photos shows "2/5". An empty list shows an empty title
        // instead of "1/0".
        tvTitle.setText(photos.isEmpty() ? "" : (mPosition + 1) + "/" + photos.size());
    }

    /**
     * Reads the activity's photos field on each call, so swapping that list plus
     * notifyDataSetChanged is enough to refresh it.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated root view as the page's key, so identity
            // comparison is enough here.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_image_viewpager, container, false);
            ImageView image = view.findViewById(R.id.image);
            View ivPlay = view.findViewById(R.id.iv_play);
            TextView tvUnlock = view.findViewById(R.id.tv_unlock);
            // The photo is captured by the play button's click lambda, so each page opens its own
            // video.
            MyPhotosModel photo = photos.get(position);

            // url_type 2 is a video: the play button opens the player.
            ivPlay.setVisibility(photo.getUrl_type() == 2 ? View.VISIBLE : View.GONE);
            // The listener is set on every page, but the button can be tapped only where it is
            // visible, which is for url_type 2.
            ivPlay.setOnClickListener(v -> startActivity(new Intent(ImageViewpagerActivity.this, SimplePlayer.class)
                    .putExtra("videoUrl", photo.getPhoto_url())
                    .putExtra("thumbUrl", photo.getThumb_url())));

            // Another user's paid photo (is_free 2) stays blurred until it is paid (is_pay 2).
            if (isOthers && photo.getIs_free() == 2 && photo.getIs_pay() != 2) {
                tvUnlock.setVisibility(View.VISIBLE);
                // The label is the price string followed by "解锁", for example "20解锁" for a price
                // of "20".
                tvUnlock.setText(photo.getPrice() + "解锁");
                // BlurTransformation(25, 8) blurs with radius 25 on an image scaled down by 8.
                Glide.with(ImageViewpagerActivity.this).load(photo.getPhoto_url())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)))
                        .into(image);
            } else {
                tvUnlock.setVisibility(View.GONE);
                // This branch covers own photos, free photos and photos already paid for.
                Glide.with(ImageViewpagerActivity.this).load(photo.getPhoto_url()).into(image);
            }
            // The page must be added to the container here and is removed again in destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every existing page as gone, so all of them are
            // re-created after the list changes.
            return POSITION_NONE;
        }
    }
}
