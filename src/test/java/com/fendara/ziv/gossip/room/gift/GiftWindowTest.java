package com.fendara.ziv.gossip.room.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.room.RoomMainFragment;
import com.fendara.ziv.gossip.room.room.tab.MsgCommonGiftFragment;
import com.fendara.ziv.gossip.room.room.tab.MsgLuckyFragment;
import com.fendara.ziv.gossip.room.room.treasure.TreasureResultFragment;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.stubserver.RoomEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.google.android.material.tabs.TabLayout;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The gift window of a room: pick receivers and a gift, send it, pay in coins or from the backpack. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class GiftWindowTest {
    private static final String ME = "13900000011";
    private AppRun run;
    private ServiceController<GossipService> service;
    private RoomActivity room;

    @Before
    public void setUp() throws Exception {
        ShadowBuild.setManufacturer("oppo"); // the microphone probe's device branch; no recorder here
        run = new AppRun();
        GossipService.lastRoomId = null;
        GossipService.clearCurrentRoomInfo();
        // 阿杰 sits on seat 2 of 小鹿's room; I come in with 1000 coins
        String roomId = account("13800000001").room_id;
        as("13800000002", "api/rooms/enterStudio?room_id=" + roomId);
        as("13800000002", "api/roomMembers/upperMicrophone?upper_type=1&seat_id=2&room_id=" + roomId + "&user_id=" + account("13800000002").user_id);
        run.signIn(ME);
        account(ME).diamonds = 1000;
        shadowOf(run.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        service = Robolectric.buildService(GossipService.class).create();
        room = (RoomActivity) run.openStarted(() -> RoomHelper.gotoRoom(run.app(), roomId, 1));
        service.withIntent(shadowOf(run.app()).getNextStartedService()).startCommand(0, 1);
        assertTrue(run.runUntil(() -> run.server.socket().usersIn(roomId).contains(account(ME).user_id)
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

    private void as(String phone, String path) throws Exception {
        String token = run.server.store().newSession(account(phone));
        try (InputStream in = new URL(run.server.baseUrl() + path + "&token=" + token).openStream()) {
            while (in.read() >= 0) { }
        }
    }

    /** Opens the gift window from the room's gift button; waits for the balance and the gifts. */
    private View openWindow() {
        RoomMainFragment main = (RoomMainFragment) room.getSupportFragmentManager().findFragmentByTag("RoomMainFragment");
        ((View) ReflectionHelpers.getField(main, "ivGift")).performClick(); // chat rows hold an iv_gift too
        GiftWindow window = ReflectionHelpers.getField(main, "giftWindow");
        View view = window.getContentView();
        assertTrue(run.runUntil(() -> gift(view, "玫瑰") != null
                && ((TextView) view.findViewById(R.id.tv_gold_num)).getText().length() > 0, 3000));
        return view;
    }

    /** The gift's cell in the window's current page, as the grid holds it. */
    private static View gift(View window, String name) {
        ViewPager pager = window.findViewById(R.id.vp_container);
        for (int p = 0; p < pager.getChildCount(); p++) {
            GridView grid = (GridView) pager.getChildAt(p);
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView desc = grid.getChildAt(i).findViewById(R.id.tv_desc);
                if (desc != null && name.equals(desc.getText().toString())) return grid.getChildAt(i);
            }
        }
        return null;
    }

    private void pick(View window, String name) {
        assertTrue(run.runUntil(() -> gift(window, name) != null, 3000));
        View cell = gift(window, name);
        GridView grid = (GridView) cell.getParent();
        int position = grid.indexOfChild(cell);
        grid.performItemClick(cell, position, position);
        run.settle(200);
    }

    private void tab(View window, String name) {
        TabLayout tabs = window.findViewById(R.id.tab_gift_type);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        }
        run.settle(500);
    }

    private void receiver(View window, String nickname) {
        RecyclerView users = window.findViewById(R.id.rv_user_list);
        for (int i = 0; i < users.getChildCount(); i++) {
            View row = users.getChildAt(i);
            if (nickname.equals(((TextView) row.findViewById(R.id.tv_nickname)).getText().toString())) {
                ((CheckBox) row.findViewById(R.id.cbx_select)).setChecked(true);
            }
        }
    }

    private void send(View window) {
        window.findViewById(R.id.btn_submit).performClick();
        run.settle(500);
    }

    @Test
    public void sendGiftToSeatedUserPaysCoinsAndShowsNewBalance() {
        View window = openWindow();
        assertEquals("1000", ((TextView) window.findViewById(R.id.tv_gold_num)).getText().toString());
        receiver(window, "阿杰");
        pick(window, "棒棒糖");
        send(window);
        assertEquals(990, account(ME).diamonds);
        RoomEndpoints.Room r = RoomEndpoints.room(run.server.store(), account("13800000001").room_id);
        assertEquals(10L, (long) r.charm.get(account("13800000002").user_id));
        // the room shows the gift in its chat and me as the room's top giver
        assertTrue(run.runUntil(() -> room.findViewById(R.id.cl_rich_info).getVisibility() == View.VISIBLE, 3000));
        assertEquals(account(ME).nickname, ((TextView) room.findViewById(R.id.tv_rich_name)).getText().toString());

        View again = openWindow();
        assertEquals("990", ((TextView) again.findViewById(R.id.tv_gold_num)).getText().toString());
        again.findViewById(R.id.v_entry).performClick();

        // the gift feed tab lists it
        room.findViewById(R.id.rb_2).performClick();
        run.settle(300);
        RecyclerView feed = shown(room.getSupportFragmentManager(), MsgCommonGiftFragment.class).getView().findViewById(R.id.rv_list);
        assertTrue(run.runUntil(() -> feed.getChildCount() == 1 && AppRun.visibleTexts(room).containsAll(java.util.Arrays.asList("送给", "阿杰", "x1")), 3000));
    }

    @Test
    public void sendingNeedsAReceiverAGiftAndEnoughCoins() {
        View window = openWindow();
        send(window);
        assertEquals("请先选择送礼物用户~", ShadowToast.getTextOfLatestToast());
        receiver(window, "阿杰");
        account(ME).diamonds = 5;
        window = openWindow();
        receiver(window, "阿杰");
        pick(window, "棒棒糖");
        send(window);
        assertEquals("金币不足~", ShadowToast.getTextOfLatestToast());
        assertEquals(5, account(ME).diamonds);
    }

    @Test
    public void backpackGiftFromStockThenTheWholeBackpack() {
        java.util.Map<Integer, Integer> bag = new java.util.HashMap<>();
        bag.put(1, 3);  // 3 roses
        bag.put(2, 2);  // 2 lollipops
        run.server.store().room.backpacks.put(account(ME).user_id, bag);
        View window = openWindow();
        tab(window, "背包");
        assertEquals("23", ((TextView) window.findViewById(R.id.tv_package_value)).getText().toString());
        receiver(window, "阿杰");
        pick(window, "玫瑰");
        send(window);
        assertEquals(2, (int) bag.get(1));
        assertEquals(1000, account(ME).diamonds);

        window = openWindow();
        tab(window, "背包");
        receiver(window, "阿杰");
        pick(window, "玫瑰");
        window.findViewById(R.id.tv_send_all).performClick();
        assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() instanceof com.fendara.ziv.gossip.room.dialog.SendAllGiftDialog
                && ShadowDialog.getLatestDialog().isShowing(), 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_commit).performClick();
        assertTrue(run.runUntil(() -> bag.get(1) == 0 && bag.get(2) == 0, 3000));
        RoomEndpoints.Room r = RoomEndpoints.room(run.server.store(), account("13800000001").room_id);
        assertEquals(1 + 2 + 20, (long) r.charm.get(account("13800000002").user_id));
    }

    @Test
    public void treasureBoxShowsPrizesAndOpensAgain() {
        View window = openWindow();
        receiver(window, "阿杰");
        pick(window, "砸金蛋");
        send(window);
        TreasureResultFragment result = (TreasureResultFragment) waitShown(TreasureResultFragment.class);
        assertNotNull(result);
        assertEquals(980, account(ME).diamonds);
        RecyclerView prizes = result.getView().findViewById(R.id.rv_list);
        assertTrue(prizes.getAdapter().getItemCount() > 0);
        int won = total(run.server.store().room.backpacks.get(account(ME).user_id));
        assertEquals(1, won);

        result.getView().findViewById(R.id.iv_open_10).performClick();
        assertTrue(run.runUntil(() -> account(ME).diamonds == 780, 3000));
        assertTrue(run.runUntil(() -> total(run.server.store().room.backpacks.get(account(ME).user_id)) == 11, 3000));
        result.getView().findViewById(R.id.iv_close).performClick();
        run.settle(300);
        assertTrue(!result.isAdded());

        // the big-win tab lists what the eggs gave
        ((GiftWindow) ReflectionHelpers.getField(room.getSupportFragmentManager().findFragmentByTag("RoomMainFragment"), "giftWindow")).dismiss();
        room.findViewById(R.id.rb_3).performClick();
        run.settle(300);
        RecyclerView wins = shown(room.getSupportFragmentManager(), MsgLuckyFragment.class).getView().findViewById(R.id.rv_list);
        assertTrue(run.runUntil(() -> wins.getAdapter().getItemCount() >= 2 && AppRun.visibleTexts(room).toString().contains("砸金蛋"), 3000));
    }

    private static int total(java.util.Map<Integer, Integer> bag) {
        int n = 0;
        for (int v : bag.values()) n += v;
        return n;
    }

    private Fragment waitShown(Class<? extends Fragment> type) {
        run.runUntil(() -> shown(room.getSupportFragmentManager(), type) != null, 3000);
        return shown(room.getSupportFragmentManager(), type);
    }

    private static Fragment shown(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }
}
