/*
 * Drives the room owner's menu end to end under Robolectric against a stub server. Each test opens
 * the menu from the room screen, taps one entry, edits the dialog it opens and submits. It then
 * polls the stub store until the server's room record shows the change, and often polls the room
 * UI too. setUp seats a second account in the owner's room over HTTP before the owner signs in,
 * starts the gossip service by hand, and waits until the audio helper reports the room as joined.
 */
package com.fendara.ziv.gossip.room.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.share.RoomShareFragment;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.theme.RoomThemePrivateFragment;
import com.fendara.ziv.gossip.room.theme.RoomThemePublicFragment;
import com.fendara.ziv.gossip.room.widget.OwnerSeat;
import com.fendara.ziv.stubserver.RoomEndpoints;
import com.fendara.ziv.stubserver.Store;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The room menu of 小鹿, the owner, in her room (阿杰 is in it too): settings, admins, backgrounds, charm, black list, report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // text lines here are taller than on a phone: room for the lists
public class RoomMenuDialogTest {
    /**
     * Phone number of the stub account that owns the room under test; account and serverRoom both
     * resolve the room through it.
     */
    private static final String OWNER = "13800000001";
    private AppRun run;
    /**
     * The service is built by the test and not by the activity: Robolectric only records
     * startService calls, so setUp replays the recorded intent into this controller.
     */
    private ServiceController<GossipService> service;
    private RoomActivity room;

    @Before
    public void setUp() throws Exception {
        ShadowBuild.setManufacturer("oppo"); // the microphone probe's device branch; no recorder here
        run = new AppRun();
        // Static room state outlives a test in the same JVM, so it is cleared here to keep an
        // earlier test's room from counting as already joined.
        GossipService.lastRoomId = null;
        GossipService.clearCurrentRoomInfo();
        String roomId = account(OWNER).room_id;
        Store.Account jie = account("13800000002");
        // The second account enters the room with its own new session token, so the room already
        // has a guest when the owner opens it; the admin test needs that guest in its list.
        try (InputStream in = new URL(run.server.baseUrl() + "api/rooms/enterStudio?room_id=" + roomId
                + "&token=" + run.server.store().newSession(jie)).openStream()) {
            // Reading the response to its end makes sure the enter request finished before the
            // owner signs in.
            while (in.read() >= 0) { }
        }
        run.signIn(OWNER);
        // Granted before the room opens, so permission checks made while joining find both
        // permissions already held.
        shadowOf(run.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        service = Robolectric.buildService(GossipService.class).create();
        room = (RoomActivity) run.openStarted(() -> RoomHelper.gotoRoom(run.app(), roomId, 1));
        // Replays the service start that the room launch queued; startCommand gets flags 0 and
        // start id 1.
        service.withIntent(shadowOf(run.app()).getNextStartedService()).startCommand(0, 1);
        // The room counts as joined once the audio helper's current room id equals this room's id;
        // setUp fails after 5 seconds otherwise.
        assertTrue(run.runUntil(() -> roomId.equals(AppInject.getAppComponent().getZegoAudioHelper().getCurrentRoomId()), 5000));
        run.settle(500);
    }

    @After
    public void tearDown() {
        // Finishes the current activity and settles 100 ms so the finish takes effect before
        // run.current is asked again; the loop ends only when no activity is current.
        for (Activity a = run.current(); a != null; a = run.current()) {
            a.finish();
            run.settle(100);
        }
        // Null when setUp stopped before the service was built.
        if (service != null) service.destroy();
        run.stop();
    }

    private Store.Account account(String phone) {
        return run.server.store().accountByPhone(phone);
    }

    private RoomEndpoints.Room serverRoom() {
        return RoomEndpoints.room(run.server.store(), account(OWNER).room_id);
    }

    /** Opens the room menu and taps one of its entries; returns the view of the dialog it opens. */
    private View menu(int entry, Class<? extends Fragment> opens) {
        // The menu button sits in the room's own window, not in any dialog.
        click(room.getWindow().getDecorView(), R.id.iv_room_menu);
        click(shown(RoomMenuDialog.class), entry);
        return shown(opens);
    }

    private View shown(Class<? extends Fragment> type) {
        // Waits up to 3 s for a fragment of that type to be added, then settles 300 ms so its view
        // is laid out before it is returned.
        run.runUntil(() -> AppRun.fragment(room, type) != null && AppRun.fragment(room, type).isAdded(), 3000);
        run.settle(300);
        return AppRun.fragment(room, type).getView();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        // Each click settles 400 ms so the work posted by the click handler runs before the next
        // step.
        run.settle(400);
    }

    private RecyclerView listWith(View dialog, String text) {
        RecyclerView list = dialog.findViewById(R.id.recycler);
        // Lists fill after an asynchronous load, so this asserts within 3 s that the text shows in
        // the recycler before the list is used.
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(list).contains(text), 3000));
        return list;
    }

    @Test
    public void editRoomInfoAndPassword() {
        View info = menu(R.id.menu_info, RoomInfoEditDialog.class);
        EditText name = info.findViewById(R.id.et_room_name);
        // The name field is filled from the server, so the test waits for the current name before
        // typing over it.
        assertTrue(run.runUntil(() -> "小鹿的聊天室".equals(name.getText().toString()), 3000));
        name.setText("小鹿的新家");
        ((EditText) info.findViewById(R.id.et_signature)).setText("只聊天不打扰");
        click(info, R.id.v_submit);
        // One submit sends both fields, so once the new name reaches the server the signature is
        // checked at once, without polling.
        assertTrue(run.runUntil(() -> "小鹿的新家".equals(serverRoom().room_name), 3000));
        assertEquals("只聊天不打扰", serverRoom().room_signature);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(room).contains("小鹿的新家"), 3000));

        View pwd = menu(R.id.menu_pwd, RoomPwdDialog.class);
        ((EditText) pwd.findViewById(R.id.et_room_pwd)).setText("1234");
        click(pwd, R.id.v_submit);
        assertTrue(run.runUntil(() -> "1234".equals(serverRoom().pwd), 3000));
    }

    @Test
    public void switchSeatModeTwiceAndLocation() {
        // Switches to mode 2 and then to mode 1, so each direction is checked against both the
        // server and the layout.
        for (int mode : new int[]{R.id.rb_model_2, R.id.rb_model_1}) {
            View model = menu(R.id.menu_model, RoomModelDialog.class);
            click(model, mode);
            click(model, R.id.v_submit);
            // Example: rb_model_2 gives room_type 2, which must show style_2 and hide style_3;
            // rb_model_1 gives the reverse.
            int type = mode == R.id.rb_model_2 ? 2 : 1;
            assertTrue(run.runUntil(() -> serverRoom().room_type == type, 3000));
            assertTrue(run.runUntil(() -> room.findViewById(R.id.style_2).isShown() == (type == 2)
                    && room.findViewById(R.id.style_3).isShown() == (type == 1), 3000));
        }
        View other = menu(R.id.menu_other, RoomOtherSettingDialog.class);
        CompoundButton location = other.findViewById(R.id.sw_location);
        // The location switch is loaded as on; turning it off must send is_display_location 0.
        assertTrue(run.runUntil(location::isChecked, 3000));
        location.setChecked(false);
        click(other, R.id.v_submit);
        assertTrue(run.runUntil(() -> serverRoom().is_display_location == 0, 3000));
    }

    @Test
    public void makeAndRemoveAnAdmin() {
        String jie = account("13800000002").user_id;
        View admins = menu(R.id.menu_admin, RoomAdminDialog.class);
        // Give-admin is tapped on the row that shows the guest's name.
        click(AppRun.rowWith(listWith(admins, "阿杰"), "阿杰"), R.id.v_give_admin);
        assertTrue(run.runUntil(() -> serverRoom().admins.contains(jie), 3000));
        // rb_admin switches the dialog to its admin list, where the same guest now carries the
        // cancel button.
        click(admins, R.id.rb_admin);
        click(AppRun.rowWith(listWith(admins, "阿杰"), "阿杰"), R.id.v_cancel_admin);
        assertTrue(run.runUntil(() -> !serverRoom().admins.contains(jie), 3000));
    }

    @Test
    public void ownerAndSeatCharmDisplayBlackListAndReport() {
        View charm = menu(R.id.menu_charm, RoomCharmOpenDialog.class);
        CompoundButton owner = charm.findViewById(R.id.sw_owner_charm);
        CompoundButton seats = charm.findViewById(R.id.sw_seat_charm);
        // Both switches start on, and the owner seat shows its charm before anything changes.
        assertTrue(owner.isChecked() && seats.isChecked());
        View ownerCharm = ((OwnerSeat) room.findViewById(R.id.seat_owner)).getCharmView();
        assertTrue(ownerCharm.isShown());
        owner.setChecked(false);
        seats.setChecked(false);
        click(charm, R.id.v_submit);
        assertTrue(run.runUntil(() -> serverRoom().seat_charm_display == 0 && serverRoom().host_charm_display == 0, 3000));
        assertTrue(run.runUntil(() -> !ownerCharm.isShown(), 3000));

        // The third account is blacklisted straight in the store, so the dialog must load it from
        // the server; removing it must leave the owner's list empty.
        run.server.store().blackList(account(OWNER).user_id).add(account("13800000003").user_id);
        View black = menu(R.id.menu_blacklist, RoomBlackListDialog.class);
        click(AppRun.rowWith(listWith(black, "晚风"), "晚风"), R.id.v_remove);
        assertTrue(run.runUntil(() -> run.server.store().blackList(account(OWNER).user_id).isEmpty(), 3000));

        View report = menu(R.id.menu_report, RoomReportDialog.class);
        // A report with empty content gives the baseline toast; the report with text must give a
        // different toast and close the dialog.
        click(report, R.id.tv_report);
        String empty = ShadowToast.getTextOfLatestToast();
        ((EditText) report.findViewById(R.id.et_content)).setText("房间里有人骂人");
        click(report, R.id.tv_report);
        assertFalse(empty.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppRun.fragment(room, RoomReportDialog.class) == null);
    }

    @Test
    public void pickAPublicBackgroundThenUploadAndUseAnOwn() {
        menu(R.id.menu_theme, RoomThemDialog.class);
        View pub = shown(RoomThemePublicFragment.class);
        RecyclerView list = pub.findViewById(R.id.recycler);
        // The stub serves three public themes; tapping the row at index 1 must select the one with
        // id 2.
        assertTrue(run.runUntil(() -> list.getChildCount() == 3, 3000));
        list.getChildAt(1).performClick();
        run.settle(300);
        assertTrue(pub.findViewById(R.id.v_preview).isShown());
        click(pub, R.id.v_use);
        assertTrue(run.runUntil(() -> serverRoom().theme_id == 2, 3000));
        assertTrue(run.runUntil(() -> AppRun.fragment(room, RoomThemDialog.class) == null, 3000));
        // the room shows it: Glide was asked to load it into the background
        View background = room.findViewById(R.id.iv_background);
        // Glide keeps its request target in this view tag; its model field, read by reflection, is
        // the URL the background was asked to load.
        assertTrue(run.runUntil(() -> background.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null
                && String.valueOf((Object) ReflectionHelpers.getField(background.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag),
                "model")).endsWith("img/theme_forest.png"), 3000));

        click(menu(R.id.menu_theme, RoomThemDialog.class), R.id.rb_private);
        View own = shown(RoomThemePrivateFragment.class);
        RecyclerView mine = own.findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> mine.getChildCount() == 1, 3000)); // the add tile
        // Tapping the add tile's image opens the gallery picker activity.
        mine.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertTrue(run.runUntil(() -> run.current().getClass().getName().startsWith("com.luck.picture"), 3000));
        run.pickInGallery(room, 1);
        assertTrue(run.runUntil(() -> mine.getChildCount() == 2, 5000));
        // The upload becomes the first theme in the store, and its URL points into the stub's oss
        // path.
        RoomEndpoints.Theme uploaded = run.server.store().room.themes.get(0);
        assertTrue(uploaded.theme_url.contains("oss/"));
        // After the upload the image at index 0 is the new one, since selecting it and tapping use
        // must set the room's theme to the upload's id.
        mine.getChildAt(0).findViewById(R.id.iv_img).performClick();
        run.settle(300);
        click(own, R.id.v_use);
        assertTrue(run.runUntil(() -> serverRoom().theme_id == uploaded.id, 3000));
    }

    @Test
    public void shareOpensTheShareSheetButNotAfterTheMenuIsClosed() {
        click(room.getWindow().getDecorView(), R.id.iv_room_menu);
        shown(RoomMenuDialog.class).findViewById(R.id.menu_share).performClick();
        // The menu is dismissed right after share is tapped; 1.5 s later the share sheet must
        // still not have been added.
        AppRun.fragment(room, RoomMenuDialog.class).dismissAllowingStateLoss(); // before the avatar loads
        run.settle(1500);
        assertTrue(AppRun.fragment(room, RoomShareFragment.class) == null);

        // With the menu left open, the same entry must bring the share sheet up.
        menu(R.id.menu_share, RoomShareFragment.class);
        assertTrue(AppRun.fragment(room, RoomShareFragment.class).isAdded());
    }
}
