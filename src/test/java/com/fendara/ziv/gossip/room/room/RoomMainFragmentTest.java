package com.fendara.ziv.gossip.room.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.InputTxtDialog;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.dialog.RoomInviteMikeDialog;
import com.fendara.ziv.gossip.room.dialog.RoomOnlineDialog;
import com.fendara.ziv.gossip.room.dialog.RoomSeatUpDialog;
import com.fendara.ziv.gossip.room.dialog.RoomSignatureDialog;
import com.fendara.ziv.gossip.room.room.tab.MsgMainFragment;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.widget.RoomSeat;
import com.fendara.ziv.stubserver.RoomEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import im.zego.zegoexpress.ZegoExpressEngine;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The room screen: chat, emoji, seats, microphone and speaker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // text lines here are taller than on a phone: room for the chat below the seats
public class RoomMainFragmentTest {
    private static final String ME = "13900000011";
    private AppRun run;
    private ServiceController<GossipService> service;

    @Before
    public void setUp() {
        ShadowBuild.setManufacturer("oppo"); // the microphone probe's device branch; no recorder here
        run = new AppRun();
        GossipService.lastRoomId = null;
        GossipService.clearCurrentRoomInfo();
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

    private RoomActivity enter(String phone, String roomId) {
        run.signIn(phone);
        shadowOf(run.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        service = Robolectric.buildService(GossipService.class).create();
        Activity room = run.openStarted(() -> RoomHelper.gotoRoom(run.app(), roomId, 1));
        service.withIntent(shadowOf(run.app()).getNextStartedService()).startCommand(0, 1);
        String me = account(phone).user_id;
        assertTrue(run.runUntil(() -> run.server.socket().usersIn(roomId).contains(me)
                && roomId.equals(AppInject.getAppComponent().getZegoAudioHelper().getCurrentRoomId()), 5000));
        run.settle(500);
        return (RoomActivity) room;
    }

    private Store.Account account(String phone) {
        return run.server.store().accountByPhone(phone);
    }

    private RoomEndpoints.Room room(String ownerPhone) {
        return RoomEndpoints.room(run.server.store(), account(ownerPhone).room_id);
    }

    /** Another account calls the server, as its own app would. */
    private void as(String phone, String path) throws Exception {
        String token = run.server.store().newSession(account(phone));
        try (InputStream in = new URL(run.server.baseUrl() + path + "&token=" + token).openStream()) {
            while (in.read() >= 0) { }
        }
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

    private static Object engine(String field) {
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(ZegoExpressEngine.class, "instance"), field);
    }

    @Test
    public void chatTextIsCheckedSentAndShownWithOthersMessages() {
        RoomActivity room = enter(ME, account("13800000001").room_id);
        View screen = room.getWindow().getDecorView();
        click(screen, R.id.v_input);
        InputTxtDialog input = waitShown(room, InputTxtDialog.class);
        ((EditText) input.getView().findViewById(R.id.et_msg_input)).setText("一起赌博吗");
        click(input.getView(), R.id.tv_send);

        String roomId = account("13800000001").room_id;
        List<ChatRoomMessage> sent = NimCloud.get().chatRoomHistory(roomId);
        assertEquals("一起**吗", sent.get(sent.size() - 1).getRemoteExtension().get("chatroom_text"));
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(room).contains("一起**吗"), 2000));

        Map<String, Object> ext = new HashMap<>();
        ext.put("msg_code", 49999);
        ext.put("user_id", account("13800000002").user_id);
        ext.put("nickname", "阿杰");
        ext.put("head_portrait", "");
        ext.put("wealth_level", 1);
        ext.put("user_level", 3);
        ext.put("chatroom_text", "大家好");
        ChatRoomMessage other = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, "大家好");
        other.setRemoteExtension(ext);
        NimCloud.get().sendChatRoomMessageAs(account("13800000002").user_id, other);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(room).contains("大家好"), 2000));
    }

    private RoomSeat seat(Activity room, int no) {
        return room.findViewById(room.getResources().getIdentifier("style_3_seat_" + no, "id", room.getPackageName()));
    }

    /** The list row that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (has(child, text)) return child;
        }
        return null;
    }

    private static boolean has(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (has(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Picks an item of the seat menu the app shows. */
    private void menu(String item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                run.settle(500);
                return;
            }
        }
        throw new AssertionError(item + " not in the menu");
    }

    @Test
    public void takeSeatOpenMicrophoneMuteSpeakerAndLeaveSeat() {
        RoomActivity room = enter(ME, account("13800000001").room_id);
        String me = account(ME).user_id;
        click(room.getWindow().getDecorView(), R.id.iv_seat_apply);
        assertTrue(run.runUntil(() -> me.equals(room("13800000001").seats.get(0).user_id), 3000));
        assertTrue(run.runUntil(() -> engine("publishingStreamID") != null, 3000));
        assertTrue(run.runUntil(() -> me.equals(seat(room, 1).getSeatModel().getUser_id()), 3000));

        CheckBox mic = room.findViewById(R.id.cbox_micro_switch);
        assertEquals(View.VISIBLE, mic.getVisibility());
        mic.setChecked(true);
        assertEquals(false, engine("microphoneMuted"));
        mic.setChecked(false);
        assertEquals(true, engine("microphoneMuted"));

        CheckBox speaker = room.findViewById(R.id.cbox_speaker_switch);
        speaker.setChecked(!speaker.isChecked());
        assertEquals(!speaker.isChecked(), engine("speakerMuted"));
        speaker.setChecked(!speaker.isChecked());
        assertEquals(!speaker.isChecked(), engine("speakerMuted"));

        click(room.getWindow().getDecorView(), R.id.iv_seat_apply);
        assertTrue(run.runUntil(() -> room("13800000001").seats.get(0).user_id.isEmpty(), 3000));
        assertTrue(run.runUntil(() -> engine("publishingStreamID") == null, 3000));
    }

    @Test
    public void ownerLocksMutesAndPullsUsersOntoSeatsAndDown() throws Exception {
        String roomId = account("13800000001").room_id;
        RoomActivity room = enter("13800000001", roomId);
        as("13800000002", "api/rooms/enterStudio?room_id=" + roomId);
        run.settle(500);

        seat(room, 2).getHeadView().performClick();
        menu("关闭座位");
        assertTrue(run.runUntil(() -> room("13800000001").seats.get(1).seat_state == 0, 3000));
        seat(room, 2).getHeadView().performClick();
        menu("禁止发言");
        assertTrue(run.runUntil(() -> room("13800000001").seats.get(1).voice_state == 0, 3000));
        seat(room, 2).getHeadView().performClick();
        menu("打开座位");
        assertTrue(run.runUntil(() -> room("13800000001").seats.get(1).seat_state == 1, 3000));

        seat(room, 3).getHeadView().performClick();
        menu("抱人上麦");
        RoomSeatUpDialog pick = waitShown(room, RoomSeatUpDialog.class);
        RecyclerView list = pick.getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> row(list, "阿杰") != null, 3000));
        row(list, "阿杰").performClick();
        String other = account("13800000002").user_id;
        assertTrue(run.runUntil(() -> other.equals(room("13800000001").seats.get(2).user_id), 3000));
        assertTrue(run.runUntil(() -> other.equals(seat(room, 3).getSeatModel().getUser_id()), 3000));

        seat(room, 3).getHeadView().performClick();
        menu("抱人下麦");
        assertTrue(run.runUntil(() -> room("13800000001").seats.get(2).user_id.isEmpty(), 3000));
    }

    @Test
    public void invitedUserAcceptsAndGoesOnASeat() throws Exception {
        String roomId = account("13800000001").room_id;
        RoomActivity room = enter(ME, roomId);
        as("13800000001", "api/rooms/enterStudio?room_id=" + roomId);
        as("13800000001", "api/welcome/inviteWheat?room_id=" + roomId + "&receive_user_id=" + account(ME).user_id);
        RoomInviteMikeDialog invite = waitShown(room, RoomInviteMikeDialog.class);
        assertNotNull(invite);
        click(invite.getView(), R.id.tv_commit);
        assertTrue(run.runUntil(() -> account(ME).user_id.equals(room("13800000001").seats.get(0).user_id), 3000));
    }

    @Test
    public void ownerWelcomesANewcomer() throws Exception {
        String roomId = account("13800000001").room_id;
        RoomActivity room = enter("13800000001", roomId);
        as("13800000002", "api/rooms/enterStudio?room_id=" + roomId);
        RecyclerView chat = shown(room.getSupportFragmentManager(), MsgMainFragment.class).getView().findViewById(R.id.rv_list);
        assertTrue(run.runUntil(() -> row(chat, "阿杰") != null, 3000));
        View welcome = row(chat, "阿杰").findViewById(R.id.iv_welcome);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        welcome.performClick();
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(room).toString().contains("欢迎来到我的房间"), 3000));
    }

    @Test
    public void onlineMembersAndRoomCardWithFavourite() throws Exception {
        String roomId = account("13800000001").room_id;
        RoomActivity room = enter(ME, roomId);
        as("13800000002", "api/rooms/enterStudio?room_id=" + roomId);
        run.settle(300);
        assertTrue(AppRun.visibleTexts(room).contains("2"));
        click(room.getWindow().getDecorView(), R.id.tv_online_users);
        RoomOnlineDialog online = waitShown(room, RoomOnlineDialog.class);
        RecyclerView members = online.getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> row(members, "阿杰") != null && row(members, account(ME).nickname) != null, 3000));
        row(members, "阿杰").performClick();
        assertNotNull(run.runUntilShowing(PersonPageActivity.class, 3000));
        run.current().finish();
        run.settle(300);

        click(room.getWindow().getDecorView(), R.id.v_room_des);
        RoomSignatureDialog card = waitShown(room, RoomSignatureDialog.class);
        assertTrue(AppRun.visibleTexts(room).size() > 0);
        View favourite = card.getView().findViewById(R.id.v_collection);
        assertFalse(favourite.isSelected());
        favourite.performClick();
        assertTrue(run.runUntil(favourite::isSelected, 3000));
        assertTrue(room("13800000001").collectors.contains(account(ME).user_id));
    }
}
