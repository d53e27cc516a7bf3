package com.netease.nim.uikit.business.session.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.im.CustomAttachParser;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.netease.nim.uikit.R;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's custom messages (greeting, gift, follow, order tip, PK, red packet opened) as they show in
 * a P2P chat: sent by the partner through the IM cloud, read by the app's parser, drawn by the kit's
 * holders.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomMessageJobsTest {
    /** Seeded: 小鹿 (100001) and 阿杰 (100002). */
    private static final String XIAOLU = "100001";
    private static final String AJIE = "100002";

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        // A fresh IM cloud, and the app's IM start-up again on it, as in a new process; the
        // server then gives it the user cards.
        NimCloud.get().reset();
        run = new AppRun();
        AppInject.getAppComponent().getNeteaseHelper().init(run.app());
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    @Test
    public void thePartnersCustomMessagesShowInTheChat() {
        run.signIn("13800000001");
        Activity chat = openChat(AJIE);

        fromAjie(101, "{\"msg_code\":101,\"title\":\"你好呀，交个朋友吧\"}");
        fromAjie(102, "{\"msg_code\":102,\"id\":\"7\",\"gift_name\":\"玫瑰\",\"gift_url\":\"" + run.server.baseUrl() + "img/gift_7.png\"}");
        fromAjie(40200, "{\"msg_code\":40200,\"body\":{\"content\":\"阿杰关注了你\"}}");
        fromAjie(40031, "{\"msg_code\":40031,\"body\":{\"content\":\"陪玩服务已开始\"}}");
        fromAjie(902, "{\"msg_code\":902,\"room_id\":\"200002\",\"pk_id\":\"5\",\"msg\":\"阿杰接受了你的PK\"}");
        fromAjie(399, "{\"msg_code\":399}");
        List<View> rows = rows(chat, 6);

        View hi = rows.get(0);
        assertEquals(View.VISIBLE, hi.findViewById(R.id.rl_rev).getVisibility());
        assertEquals(View.GONE, hi.findViewById(R.id.rl_send).getVisibility());
        assertEquals("你好呀，交个朋友吧", ((TextView) hi.findViewById(R.id.tv_rev_content)).getText().toString());
        assertEquals(View.VISIBLE, avatar(hi, true));
        assertNotNull(rows.get(1).findViewById(R.id.iv_image_rev));
        assertEquals("阿杰关注了你", body(rows.get(2)));

        // An order tip is centred, with no avatar.
        View tip = rows.get(3);
        assertEquals("陪玩服务已开始", body(tip));
        assertEquals(View.GONE, avatar(tip, true));
        assertEquals(Gravity.CENTER_HORIZONTAL, ((LinearLayout) tip).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        View pk = rows.get(4);
        assertEquals(View.VISIBLE, pk.findViewById(R.id.ll_left).getVisibility());
        assertEquals(View.GONE, pk.findViewById(R.id.ll_right).getVisibility());
        assertEquals("阿杰接受了你的PK", ((TextView) pk.findViewById(R.id.tv_left)).getText().toString());

        // "Red packet opened" takes a row that shows nothing.
        View opened = rows.get(5);
        assertTrue(AppRun.visibleTexts(opened).isEmpty());
        assertEquals(View.GONE, avatar(opened, true));
    }

    @Test
    public void ownMessagesShowOnTheRightAndUnsendableOnesStayOut() {
        run.signIn("13800000001");
        P2PActivity chat = (P2PActivity) openChat(AJIE);

        // A greeting the user sends herself (through the chat's send, after the word check).
        IMMessage hi = MessageBuilder.createCustomMessage(AJIE, SessionTypeEnum.P2P, "打招呼",
                new CustomAttachParser().parse("{\"msg_code\":101,\"title\":\"晚上好\"}"));
        Map<String, Object> ext = new HashMap<>();
        ext.put("msg_code", 101);
        hi.setRemoteExtension(ext);
        chat.sendMessage(hi);
        View mine = rows(chat, 1).get(0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_send).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_rev).getVisibility());
        assertEquals("晚上好", ((TextView) mine.findViewById(R.id.tv_send_content)).getText().toString());
        assertEquals(View.GONE, avatar(mine, true));
        assertEquals(View.VISIBLE, avatar(mine, false));
        assertEquals(1, NimCloud.get().history(XIAOLU, AJIE).size());

        // A custom message without the sender's can_send mark is not shown.
        IMMessage bare = MessageBuilder.createCustomMessage(XIAOLU, SessionTypeEnum.P2P, "打招呼",
                custom("{\"msg_code\":101,\"title\":\"没有标记\"}"));
        NimCloud.get().sendMessageAs(AJIE, bare);
        fromAjie(40200, "{\"msg_code\":40200,\"body\":{\"content\":\"阿杰关注了你\"}}");
        List<View> rows = rows(chat, 2);
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.messageListView)).getAdapter().getItemCount());
        assertEquals("阿杰关注了你", body(rows.get(1)));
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

    /** 阿杰's app sends 小鹿 a custom message: its JSON, and code and can_send mark in the extension. */
    private void fromAjie(int code, String json) {
        IMMessage message = MessageBuilder.createCustomMessage(XIAOLU, SessionTypeEnum.P2P, "[消息]", custom(json));
        Map<String, Object> ext = new HashMap<>();
        ext.put("msg_code", code);
        ext.put("can_send", AJIE + "_" + XIAOLU);
        message.setRemoteExtension(ext);
        NimCloud.get().sendMessageAs(AJIE, message);
    }

    private static MsgAttachment custom(String json) {
        return send -> json;
    }

    /** The chat's rows, once it has count of them, each scrolled into view to be drawn. */
    private List<View> rows(Activity chat, int count) {
        RecyclerView list = chat.findViewById(R.id.messageListView);
        run.runUntil(() -> list.getAdapter().getItemCount() >= count, 5_000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            run.settle(100);
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** The row's left (received) or right (sent) avatar visibility. */
    private static int avatar(View row, boolean left) {
        ViewGroup group = (ViewGroup) row;
        return group.getChildAt(left ? 0 : group.getChildCount() - 1).getVisibility();
    }

    private static String body(View row) {
        return ((TextView) row.findViewById(R.id.nim_message_item_text_body)).getText().toString();
    }

}
