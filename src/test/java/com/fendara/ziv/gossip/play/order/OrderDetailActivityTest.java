/*
 * Drives the order detail screen through the buyer's and the companion's actions against the
 * in-process server, then checks both the shown texts and the order and account records in the
 * server's store. Each test seeds one order with order(state), which also takes the 20 paid coins
 * from the buyer. It then opens the screen with open(), which waits for the expected action label
 * before anything is tapped. Sides are switched with run.signIn on the same run, and a new detail
 * screen is opened after each switch so that it loads with the new account. Screens launched from
 * the detail screen are reached with runUntilShowing, and their results are handed back with
 * returnResult.
 */
package com.fendara.ziv.gossip.play.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.im.CustomAttachParser;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.play.order.apply.OrderApplyActionActivity;
import com.fendara.ziv.gossip.play.order.complaint.OrderComplaintActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.stubserver.PlayEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order's detail and the state changes its buyer and its companion make there. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    /**
     * Shared harness holding the server, its store and the started activities; tearDown stops it.
     */
    private AppRun run;
    private Activity home;
    /**
     * Both accounts are the store's live records, so coin changes made by the server show up in
     * these fields directly.
     */
    private Store.Account buyer;
    private Store.Account player;

    @Before
    public void setUp() {
        run = new AppRun();
        Store store = run.server.store();
        buyer = store.accountByPhone("13800000002");
        player = store.accountByPhone("13800000001");
        // Every test launches OrderDetailActivity.start from this activity, which is opened signed
        // in as the buyer; later signIn calls switch the account but keep this activity.
        home = run.home("13800000002");
    }

    @After
    public void tearDown() {
        // Restores the default Rx schedulers even if the complaint test failed before its own
        // reset, so the swapped io scheduler cannot leak into the next test.
        RxJavaPlugins.reset();
        run.stop();
    }

    @Test
    public void buyerCancelsAWaitingOrderAndOrdersAgain() {
        // In state 1 with the buyer signed in, the left action is the cancel one and the right one
        // starts disabled.
        PlayEndpoints.PlayOrder order = order(1);
        Activity detail = open(order, "取消订单");
        assertFalse(detail.findViewById(R.id.tv_right_action).isEnabled());
        run.tap(detail.findViewById(R.id.tv_left_action));
        NoticeSureDialog notice = AppRun.fragment((FragmentActivity) detail, NoticeSureDialog.class);
        // The notice dialog's left button confirms the cancel in this flow.
        run.tap(notice.getView().findViewById(R.id.left));
        waitText(detail, "您已取消订单");
        assertEquals(2, order.state);
        // order() took 20 coins and the cancel gave them back, so a balance of 1000 shows that the
        // seeded balance was restored.
        assertEquals(1000, buyer.diamonds);
        // After the cancel, the right action is enabled and leads to placing a new order.
        run.tap(detail.findViewById(R.id.tv_right_action));
        assertNotNull(run.runUntilShowing(PlaceOrderActivity.class, 5_000));
    }

    @Test
    public void playerAcceptsThenRefundsOfHisOwn() {
        PlayEndpoints.PlayOrder order = order(1);
        run.signIn("13800000001");
        Activity detail = open(order, "确认接单");
        // The complaint entry is hidden on the companion's side.
        assertEquals(View.GONE, detail.findViewById(R.id.v_complain).getVisibility());
        run.tap(detail.findViewById(R.id.tv_right_action));
        // Accepting moves the order to state 5, and the left action becomes the companion's own
        // refund.
        waitText(detail, "退款此订单");
        assertEquals(5, order.state);
        assertTrue(detail.findViewById(R.id.tv_right_action).isEnabled());
        run.tap(detail.findViewById(R.id.tv_left_action));
        run.tap(AppRun.fragment((FragmentActivity) detail, NoticeSureDialog.class).getView().findViewById(R.id.left));
        waitText(detail, "您已主动退款，订单已关闭，金币已退回对方账户");
        assertEquals(9, order.state);
        // The companion's refund closes the order at state 9 and returns the 20 coins to the
        // buyer.
        assertEquals(1000, buyer.diamonds);
    }

    @Test
    public void buyerAsksARefundThePlayerRefusesThenAgrees() {
        PlayEndpoints.PlayOrder order = order(5);
        Activity detail = open(order, "申请退款");
        run.tap(detail.findViewById(R.id.tv_left_action));
        // The refund request is filled in on a separate screen; its rb_2 choice and its note end
        // up on the order as reason and supple_ins.
        OrderApplyActionActivity apply = run.runUntilShowing(OrderApplyActionActivity.class, 5_000);
        run.tap(apply.findViewById(R.id.rb_2));
        ((EditText) apply.findViewById(R.id.et_extra_content)).setText("迟到半小时");
        run.tap(apply.findViewById(R.id.tv_commit));
        assertTrue(run.runUntil(apply::isFinishing, 10_000));
        // The detail screen reloads only after the apply screen's result is delivered back to it.
        run.returnResult(apply, detail);
        waitText(detail, "玩家退款中");
        assertEquals(11, order.state);
        assertEquals("迟到早退", order.reason);
        assertEquals("迟到半小时", order.supple_ins);

        // On a newly opened detail screen, the companion sees refuse and agree as the two actions.
        run.signIn("13800000001");
        Activity other = open(order, "拒绝");
        run.tap(other.findViewById(R.id.tv_left_action));
        waitText(other, "拒绝退款");
        assertEquals(6, order.state);
        // Puts the order back into state 11 by writing the store directly, so the agree path can
        // be tried on a fresh screen without a second request.
        order.state = 11;
        other.finish();
        Activity again = open(order, "同意");
        run.tap(again.findViewById(R.id.tv_right_action));
        waitText(again, "您已同意退款，订单已关闭，金币已退回对方账户");
        assertEquals(10, order.state);
        assertEquals(1000, buyer.diamonds);
    }

    @Test
    public void playerAsksSettlementWithScreenshots() {
        PlayEndpoints.PlayOrder order = order(5);
        run.signIn("13800000001");
        Activity detail = open(order, "申请结算");
        run.tap(detail.findViewById(R.id.tv_right_action));
        OrderApplyActionActivity apply = run.runUntilShowing(OrderApplyActionActivity.class, 5_000);
        assertEquals("申请结算", ((TextView) apply.findViewById(R.id.page_title)).getText().toString());
        // the note and a screenshot are both required
        run.tap(apply.findViewById(R.id.tv_commit));
        ((EditText) apply.findViewById(R.id.et_extra_content)).setText("已陪玩三局");
        // With the note but no screenshot the commit still changes nothing, as the unchanged state
        // 5 shows.
        run.tap(apply.findViewById(R.id.tv_commit));
        assertEquals(5, order.state);
        // Two picked pictures leave three tiles: the pictures plus the add tile.
        pickPictures(apply, apply.findViewById(R.id.recycler_pic), 2);
        run.tap(apply.findViewById(R.id.tv_commit));
        assertTrue(run.runUntil(apply::isFinishing, 10_000));
        run.returnResult(apply, detail);
        waitText(detail, "您已提交审核，请耐心等待，通过后系统将直接结算收益");
        assertEquals(7, order.state);
        assertEquals("已完成履约", order.reason);
        // supple_pic holds a JSON array, and its first URL points into the server's oss path, so
        // the pictures were uploaded before the request; on failure the message prints the whole
        // value.
        assertTrue(order.supple_pic, order.supple_pic.startsWith("[\"" + run.server.baseUrl() + "oss/"));
        assertEquals(2, run.server.store().files.size());

        // the buyer completes it: the review tip goes
        run.signIn("13800000002");
        // While the order is in state 7, the buyer's screen shows the review tip next to the
        // complete action.
        Activity buyers = open(order, "完成订单");
        assertTrue(AppRun.visibleTexts(buyers).contains("结算审核中"));
        run.tap(buyers.findViewById(R.id.tv_right_action));
        // The confirm dialog's right button completes the order: state 12, and the action becomes
        // order-again.
        run.tapIn((FragmentActivity) buyers, NoticeSureDialog.class, R.id.right);
        waitText(buyers, "再次下单");
        assertEquals(12, order.state);
        assertFalse(AppRun.visibleTexts(buyers).contains("结算审核中"));
    }

    @Test
    public void buyerComplainsAboutAnOrder() {
        PlayEndpoints.PlayOrder order = order(12);
        Activity detail = open(order, "再次下单");
        assertTrue(AppRun.visibleTexts(detail).contains("投诉"));
        run.tap(detail.findViewById(R.id.v_complain));
        OrderComplaintActivity complaint = run.runUntilShowing(OrderComplaintActivity.class, 5_000);
        RecyclerView labels = complaint.findViewById(R.id.recycler_type);
        // Complaint labels load asynchronously; the third row (index 2) is the one whose text the
        // report kind must end with.
        assertTrue(run.runUntil(() -> labels.getChildCount() > 2, 10_000));
        run.tap(labels.getChildAt(2));
        run.tap(complaint.findViewById(R.id.tv_commit));
        // A commit without a picture sends no report.
        assertTrue(run.server.store().reports.isEmpty());
        pickPictures(complaint, complaint.findViewById(R.id.recycler_pic), 1);
        ((EditText) complaint.findViewById(R.id.et_contact)).setText("13912345678");
        // the upload waits for a background thread: nothing reaches the storage from the main one
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // The commit queues its upload on the swapped scheduler, so no file has reached the store
        // yet.
        run.tap(complaint.findViewById(R.id.tv_commit));
        assertTrue(run.server.store().files.isEmpty());
        // The reset comes before triggering, so any io work started by the queued actions runs on
        // the default scheduler.
        RxJavaPlugins.reset();
        io.triggerActions();
        assertTrue(run.runUntil(complaint::isFinishing, 10_000));
        // The server flags the order as complained about, and a newly opened screen then hides the
        // complaint entry.
        assertEquals(1, order.is_complaint);
        Store.Report report = run.server.store().reports.get(0);
        assertEquals(player.user_id, report.reported);
        assertTrue(report.kind, report.kind.endsWith("未按时服务"));
        assertEquals(View.GONE, open(order, "再次下单").findViewById(R.id.v_complain).getVisibility());
    }

    @Test
    public void theOtherPartysMessagesCountAndAnOrderTipReloads() {
        PlayEndpoints.PlayOrder order = order(1);
        Activity detail = open(order, "取消订单");
        IMMessage text = MessageBuilder.createTextMessage(buyer.user_id, SessionTypeEnum.P2P, "马上上线");
        // can_send holds the companion's id, an underscore and the buyer's id; the message is sent
        // as the companion, so it counts as the other party's message.
        text.setRemoteExtension(Collections.singletonMap("can_send", player.user_id + "_" + buyer.user_id));
        NimCloud.get().sendMessageAs(player.user_id, text);
        // The unread count reads 1 after the first message.
        waitText(detail, "1");
        // she accepts on her phone: the server moves the order and tells the chat
        order.state = 5;
        IMMessage tip = MessageBuilder.createCustomMessage(buyer.user_id, SessionTypeEnum.P2P, "订单进度",
                new CustomAttachParser().parse("{\"msg_code\":40032,\"body\":{\"content\":\"对方已接单\"}}"));
        // msg_code is carried in the remote extension as well as in the attachment body.
        tip.setRemoteExtension(Collections.singletonMap("msg_code", 40032));
        NimCloud.get().sendMessageAs(player.user_id, tip);
        waitText(detail, "申请退款");
        // The tip counts as a second message from the other party, raising the count to 2.
        assertEquals("2", text(detail, R.id.tv_msg_num));
        run.tap(detail.findViewById(R.id.iv_head));
        // The person page is closed right away, so the chat action below is tapped on the detail
        // screen.
        run.runUntilShowing(PersonPageActivity.class, 5_000).finish();
        run.tap(detail.findViewById(R.id.v_chat_action));
        assertNotNull(run.runUntilShowing(P2PActivity.class, 5_000));
    }

    /** An order of the buyer for 小鹿's skill (game_auth_id 1, 20 coins), paid, in the state. */
    private PlayEndpoints.PlayOrder order(int state) {
        Store store = run.server.store();
        // Every call builds an order with id 1, so each test seeds a single order, and open()
        // loads it by that id.
        PlayEndpoints.PlayOrder o = new PlayEndpoints.PlayOrder();
        o.id = 1;
        o.order_num = "P0001";
        o.user_id = buyer.user_id;
        o.play_user_id = player.user_id;
        o.game_auth_id = 1;
        o.game_id = 1;
        o.price = 20;
        o.num = 1;
        o.paid = 20;
        o.state = state;
        // Takes the 20 paid coins from the buyer's balance, so a refund shows as the balance
        // climbing back to its seeded value.
        buyer.diamonds -= 20;
        store.play.orders.add(o);
        return o;
    }

    private Activity open(PlayEndpoints.PlayOrder order, String action) {
        // Starts the detail screen from home with the order id and false, then waits until one of
        // the two action buttons carries the wanted label.
        Activity detail = run.openStarted(() -> OrderDetailActivity.start(home, order.id, false));
        run.runUntil(() -> action.equals(text(detail, R.id.tv_left_action))
                || action.equals(text(detail, R.id.tv_right_action)), 10_000);
        // runUntil's result is ignored; if the wait lapsed, this assertion fails with every
        // visible text as its message.
        assertTrue(AppRun.visibleTexts(detail).toString(), AppRun.visibleTexts(detail).contains(action));
        return detail;
    }

    /** The user taps the add tile and picks pictures in the gallery. */
    private void pickPictures(Activity host, RecyclerView grid, int count) {
        // Lets the grid lay out first, so its last position has a bound view holder.
        run.settle(100);
        // The add tile is taken as the grid's last adapter item.
        run.tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
        run.pickInGallery(host, count);
        // Each picked picture adds one item ahead of the add tile, so count pictures give count +
        // 1 items.
        assertEquals(count + 1, grid.getAdapter().getItemCount());
    }

    private void waitText(Activity activity, String text) {
        run.runUntil(() -> AppRun.visibleTexts(activity).contains(text), 10_000);
        // Same pattern as open(): the wait may lapse, and the assertion then reports the visible
        // texts.
        assertTrue(AppRun.visibleTexts(activity).toString(), AppRun.visibleTexts(activity).contains(text));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
