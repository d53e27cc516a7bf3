/*
 * Exercises red packets between two seeded accounts in a P2P chat, backed by the app server's
 * Store and the in-process NimCloud. setUp resets NimCloud, builds AppRun, sends RxJava errors
 * that no observer took into the crashes list, and starts the IM helper again. Sender tests use
 * openSendDialog: sign in as AJIE, open the chat with XIAOLU, tap the input bar's red-packet
 * action, and wait for both cards. They then type, click or commit in the dialog. Receiver tests
 * seed a packet with packetFromAjie, push a custom red-packet message through NimCloud, and tap
 * the message row. Assertions read packets and balances from the Store, toasts from ShadowToast,
 * and screen text from AppRun.visibleTexts.
 */
package com.netease.nim.uikit.business.redpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.app.dialog.LoginExceptionDialog;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.user.login.LoginActivity;
import com.fendara.ziv.stubserver.EarningsEndpoints;
import com.fendara.ziv.stubserver.NimEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.redpackage.Activity.RedPacketDetailActivity;
import com.netease.nim.uikit.business.redpackage.Activity.RedPacketRecordActivity;
import com.netease.nim.uikit.business.redpackage.fragment.ChatSendRedPacketDialogFragment;
import com.netease.nim.uikit.business.redpackage.fragment.OpenRedPacketDialogFragment;
import com.netease.nim.uikit.business.redpackage.fragment.PasswordDialog;
import com.netease.nim.uikit.business.redpackage.fragment.RedPacketTipDialog;
import com.netease.nim.uikit.business.session.extension.RedPacketAttachment;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Red packets in a P2P chat: the sender fills the send dialog the chat's red-packet action opens; the
 * receiver taps the red-packet message in the chat and opens it; a tapped packet opens its detail, and
 * the send dialog's record lists the packets sent and received.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {
    /** Seeded: 小鹿 (100001, no diamonds) and 阿杰 (100002, 1000 diamonds). */
    private static final String XIAOLU = "100001";
    private static final String AJIE = "100002";

    /**
     * The app and its server for one test, stopped in tearDown.
     */
    private AppRun run;
    /** Errors no observer took: on a phone they end the app. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUp() {
        // A fresh IM cloud, and the app's IM start-up again on it, as in a new process; the
        // server then gives it the user cards.
        NimCloud.get().reset();
        run = new AppRun();
        // Collects errors instead of letting RxJava rethrow them, so a test can assert that none
        // occurred, as the receiver test does.
        RxJavaPlugins.setErrorHandler(crashes::add);
        AppInject.getAppComponent().getNeteaseHelper().init(run.app());
    }

    @After
    public void tearDown() {
        // RxJavaPlugins is global, so the handler is removed before the next test class runs.
        RxJavaPlugins.reset();
        run.stop();
    }

    @Test
    public void sendsADiamondRedPacketToTheChatPartner() {
        ChatSendRedPacketDialogFragment send = openSendDialog();
        assertEquals("小鹿", text(send, R.id.tv_other_nickname));
        assertEquals("ID:" + account(XIAOLU).uid, text(send, R.id.tv_other_uid));
        assertTrue(text(send, R.id.tv_my_diamond).startsWith("1000"));

        type(send, R.id.ed_diamond, "250");
        // The amount is spread over the place-value boxes: 250 has no thousands digit, and its
        // hundreds, tens and ones digits show in character form.
        assertEquals("", text(send, R.id.tv_1000_value));
        assertEquals("贰伍零", text(send, R.id.tv_100_value) + text(send, R.id.tv_10_value) + text(send, R.id.tv_1_value));
        type(send, R.id.ed_diamond_again, "250");
        type(send, R.id.ed_desc, "生日快乐");
        // Captured before the commit, because a successful send dismisses the dialog, and
        // requireActivity would then throw.
        FragmentActivity chat = send.requireActivity();
        click(send, R.id.btn_commit_packet);

        RedPacketTipDialog tip = shown(send, RedPacketTipDialog.class);
        assertTrue(text(tip, R.id.tv_content).contains("消耗250金币，给用户小鹿(ID:" + account(XIAOLU).uid + ")"));
        click(tip, R.id.sure);
        // The packet goes into the chat as a red-packet message that waits to be claimed.
        View row = row(chat, 0);
        assertTrue(AppRun.visibleTexts(row).containsAll(Arrays.asList("生日快乐", "领取红包")));

        // The store holds only this packet, so the first value is the one just sent.
        NimEndpoints.Packet packet = run.server.store().nim.packets.values().iterator().next();
        assertEquals(AJIE + ">" + XIAOLU + " 250 生日快乐", packet.from + ">" + packet.to + " " + packet.diamonds + " " + packet.des);
        assertEquals(750, account(AJIE).diamonds);
        assertFalse(send.isAdded());
    }

    @Test
    public void sendIsRefusedUntilTheAmountIsTypedTwiceAlikeAndConfirmed() {
        ChatSendRedPacketDialogFragment send = openSendDialog();
        click(send, R.id.btn_commit_packet);
        assertEquals("金币个数不能为空", ShadowToast.getTextOfLatestToast());

        type(send, R.id.ed_diamond, "300");
        type(send, R.id.ed_diamond_again, "30");
        click(send, R.id.btn_commit_packet);
        assertEquals("两次输入金币数量不一致", ShadowToast.getTextOfLatestToast());

        type(send, R.id.ed_diamond_again, "300");
        click(send, R.id.btn_commit_packet);
        click(shown(send, RedPacketTipDialog.class), R.id.cancel);
        run.settle(500);
        assertTrue(run.server.store().nim.packets.isEmpty());

        // More than one has: the server's refusal shows, and the dialog stays.
        commit(send, "3000");
        // The wait's result is ignored; the assertion below fails with the actual toast text if it
        // never shows.
        run.runUntil(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals("金币不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isAdded());
        assertEquals(1000, account(AJIE).diamonds);
    }

    @Test
    public void withPasswordVerificationOnTheSecondPasswordIsAskedAndChecked() {
        // A payee with is_verify 1 makes the commit ask for the second password in a
        // PasswordDialog on the chat activity.
        EarningsEndpoints.Payee payee = new EarningsEndpoints.Payee();
        payee.second_password = "135790";
        payee.is_verify = 1;
        run.server.store().earnings.payees.put(AJIE, payee);
        ChatSendRedPacketDialogFragment send = openSendDialog();
        FragmentActivity chat = send.requireActivity();

        commit(send, "100");
        PasswordDialog password = AppRun.fragment(chat, PasswordDialog.class);
        type(password, R.id.et_pwd, "000000");
        click(password, R.id.tv_commit);
        // A wrong password brings a toast from the server and creates no packet.
        run.runUntil(() -> "二级密码错误".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals("二级密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(run.server.store().nim.packets.isEmpty());

        send.setOnSendRedPacketSuccessListener((id, desc, state) -> { });
        commit(send, "100");
        password = AppRun.fragment(chat, PasswordDialog.class);
        type(password, R.id.et_pwd, "135790");
        click(password, R.id.tv_commit);
        run.runUntil(() -> !run.server.store().nim.packets.isEmpty(), 10_000);
        // Only the second, correct attempt is charged: 1000 minus 100.
        assertEquals(900, account(AJIE).diamonds);
    }

    @Test
    public void nothingIsSentWhileTheReceiverCannotBeLoaded() {
        FragmentActivity chat = chatAsAjie();
        // 小鹿 closed her account after the chat was opened.
        account(XIAOLU).cancelled = true;
        // The partner's card cannot load now, so the nickname stays empty and a commit is refused
        // before the tip dialog opens.
        ChatSendRedPacketDialogFragment send = tapRedPacketAction(chat);
        run.settle(1000);
        assertEquals("", text(send, R.id.tv_other_nickname));
        type(send, R.id.ed_diamond, "100");
        type(send, R.id.ed_diamond_again, "100");
        click(send, R.id.btn_commit_packet);
        assertEquals("账户信息未加载成功", ShadowToast.getTextOfLatestToast());
        // shown returns null when no dialog of that type exists.
        assertNull(shown(send, RedPacketTipDialog.class));
    }

    @Test
    public void aSessionEndedMeanwhileBringsTheLoginNoticeThroughTheBusThenLogin() {
        ChatSendRedPacketDialogFragment send = openSendDialog();
        FragmentActivity chat = send.requireActivity();
        // 阿杰 signed in on another phone.
        run.server.store().endSessions(account(AJIE));
        // The commit goes to the server after the session was ended, and the answer brings up the
        // login notice.
        commit(send, "100");

        run.runUntil(() -> AppRun.fragment(chat, LoginExceptionDialog.class) != null, 10_000);
        LoginExceptionDialog notice = AppRun.fragment(chat, LoginExceptionDialog.class);
        assertNotNull(notice);
        // The notice's views come from the app's own R, not the uikit R this file imports.
        assertEquals("登录已过期，请重新登录", text(notice, com.fendara.ziv.gossip.R.id.tv_desc));
        click(notice, com.fendara.ziv.gossip.R.id.tv_ok);
        assertNotNull(run.runUntilShowing(LoginActivity.class, 10_000));
        // Confirming the notice opens login and closes the chat; the ended session charged
        // nothing.
        assertTrue(chat.isFinishing() || chat.isDestroyed());
        assertEquals(1000, account(AJIE).diamonds);
    }

    @Test
    public void theReceiverOpensTheRedPacketFromTheChat() {
        // The Store already holds a 300-diamond packet from AJIE; the chat message that points to
        // it is delivered separately through NimCloud.
        String packetId = packetFromAjie(300);
        FragmentActivity chat = chatAsXiaolu();
        IMMessage message = redPacketMessage(packetId, "恭喜发财");
        NimCloud.get().sendMessageAs(AJIE, message);
        View row = row(chat, 0);
        assertTrue(AppRun.visibleTexts(chat).contains("领取红包"));
        assertTrue(AppRun.visibleTexts(chat).contains("恭喜发财"));

        ((ViewGroup) row).getChildAt(1).performClick();
        run.settle(300);
        OpenRedPacketDialogFragment open = AppRun.fragment(chat, OpenRedPacketDialogFragment.class);
        assertEquals("恭喜发财", text(open, R.id.tv_content));
        // Opening the packet closes the dialog; the crashes check then shows that no RxJava error
        // went unhandled along the way.
        click(open, R.id.iv_bg);
        run.runUntil(() -> !open.isAdded(), 10_000);
        run.settle(300);
        assertTrue(crashes.toString(), crashes.isEmpty());

        // XIAOLU started with no diamonds, so she now holds exactly the 300 in the packet, and the
        // server marks the packet state 1.
        assertEquals(300, account(XIAOLU).diamonds);
        assertEquals(1, run.server.store().nim.packets.get(packetId).state);
        run.settle(300);
        assertTrue(AppRun.visibleTexts(chat).contains("已领取"));
        // The opened packet's detail shows.
        Activity detail = run.runUntilShowing(RedPacketDetailActivity.class, 5_000);
        run.runUntil(() -> AppRun.visibleTexts(detail).contains("300金币"), 5_000);
        assertTrue(AppRun.visibleTexts(detail).containsAll(Arrays.asList("阿杰的红包", "300金币", "已领取")));
        // The opened state is kept with the message.
        IMMessage stored = NimCloud.get().history(XIAOLU, AJIE).get(0);
        // The opened flag is written back to the stored message as "1", replacing the "2" it was
        // sent with.
        assertEquals("1", ((RedPacketAttachment) stored.getAttachment()).getIs_opened());
    }

    @Test
    public void anExpiredRedPacketShowsReturnedAndIsNotOfferedAgain() {
        String expired = packetFromAjie(200);
        // Moves the packet's creation 25 hours into the past, which the server treats as expired.
        run.server.store().nim.packets.get(expired).created -= 25 * 3600_000L;
        FragmentActivity chat = chatAsXiaolu();
        NimCloud.get().sendMessageAs(AJIE, redPacketMessage(expired, "过期的红包"));
        View row = row(chat, 0);
        ((ViewGroup) row).getChildAt(1).performClick();
        run.settle(300);
        OpenRedPacketDialogFragment open = AppRun.fragment(chat, OpenRedPacketDialogFragment.class);
        click(open, R.id.iv_bg);
        run.runUntil(() -> !open.isAdded(), 10_000);
        run.settle(300);
        assertEquals("红包已过期，金币已退回", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.visibleTexts(chat).contains("已退回"));
        // packetFromAjie took 200 from AJIE; the expiry gave it back, and XIAOLU received nothing.
        assertEquals(1000, account(AJIE).diamonds);
        assertEquals(0, account(XIAOLU).diamonds);
        // A returned packet is not offered again.
        ((ViewGroup) row).getChildAt(1).performClick();
        run.settle(300);
        // Tapping a returned packet opens no dialog.
        assertNull(AppRun.fragment(chat, OpenRedPacketDialogFragment.class));
    }

    @Test
    public void theSenderTapsHerRedPacketAndItsDetailOpens() {
        String packetId = packetFromAjie(300);
        run.server.store().nim.packets.get(packetId).des = "恭喜发财";
        // Signs in as the sender before the message is delivered, so her chat shows her own
        // packet.
        run.signIn("13800000002");
        NimCloud.get().sendMessageAs(AJIE, redPacketMessage(packetId, "恭喜发财"));
        FragmentActivity chat = (FragmentActivity) openChat(XIAOLU);
        ((ViewGroup) row(chat, 0)).getChildAt(1).performClick();

        // For the sender, the tap opens the detail directly, carrying the packet id in the intent.
        Activity detail = run.runUntilShowing(RedPacketDetailActivity.class, 5_000);
        assertNotNull(detail);
        assertEquals(packetId, detail.getIntent().getStringExtra("INTENT_EXTRA_PACKET_ID"));
        run.runUntil(() -> AppRun.visibleTexts(detail).contains("300金币"), 5_000);
        assertTrue(AppRun.visibleTexts(detail).containsAll(Arrays.asList("发给小鹿", "恭喜发财", "300金币", "待领取")));
    }

    @Test
    public void theRecordListsThePacketsSentAndReceived() {
        // One packet sent by AJIE (300, not yet claimed) and one received from XIAOLU (100, state
        // 1).
        packetFromAjie(300);
        NimEndpoints.Packet fromXiaolu = new NimEndpoints.Packet();
        fromXiaolu.packet_id = "P-test-in";
        fromXiaolu.from = XIAOLU;
        fromXiaolu.to = AJIE;
        fromXiaolu.diamonds = 100;
        fromXiaolu.state = 1;
        run.server.store().nim.packets.put(fromXiaolu.packet_id, fromXiaolu);
        ChatSendRedPacketDialogFragment send = openSendDialog();
        click(send, R.id.v_record);

        // The record opens on the sent tab, with one row and a summary of the count and total.
        Activity record = run.runUntilShowing(RedPacketRecordActivity.class, 5_000);
        assertNotNull(record);
        RecyclerView list = record.findViewById(R.id.recycler);
        run.runUntil(() -> list.getChildCount() == 1, 5_000);
        assertEquals("共发出1个红包，300金币", ((TextView) record.findViewById(R.id.tv_summary)).getText().toString());
        assertTrue(AppRun.visibleTexts(list.getChildAt(0)).containsAll(Arrays.asList("小鹿", "300金币", "待领取")));

        // Switching to the received tab replaces the list with the single packet from XIAOLU.
        run.tap(record.findViewById(R.id.tv_receive));
        run.runUntil(() -> AppRun.visibleTexts(list).contains("100金币"), 5_000);
        assertEquals(1, list.getChildCount());
        assertTrue(AppRun.visibleTexts(list.getChildAt(0)).containsAll(Arrays.asList("小鹿", "100金币", "已领取")));
    }

    /** The amount typed twice, sent, and confirmed in the tip. */
    private void commit(ChatSendRedPacketDialogFragment send, String amount) {
        type(send, R.id.ed_diamond, amount);
        type(send, R.id.ed_diamond_again, amount);
        click(send, R.id.btn_commit_packet);
        click(shown(send, RedPacketTipDialog.class), R.id.sure);
    }

    /** 阿杰 signs in, opens the chat with 小鹿, taps the chat's red-packet action; both cards load. */
    private ChatSendRedPacketDialogFragment openSendDialog() {
        ChatSendRedPacketDialogFragment send = tapRedPacketAction(chatAsAjie());
        run.runUntil(() -> text(send, R.id.tv_other_nickname).length() > 0
                && text(send, R.id.tv_my_diamond).length() > 0, 10_000);
        return send;
    }

    private FragmentActivity chatAsAjie() {
        // AJIE's seeded phone number.
        run.signIn("13800000002");
        return (FragmentActivity) openChat(XIAOLU);
    }

    /** Taps the red packet in the chat's own input bar. */
    private ChatSendRedPacketDialogFragment tapRedPacketAction(FragmentActivity chat) {
        run.tap(AppRun.withText(chat.findViewById(R.id.message_input_container), "红包"));
        run.settle(300);
        return AppRun.fragment(chat, ChatSendRedPacketDialogFragment.class);
    }

    /** Opens the chat from the intent P2PActivity.start builds (as a screen of the app would). */
    private Activity openChat(String partner) {
        Intent[] started = new Intent[1];
        P2PActivity.start(new ContextWrapper(run.app()) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        }, partner);
        return run.open(started[0]);
    }

    /** 阿杰 has sent 小鹿 a red packet (through the server, as the send dialog does). */
    private String packetFromAjie(int diamonds) {
        Store store = run.server.store();
        NimEndpoints.Packet packet = new NimEndpoints.Packet();
        packet.packet_id = "P-test-" + diamonds;
        packet.from = AJIE;
        packet.to = XIAOLU;
        packet.diamonds = diamonds;
        store.nim.packets.put(packet.packet_id, packet);
        store.accounts.get(AJIE).diamonds -= diamonds;
        return packet.packet_id;
    }

    private FragmentActivity chatAsXiaolu() {
        run.signIn("13800000001");
        return (FragmentActivity) openChat(AJIE);
    }

    private static IMMessage redPacketMessage(String packetId, String title) {
        // The same code, 110, is used for the attachment and for msg_code in the remote extension.
        RedPacketAttachment attachment = new RedPacketAttachment(110);
        attachment.setRpId(packetId);
        attachment.setRpTitle(title);
        // "2": not opened yet, as the send dialog reports a sent packet.
        attachment.setIs_opened("2");
        // Addressed to XIAOLU's P2P session; NimCloud.sendMessageAs delivers it as coming from
        // AJIE.
        IMMessage message = MessageBuilder.createCustomMessage(XIAOLU, SessionTypeEnum.P2P, "[红包]", attachment);
        Map<String, Object> ext = new HashMap<>();
        ext.put("msg_code", 110);
        ext.put("can_send", AJIE + "_" + XIAOLU);
        message.setRemoteExtension(ext);
        return message;
    }

    private View row(FragmentActivity chat, int position) {
        RecyclerView list = chat.findViewById(R.id.messageListView);
        // Waits for the list to bind enough rows; getChildAt returns null if it never does.
        run.runUntil(() -> list.getChildCount() > position, 5_000);
        return list.getChildAt(position);
    }

    private Store.Account account(String userId) {
        return run.server.store().accounts.get(userId);
    }

    /** The dialog of the type the chat shows (its own or a dialog's), once the screen settled. */
    private <T extends Fragment> T shown(Fragment in, Class<T> type) {
        run.settle(200);
        return AppRun.fragment(in.requireActivity(), type);
    }

    /**
     * requireView throws if the fragment has no view, e.g. after it was dismissed.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private static void type(Fragment f, int id, String value) {
        ((EditText) f.requireView().findViewById(id)).setText(value);
    }

    /**
     * Settles after each click so dialogs and fragment changes it causes are in place before the
     * next step.
     */
    private void click(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        run.settle(200);
    }
}
