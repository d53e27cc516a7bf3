/*
 * Checks the profile page as seeded user lu sees it, both on jie's page and on his own. open()
 * logs in, starts PersonPageActivity and waits for the nickname to show before any check runs.
 * Tests seed the stub Store directly with photos, received gifts and moments before opening the
 * page. They then assert against both the views and the Store, where follows, visits, uploads and
 * deletions are recorded.
 */
package com.fendara.ziv.gossip.user.personpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.user.personpage.about.AboutTaFragment;
import com.fendara.ziv.gossip.user.personpage.dynamic.PersonDynamicFragment;
import com.fendara.ziv.gossip.user.personpage.gift.GiftWallFragment;
import com.fendara.ziv.gossip.user.personpage.photo.EditImageViewPagerActivity;
import com.fendara.ziv.gossip.user.personpage.photo.UploadImageActivity;
import com.fendara.ziv.stubserver.DynamicEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.google.gson.JsonObject;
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

/** A user's profile page: what it shows, follow/unfollow, chat, the gift and moments tabs, the photo wall. */
@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {
    private AppRun run;
    private Store store;
    /**
     * Seeded accounts looked up by phone; lu is the viewer in every test, jie the viewed user in
     * the first two.
     */
    private Store.Account lu;
    private Store.Account jie;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
        lu = store.accountByPhone("13800000001");
        jie = store.accountByPhone("13800000002");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private PersonPageActivity open(Store.Account whom) {
        Activity home = run.home(lu.phone);
        PersonPageActivity page = (PersonPageActivity) run.openStarted(() -> PersonPageActivity.start(home, whom.user_id));
        // Waiting on the nickname means every later check reads a page whose profile has loaded.
        assertTrue(run.runUntil(() -> whom.nickname.equals(text(page, R.id.tv_nickname)), 5000));
        return page;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Adds one wall photo for owner straight into the Store with the next id; both URLs point at
     * img/a.png on the stub server, and url_type and is_free are set to 1 by the chained
     * assignment.
     */
    private void photo(Store.Account owner) {
        Store.Photo p = new Store.Photo();
        p.id = store.nextPhotoId();
        p.user_id = owner.user_id;
        p.photo_url = p.thumb_url = run.server.baseUrl() + "img/a.png";
        p.url_type = p.is_free = 1;
        store.photos.add(p);
    }

    private RecyclerView photos(PersonPageActivity page) {
        RecyclerView photos = AppRun.fragment(page, AboutTaFragment.class).getView().findViewById(R.id.recycler_photos);
        // The photo wall fills asynchronously; the helper returns only once the adapter exists and
        // holds at least one item, and fails otherwise.
        assertTrue(run.runUntil(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() > 0, 5000));
        return photos;
    }

    @Test
    public void viewFollowUnfollowAndChat() {
        photo(jie);
        PersonPageActivity page = open(jie);
        assertEquals("夜猫子一枚", text(page, R.id.tv_signature));
        assertEquals("粉丝 0", text(page, R.id.tv_fans_num));
        assertTrue(AppRun.visibleTexts(page.findViewById(R.id.tag_layout)).contains("游戏达人"));
        // Another user's page hides the editor entry; PersonEditTest checks that the owner sees
        // it.
        assertEquals(View.GONE, page.findViewById(R.id.v_person_editor).getVisibility());
        // Opening the page records a visit, and the newest entry in store.visits must name lu as
        // the visitor.
        assertEquals(lu.user_id, store.visits.get(store.visits.size() - 1).visitor);
        assertEquals(1, photos(page).getAdapter().getItemCount());
        // The add-photo tile of the About tab is hidden on someone else's wall as well.
        assertEquals(View.GONE, AppRun.fragment(page, AboutTaFragment.class).getView()
                .findViewById(R.id.v_edit_photo).getVisibility());

        page.findViewById(R.id.iv_follow).performClick();
        // The same icon toggles; each tap is checked in the Store's follow state, not in the icon.
        assertTrue(run.runUntil(() -> store.isFollowing(lu.user_id, jie.user_id), 5000));
        run.settle(1500);
        page.findViewById(R.id.iv_follow).performClick();
        assertTrue(run.runUntil(() -> !store.isFollowing(lu.user_id, jie.user_id), 5000));

        page.findViewById(R.id.iv_chat).performClick();
        // Robolectric records the started activity instead of running it, so the chat is checked
        // through its intent: P2PActivity with jie's user id as the account extra.
        Intent chat = shadowOf(run.app()).getNextStartedActivity();
        assertEquals(P2PActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(jie.user_id, chat.getStringExtra("account"));
    }

    @Test
    public void giftWallAndMomentsTabs() {
        // Takes the first seeded gift and records that jie received 3 of it, keyed by gift_id; the
        // wall must then show the gift's name and the count 3.
        JsonObject gift = store.list("gifts").get(0).getAsJsonObject();
        store.receivedGifts.computeIfAbsent(jie.user_id, k -> new java.util.HashMap<>())
                .put(gift.get("gift_id").getAsInt(), 3);
        // A moment with id 7001 by jie goes into the dynamic store, so the moments tab must list
        // its text.
        DynamicEndpoints.Moment m = new DynamicEndpoints.Moment();
        m.id = 7001;
        m.user_id = jie.user_id;
        m.content = "今晚开黑";
        store.dynamic.moments.add(m);

        PersonPageActivity page = open(jie);
        View gifts = AppRun.fragment(page, GiftWallFragment.class).getView();
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(gifts).contains(gift.get("gift_name").getAsString()), 5000));
        assertTrue(AppRun.visibleTexts(gifts).contains("3"));
        View moments = AppRun.fragment(page, PersonDynamicFragment.class).getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(moments).contains("今晚开黑"), 5000));
    }

    @Test
    public void ownerAddsAndDeletesWallPhotos() throws Exception {
        // lu's own page with one seeded photo, so store.photos starts with one entry and the
        // upload lands at index 1.
        photo(lu);
        PersonPageActivity page = open(lu);
        RecyclerView photos = photos(page);
        // Granting the picker permission first lets the tap start the picker for a result.
        shadowOf(run.app()).grantPermissions(PhotoPicker.PHOTO_PICKER_PERMISSION);
        AppRun.fragment(page, AboutTaFragment.class).getView().findViewById(R.id.v_edit_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        File pic = new File(run.app().getCacheDir(), "wall.png");
        // Writes a small file starting with the PNG signature into the app cache; its path fills
        // every path field of the LocalMedia below.
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getPath());
        media.setRealPath(pic.getPath());
        media.setAndroidQToPath(pic.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker's result is delivered by hand, with the selection list under
        // PictureConfig.EXTRA_RESULT_SELECTION.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // the picker stands for the gallery app: only the preview it leads to is opened
        Intent preview = shadowOf(run.app()).getNextStartedActivity();
        assertEquals(UploadImageActivity.class.getName(), preview.getComponent().getClassName());
        // Clearing the recorded starts keeps later getNextStartedActivity calls from returning
        // this preview again.
        shadowOf(run.app()).clearNextStartedActivities();
        Activity upload = run.open(preview);
        upload.findViewById(R.id.tv_ok).performClick();
        assertTrue(run.runUntil(upload::isFinishing, 8000));
        Store.Photo added = store.photos.get(1);
        // Both the full image and the thumbnail were uploaded to the stub's oss/ storage, and the
        // new photo is free.
        assertTrue(added.photo_url.contains("oss/") && added.thumb_url.contains("oss/"));
        assertEquals(1, added.is_free);

        // Tapping position 0 opens the viewer on the seeded photo; after the delete, one photo is
        // left and its id differs, so the seeded one went and the upload stayed.
        int first = store.photos.get(0).id;
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditImageViewPagerActivity viewer = run.runUntilShowing(EditImageViewPagerActivity.class, 5000);
        viewer.findViewById(R.id.tv_del).performClick();
        assertTrue(run.runUntil(viewer::isFinishing, 5000));
        assertEquals(1, store.photos.size());
        assertFalse(store.photos.get(0).id == first);
    }
}
