package com.fendara.ziv.gossip.message.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The public chat square: history, sending (word-checked, then cooled down), live messages, kick-out. */
@RunWith(RobolectricTestRunner.class)
public class ChatSquareTest {
    private static final String ROOM = "4103931577";
    private AppRun run;
    private String me;

    @Before
    public void setUp() {
        run = new AppRun();
        // A fresh IM cloud, and the app's IM start-up again on it, as in a new process.
        NimCloud.get().reset();
        AppInject.getAppComponent().getNeteaseHelper().init(run.app());
        run.signIn("13900000004");
        me = run.server.store().accountByPhone("13900000004").user_id;
        // The IM cloud's user cards, as the backend registers them.
        NimCloud.get().putUser("100001", "小鹿", null, null, GenderEnum.FEMALE, null);
        NimCloud.get().putUser("100002", "阿杰", null, null, GenderEnum.MALE, null);
        NimCloud.get().putUser(me, "我", null, null, GenderEnum.MALE, null);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void readSendAndReceive() {
        NimCloud.get().sendChatRoomMessageAs("100001", ChatRoomMessageBuilder.createChatRoomTextMessage(ROOM, "大家好" + me));
        Activity square = open();
        RecyclerView list = square.findViewById(R.id.recycler_view);
        assertTrue(run.runUntil(() -> contents(list).contains("大家好" + me), 5000));

        ((EditText) square.findViewById(R.id.et_chat_input)).setText("晚上好赌博");
        square.findViewById(R.id.btn_submit).performClick();
        assertTrue(run.runUntil(() -> contents(list).contains("晚上好**"), 5000));
        ChatRoomMessage sent = last(NimCloud.get().chatRoomHistory(ROOM));
        assertEquals(me, sent.getFromAccount());
        assertEquals("晚上好**", sent.getContent());
        Button submit = square.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        assertEquals("", ((EditText) square.findViewById(R.id.et_chat_input)).getText().toString());

        NimCloud.get().sendChatRoomMessageAs("100002", ChatRoomMessageBuilder.createChatRoomTextMessage(ROOM, "欢迎新人"));
        assertTrue(run.runUntil(() -> contents(list).contains("欢迎新人"), 3000));
    }

    @Test
    public void kickedOutOfTheSquare() {
        Activity square = open();
        NimCloud.get().sendChatRoomMessageAs("100002",
                ChatRoomMessageBuilder.createChatRoomCustomMessage(ROOM, new CustomAttachment(10086)));
        assertTrue(run.runUntil(square::isFinishing, 3000));
        assertEquals("您已被移出群聊，请文明交流~", ShadowToast.getTextOfLatestToast());
    }

    private Activity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity square = run.openStarted(() -> ChatSquareActivity.start(host));
        run.settle(300);
        return square;
    }

    @SuppressWarnings("unchecked")
    private static List<String> contents(RecyclerView list) {
        List<String> texts = new java.util.ArrayList<>();
        for (SquareMsgModel m : ((BaseQuickAdapter<SquareMsgModel, ?>) list.getAdapter()).getData()) {
            texts.add(m.getContent());
        }
        return texts;
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
