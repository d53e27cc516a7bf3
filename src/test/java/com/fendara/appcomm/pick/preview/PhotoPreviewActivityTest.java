/*
 * Opens PhotoPreviewActivity with the extras PhotoPicker's builder puts in its bundle, a list of
 * PhotoModel paths and a start index. It checks the ViewPager's page count and current page, the
 * position indicator, and that tapping a page closes the screen.
 */
package com.fendara.appcomm.pick.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fendara.appcomm.R;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.commutils.dao.bean.PhotoModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The preview screen, opened the way PhotoPicker opens it, with two photos on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {

    /**
     * Wraps each path in a PhotoModel and puts the builder's bundle into an explicit intent.
     * setup() then runs the activity through create, start and resume, and index is the page the
     * preview opens on.
     */
    private ActivityController<PhotoPreviewActivity> open(int index, String... paths) {
        ArrayList<PhotoModel> photos = new ArrayList<>();
        for (String path : paths) {
            photos.add(new PhotoModel(path));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity.class)
                .putExtras(PhotoPicker.builder().setPreviewPhoto(photos).setPhotoIndex(index).getBundle());
        return Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup();
    }

    @Test
    public void showsTheChosenPhotoOfTwoAndClosesOnTap() {
        PhotoPreviewActivity activity = open(1, "/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg").get();

        ViewPager pager = activity.findViewById(R.id.vp_photo);
        TextView indicator = activity.findViewById(R.id.tv_indicator);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // Index 1 opens the second of two photos. The indicator counts from one, so it reads 2/2.
        assertEquals("2/2", indicator.getText().toString());

        pager.setCurrentItem(0);
        // The indicator follows the page change: page 0 reads 1/2.
        assertEquals("1/2", indicator.getText().toString());

        View page = pager.getChildAt(0);
        // Each page is a SubsamplingScaleImageView, and a tap on it finishes the activity.
        assertTrue(page instanceof SubsamplingScaleImageView);
        page.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onePhotoHidesTheIndicator() {
        PhotoPreviewActivity activity = open(0, "/sdcard/DCIM/a.jpg").get();

        TextView indicator = activity.findViewById(R.id.tv_indicator);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_photo)).getAdapter().getCount());
        // With a single photo the indicator is hidden with GONE rather than showing 1/1.
        assertEquals(View.GONE, indicator.getVisibility());
    }
}
