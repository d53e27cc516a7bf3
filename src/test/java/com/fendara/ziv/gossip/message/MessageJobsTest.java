/*
 * Drives the messages tab, the one-to-one chat and the chat square end to end under Robolectric,
 * against an in-process IM cloud (NimCloud) and the stub server's store. Each test seeds the store
 * or injects messages as another account through NimCloud, opens a screen through the AppRun
 * harness, then polls with until until the UI or the cloud shows the change. setUp resets the
 * cloud and re-initialises the app's IM helper before signing in, so each test starts from a reset
 * cloud. Peer messages must carry the can_send extension that mark builds.
 */
package com.fendara.ziv.gossip.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailActivity;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.message.contact.Session;
import com.fendara.ziv.gossip.message.dyn.DynamicMsgActivity;
import com.fendara.ziv.gossip.message.square.ChatSquareActivity;
import com.fendara.ziv.gossip.message.square.SquareMsgModel;
import com.fendara.ziv.gossip.message.system.SystemMsgActivity;
import com.fendara.ziv.stubserver.DynamicEndpoints;
import com.fendara.ziv.stubserver.PlayEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nim.uikit.business.session.extension.GiftAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages: the tab's chat sessions and its helper / system / interaction entries, the one-to-one
 * chat (text, gifts, the play-with order panel) and the public chat square.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * The sign-in phone, whose account id becomes me; PEER is the chat partner and ROOM is the
     * chat room id the square tests post to.
     */
    private static final String PHONE = "13900000003";
    private static final String PEER = "100001";
    private static final String ROOM = "4103931577";
    private AppRun run;
    private Store store;
    /**
     * User id of the signed-in account, read from the store after sign-in; it receives every
     * injected P2P message and is the sender checked in the histories.
     */
    private String me;

    @Before
    public void setUp() {
        // A fresh IM cloud, and the app's IM start-up again on it, as in a new process; the
        // server then gives it the user cards.
        NimCloud.get().reset();
        run = new AppRun();
        AppInject.getAppComponent().getNeteaseHelper().init(run.app());
        store = run.server.store();
        run.signIn(PHONE);
        me = store.accountByPhone(PHONE).user_id;
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void sessionListShowsChatsLiveOpensAndDeletes() {
        // Injected before the tab opens, so the first load must pick it up from recent contacts;
        // it is marked, so it shows with one unread.
        NimCloud.get().sendMessageAs(PEER, text(PEER, "在吗"));
        FragmentActivity home = openMessageTab();
        RecyclerView sessions = home.findViewById(R.id.fragment_contact).findViewById(R.id.recycler);
        // Polls for up to 5 s through until, because the session list fills asynchronously.
        until(() -> sessions(sessions).size() == 1);
        Session first = sessions(sessions).get(0);
        assertEquals("小鹿", first.getNickname());
        assertEquals("在吗", first.getLastMessageContent());
        assertEquals(1, first.getUnreadMsgNum());

        // A message from someone else arrives while the list shows: it comes first.
        NimCloud.get().sendMessageAs("100002", text("100002", "晚上开黑吗"));
        until(() -> sessions(sessions).size() == 2);
        assertEquals("阿杰", sessions(sessions).get(0).getNickname());
        // Position 0 now holds the newest session, the second account's, so the opened chat's
        // account extra must be that id.
        sessions.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("100002", showing(P2PActivity.class).getIntent().getStringExtra("account"));
        close();

        // After the chat closes, position 1 still holds PEER's session; the first item of its
        // long-press dialog deletes it, which is checked both in the adapter and in the cloud's
        // recent contacts.
        sessions.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        run.settle(300);
        assertEquals(1, sessions(sessions).size());
        for (RecentContact c : NimCloud.get().queryRecentContacts()) assertFalse(PEER.equals(c.getContactId()));
    }

    @Test
    public void headOpensSystemInteractionAndHelperMessages() {
        // Seeds, while holding the store's lock, a moment owned by me and an interaction message
        // on it from the second account.
        synchronized (store) {
            DynamicEndpoints.Moment m = new DynamicEndpoints.Moment();
            m.id = 1000;
            m.user_id = me;
            store.dynamic.moments.add(m);
            DynamicEndpoints.DynMsg msg = new DynamicEndpoints.DynMsg();
            msg.id = 1000;
            msg.to_user = me;
            msg.from_user = "100002";
            msg.moments_id = m.id;
            msg.type = 2;
            msg.content = "拍得真好";
            store.dynamic.msgs.add(msg);
        }
        FragmentActivity home = openMessageTab();
        home.findViewById(R.id.v_message_system).performClick();
        Activity system = showing(SystemMsgActivity.class);
        until(() -> AppRun.visibleTexts(system).contains("欢迎来到语音聊天室，文明聊天，快乐交友"));
        close();

        run.settle(850); // a tap 800 ms after the last guarded one
        home.findViewById(R.id.v_message_dyn).performClick();
        FragmentActivity dyn = showing(DynamicMsgActivity.class);
        RecyclerView list = dyn.findViewById(R.id.recycler);
        // Waits for exactly one entry, the seeded message, before touching row 0.
        until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertTrue(AppRun.visibleTexts(dyn).contains("拍得真好"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        showing(DynamicDetailActivity.class);
        close();
        // Deleting goes through two dialog fragments in order, the action sheet and then the
        // confirmation; click waits for each one to have a view before it taps.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(dyn, "DynActionDialog", R.id.tv_delete);
        click(dyn, "ConfirmDialog", R.id.tv_commit);
        until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // The deletion must reach the server: the store's message list ends empty, not just the
        // adapter.
        assertTrue(store.dynamic.msgs.isEmpty());
        close();

        // The helper entry reuses the P2P chat screen, but with its input container hidden.
        home.findViewById(R.id.v_message_broadcast).performClick();
        Activity helper = showing(P2PActivity.class);
        assertEquals("点伴助手", text(helper, R.id.tv_toolbar_title));
        assertEquals(View.GONE, helper.findViewById(R.id.message_input_container).getVisibility());
    }

    @Test
    public void chatSendsAndReceivesTextAndGifts() {
        FragmentActivity chat = openChat();
        assertEquals("小鹿", text(chat, R.id.tv_toolbar_title));
        RecyclerView list = chat.findViewById(R.id.messageListView);
        EditText input = chat.findViewById(R.id.editTextMessage);
        input.setText("你好，在吗");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        // The send is confirmed through the cloud's history of me and PEER, then by the cleared
        // input and the single list item.
        until(() -> "你好，在吗".equals(lastSent()));
        assertEquals("", input.getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());

        // The other side answers with a text, then a gift with an effect.
        NimCloud.get().sendMessageAs(PEER, text(PEER, "在的"));
        until(() -> list.getAdapter().getItemCount() == 2);
        // A gift with an animation URL makes the chat add the effect dialog, which is found by its
        // fragment tag.
        GiftAttachment gift = new GiftAttachment();
        gift.setGift_name("比心");
        gift.setGift_animation("http://127.0.0.1/img/gift_heart.svga");
        // mark also adds the type entry for gift attachments, so this arrives as a gift message.
        NimCloud.get().sendMessageAs(PEER, mark(PEER,
                MessageBuilder.createCustomMessage(me, SessionTypeEnum.P2P, "发来了一个礼物", gift)));
        until(() -> list.getAdapter().getItemCount() == 3);
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("GiftEffectPlayDialog"));

        // A gift from the gift panel: paid on the server, delivered as a gift message.
        synchronized (store) {
            // The balance is set to 100 so the panel's shown balance is known; the first gift
            // costs 5, leaving 95 on both the panel and the server.
            store.accountByPhone(PHONE).diamonds = 100;
        }
        chat.findViewById(R.id.gift_button).performClick();
        View panel = chat.findViewById(R.id.gift_send);
        RecyclerView gifts = panel.findViewById(R.id.recycler);
        // Waits for both the two-gift list and the balance to load before submitting.
        until(() -> gifts.getAdapter().getItemCount() == 2 && "100".equals(text(panel, R.id.tv_gold_num)));
        panel.findViewById(R.id.btn_submit).performClick();
        until(() -> "95".equals(text(panel, R.id.tv_gold_num)));
        assertEquals(95, store.accountByPhone(PHONE).diamonds);
        // The paid gift is also delivered: the last message in the me–PEER history carries its
        // name.
        assertEquals("比心", ((GiftAttachment) last(NimCloud.get().history(me, PEER)).getAttachment()).getGift_name());
    }

    @Test
    public void chatOrderPanelAcceptsAnOrder() {
        // An order placed by PEER with me as the player, seeded before the chat opens so the panel
        // shows it on load.
        PlayEndpoints.PlayOrder order = new PlayEndpoints.PlayOrder();
        order.id = 1000;
        order.user_id = PEER;
        order.play_user_id = me;
        order.game_id = 1;
        synchronized (store) {
            store.play.orders.add(order);
        }
        FragmentActivity chat = openChat();
        until(() -> chat.findViewById(R.id.v_order_info).getVisibility() == View.VISIBLE);
        assertEquals("王者荣耀", text(chat, R.id.tv_game_name));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.v_refuse_receive).getVisibility());
        // Accepting hides the refuse/receive bar and moves the seeded order object to state 5 in
        // the store.
        chat.findViewById(R.id.ib_receive_order).performClick();
        until(() -> chat.findViewById(R.id.v_refuse_receive).getVisibility() == View.GONE);
        assertEquals(5, order.state);
    }

    @Test
    public void chatHistoryInOrderUnmarkedMessagesDroppedWordsMasked() {
        // Two marked texts sent in order must appear oldest first in the adapter's data.
        NimCloud.get().sendMessageAs(PEER, text(PEER, "第一条"));
        NimCloud.get().sendMessageAs(PEER, text(PEER, "第二条"));
        FragmentActivity chat = openChat();
        List<IMMessage> shown = ((BaseMultiItemFetchLoadAdapter) ((RecyclerView) chat.findViewById(R.id.messageListView)).getAdapter()).getData();
        assertEquals(2, shown.size());
        assertEquals("第一条", shown.get(0).getContent());
        assertEquals("第二条", shown.get(1).getContent());

        // A message not sent through the app (no can_send mark) is not shown.
        NimCloud.get().sendMessageAs(PEER, MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "外挂消息"));
        run.settle(300);
        assertEquals(2, shown.size());

        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("来赌博吗");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        until(() -> "来**吗".equals(lastSent()));
    }

    @Test
    public void squareHistorySendAndLiveMessages() {
        // Posted before the square opens, so it must come from the room's history load.
        NimCloud.get().sendChatRoomMessageAs(PEER, ChatRoomMessageBuilder.createChatRoomTextMessage(ROOM, "大家好"));
        Activity square = openSquare();
        RecyclerView list = square.findViewById(R.id.recycler_view);
        until(() -> contents(list).contains("大家好"));

        ((EditText) square.findViewById(R.id.et_chat_input)).setText("晚上好赌博");
        square.findViewById(R.id.btn_submit).performClick();
        until(() -> contents(list).contains("晚上好**"));
        ChatRoomMessage sent = last(NimCloud.get().chatRoomHistory(ROOM));
        assertEquals(me, sent.getFromAccount());
        assertEquals("晚上好**", sent.getContent());
        assertFalse(square.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("", text(square, R.id.et_chat_input));

        // A message from another account after joining must arrive live.
        NimCloud.get().sendChatRoomMessageAs("100002", ChatRoomMessageBuilder.createChatRoomTextMessage(ROOM, "欢迎新人"));
        until(() -> contents(list).contains("欢迎新人"));
    }

    @Test
    public void squareKicksOut() {
        Activity square = openSquare();
        // A custom attachment of type 10086 posted in the room makes the square finish and show
        // the removal toast.
        NimCloud.get().sendChatRoomMessageAs("100002",
                ChatRoomMessageBuilder.createChatRoomCustomMessage(ROOM, new CustomAttachment(10086)));
        until(square::isFinishing);
        assertEquals("您已被移出群聊，请文明交流~", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    private FragmentActivity openMessageTab() {
        // Starts home from a throwaway host, dismisses the youth reminder over it, then jumps
        // without animation to page 2, where fragment_contact is found.
        HomeActivity home = run.closeYouthReminder((HomeActivity) run.openStarted(() -> HomeActivity.start(host())));
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        run.settle(500);
        return home;
    }

    private FragmentActivity openChat() {
        FragmentActivity chat = (FragmentActivity) run.openStarted(() -> P2PActivity.start(host(), PEER));
        run.settle(300);
        return chat;
    }

    private Activity openSquare() {
        Activity square = run.openStarted(() -> ChatSquareActivity.start(host()));
        run.settle(300);
        return square;
    }

    /**
     * A bare, fully set-up activity, used only as the Context for the screens' start helpers.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T showing(Class<? extends Activity> type) {
        // Waits up to 3 s for an activity of that type to be current; if none appears, the
        // assertion message names the type.
        Activity a = run.runUntilShowing(type, 3000);
        assertNotNull(type.getSimpleName(), a);
        return (T) a;
    }

    /**
     * Finishes whichever activity is current, so the screen to close must be on top.
     */
    private void close() {
        run.current().finish();
        run.settle(300);
    }

    /** A text from the peer's app, which marks every message it sends (P2PActivity.sendMessage). */
    private IMMessage text(String from, String content) {
        return mark(from, MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, content));
    }

    /**
     * Sets can_send to the sender id, an underscore, then me, replacing any remote extension
     * already on the message; gift attachments also get a type entry of 102.
     */
    private IMMessage mark(String from, IMMessage message) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("can_send", from + "_" + me);
        if (message.getAttachment() instanceof GiftAttachment) ext.put("type", 102);
        message.setRemoteExtension(ext);
        return message;
    }

    @SuppressWarnings("unchecked")
    private static List<Session> sessions(RecyclerView recycler) {
        return ((BaseQuickAdapter<Session, ?>) recycler.getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static List<String> contents(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (SquareMsgModel m : ((BaseQuickAdapter<SquareMsgModel, ?>) list.getAdapter()).getData()) texts.add(m.getContent());
        return texts;
    }

    /**
     * Content of the newest message in the me–PEER history, or null while that history is empty,
     * so until can poll it before anything is sent.
     */
    private String lastSent() {
        List<IMMessage> sent = NimCloud.get().history(me, PEER);
        return sent.isEmpty() ? null : last(sent).getContent();
    }

    /**
     * Throws on an empty list.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Takes either an activity or a view as the root, so it serves both screens and panels such as
     * the gift panel.
     */
    private static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Waits until the tagged dialog fragment is attached and its view is inflated, taps the child
     * with the given id, then lets 200 ms of work run.
     */
    private void click(FragmentActivity activity, String tag, int id) {
        FragmentManager fm = activity.getSupportFragmentManager();
        until(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        fm.findFragmentByTag(tag).getView().findViewById(id).performClick();
        run.settle(200);
    }

    /**
     * Fails the test if the condition is still false after 5 s of the harness's run loop.
     */
    private void until(java.util.function.BooleanSupplier condition) {
        assertTrue(run.runUntil(condition, 5000));
    }
}
