/*
 * Drives the room user card and the chat input sheet inside a home screen opened for one account,
 * on Robolectric, against the stub server's in-memory store. Each test builds a fresh AppRun and
 * shows a dialog through FragmentHelper on the home activity's fragment manager. It then taps the
 * dialog's views and polls with runUntil until the view or the store reflects the action.
 * Assertions check both sides: what the card shows, and what the store recorded for follows,
 * reports, the black list and room members. The run is stopped after every test so no state
 * carries over.
 */
package com.fendara.ziv.gossip.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.gossip.user.profit.give.RedPacketActivity;
import com.fendara.ziv.stubserver.RoomEndpoints;
import com.fendara.ziv.stubserver.Store;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The room user card and its actions, and the chat input sheet. */
@RunWith(RobolectricTestRunner.class)
public class UserDialogTest {
    private AppRun run;
    private HomeActivity home;
    /**
     * The stub server's data, read directly to check what each tap changed on the server side.
     */
    private Store store;
    /**
     * me is the account the home screen is opened for; xiaolu is the user whose card is shown.
     */
    private Store.Account me;
    private Store.Account xiaolu;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
        me = store.accountByPhone("13800000002");
        xiaolu = store.accountByPhone("13800000001");
        // The home activity hosts every dialog passed to show(), so it must exist before any test
        // body runs.
        home = run.home("13800000002");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void cardFollowReportBlockAndChat() {
        // The card loads its user from the server asynchronously, so the name is polled rather
        // than read at once.
        UserDialog card = show(UserDialog.newInstance(xiaolu.user_id, me.room_id));
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(card.getView()).contains("小鹿"), 10_000));
        assertTrue(AppRun.visibleTexts(card.getView()).contains("ID:" + xiaolu.uid));

        // Following swaps tv_follow for tv_followed once the server answers; tapping tv_followed
        // unfollows, so the store check must flip back to false.
        run.tap(card.getView().findViewById(R.id.tv_follow));
        assertTrue(run.runUntil(() -> card.getView().findViewById(R.id.tv_followed).isShown(), 10_000));
        assertTrue(store.isFollowing(me.user_id, xiaolu.user_id));
        run.tap(card.getView().findViewById(R.id.tv_followed));
        assertTrue(run.runUntil(() -> card.getView().findViewById(R.id.tv_follow).isShown(), 10_000));
        assertFalse(store.isFollowing(me.user_id, xiaolu.user_id));

        run.tap(card.getView().findViewById(R.id.v_more));
        // The menu is a separate MoreFragment on the home activity, not part of the card's view,
        // so it is found through the home fragment manager.
        MoreFragment more = AppRun.fragment(home, MoreFragment.class);
        run.tap(more.getView().findViewById(R.id.tv_report));
        assertTrue(run.runUntil(() -> !store.reports.isEmpty(), 10_000));
        assertEquals(xiaolu.user_id, store.reports.get(0).reported);
        // The menu is opened again and looked up afresh before blocking, rather than reusing the
        // reference from the report step.
        run.tap(card.getView().findViewById(R.id.v_more));
        run.tap(AppRun.fragment(home, MoreFragment.class).getView().findViewById(R.id.tv_pull_black));
        assertTrue(run.runUntil(() -> store.blackList(me.user_id).contains(xiaolu.user_id), 10_000));
        // The short settle lets the block toast be posted before the latest toast is read.
        run.settle(200);
        assertEquals("已拉黑", ShadowToast.getTextOfLatestToast());

        // give coins, play together (the profile opens with its skills expanded), chat
        run.tap(card.getView().findViewById(R.id.iv_red_packet));
        // The red packet screen is closed at once so the following taps act on the card again.
        run.runUntilShowing(RedPacketActivity.class, 5_000).finish();
        // The subscription is made before the tap so the PlayTogetherExpand event is caught; a
        // valueCount of exactly 1 means it was posted once.
        TestObserver<UserDialog.PlayTogetherExpand> expand =
                RxBus.getInstance().toObservable(UserDialog.PlayTogetherExpand.class).test();
        run.tap(card.getView().findViewById(R.id.v_play_together));
        assertNotNull(run.runUntilShowing(PersonPageActivity.class, 5_000));
        assertTrue(run.runUntil(() -> expand.valueCount() == 1, 5_000));
        run.tap(card.getView().findViewById(R.id.tv_chat));
        assertNotNull(run.runUntilShowing(P2PActivity.class, 5_000));
    }

    @Test
    public void ownerKicksAUserOutOfTheRoom() {
        // Both users are put in the owner's room directly in the store so the kick has a member to
        // remove.
        RoomEndpoints.Room room = RoomEndpoints.room(store, me.room_id);
        room.members.add(me.user_id);
        room.members.add(xiaolu.user_id);
        UserDialog card = show(UserDialog.newInstance(xiaolu.user_id, me.room_id));
        assertTrue(run.runUntil(() -> card.getView().findViewById(R.id.tv_kick_out).isShown(), 10_000));
        run.tap(card.getView().findViewById(R.id.tv_kick_out));
        // Kicking asks first through a ConfirmDialog on the home activity whose text names the
        // user and the five-minute ban.
        ConfirmDialog confirm = AppRun.fragment(home, ConfirmDialog.class);
        assertTrue(AppRun.visibleTexts(confirm.getView()).contains("确认要将 小鹿 踢出房间？5分钟内TA将不能进入房间。"));
        run.tap(confirm.getView().findViewById(R.id.tv_commit));
        // Success is measured in the store: the kicked user leaves room.members.
        assertTrue(run.runUntil(() -> !room.members.contains(xiaolu.user_id), 10_000));
        run.settle(300);
        // After the kick the card is no longer added, so it dismissed itself.
        assertFalse(card.isAdded());

        // one's own card off the seats has no actions
        UserDialog own = show(UserDialog.newInstance(me.user_id, me.room_id));
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(own.getView()).contains("阿杰"), 10_000));
        assertFalse(own.getView().findViewById(R.id.v_actions).isShown());
        assertFalse(own.getView().findViewById(R.id.tv_kick_out).isShown());
    }

    @Test
    public void inputSheetSendsTrimmedText() {
        // The send callback appends to this list, so its contents show exactly what the sheet
        // delivered.
        List<String> sent = new ArrayList<>();
        InputTxtDialog input = show(InputTxtDialog.create(sent::add));
        EditText box = input.getView().findViewById(R.id.et_msg_input);
        // Whitespace-only input trims to empty: it must neither be sent nor close the sheet.
        box.setText("   ");
        run.tap(input.getView().findViewById(R.id.tv_send));
        // typing takes the user a second
        run.settle(1000);
        assertTrue(sent.isEmpty());
        assertTrue(input.isAdded());
        // Leading and trailing spaces are trimmed, so " 大家好 " arrives as the single item "大家好",
        // and a real send closes the sheet.
        box.setText(" 大家好 ");
        run.tap(input.getView().findViewById(R.id.tv_send));
        run.settle(300);
        assertEquals("[大家好]", sent.toString());
        assertFalse(input.isAdded());
    }

    /**
     * Shows the dialog on the home activity and lets 200 ms of run time pass, so its view exists
     * before the caller reads getView().
     */
    private <T extends DialogFragment> T show(T dialog) {
        FragmentHelper.showDialog(dialog, home.getSupportFragmentManager());
        run.settle(200);
        return dialog;
    }
}
