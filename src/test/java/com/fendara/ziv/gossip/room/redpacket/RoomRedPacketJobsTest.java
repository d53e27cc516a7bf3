package com.fendara.ziv.gossip.room.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.dialog.RoomMenuDialog;
import com.fendara.ziv.gossip.room.redpacket.detail.RedPacketDetailDialog;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketListDialog;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketResultDialog;
import com.fendara.ziv.gossip.room.redpacket.record.RedPacketRecordDialog;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.stubserver.RoomEndpoints;
import com.fendara.ziv.stubserver.Store;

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

/** Red packets in a room: send one from the room menu, see it counted down, grab it, its detail and records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class RoomRedPacketJobsTest {
    private static final String ME = "13900000011";
    private AppRun run;
    private ServiceController<GossipService> service;
    private RoomActivity room;

    @Before
    public void setUp() {
        ShadowBuild.setManufacturer("oppo"); // the microphone probe's device branch; no recorder here
        run = new AppRun();
        GossipService.lastRoomId = null;
        GossipService.clearCurrentRoomInfo();
        String roomId = account("13800000001").room_id;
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
        run.settle(300);
    }

    private void grabFirst() {
        click(room.getWindow().getDecorView(), R.id.v_red_packet);
        RecyclerView list = waitShown(RedPacketListDialog.class).getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> list.getChildCount() == 1, 3000));
        run.settle(600); // taps closer together than the fast-click gap are dropped
        click(list.getChildAt(0), R.id.btn_packet_status);
    }

    @Test
    public void sendFromMenuThenGrabWhenOpenSeeDetailAndRecords() {
        click(room.getWindow().getDecorView(), R.id.iv_room_menu);
        click(waitShown(RoomMenuDialog.class).getView(), R.id.menu_redpacket);
        RoomRedPacketDialog send = waitShown(RoomRedPacketDialog.class);
        ((EditText) send.getView().findViewById(R.id.ed_diamond)).setText("20");
        ((EditText) send.getView().findViewById(R.id.ed_number)).setText("2");
        assertEquals("发出红包(40金币)", ((TextView) send.getView().findViewById(R.id.btn_commit_packet)).getText().toString());
        click(send.getView(), R.id.tv_countdown);
        SelectMinuteDialog minutes = waitShown(SelectMinuteDialog.class);
        click(minutes.getView(), R.id.v_1min);
        click(minutes.getView(), R.id.sure);
        assertEquals("1分钟", ((TextView) send.getView().findViewById(R.id.tv_countdown)).getText().toString());
        click(send.getView(), R.id.btn_commit_packet);
        click(waitShown(NoticeSureDialog.class).getView(), R.id.right);
        assertTrue(run.runUntil(() -> account(ME).diamonds == 960, 3000));
        RoomEndpoints.RedPacket packet = run.server.store().room.redPackets.get(0);
        assertEquals(40, packet.total);
        assertEquals("恭喜发财，大吉大利", packet.des);
        // the room counts down to it
        assertTrue(run.runUntil(() -> room.findViewById(R.id.tv_redpacket_countdown).isShown(), 3000));

        grabFirst();
        assertEquals("红包还未开抢", ShadowToast.getTextOfLatestToast());

        packet.begin_at = System.currentTimeMillis() / 1000; // a minute later
        run.settle(1000);
        grabFirst();
        RedPacketResultDialog result = waitShown(RedPacketResultDialog.class);
        assertNotNull(result);
        int got = packet.grabs.get(account(ME).user_id);
        assertEquals(960 + got, account(ME).diamonds);
        assertEquals(got + "金币", ((TextView) result.getView().findViewById(R.id.tv_gold_num)).getText().toString());

        click(result.getView(), R.id.to_detail);
        RedPacketDetailDialog detail = waitShown(RedPacketDetailDialog.class);
        assertTrue(run.runUntil(() -> ((RecyclerView) detail.getView().findViewById(R.id.recycler)).getChildCount() == 1, 3000));
        click(detail.getView(), R.id.v_record);
        RedPacketRecordDialog records = waitShown(RedPacketRecordDialog.class);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(room).size() > 0
                && ((TextView) records.getView().findViewById(R.id.tv_content)).getText().toString().endsWith("共收到红包1个"), 3000));
    }
}
