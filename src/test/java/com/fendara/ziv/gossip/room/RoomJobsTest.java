package com.fendara.ziv.gossip.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.dialog.RoomOutOrMinDialog;
import com.fendara.ziv.gossip.room.dialog.RoomPwdInputDialog;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.window.RoomFloatWindow;
import com.fendara.ziv.gossip.room.window.WindowHelper;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.stubserver.RoomEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.netease.nimlib.cloud.NimCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Entering and leaving a voice room (RoomActivity, RoomPresenter, GossipRoom, GossipService). */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {
    private AppRun run;
    private ServiceController<GossipService> service;

    @Before
    public void setUp() {
        ShadowBuild.setManufacturer("oppo"); // the microphone probe's device branch; no recorder here
        run = new AppRun();
        GossipService.lastRoomId = null;
        GossipService.clearCurrentRoomInfo();
        ReflectionHelpers.setStaticField(WindowHelper.class, "instance", null);
    }

    @After
    public void tearDown() {
        for (Activity a = run.current(); a != null; a = run.current()) {
            a.finish();
            run.settle(100); // destroyed: its presenters leave the bus
        }
        if (service != null) service.destroy();
        run.stop();
    }

    /** Signs in and opens the room as RoomHelper does, with GossipService running as on a device. */
    private RoomActivity open(String phone, String roomId) {
        run.signIn(phone);
        shadowOf(run.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        service = Robolectric.buildService(GossipService.class).create();
        Activity room = run.openStarted(() -> RoomHelper.gotoRoom(run.app(), roomId, 1));
        service.withIntent(shadowOf(run.app()).getNextStartedService()).startCommand(0, 1);
        return (RoomActivity) room;
    }

    private RoomActivity enter(String phone, String roomId) {
        RoomActivity room = open(phone, roomId);
        assertTrue(run.runUntil(() -> joined(phone, roomId), 5000));
        return room;
    }

    /** In the room on the server, in its IM chat room, its voice room and on its socket. */
    private boolean joined(String phone, String roomId) {
        String me = store().accountByPhone(phone).user_id;
        return RoomEndpoints.room(store(), roomId).members.contains(me) && NimCloud.get().isInChatRoom(me, roomId)
                && run.server.socket().usersIn(roomId).contains(me)
                && roomId.equals(AppInject.getAppComponent().getZegoAudioHelper().getCurrentRoomId());
    }

    private static <T> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private <T extends Fragment> T waitShown(FragmentActivity a, Class<T> type) {
        run.runUntil(() -> shown(a.getSupportFragmentManager(), type) != null, 3000);
        return shown(a.getSupportFragmentManager(), type);
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        run.settle(300);
    }

    private Store store() {
        return run.server.store();
    }

    private String roomOf(String phone) {
        return store().accountByPhone(phone).room_id;
    }

    @Test
    public void enterRoomShowsItAndJoinsChatVoiceAndSocket() {
        String roomId = roomOf("13800000001");
        RoomActivity room = enter("13900000011", roomId);
        assertTrue(AppRun.visibleTexts(room).contains("小鹿的聊天室"));
        assertTrue(AppRun.visibleTexts(room).contains("ID:" + store().accountByPhone("13800000001").uid));
    }

    @Test
    public void leaveRoomQuitsEverywhere() {
        String roomId = roomOf("13800000001");
        RoomActivity room = enter("13900000011", roomId);
        click(room.getWindow().getDecorView(), R.id.iv_room_quit);
        click(waitShown(room, RoomOutOrMinDialog.class).getView(), R.id.v_out);
        assertTrue(run.runUntil(room::isFinishing, 3000));
        String me = store().accountByPhone("13900000011").user_id;
        assertTrue(run.runUntil(() -> !run.server.socket().usersIn(roomId).contains(me), 3000));
        assertFalse(RoomEndpoints.room(store(), roomId).members.contains(me));
        assertFalse(NimCloud.get().isInChatRoom(me, roomId));
        assertEquals(null, AppInject.getAppComponent().getZegoAudioHelper().getCurrentRoomId());
        assertEquals(null, GossipService.getCurrentRoomInfo());
    }

    @Test
    public void minimiseKeepsRoomAndFloatingWindowReturnsOrLeaves() {
        String roomId = roomOf("13800000001");
        RoomActivity room = enter("13900000011", roomId);
        ShadowSettings.setCanDrawOverlays(true);
        click(room.getWindow().getDecorView(), R.id.iv_room_quit);
        click(waitShown(room, RoomOutOrMinDialog.class).getView(), R.id.v_min);
        assertTrue(room.isFinishing());
        run.settle(500);
        assertTrue(joined("13900000011", roomId));

        // the screen the user is back on shows the room window
        run.openStarted(() -> HomeActivity.start(room));
        RoomFloatWindow window = ReflectionHelpers.getField(WindowHelper.getInstance(run.app()), "roomWindow");
        assertNotNull(window.getParent());
        assertEquals("小鹿的聊天室", ((TextView) window.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("ID " + store().accountByPhone("13800000001").uid, ((TextView) window.findViewById(R.id.tv_id)).getText().toString());

        window.findViewById(R.id.iv_head).performClick();
        RoomActivity back = run.runUntilShowing(RoomActivity.class, 3000);
        assertNotNull(back);
        run.settle(500);
        assertTrue(AppRun.visibleTexts(back).contains("小鹿的聊天室"));
        assertTrue(window.getParent() == null);

        // minimised again, the window's exit button leaves the room
        back.onBackPressed();
        run.openStarted(() -> HomeActivity.start(room));
        window.findViewById(R.id.iv_exit).performClick();
        run.settle(1000);
        assertTrue(window.getParent() == null);
        assertFalse(RoomEndpoints.room(store(), roomId).members.contains(store().accountByPhone("13900000011").user_id));
        assertEquals(null, GossipService.getCurrentRoomInfo());
    }

    @Test
    public void passwordRoomAsksUntilTheRightPassword() {
        String roomId = roomOf("13800000001");
        RoomEndpoints.room(store(), roomId).pwd = "2468";
        RoomActivity room = open("13900000011", roomId);
        RoomPwdInputDialog ask = waitShown(room, RoomPwdInputDialog.class);
        click(ask.getView(), R.id.tv_commit); // nothing typed: stays
        assertTrue(ask.isAdded());
        ((EditText) ask.getView().findViewById(R.id.et_pwd)).setText("1111");
        click(ask.getView(), R.id.tv_commit);
        run.runUntil(() -> !ask.isAdded() && shown(room.getSupportFragmentManager(), RoomPwdInputDialog.class) != null, 3000);
        RoomPwdInputDialog again = shown(room.getSupportFragmentManager(), RoomPwdInputDialog.class);
        assertTrue(again != null && again != ask);
        ((EditText) again.getView().findViewById(R.id.et_pwd)).setText("2468");
        click(again.getView(), R.id.tv_commit);
        assertTrue(run.runUntil(() -> joined("13900000011", roomId), 5000));
        assertEquals("2468", GossipService.getCurrentRoomInfo().getPassword());
    }

    @Test
    public void entryRefusedInYouthModeOrByTheServer() {
        run.signIn("13900000011");
        AppInject.getAppComponent().getAppViewModel().getSelfUserData().setY_mode(1);
        run.settle(200);
        RoomHelper.gotoRoom(run.app(), roomOf("13800000001"), 1);
        assertEquals(null, shadowOf(run.app()).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未成年人保护"));

        // blocked by the owner: the server says why and the screen closes
        AppInject.getAppComponent().getAppViewModel().getSelfUserData().setY_mode(0);
        store().blackList(store().accountByPhone("13800000002").user_id).add(store().accountByPhone("13900000011").user_id);
        RoomActivity room = open("13900000011", roomOf("13800000002"));
        assertTrue(run.runUntil(room::isFinishing, 3000));
        assertEquals("你已被房主拉黑，无法进入该房间", ShadowToast.getTextOfLatestToast());
    }
}
