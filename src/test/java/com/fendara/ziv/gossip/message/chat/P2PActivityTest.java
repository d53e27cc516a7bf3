package com.fendara.ziv.gossip.message.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.stubserver.PlayEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.netease.nim.uikit.business.session.extension.GiftAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One-to-one chat: send and receive text, receive and send gifts, the helper account's chat. */
@RunWith(RobolectricTestRunner.class)
public class P2PActivityTest {
    private static final String PEER = "100001";
    private AppRun run;
    private Store store;
    private String me;

    @Before
    public void setUp() {
        run = new AppRun();
        // A fresh IM cloud, and the app's IM start-up again on it, as in a new process.
        NimCloud.get().reset();
        AppInject.getAppComponent().getNeteaseHelper().init(run.app());
        store = run.server.store();
        run.signIn("13900000002");
        me = store.accountByPhone("13900000002").user_id;
        NimCloud.get().putUser(PEER, "小鹿", null, null, GenderEnum.FEMALE, null);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void sendAndReceiveTextAndGifts() {
        FragmentActivity chat = open(PEER);
        assertEquals("小鹿", ((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView list = chat.findViewById(R.id.messageListView);
        int before = list.getAdapter().getItemCount();

        EditText input = chat.findViewById(R.id.editTextMessage);
        input.setText("你好，在吗");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        assertTrue(run.runUntil(() -> lastText(NimCloud.get().history(me, PEER)).equals("你好，在吗"), 5000));
        assertEquals("", input.getText().toString());
        assertEquals(before + 1, list.getAdapter().getItemCount());

        // The other side answers with a text, then a gift with an effect.
        NimCloud.get().sendMessageAs(PEER, fromPeer(MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "在的")));
        assertTrue(run.runUntil(() -> list.getAdapter().getItemCount() == before + 2, 3000));
        GiftAttachment gift = new GiftAttachment();
        gift.setId("9");
        gift.setGift_name("比心");
        gift.setGift_animation("http://127.0.0.1/img/gift_heart.svga");
        IMMessage giftMsg = MessageBuilder.createCustomMessage(me, SessionTypeEnum.P2P, "发来了一个礼物", gift);
        NimCloud.get().sendMessageAs(PEER, fromPeer(giftMsg, 102));
        assertTrue(run.runUntil(() -> list.getAdapter().getItemCount() == before + 3, 3000));
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("GiftEffectPlayDialog"));

        // Send a gift from the gift panel: paid on the server, delivered as a gift message.
        synchronized (store) {
            store.accountByPhone("13900000002").diamonds = 100;
        }
        chat.findViewById(R.id.gift_button).performClick();
        View panel = chat.findViewById(R.id.gift_send);
        assertEquals(View.VISIBLE, panel.getVisibility());
        RecyclerView gifts = panel.findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> gifts.getAdapter().getItemCount() == 2, 3000));
        TextView diamonds = panel.findViewById(R.id.tv_gold_num);
        assertTrue(run.runUntil(() -> "100".equals(diamonds.getText().toString()), 3000));
        panel.findViewById(R.id.btn_submit).performClick();
        assertTrue(run.runUntil(() -> "95".equals(diamonds.getText().toString()), 3000));
        assertEquals(95, store.accountByPhone("13900000002").diamonds);
        List<IMMessage> sent = NimCloud.get().history(me, PEER);
        IMMessage last = sent.get(sent.size() - 1);
        assertTrue(last.getAttachment() instanceof GiftAttachment);
        assertEquals("比心", ((GiftAttachment) last.getAttachment()).getGift_name());
    }

    @Test
    public void helperChatHasNoInput() {
        Activity chat = open("21");
        assertEquals("点伴助手", ((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.message_input_container).getVisibility());
    }


    @Test
    public void orderPanelAcceptsAnOrder() {
        PlayEndpoints.PlayOrder order = new PlayEndpoints.PlayOrder();
        order.id = 1000;
        order.user_id = PEER;
        order.play_user_id = me;
        order.game_id = 1;
        order.num = 2;
        synchronized (store) {
            store.play.orders.add(order);
        }
        FragmentActivity chat = open(PEER);
        assertTrue(run.runUntil(() -> chat.findViewById(R.id.v_order_info).getVisibility() == View.VISIBLE, 3000));
        assertEquals("王者荣耀", ((TextView) chat.findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.v_refuse_receive).getVisibility());
        chat.findViewById(R.id.ib_receive_order).performClick();
        assertTrue(run.runUntil(() -> chat.findViewById(R.id.v_refuse_receive).getVisibility() == View.GONE, 3000));
        assertEquals(5, order.state);
    }

    @Test
    public void historyInOrderUncheckedMessagesDroppedWordsMasked() {
        NimCloud.get().sendMessageAs(PEER, fromPeer(MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "第一条")));
        NimCloud.get().sendMessageAs(PEER, fromPeer(MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "第二条")));
        FragmentActivity chat = open(PEER);
        RecyclerView list = chat.findViewById(R.id.messageListView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("第一条", shown(list, 0).getContent());
        assertEquals("第二条", shown(list, 1).getContent());

        // A message not sent through the app (no can_send mark) is not shown.
        NimCloud.get().sendMessageAs(PEER, MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "外挂消息"));
        run.settle(300);
        assertEquals(2, list.getAdapter().getItemCount());

        // Sensitive words go out masked.
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("来赌博吗");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        assertTrue(run.runUntil(() -> lastText(NimCloud.get().history(me, PEER)).equals("来**吗"), 5000));
    }

    // ---- helpers

    private static IMMessage shown(RecyclerView list, int position) {
        return ((BaseMultiItemFetchLoadAdapter) list.getAdapter()).getData().get(position);
    }

    private FragmentActivity open(String account) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity chat = (FragmentActivity) run.openStarted(() -> P2PActivity.start(host, account));
        run.settle(300);
        return chat;
    }

    /** What the peer's app adds to every message it sends (P2PActivity.sendMessage). */
    private IMMessage fromPeer(IMMessage message, Object... type) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("can_send", PEER + "_" + me);
        if (type.length > 0) ext.put("type", type[0]);
        message.setRemoteExtension(ext);
        return message;
    }

    private static String lastText(List<IMMessage> messages) {
        return messages.isEmpty() ? "" : String.valueOf(messages.get(messages.size() - 1).getContent());
    }
}
