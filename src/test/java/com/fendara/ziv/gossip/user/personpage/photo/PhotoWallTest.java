package com.fendara.ziv.gossip.user.personpage.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.gossip.user.personpage.about.AboutTaFragment;
import com.fendara.ziv.stubserver.Store;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The photo wall on the "about" tab: others see it without the add button; the owner adds and deletes photos. */
@RunWith(RobolectricTestRunner.class)
public class PhotoWallTest {
    private AppRun run;
    private Store store;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private Store.Photo photo(Store.Account owner, String url) {
        Store.Photo p = new Store.Photo();
        p.id = store.nextPhotoId();
        p.user_id = owner.user_id;
        p.photo_url = url;
        p.thumb_url = url;
        p.url_type = 1;
        p.is_free = 1;
        p.price = "0";
        store.photos.add(p);
        return p;
    }

    private View aboutOf(Store.Account whom, String viewerPhone) {
        run.signIn(viewerPhone);
        run.launch();
        Activity home = run.runUntilShowing(HomeActivity.class, 10_000);
        PersonPageActivity page = (PersonPageActivity) run.openStarted(() -> PersonPageActivity.start(home, whom.user_id));
        View about = AppRun.fragment(page, AboutTaFragment.class).getView();
        RecyclerView photos = about.findViewById(R.id.recycler_photos);
        assertTrue(run.runUntil(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() > 0, 5000));
        return about;
    }

    @Test
    public void othersSeeThePhotosOnly() {
        Store.Account jie = store.accountByPhone("13800000002");
        photo(jie, run.server.baseUrl() + "img/a.png");
        photo(jie, run.server.baseUrl() + "img/b.png");
        View about = aboutOf(jie, "13800000001");
        assertEquals(2, ((RecyclerView) about.findViewById(R.id.recycler_photos)).getAdapter().getItemCount());
        assertEquals(View.GONE, about.findViewById(R.id.v_edit_photo).getVisibility());
    }

    @Test
    public void ownerAddsAndDeletesPhotos() throws Exception {
        Store.Account me = store.accountByPhone("13800000001");
        Store.Photo old = photo(me, run.server.baseUrl() + "img/a.png");
        View about = aboutOf(me, me.phone);
        assertEquals(View.VISIBLE, about.findViewById(R.id.v_edit_photo).getVisibility());

        // add: pick a picture, then upload it from the preview
        shadowOf(run.app()).grantPermissions(PhotoPicker.PHOTO_PICKER_PERMISSION);
        PersonPageActivity page = (PersonPageActivity) run.current();
        about.findViewById(R.id.v_edit_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(picker);
        File pic = new File(run.app().getCacheDir(), "wall.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getPath());
        media.setRealPath(pic.getPath());
        media.setAndroidQToPath(pic.getPath());
        media.setCompressPath(pic.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // the picker itself stands for the gallery app: only the preview it leads to is opened
        Intent preview = shadowOf(run.app()).getNextStartedActivity();
        assertEquals(UploadImageActivity.class.getName(), preview.getComponent().getClassName());
        shadowOf(run.app()).clearNextStartedActivities();
        UploadImageActivity upload = (UploadImageActivity) run.open(preview);
        upload.findViewById(R.id.tv_ok).performClick();
        assertTrue(run.runUntil(upload::isFinishing, 8000));
        assertEquals(2, store.photos.size());
        Store.Photo added = store.photos.get(1);
        assertTrue(added.photo_url, added.photo_url.contains("oss/"));
        assertTrue(added.thumb_url.contains("oss/"));
        assertEquals(1, added.is_free);

        // delete: open the first photo and delete it
        RecyclerView photos = about.findViewById(R.id.recycler_photos);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditImageViewPagerActivity viewer = run.runUntilShowing(EditImageViewPagerActivity.class, 5000);
        assertNotNull(viewer);
        viewer.findViewById(R.id.tv_del).performClick();
        assertTrue(run.runUntil(viewer::isFinishing, 5000));
        assertEquals(1, store.photos.size());
        assertTrue(store.photos.stream().noneMatch(p -> p.id == old.id));
    }
}
