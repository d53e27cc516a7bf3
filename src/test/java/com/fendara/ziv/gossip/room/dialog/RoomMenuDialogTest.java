package com.fendara.ziv.gossip.room.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.theme.RoomThemePrivateFragment;
import com.fendara.ziv.gossip.room.theme.RoomThemePublicFragment;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.fendara.ziv.stubserver.RoomEndpoints;
import com.fendara.ziv.stubserver.Store;

import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The room menu of 小鹿, the owner, in her room: settings, admins, charm display, black list, report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class RoomMenuDialogTest {
    private static final String OWNER = "13800000001";
    private AppRun run;
    private ServiceController<GossipService> service;
    private RoomActivity room;

    @Before
    public void setUp() throws Exception {
        ShadowBuild.setManufacturer("oppo"); // the microphone probe's device branch; no recorder here
        run = new AppRun();
        GossipService.lastRoomId = null;
        GossipService.clearCurrentRoomInfo();
        String roomId = account(OWNER).room_id;
        as("13800000002", "api/rooms/enterStudio?room_id=" + roomId);
        run.signIn(OWNER);
        shadowOf(run.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        service = Robolectric.buildService(GossipService.class).create();
        room = (RoomActivity) run.openStarted(() -> RoomHelper.gotoRoom(run.app(), roomId, 1));
        service.withIntent(shadowOf(run.app()).getNextStartedService()).startCommand(0, 1);
        assertTrue(run.runUntil(() -> run.server.socket().usersIn(roomId).contains(account(OWNER).user_id)
                && roomId.equals(AppInject.getAppComponent().getZegoAudioHelper().getCurrentRoomId()), 5000));
        run.settle(500);
    }

    @After
    public void tearDown() {
        for (Activity a = run.current(); a != null; a = run.current()) {
            a.finish();
            run.settle(100);
        }
        if (service != null) service.destroy();
        run.stop();
    }

    private Store.Account account(String phone) {
        return run.server.store().accountByPhone(phone);
    }

    private RoomEndpoints.Room serverRoom() {
        return RoomEndpoints.room(run.server.store(), account(OWNER).room_id);
    }

    private void as(String phone, String path) throws Exception {
        String token = run.server.store().newSession(account(phone));
        try (InputStream in = new URL(run.server.baseUrl() + path + "&token=" + token).openStream()) {
            while (in.read() >= 0) { }
        }
    }

    /** Opens the room menu and taps one of its entries; returns the dialog that entry opens. */
    private <T extends Fragment> T menu(int entry, Class<T> opens) {
        click(room.getWindow().getDecorView(), R.id.iv_room_menu);
        click(waitShown(RoomMenuDialog.class).getView(), entry);
        return waitShown(opens);
    }

    private <T extends Fragment> T waitShown(Class<T> type) {
        run.runUntil(() -> shown(room.getSupportFragmentManager(), type) != null, 3000);
        return shown(room.getSupportFragmentManager(), type);
    }

    private static <T> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        run.settle(400);
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void editRoomInfoAndPassword() {
        RoomInfoEditDialog info = menu(R.id.menu_info, RoomInfoEditDialog.class);
        EditText name = info.getView().findViewById(R.id.et_room_name);
        assertTrue(run.runUntil(() -> "小鹿的聊天室".equals(name.getText().toString()), 3000));
        name.setText("小鹿的新家");
        ((EditText) info.getView().findViewById(R.id.et_signature)).setText("只聊天不打扰");
        click(info.getView(), R.id.v_submit);
        assertTrue(run.runUntil(() -> "小鹿的新家".equals(serverRoom().room_name), 3000));
        assertEquals("只聊天不打扰", serverRoom().room_signature);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(room).contains("小鹿的新家"), 3000));

        RoomPwdDialog pwd = menu(R.id.menu_pwd, RoomPwdDialog.class);
        ((EditText) pwd.getView().findViewById(R.id.et_room_pwd)).setText("1234");
        click(pwd.getView(), R.id.v_submit);
        assertTrue(run.runUntil(() -> "1234".equals(serverRoom().pwd), 3000));
    }

    @Test
    public void switchSeatModeAndLocation() {
        RoomModelDialog model = menu(R.id.menu_model, RoomModelDialog.class);
        run.settle(500);
        click(model.getView(), R.id.rb_model_2);
        click(model.getView(), R.id.v_submit);
        assertTrue(run.runUntil(() -> serverRoom().room_type == 2, 3000));
        assertTrue(run.runUntil(() -> room.findViewById(R.id.style_2).isShown() && !room.findViewById(R.id.style_3).isShown(), 3000));
        model = menu(R.id.menu_model, RoomModelDialog.class);
        run.settle(500);
        click(model.getView(), R.id.rb_model_1);
        click(model.getView(), R.id.v_submit);
        assertTrue(run.runUntil(() -> room.findViewById(R.id.style_3).isShown() && !room.findViewById(R.id.style_2).isShown(), 3000));

        RoomOtherSettingDialog other = menu(R.id.menu_other, RoomOtherSettingDialog.class);
        CompoundButton location = other.getView().findViewById(R.id.sw_location);
        assertTrue(run.runUntil(location::isChecked, 3000));
        location.setChecked(false);
        click(other.getView(), R.id.v_submit);
        assertTrue(run.runUntil(() -> serverRoom().is_display_location == 0, 3000));
    }

    @Test
    public void makeAndRemoveAnAdmin() {
        String other = account("13800000002").user_id;
        RoomAdminDialog admins = menu(R.id.menu_admin, RoomAdminDialog.class);
        RecyclerView list = admins.getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> row(list, "阿杰") != null, 3000));
        click(row(list, "阿杰"), R.id.v_give_admin);
        assertTrue(run.runUntil(() -> serverRoom().admins.contains(other), 3000));

        click(admins.getView(), R.id.rb_admin);
        assertTrue(run.runUntil(() -> row(list, "阿杰") != null, 3000));
        click(row(list, "阿杰"), R.id.v_cancel_admin);
        assertTrue(run.runUntil(() -> !serverRoom().admins.contains(other), 3000));
    }

    @Test
    public void seatCharmDisplayBlackListAndReport() {
        RoomCharmOpenDialog charm = menu(R.id.menu_charm, RoomCharmOpenDialog.class);
        CompoundButton seats = charm.getView().findViewById(R.id.sw_seat_charm);
        assertTrue(seats.isChecked());
        seats.setChecked(false);
        click(charm.getView(), R.id.v_submit);
        assertTrue(run.runUntil(() -> serverRoom().seat_charm_display == 0, 3000));

        run.server.store().blackList(account(OWNER).user_id).add(account("13800000003").user_id);
        RoomBlackListDialog black = menu(R.id.menu_blacklist, RoomBlackListDialog.class);
        RecyclerView list = black.getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> row(list, "晚风") != null, 3000));
        click(row(list, "晚风"), R.id.v_remove);
        assertTrue(run.runUntil(() -> run.server.store().blackList(account(OWNER).user_id).isEmpty(), 3000));

        RoomReportDialog report = menu(R.id.menu_report, RoomReportDialog.class);
        click(report.getView(), R.id.tv_report);
        String empty = ShadowToast.getTextOfLatestToast();
        ((EditText) report.getView().findViewById(R.id.et_content)).setText("房间里有人骂人");
        click(report.getView(), R.id.tv_report);
        assertFalse(empty.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.isAdded());
    }

    /** What Glide was last asked to load into the view. */
    private static Object loading(View view) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request == null ? null : ReflectionHelpers.getField(request, "model");
    }

    @Test
    public void pickAPublicBackground() {
        RoomThemDialog themes = menu(R.id.menu_theme, RoomThemDialog.class);
        RoomThemePublicFragment pub = waitShown(RoomThemePublicFragment.class);
        RecyclerView list = pub.getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> list.getChildCount() == 3, 3000));
        list.getChildAt(1).performClick();
        run.settle(300);
        assertTrue(pub.getView().findViewById(R.id.v_preview).isShown());
        click(pub.getView(), R.id.v_use);
        assertTrue(run.runUntil(() -> serverRoom().theme_id == 2, 3000));
        assertTrue(run.runUntil(() -> !themes.isAdded(), 3000));
        View background = room.findViewById(R.id.iv_background);
        assertTrue(run.runUntil(() -> String.valueOf(loading(background)).endsWith("img/theme_forest.png"), 3000));
    }

    @Test
    public void uploadAndUseAnOwnBackground() throws Exception {
        RoomThemDialog themes = menu(R.id.menu_theme, RoomThemDialog.class);
        click(themes.getView(), R.id.rb_private);
        RoomThemePrivateFragment own = waitShown(RoomThemePrivateFragment.class);
        RecyclerView list = own.getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> list.getChildCount() == 1, 3000)); // the add tile
        list.getChildAt(0).findViewById(R.id.imageView).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(room).getNextStartedActivityForResult();
        while (picker.requestCode < 0) picker = shadowOf(room).getNextStartedActivityForResult(); // the room's own start
        File pic = new File(run.app().getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getPath());
        media.setRealPath(pic.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        assertTrue(run.runUntil(() -> list.getChildCount() == 2, 5000));
        RoomEndpoints.Theme uploaded = run.server.store().room.themes.get(0);
        assertTrue(uploaded.theme_url.contains("oss/"));

        list.getChildAt(0).findViewById(R.id.iv_img).performClick();
        run.settle(300);
        click(own.getView(), R.id.v_use);
        assertTrue(run.runUntil(() -> serverRoom().theme_id == uploaded.id, 3000));
    }
}
