/*
 * Runs the voice room end to end against the in-process server, the NimCloud chat rooms and the
 * Zego engine, with GossipService driven through a Robolectric service controller. enter() signs
 * in and opens the room through RoomHelper.gotoRoom. It then feeds the recorded service intent to
 * the service and waits until joined() finds the user in the server room, the IM chat room, the
 * socket and the audio room. Other accounts act through as(), which calls server paths with their
 * own session token, and through jieSays(), which posts chat room messages as JIE. Static room
 * info and two singletons are cleared in setUp, and every open activity is finished in tearDown.
 */
package com.fendara.ziv.gossip.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.InputTxtDialog;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.app.dialog.UserDialog;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.room.dialog.CharmDetailDialog;
import com.fendara.ziv.gossip.room.dialog.RoomInviteMikeDialog;
import com.fendara.ziv.gossip.room.dialog.RoomMenuDialog;
import com.fendara.ziv.gossip.room.dialog.RoomMsgUserMenuDialog;
import com.fendara.ziv.gossip.room.dialog.RoomOnlineDialog;
import com.fendara.ziv.gossip.room.dialog.RoomOutOrMinDialog;
import com.fendara.ziv.gossip.room.dialog.RoomPwdInputDialog;
import com.fendara.ziv.gossip.room.dialog.RoomRankingDialog;
import com.fendara.ziv.gossip.room.dialog.RoomSeatUpDialog;
import com.fendara.ziv.gossip.room.dialog.RoomSignatureDialog;
import com.fendara.ziv.gossip.room.dialog.SendAllGiftDialog;
import com.fendara.ziv.gossip.room.gift.GiftWindow;
import com.fendara.ziv.gossip.room.redpacket.RoomRedPacketDialog;
import com.fendara.ziv.gossip.room.redpacket.SelectMinuteDialog;
import com.fendara.ziv.gossip.room.redpacket.detail.RedPacketDetailDialog;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketListDialog;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketResultDialog;
import com.fendara.ziv.gossip.room.redpacket.record.RedPacketRecordDialog;
import com.fendara.ziv.gossip.room.room.RoomMainFragment;
import com.fendara.ziv.gossip.room.room.banner.RoomBannerFragment;
import com.fendara.ziv.gossip.room.room.tab.MsgCommonGiftFragment;
import com.fendara.ziv.gossip.room.room.tab.MsgLuckyBagFragment;
import com.fendara.ziv.gossip.room.room.tab.MsgLuckyFragment;
import com.fendara.ziv.gossip.room.room.tab.MsgMainFragment;
import com.fendara.ziv.gossip.room.room.treasure.TreasureResultFragment;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.widget.ContinuousGiftNoticeView;
import com.fendara.ziv.gossip.room.widget.RoomSeat;
import com.fendara.ziv.gossip.room.window.GiftNoticeManager;
import com.fendara.ziv.gossip.room.window.RoomFloatWindow;
import com.fendara.ziv.gossip.room.window.WindowHelper;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.stubserver.RoomEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.google.android.material.tabs.TabLayout;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import im.zego.zegoexpress.ZegoExpressEngine;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A voice room (RoomActivity and its room screen): enter and leave it, its floating window, chat,
 * seats, gifts and red packets. 小鹿 (13800000001) owns a seeded room; 阿杰 (13800000002) calls the
 * server as his own app would; "me" is a new user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // text lines here are taller than on a phone: room for the chat below the seats
public class RoomJobsTest {
    /**
     * Phone numbers used both to sign in and to look the accounts up in the store through acct().
     */
    private static final String ME = "13900000011", LU = "13800000001", JIE = "13800000002";
    private AppRun run;
    /**
     * Controller of the GossipService created by the latest open(); tearDown destroys it.
     */
    private ServiceController<GossipService> service;

    @Before
    public void setUp() {
        ShadowBuild.setManufacturer("oppo"); // the microphone probe's device branch; no recorder here
        run = new AppRun();
        // The service's static room state would otherwise carry over from the previous test.
        GossipService.lastRoomId = null;
        GossipService.clearCurrentRoomInfo();
        // Clears the window and gift notice singletons, so each test builds them against its own
        // application.
        ReflectionHelpers.setStaticField(WindowHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(GiftNoticeManager.class, "instance", null);
    }

    @After
    public void tearDown() {
        // Finishes the current activity and settles until none is left, so no room screen or
        // floating window reaches the next test.
        for (Activity a = run.current(); a != null; a = run.current()) {
            a.finish();
            run.settle(100);
        }
        if (service != null) service.destroy();
        run.stop();
    }

    /** Signs in and opens the room as RoomHelper does, with GossipService running as on a device. */
    private RoomActivity open(String phone, String roomId) {
        run.signIn(phone);
        // Grants the recording and phone state permissions before the room is opened.
        shadowOf(run.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        service = Robolectric.buildService(GossipService.class).create();
        // gotoRoom starts the activity and also asks for GossipService; the shadow records that
        // service start instead of running it.
        Activity room = run.openStarted(() -> RoomHelper.gotoRoom(run.app(), roomId, 1));
        // Hands the recorded service intent to the controller, so the service's start command runs
        // with it.
        service.withIntent(shadowOf(run.app()).getNextStartedService()).startCommand(0, 1);
        return (RoomActivity) room;
    }

    private RoomActivity enter(String phone, String roomId) {
        RoomActivity room = open(phone, roomId);
        // open() only starts things; entering counts as done once joined() holds on all four
        // sides.
        assertTrue(run.runUntil(() -> joined(phone, roomId), 5000));
        // The extra settle lets the room screen finish its work after the join.
        run.settle(500);
        return room;
    }

    /** In the room on the server, in its IM chat room, its voice room and on its socket. */
    private boolean joined(String phone, String roomId) {
        String me = acct(phone).user_id;
        // Needs all four: membership of the server room, the IM chat room, presence on the socket,
        // and the Zego helper's current room id.
        return RoomEndpoints.room(run.server.store(), roomId).members.contains(me) && NimCloud.get().isInChatRoom(me, roomId)
                && run.server.socket().usersIn(roomId).contains(me)
                && roomId.equals(AppInject.getAppComponent().getZegoAudioHelper().getCurrentRoomId());
    }

    private Store.Account acct(String phone) {
        return run.server.store().accountByPhone(phone);
    }

    private RoomEndpoints.Room luRoom() {
        return RoomEndpoints.room(run.server.store(), acct(LU).room_id);
    }

    /** Another account calls the server, as its own app would. */
    private void as(String phone, String path) throws Exception {
        // A fresh session token for the account lets the request act as that user.
        String token = run.server.store().newSession(acct(phone));
        // path must already contain a query string, because the token is appended with an
        // ampersand.
        try (InputStream in = new URL(run.server.baseUrl() + path + "&token=" + token).openStream()) {
            // Reads the body to its end, so the server has handled the request before the call
            // returns.
            while (in.read() >= 0) { }
        }
    }

    private <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        // Waits up to 3 seconds for the fragment to be added, then returns whatever is found,
        // which is null if it never appeared.
        run.runUntil(() -> AppRun.fragment(a, type) != null && AppRun.fragment(a, type).isAdded(), 3000);
        return AppRun.fragment(a, type);
    }

    private void click(View root, int id) {
        // performClick bypasses touch handling, and the settle lets posted work and server answers
        // run.
        root.findViewById(id).performClick();
        run.settle(300);
    }

    private boolean shows(View list, String text) {
        return AppRun.visibleTexts(list).contains(text);
    }

    private static Object engine(String field) {
        // Reads a private field of the Zego engine's static instance; tests use it for the
        // publishing and mute state.
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(ZegoExpressEngine.class, "instance"), field);
    }

    private static RoomSeat seat(Activity room, int no) {
        // Finds the seat by the resource name style_3_seat_ plus its number; seat numbers start at
        // 1 while the server's seats list starts at 0, so seat(room, 2) matches seats.get(1).
        return room.findViewById(room.getResources().getIdentifier("style_3_seat_" + no, "id", room.getPackageName()));
    }

    /** Picks an item of the seat menu the app shows. */
    private void menu(String item) {
        // Takes the most recently shown dialog as the seat menu, an AlertDialog listing strings.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // Clicks the first entry equal to the wanted item and returns; an absent item
                // fails the test.
                list.performItemClick(null, i, i);
                run.settle(500);
                return;
            }
        }
        throw new AssertionError(item + " not in the menu");
    }

    @Test
    public void enterShowsTheRoomAndLeavingQuitsEverywhere() {
        String roomId = acct(LU).room_id;
        RoomActivity room = enter(ME, roomId);
        assertTrue(AppRun.visibleTexts(room).containsAll(Arrays.asList("小鹿的聊天室", "ID:" + acct(LU).uid)));

        click(room.getWindow().getDecorView(), R.id.iv_room_quit);
        click(shown(room, RoomOutOrMinDialog.class).getView(), R.id.v_out);
        // Leaving finishes the screen, and each side of the join is then checked to be undone.
        assertTrue(run.runUntil(room::isFinishing, 3000));
        assertFalse(RoomHelper.VIEW_CAN_SEE);
        String me = acct(ME).user_id;
        // Removal from the socket is waited for, because it can lag behind the screen closing.
        assertTrue(run.runUntil(() -> !run.server.socket().usersIn(roomId).contains(me), 3000));
        assertFalse(luRoom().members.contains(me));
        assertFalse(NimCloud.get().isInChatRoom(me, roomId));
        assertEquals(null, AppInject.getAppComponent().getZegoAudioHelper().getCurrentRoomId());
        assertEquals(null, GossipService.getCurrentRoomInfo());
    }

    @Test
    public void minimiseKeepsRoomAndFloatingWindowReturnsOrLeaves() {
        String roomId = acct(LU).room_id;
        RoomActivity room = enter(ME, roomId);
        // The overlay permission lets the floating window be shown once the room is minimised.
        ShadowSettings.setCanDrawOverlays(true);
        click(room.getWindow().getDecorView(), R.id.iv_room_quit);
        click(shown(room, RoomOutOrMinDialog.class).getView(), R.id.v_min);
        // Minimising finishes the screen but keeps every side of the join.
        assertTrue(room.isFinishing());
        run.settle(500);
        assertTrue(joined(ME, roomId));

        // the screen the user is back on shows the room window
        run.closeYouthReminder((HomeActivity) run.openStarted(() -> HomeActivity.start(room)));
        // The room window is read from the helper's private field roomWindow.
        RoomFloatWindow window = ReflectionHelpers.getField(WindowHelper.getInstance(run.app()), "roomWindow");
        assertNotNull(window.getParent());
        assertTrue(AppRun.visibleTexts(window).containsAll(Arrays.asList("小鹿的聊天室", "ID " + acct(LU).uid)));
        // dragged by its head, grabbed 20,30 inside: the window follows the finger
        View head = window.findViewById(R.id.iv_head);
        // touch() takes raw screen coordinates and a point inside the head: the head is grabbed at
        // 20,30 with the finger down at 300,800.
        head.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 800, 20, 30));
        head.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 900, 20, 30));
        // Moving the finger to 200,900 places the window at 200 - 20 = 180 and 900 - 30 = 870,
        // which is the raw point less the grab offset.
        assertEquals(180, window.getParams().x);
        assertEquals(870, window.getParams().y);
        head.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 200, 900, 20, 30));
        run.settle(300);
        assertNotNull(window.getParent()); // a drag is no tap
        // A plain tap on the head reopens the room screen and removes the window.
        window.findViewById(R.id.iv_head).performClick();
        RoomActivity back = run.runUntilShowing(RoomActivity.class, 3000);
        run.settle(500);
        assertTrue(shows(back.getWindow().getDecorView(), "小鹿的聊天室"));
        assertTrue(window.getParent() == null);

        // minimised again, the window's exit button leaves the room
        back.onBackPressed();
        run.closeYouthReminder((HomeActivity) run.openStarted(() -> HomeActivity.start(room)));
        window.findViewById(R.id.iv_exit).performClick();
        run.settle(1000);
        // Exit removes the window and leaves the room, both on the server and in the service.
        assertTrue(window.getParent() == null);
        assertFalse(luRoom().members.contains(acct(ME).user_id));
        assertEquals(null, GossipService.getCurrentRoomInfo());
    }

    /** A touch at raw (screen) rawX,rawY that lands at x,y inside the view. */
    private static MotionEvent touch(int action, float rawX, float rawY, float x, float y) {
        // MotionEvent.obtain sets both raw and local coordinates to rawX,rawY, and offsetLocation
        // then moves only the local ones, to x,y.
        MotionEvent event = MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
        event.offsetLocation(x - rawX, y - rawY);
        return event;
    }

    @Test
    public void passwordRoomAsksUntilTheRightPassword() {
        String roomId = acct(LU).room_id;
        // The password is set on the server room before opening; open() is used instead of
        // enter(), which would wait for a join.
        luRoom().pwd = "2468";
        RoomActivity room = open(ME, roomId);
        RoomPwdInputDialog ask = shown(room, RoomPwdInputDialog.class);
        click(ask.getView(), R.id.tv_commit); // nothing typed: stays
        assertTrue(ask.isAdded());
        ((EditText) ask.getView().findViewById(R.id.et_pwd)).setText("1111");
        click(ask.getView(), R.id.tv_commit);
        // A wrong password closes the dialog, and a new one is shown in its place.
        assertTrue(run.runUntil(() -> !ask.isAdded() && AppRun.fragment(room, RoomPwdInputDialog.class) != null, 3000));
        RoomPwdInputDialog again = AppRun.fragment(room, RoomPwdInputDialog.class);
        ((EditText) again.getView().findViewById(R.id.et_pwd)).setText("2468");
        click(again.getView(), R.id.tv_commit);
        assertTrue(run.runUntil(() -> joined(ME, roomId), 5000));
        // The accepted password is kept in the service's room info.
        assertEquals("2468", GossipService.getCurrentRoomInfo().getPassword());
    }

    @Test
    public void entryRefusedInYouthModeOrByTheServer() {
        run.signIn(ME);
        // Youth mode on the signed-in user's data blocks entry before any activity is started.
        AppInject.getAppComponent().getAppViewModel().getSelfUserData().setY_mode(1);
        run.settle(200);
        RoomHelper.gotoRoom(run.app(), acct(LU).room_id, 1);
        // No activity start is recorded, and a toast names the protection.
        assertEquals(null, shadowOf(run.app()).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未成年人保护"));

        // blocked by the owner: the server says why and the screen closes
        AppInject.getAppComponent().getAppViewModel().getSelfUserData().setY_mode(0);
        // ME is added to JIE's black list, so the server refuses ME's entry into JIE's room.
        run.server.store().blackList(acct(JIE).user_id).add(acct(ME).user_id);
        RoomActivity room = open(ME, acct(JIE).room_id);
        assertTrue(run.runUntil(room::isFinishing, 3000));
        assertEquals("你已被房主拉黑，无法进入该房间", ShadowToast.getTextOfLatestToast());
    }

    /** 阿杰's app sends a text to the room's IM chat room. */
    private void jieSays(String roomId, String text) {
        // The remote extension carries msg_code 49999, the sender's id, nickname, avatar and
        // levels, and the text itself.
        Map<String, Object> ext = new HashMap<>();
        ext.put("msg_code", 49999);
        ext.put("user_id", acct(JIE).user_id);
        ext.put("nickname", "阿杰");
        ext.put("head_portrait", "");
        ext.put("wealth_level", 1);
        ext.put("user_level", 3);
        ext.put("chatroom_text", text);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
        message.setRemoteExtension(ext);
        NimCloud.get().sendChatRoomMessageAs(acct(JIE).user_id, message);
    }

    @Test
    public void chatTextIsCheckedSentAndShownWithOthersMessages() {
        String roomId = acct(LU).room_id;
        RoomActivity room = enter(ME, roomId);
        click(room.getWindow().getDecorView(), R.id.v_input);
        InputTxtDialog input = shown(room, InputTxtDialog.class);
        ((EditText) input.getView().findViewById(R.id.et_msg_input)).setText("一起赌博吗");
        click(input.getView(), R.id.tv_send);
        List<ChatRoomMessage> sent = NimCloud.get().chatRoomHistory(roomId);
        // The last sent message has its filtered word replaced by asterisks before it goes out.
        assertEquals("一起**吗", sent.get(sent.size() - 1).getRemoteExtension().get("chatroom_text"));
        View chat = AppRun.fragment(room, MsgMainFragment.class).getView();
        assertTrue(run.runUntil(() -> shows(chat, "一起**吗"), 2000));

        jieSays(roomId, "大家好");
        assertTrue(run.runUntil(() -> shows(chat, "大家好"), 2000));

        // an emoji from the emoji window
        run.settle(900); // taps closer together than the fast-click gap are dropped
        ((View) ReflectionHelpers.getField(AppRun.fragment(room, RoomMainFragment.class), "ivExpression")).performClick();
        run.settle(300);
        // The emoji window is the latest popup, and the first page of its pager is a grid of
        // emojis.
        ViewPager pages = shadowOf(run.app()).getLatestPopupWindow().getContentView().findViewById(R.id.vp_container);
        GridView grid = (GridView) pages.getChildAt(0);
        // Clicking grid position 1 sends emoji_id 2.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        run.settle(300);
        sent = NimCloud.get().chatRoomHistory(roomId);
        Map<String, Object> emoji = sent.get(sent.size() - 1).getRemoteExtension();
        assertEquals(59999, emoji.get("msg_code"));
        assertEquals(2, emoji.get("emoji_id"));
        RecyclerView rows = chat.findViewById(R.id.rv_list);
        // The chat list's last row takes the message's code, 59999, as its view type.
        assertTrue(run.runUntil(() -> rows.getAdapter().getItemViewType(rows.getAdapter().getItemCount() - 1) == 59999, 2000));
    }

    @Test
    public void takeSeatOpenMicrophoneMuteSpeakerAndLeaveSeat() {
        RoomActivity room = enter(ME, acct(LU).room_id);
        String me = acct(ME).user_id;
        click(room.getWindow().getDecorView(), R.id.iv_seat_apply);
        // Seat 1 on screen is index 0 on the server.
        assertTrue(run.runUntil(() -> me.equals(luRoom().seats.get(0).user_id), 3000));
        assertTrue(run.runUntil(() -> me.equals(seat(room, 1).getSeatModel().getUser_id()), 3000));
        // A stream ID being published in the engine shows the voice side of taking the seat.
        assertTrue(run.runUntil(() -> engine("publishingStreamID") != null, 3000));

        CheckBox mic = room.findViewById(R.id.cbox_micro_switch);
        assertEquals(View.VISIBLE, mic.getVisibility());
        // Checking the mic switch unmutes the microphone, and unchecking it mutes the microphone
        // again.
        mic.setChecked(true);
        assertEquals(false, engine("microphoneMuted"));
        mic.setChecked(false);
        assertEquals(true, engine("microphoneMuted"));
        CheckBox speaker = room.findViewById(R.id.cbox_speaker_switch);
        // Two flips test the speaker switch both ways: the engine is muted exactly when the box is
        // unchecked.
        for (int i = 0; i < 2; i++) {
            speaker.setChecked(!speaker.isChecked());
            assertEquals(!speaker.isChecked(), engine("speakerMuted"));
        }

        // The same button leaves the seat, which empties it on the server and stops publishing.
        click(room.getWindow().getDecorView(), R.id.iv_seat_apply);
        assertTrue(run.runUntil(() -> luRoom().seats.get(0).user_id.isEmpty(), 3000));
        assertTrue(run.runUntil(() -> engine("publishingStreamID") == null, 3000));
    }

    @Test
    public void ownerLocksMutesAndPullsUsersOntoSeatsAndDown() throws Exception {
        String roomId = acct(LU).room_id;
        RoomActivity room = enter(LU, roomId);
        // JIE enters through the server, so he appears among the members the owner can pull onto a
        // seat.
        as(JIE, "api/rooms/enterStudio?room_id=" + roomId);
        run.settle(500);

        // Each menu action starts with a tap on the seat's head, which opens the owner's seat menu
        // again.
        seat(room, 2).getHeadView().performClick();
        menu("关闭座位");
        // seat_state is 0 after closing the seat and 1 after opening it; voice_state is 0 after
        // the speaking ban.
        assertTrue(run.runUntil(() -> luRoom().seats.get(1).seat_state == 0, 3000));
        seat(room, 2).getHeadView().performClick();
        menu("禁止发言");
        assertTrue(run.runUntil(() -> luRoom().seats.get(1).voice_state == 0, 3000));
        seat(room, 2).getHeadView().performClick();
        menu("打开座位");
        assertTrue(run.runUntil(() -> luRoom().seats.get(1).seat_state == 1, 3000));

        seat(room, 3).getHeadView().performClick();
        menu("抱人上麦");
        // The pick list loads members asynchronously, and JIE is chosen by his row.
        RecyclerView list = shown(room, RoomSeatUpDialog.class).getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> shows(list, "阿杰"), 3000));
        AppRun.rowWith(list, "阿杰").performClick();
        String jie = acct(JIE).user_id;
        assertTrue(run.runUntil(() -> jie.equals(luRoom().seats.get(2).user_id), 3000));
        assertTrue(run.runUntil(() -> jie.equals(seat(room, 3).getSeatModel().getUser_id()), 3000));

        seat(room, 3).getHeadView().performClick();
        menu("抱人下麦");
        assertTrue(run.runUntil(() -> luRoom().seats.get(2).user_id.isEmpty(), 3000));
    }

    @Test
    public void invitedUserAcceptsAndGoesOnASeat() throws Exception {
        String roomId = acct(LU).room_id;
        RoomActivity room = enter(ME, roomId);
        as(LU, "api/rooms/enterStudio?room_id=" + roomId);
        // LU has to be in the room to invite; the invite shows a dialog to ME, and its commit
        // seats him on seat 1.
        as(LU, "api/welcome/inviteWheat?room_id=" + roomId + "&receive_user_id=" + acct(ME).user_id);
        click(shown(room, RoomInviteMikeDialog.class).getView(), R.id.tv_commit);
        assertTrue(run.runUntil(() -> acct(ME).user_id.equals(luRoom().seats.get(0).user_id), 3000));
    }

    @Test
    public void ownerWelcomesANewcomerAndPutsHimOnASeatFromTheChat() throws Exception {
        String roomId = acct(LU).room_id;
        RoomActivity room = enter(LU, roomId);
        as(JIE, "api/rooms/enterStudio?room_id=" + roomId);
        RecyclerView chat = AppRun.fragment(room, MsgMainFragment.class).getView().findViewById(R.id.rv_list);
        assertTrue(run.runUntil(() -> shows(chat, "阿杰"), 3000));
        // The welcome icon is visible on the newcomer's entry row in the owner's chat.
        View welcome = AppRun.rowWith(chat, "阿杰").findViewById(R.id.iv_welcome);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        welcome.performClick();
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(chat).toString().contains("欢迎来到我的房间"), 3000));

        jieSays(roomId, "谢谢房主");
        assertTrue(run.runUntil(() -> shows(chat, "谢谢房主"), 3000));
        // Tapping a chat row's name opens the user menu for that sender, whose up-seat entry seats
        // him.
        AppRun.rowWith(chat, "谢谢房主").findViewById(R.id.tv_name).performClick();
        click(shown(room, RoomMsgUserMenuDialog.class).getView(), R.id.tv_upseat);
        assertTrue(run.runUntil(() -> acct(JIE).user_id.equals(luRoom().seats.get(0).user_id), 3000));
    }

    @Test
    public void roomBannerShownAndItsTapOpensThePage() {
        RoomActivity room = enter(ME, acct(LU).room_id);
        ViewPager banner = AppRun.fragment(room, RoomBannerFragment.class).getView().findViewById(R.id.banner);
        // Banner pages load asynchronously, and the first one is tapped.
        assertTrue(run.runUntil(() -> banner.getChildCount() > 0, 3000));
        banner.getChildAt(0).performClick();
        android.content.Intent page = shadowOf(run.app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page opens in WebActivity, with the server's h5/room_event address as its url extra.
        assertEquals(run.server.baseUrl() + "h5/room_event", page.getStringExtra("url"));
    }

    @Test
    public void onlineMembersAndRoomCardWithFavourite() throws Exception {
        String roomId = acct(LU).room_id;
        RoomActivity room = enter(ME, roomId);
        as(JIE, "api/rooms/enterStudio?room_id=" + roomId);
        // The online count reads 2 once JIE has joined alongside ME.
        assertTrue(run.runUntil(() -> "2".equals(((TextView) room.findViewById(R.id.tv_online_users)).getText().toString()), 3000));
        click(room.getWindow().getDecorView(), R.id.tv_online_users);
        RecyclerView members = shown(room, RoomOnlineDialog.class).getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> shows(members, "阿杰") && shows(members, acct(ME).nickname), 3000));
        AppRun.rowWith(members, "阿杰").performClick();
        assertNotNull(run.runUntilShowing(PersonPageActivity.class, 3000));
        // The person page is closed, so the room screen is current again.
        run.current().finish();
        run.settle(300);

        click(room.getWindow().getDecorView(), R.id.v_room_des);
        // The favourite control on the room card starts unselected and becomes selected once the
        // server records ME as a collector.
        View favourite = shown(room, RoomSignatureDialog.class).getView().findViewById(R.id.v_collection);
        assertFalse(favourite.isSelected());
        favourite.performClick();
        assertTrue(run.runUntil(favourite::isSelected, 3000));
        assertTrue(luRoom().collectors.contains(acct(ME).user_id));
    }

    private static View findWeb(View view) {
        // Depth-first search that returns the first WebView under the view, or null.
        if (view instanceof WebView) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View web = findWeb(((android.view.ViewGroup) view).getChildAt(i));
                if (web != null) return web;
            }
        }
        return null;
    }

    @Test
    public void rankingAndSeatCharmPagesOfTheRoom() throws Exception {
        RoomActivity room = giftRoom();
        String roomId = acct(LU).room_id;
        String token = AppInject.getAppComponent().getLocalRepository().getToken();
        click(room.getWindow().getDecorView(), R.id.iv_room_ranking);
        // The ranking dialog loads its page in a WebView; the last loaded URL ends with the
        // #/rank/room route, the token and the room id.
        String rank = shadowOf((WebView) findWeb(shown(room, RoomRankingDialog.class).getView())).getLastLoadedUrl();
        assertTrue(rank, rank.endsWith("#/rank/room?access_token=" + token + "&room_id=" + roomId));
        AppRun.fragment(room, RoomRankingDialog.class).dismissAllowingStateLoss();
        run.settle(300);

        // The charm view of seat 2 opens the charm page with seat_id=2.
        seat(room, 2).getCharmView().performClick();
        String charm = shadowOf((WebView) findWeb(shown(room, CharmDetailDialog.class).getView())).getLastLoadedUrl();
        assertTrue(charm, charm.contains("#/pk/charmList?access_token=" + token) && charm.contains("room_id=" + roomId)
                && charm.contains("seat_id=2"));
    }

    // ---------------------------------------------------------------- gifts

    /** 阿杰 sits on seat 2 of 小鹿's room; I come in with 1000 coins. */
    private RoomActivity giftRoom() throws Exception {
        String roomId = acct(LU).room_id;
        // JIE joins and takes seat 2 through the server, so he can receive gifts.
        as(JIE, "api/rooms/enterStudio?room_id=" + roomId);
        as(JIE, "api/roomMembers/upperMicrophone?upper_type=1&seat_id=2&room_id=" + roomId + "&user_id=" + acct(JIE).user_id);
        run.signIn(ME);
        // The balance is set after signIn and before enter, so the room loads 1000 coins.
        acct(ME).diamonds = 1000;
        return enter(ME, roomId);
    }

    /** Opens the gift window from the room's gift button; waits for the balance and the gifts. */
    private View gifts(RoomActivity room) {
        RoomMainFragment main = AppRun.fragment(room, RoomMainFragment.class);
        ((View) ReflectionHelpers.getField(main, "ivGift")).performClick(); // chat rows hold an iv_gift too
        // The click creates the window, which is then read from the fragment's field giftWindow.
        View view = ((GiftWindow) ReflectionHelpers.getField(main, "giftWindow")).getContentView();
        // Both the gifts and a nonzero balance must load, so callers need coins when the window is
        // opened.
        assertTrue(run.runUntil(() -> gift(view, "玫瑰") != null && !"0".equals(balance(view)), 3000));
        return view;
    }

    private static String balance(View window) {
        return ((TextView) window.findViewById(R.id.tv_gold_num)).getText().toString();
    }

    /** The gift's cell in the window's pages. */
    private static View gift(View window, String name) {
        ViewPager pager = window.findViewById(R.id.vp_container);
        for (int p = 0; p < pager.getChildCount(); p++) {
            View cell = AppRun.withText(pager.getChildAt(p), name);
            // withText finds the gift's name label, and the label's parent is the grid cell.
            if (cell != null) return (View) cell.getParent();
        }
        return null;
    }

    private void pick(View window, String name) {
        assertTrue(run.runUntil(() -> gift(window, name) != null, 3000));
        View cell = gift(window, name);
        GridView grid = (GridView) cell.getParent();
        // Clicks through the grid with the cell's own index, so the gift is selected as a tap
        // would select it.
        grid.performItemClick(cell, grid.indexOfChild(cell), 0);
        run.settle(200);
    }

    private void tab(View window, String name) {
        TabLayout tabs = window.findViewById(R.id.tab_gift_type);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Selects every tab whose text matches, with no break, so among duplicates the last
            // one wins.
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        }
        run.settle(500);
    }

    private void sendTo(View window, String nickname) {
        ((CheckBox) AppRun.rowWith(window.findViewById(R.id.rv_user_list), nickname).findViewById(R.id.cbx_select)).setChecked(true);
        click(window, R.id.btn_submit);
    }

    @Test
    public void sendGiftPaysCoinsAndShowsNewBalanceTopGiverAndFeed() throws Exception {
        RoomActivity room = giftRoom();
        View window = gifts(room);
        assertEquals("1000", balance(window));
        pick(window, "棒棒糖");
        sendTo(window, "阿杰");
        // A lollipop costs 10: 1000 - 10 = 990, and JIE's charm rises by 10.
        assertEquals(990, acct(ME).diamonds);
        assertEquals(10L, (long) luRoom().charm.get(acct(JIE).user_id));
        // The top giver strip appears with ME's nickname, and tapping it opens the user card.
        assertTrue(run.runUntil(() -> room.findViewById(R.id.cl_rich_info).isShown(), 3000));
        assertEquals(acct(ME).nickname, ((TextView) room.findViewById(R.id.tv_rich_name)).getText().toString());
        room.findViewById(R.id.cl_rich_info).performClick(); // the top giver's card
        assertTrue(run.runUntil(() -> AppRun.fragment(room, UserDialog.class) != null, 3000));
        AppRun.fragment(room, UserDialog.class).dismissAllowingStateLoss();
        View again = gifts(room);
        assertEquals("990", balance(again));
        again.findViewById(R.id.v_entry).performClick();

        room.findViewById(R.id.rb_2).performClick(); // the gift feed
        View feed = AppRun.fragment(room, MsgCommonGiftFragment.class).getView();
        // The feed row shows the sending text, the receiver and the count x1.
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(feed).containsAll(Arrays.asList("送给", "阿杰", "x1")), 3000));
    }

    @Test
    public void giftFromTheChatUserMenuGoesToThatUser() throws Exception {
        String roomId = acct(LU).room_id;
        // LU is the one sending here, so LU is given the coins.
        acct(LU).diamonds = 1000;
        RoomActivity room = enter(LU, roomId);
        as(JIE, "api/rooms/enterStudio?room_id=" + roomId);
        jieSays(roomId, "来点礼物");
        RecyclerView chat = AppRun.fragment(room, MsgMainFragment.class).getView().findViewById(R.id.rv_list);
        assertTrue(run.runUntil(() -> shows(chat, "来点礼物"), 3000));
        AppRun.rowWith(chat, "来点礼物").findViewById(R.id.tv_name).performClick();
        // The gift entry of the user menu opens the gift window with that sender already checked
        // as the receiver.
        click(shown(room, RoomMsgUserMenuDialog.class).getView(), R.id.tv_gift);
        RoomMainFragment main = AppRun.fragment(room, RoomMainFragment.class);
        assertTrue(run.runUntil(() -> ReflectionHelpers.getField(main, "giftWindow") != null, 3000));
        View window = ((GiftWindow) ReflectionHelpers.getField(main, "giftWindow")).getContentView();
        assertTrue(run.runUntil(() -> "1000".equals(balance(window)), 3000));
        assertTrue(((CheckBox) AppRun.rowWith(window.findViewById(R.id.rv_user_list), "阿杰").findViewById(R.id.cbx_select)).isChecked());
        pick(window, "棒棒糖");
        click(window, R.id.btn_submit);
        assertEquals(990, acct(LU).diamonds);
        assertEquals(10L, (long) luRoom().charm.get(acct(JIE).user_id));
    }

    @Test
    public void comboButtonRepeatsTheGiftAsOneCombo() throws Exception {
        RoomActivity room = giftRoom();
        View window = gifts(room);
        pick(window, "玫瑰");
        sendTo(window, "阿杰");
        // A rose costs 1, leaving 999 after the first send.
        assertEquals(999, acct(ME).diamonds);
        View combo = room.findViewById(R.id.room_svga_gift_continue);
        assertTrue(run.runUntil(combo::isShown, 3000));
        combo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The combo button is held with a raw ACTION_DOWN, and at least two more roses must be
        // charged.
        assertTrue(run.runUntil(() -> acct(ME).diamonds <= 997, 5000)); // held: one more every half second
        combo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        run.settle(500);
        // After release and a settle, the balance must stay the same for another 1.5 seconds.
        long left = acct(ME).diamonds;
        run.settle(1500);
        assertEquals(left, acct(ME).diamonds); // let go: no more
        Map<?, ?> combos = ReflectionHelpers.getField(run.server.store().room, "combos");
        // Each rose costs 1, so the coins spent, 1000 - left, equal the combo count the server
        // holds for ME in the store's private combos map.
        assertEquals(1000 - left, (int) ReflectionHelpers.getField(combos.get(acct(ME).user_id), "count"));
    }

    @Test
    public void comboNoticesOfFourSendersAllShowWithTwoPlaces() {
        RoomActivity room = enter(ME, acct(LU).room_id);
        ContinuousGiftNoticeView notices = room.findViewById(R.id.gift_continue_notice);
        // the third sender pushes the first out; the fourth comes while the first is still leaving
        for (String sender : new String[]{"甲", "乙", "丙", "丁"}) {
            ContinuousGiftNoticeView.GiftData gift = new ContinuousGiftNoticeView.GiftData();
            gift.sendUserId = gift.sendUserName = sender;
            gift.receivedUserId = acct(LU).user_id;
            gift.giftName = "玫瑰";
            gift.continueTimes = gift.continueTimesLevel = gift.continueValueLevel = 1;
            notices.showGiftData(gift);
        }
        // Allows up to 6 seconds for the fourth sender to appear, which needs the earlier notices
        // to make room.
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(notices).contains("丁"), 6000));
    }

    @Test
    public void luckyGiftsGoTheirOwnWays() throws Exception {
        RoomActivity room = giftRoom();
        Map<Integer, Integer> bag = new HashMap<>();
        // An empty backpack for ME, which the server fills when a lucky gift wins.
        run.server.store().room.backpacks.put(acct(ME).user_id, bag);
        for (String lucky : new String[]{"幸运福袋", "幸运星"}) { // each wins a gift into the backpack
            View window = gifts(room);
            pick(window, lucky);
            sendTo(window, "阿杰");
        }
        // Two lucky sends with one won gift each give 2 items, and the coins fall to 1000 - 50 -
        // 30.
        assertEquals(2, total(bag));
        assertEquals(1000 - 50 - 30, acct(ME).diamonds);
        View window = gifts(room);
        // The third lucky gift sits on its own tab.
        tab(window, "幸运");
        pick(window, "幸运魔盒"); // may win coins back
        sendTo(window, "阿杰");
        // Charm sums the three gifts, 50 + 30 + 10; the balance is not asserted after this gift.
        assertTrue(run.runUntil(() -> luRoom().charm.get(acct(JIE).user_id) == 50 + 30 + 10, 3000));
    }

    @Test
    public void couponGivenFromTheCouponTabButNotAWelfareOne() throws Exception {
        RoomActivity room = giftRoom();
        View window = gifts(room);
        tab(window, "优惠券");
        pick(window, "10金币福利券");
        sendTo(window, "阿杰");
        // The welfare coupon is refused with a toast, and the window stays open for the next pick.
        assertEquals("当前道具不可赠送", ShadowToast.getTextOfLatestToast());
        pick(window, "5金币陪玩券");
        sendTo(window, "阿杰");
        // The store's tickets helper is reached by reflection, and ME's count dropping to 2 shows
        // the 5-coin coupon was given away.
        assertTrue(run.runUntil(() -> ReflectionHelpers.<List<?>>callStaticMethod(com.fendara.ziv.stubserver.PlayEndpoints.class, "tickets",
                ReflectionHelpers.ClassParameter.from(Store.class, run.server.store()),
                ReflectionHelpers.ClassParameter.from(Store.Account.class, acct(ME))).size() == 2, 3000)); // of 3
    }

    @Test
    public void sendingNeedsAReceiverAndEnoughCoins() throws Exception {
        RoomActivity room = giftRoom();
        View window = gifts(room);
        // Submitting with no receiver checked only shows a toast.
        click(window, R.id.btn_submit);
        assertEquals("请先选择送礼物用户~", ShadowToast.getTextOfLatestToast());
        acct(ME).diamonds = 5;
        window = gifts(room);
        pick(window, "棒棒糖");
        sendTo(window, "阿杰");
        // 5 coins cannot pay for a 10-coin lollipop, and nothing is charged.
        assertEquals("金币不足~", ShadowToast.getTextOfLatestToast());
        assertEquals(5, acct(ME).diamonds);

        // a request that fails on the way, not by the server's answer, lets the user send again
        acct(ME).diamonds = 1000;
        // The route handler throws, so the request fails on the way instead of getting an answer.
        run.server.route("api/gift/sendGift", r -> { throw new IllegalStateException("server down"); });
        View again = gifts(room);
        pick(again, "棒棒糖");
        sendTo(again, "阿杰");
        // The submit button is enabled again after that failure.
        assertTrue(run.runUntil(() -> again.findViewById(R.id.btn_submit).isEnabled(), 3000));
    }

    @Test
    public void backpackGiftFromStockThenTheWholeBackpack() throws Exception {
        RoomActivity room = giftRoom();
        Map<Integer, Integer> bag = new HashMap<>();
        bag.put(1, 3);  // 3 roses of 1 coin
        bag.put(2, 2);  // 2 lollipops of 10
        run.server.store().room.backpacks.put(acct(ME).user_id, bag);
        View window = gifts(room);
        tab(window, "背包");
        // Backpack value: 3 × 1 + 2 × 10 = 23.
        assertEquals("23", ((TextView) window.findViewById(R.id.tv_package_value)).getText().toString());
        pick(window, "玫瑰");
        sendTo(window, "阿杰");
        assertEquals(2, (int) bag.get(1));
        // Sending from the backpack takes one item from stock and no coins.
        assertEquals(1000, acct(ME).diamonds);

        window = gifts(room);
        tab(window, "背包");
        pick(window, "玫瑰");
        ((CheckBox) AppRun.rowWith(window.findViewById(R.id.rv_user_list), "阿杰").findViewById(R.id.cbx_select)).setChecked(true);
        // Send all, with a receiver checked, asks for confirmation in a SendAllGiftDialog.
        window.findViewById(R.id.tv_send_all).performClick();
        assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SendAllGiftDialog, 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_commit).performClick();
        assertTrue(run.runUntil(() -> bag.get(1) == 0 && bag.get(2) == 0, 3000));
        // Charm is the first rose plus everything left: 1 + 2 × 1 + 2 × 10 = 23.
        assertEquals(1 + 2 + 20, (long) luRoom().charm.get(acct(JIE).user_id));
    }

    @Test
    public void treasureBoxShowsPrizesOpensAgainAndTheWinsFeed() throws Exception {
        RoomActivity room = giftRoom();
        View window = gifts(room);
        pick(window, "砸金蛋");
        sendTo(window, "阿杰");
        TreasureResultFragment result = shown(room, TreasureResultFragment.class);
        // The box costs 20 and puts one item in the backpack.
        assertEquals(980, acct(ME).diamonds);
        assertEquals(1, total(run.server.store().room.backpacks.get(acct(ME).user_id)));
        assertTrue(((RecyclerView) result.getView().findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0);

        click(result.getView(), R.id.iv_open_10);
        // Opening ten costs 200 more, 980 - 200 = 780, and adds ten items for 11 in all.
        assertTrue(run.runUntil(() -> acct(ME).diamonds == 780, 3000));
        assertEquals(11, total(run.server.store().room.backpacks.get(acct(ME).user_id)));
        click(result.getView(), R.id.iv_close);
        assertFalse(result.isAdded());

        ((GiftWindow) ReflectionHelpers.getField(AppRun.fragment(room, RoomMainFragment.class), "giftWindow")).dismiss();
        room.findViewById(R.id.rb_3).performClick(); // the big-win feed
        View wins = AppRun.fragment(room, MsgLuckyFragment.class).getView();
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(wins).toString().contains("在砸金蛋中获得"), 3000));
    }

    @Test
    public void bigGiftNoticeShowsInAnotherRoomAndLuckyBagRowsInTheirTab() throws Exception {
        RoomActivity room = giftRoom();
        acct(LU).diamonds = 1000;
        // LU sends gift 3 in JIE's own room, and the big gift notice reaches ME in LU's room.
        as(LU, "api/gift/sendGift?gift_id=3&num=1&room_id=" + acct(JIE).room_id + "&receive_user_id=" + acct(JIE).user_id);
        // The notice view is read from the manager's private fields and must be attached to a
        // window before it is tapped.
        Object notices = ReflectionHelpers.getField(GiftNoticeManager.getInstance(), "manager");
        assertTrue(run.runUntil(() -> ReflectionHelpers.getField(notices, "itemView") != null
                && ((View) ReflectionHelpers.getField(notices, "itemView")).isAttachedToWindow(), 3000));
        ((View) ReflectionHelpers.getField(notices, "itemView")).performClick();
        View offer = shown(room, ConfirmDialog.class).getView();
        // Tapping the notice offers to go and watch in JIE's room.
        assertTrue(shows(offer, "是否前往【阿杰开黑房】房间围观？"));
        AppRun.fragment(room, ConfirmDialog.class).dismissAllowingStateLoss();

        View window = gifts(room);
        pick(window, "幸运福袋");
        sendTo(window, "阿杰");
        ((GiftWindow) ReflectionHelpers.getField(AppRun.fragment(room, RoomMainFragment.class), "giftWindow")).dismiss();
        room.findViewById(R.id.rb_2).performClick();
        // rb_2 opens the gift feed, and rb_gift_3 opens its lucky bag tab.
        room.findViewById(R.id.rb_gift_3).performClick();
        View bags = AppRun.fragment(room, MsgLuckyBagFragment.class).getView();
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(bags).toString().contains("赠送阿杰 幸运福袋获得"), 3000));
    }

    private static int total(Map<Integer, Integer> bag) {
        // Sums the item counts across all gift ids, giving 0 for an empty map.
        int n = 0;
        for (int v : bag.values()) n += v;
        return n;
    }

    // ---------------------------------------------------------------- red packets

    private void grabFirst(RoomActivity room) {
        click(room.getWindow().getDecorView(), R.id.v_red_packet);
        RecyclerView list = shown(room, RedPacketListDialog.class).getView().findViewById(R.id.recycler);
        // Exactly one packet row is expected before the grab button is tapped.
        assertTrue(run.runUntil(() -> list.getChildCount() == 1, 3000));
        run.settle(600); // taps closer together than the fast-click gap are dropped
        click(list.getChildAt(0), R.id.btn_packet_status);
    }

    @Test
    public void redPacketSentFromMenuThenGrabbedWhenOpenWithDetailAndRecords() {
        run.signIn(ME);
        acct(ME).diamonds = 1000;
        RoomActivity room = enter(ME, acct(LU).room_id);
        click(room.getWindow().getDecorView(), R.id.iv_room_menu);
        click(shown(room, RoomMenuDialog.class).getView(), R.id.menu_redpacket);
        View send = shown(room, RoomRedPacketDialog.class).getView();
        ((EditText) send.findViewById(R.id.ed_diamond)).setText("20");
        ((EditText) send.findViewById(R.id.ed_number)).setText("2");
        // 20 coins each for 2 people makes 40, which the send button shows.
        assertTrue(shows(send, "发出红包(40金币)"));
        click(send, R.id.tv_countdown);
        View minutes = shown(room, SelectMinuteDialog.class).getView();
        click(minutes, R.id.v_1min);
        click(minutes, R.id.sure);
        assertTrue(shows(send, "1分钟"));
        click(send, R.id.btn_commit_packet);
        click(shown(room, NoticeSureDialog.class).getView(), R.id.right);
        // The notice's right button sends the packet: 1000 - 40 = 960.
        assertTrue(run.runUntil(() -> acct(ME).diamonds == 960, 3000));
        RoomEndpoints.RedPacket packet = run.server.store().room.redPackets.get(0);
        assertEquals(40, packet.total);
        assertTrue(run.runUntil(() -> room.findViewById(R.id.tv_redpacket_countdown).isShown(), 3000));

        grabFirst(room);
        // Before begin_at the grab is refused with a toast.
        assertEquals("红包还未开抢", ShadowToast.getTextOfLatestToast());
        // begin_at is in seconds; setting it to now opens the packet for grabbing.
        packet.begin_at = System.currentTimeMillis() / 1000; // a minute later
        run.settle(1000);
        grabFirst(room);
        View result = shown(room, RedPacketResultDialog.class).getView();
        int got = packet.grabs.get(acct(ME).user_id);
        // The grabbed amount comes from the server's grab record and is added to 960.
        assertEquals(960 + got, acct(ME).diamonds);
        assertTrue(shows(result, got + "金币"));

        click(result, R.id.to_detail);
        View detail = shown(room, RedPacketDetailDialog.class).getView();
        assertTrue(run.runUntil(() -> ((RecyclerView) detail.findViewById(R.id.recycler)).getChildCount() == 1, 3000));
        click(detail, R.id.v_record);
        View records = shown(room, RedPacketRecordDialog.class).getView();
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(records).toString().contains("共收到红包1个"), 3000));
    }
}
