package com.fendara.ziv.gossip.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.fendara.ziv.gossip.message.system.SystemMsgActivity;
import com.fendara.ziv.stubserver.DynamicEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The message tab: chat sessions, the helper / system / interaction entries and their lists. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private static final String PHONE = "13900000003";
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
        run.signIn(PHONE);
        me = store.accountByPhone(PHONE).user_id;
        NimCloud.get().putUser("100001", "小鹿", null, null, GenderEnum.FEMALE, null);
        NimCloud.get().putUser("100002", "阿杰", null, null, GenderEnum.MALE, null);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void sessionListShowsChatsLiveOpensAndDeletes() {
        NimCloud.get().sendMessageAs("100001", text("在吗"));
        FragmentActivity home = openMessageTab();
        RecyclerView sessions = home.findViewById(R.id.fragment_contact).findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> sessions(sessions).size() == 1, 5000));
        Session first = sessions(sessions).get(0);
        assertEquals("小鹿", first.getNickname());
        assertEquals("在吗", first.getLastMessageContent());
        assertEquals(1, first.getUnreadMsgNum());

        // A message from someone else arrives while the list shows: it comes first.
        NimCloud.get().sendMessageAs("100002", text("晚上开黑吗"));
        assertTrue(run.runUntil(() -> sessions(sessions).size() == 2, 3000));
        assertEquals("阿杰", sessions(sessions).get(0).getNickname());

        sessions.findViewHolderForAdapterPosition(0).itemView.performClick();
        P2PActivity chat = run.runUntilShowing(P2PActivity.class, 3000);
        assertNotNull(chat);
        assertEquals("100002", chat.getIntent().getStringExtra("account"));
        chat.finish();
        run.settle(300);

        sessions.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        run.settle(300);
        assertEquals(1, sessions(sessions).size());
        for (RecentContact c : NimCloud.get().queryRecentContacts()) {
            assertTrue(!"100001".equals(c.getContactId()));
        }
    }

    @Test
    public void headOpensSystemInteractionAndHelperMessages() {
        DynamicEndpoints.Moment m;
        synchronized (store) {
            m = new DynamicEndpoints.Moment();
            m.id = 1000;
            m.user_id = me;
            m.content = "我的动态";
            store.dynamic.moments.add(m);
            DynamicEndpoints.DynMsg msg = new DynamicEndpoints.DynMsg();
            msg.id = 1000;
            msg.to_user = me;
            msg.from_user = "100002";
            msg.moments_id = m.id;
            msg.comment_id = 1;
            msg.type = 2;
            msg.content = "拍得真好";
            store.dynamic.msgs.add(msg);
        }
        FragmentActivity home = openMessageTab();

        home.findViewById(R.id.v_message_system).performClick();
        SystemMsgActivity system = run.runUntilShowing(SystemMsgActivity.class, 3000);
        assertNotNull(system);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(system).contains("欢迎来到语音聊天室，文明聊天，快乐交友"), 3000));
        system.finish();
        run.settle(300);

        home.findViewById(R.id.v_message_dyn).performClick();
        DynamicMsgActivity dyn = run.runUntilShowing(DynamicMsgActivity.class, 3000);
        assertNotNull(dyn);
        RecyclerView list = dyn.findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1, 3000));
        assertTrue(AppRun.visibleTexts(dyn).contains("拍得真好"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DynamicDetailActivity detail = run.runUntilShowing(DynamicDetailActivity.class, 3000);
        assertNotNull(detail);
        detail.finish();
        run.settle(300);

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(dialog(dyn, "DynActionDialog"), R.id.tv_delete);
        click(dialog(dyn, "ConfirmDialog"), R.id.tv_commit);
        assertTrue(run.runUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty(), 3000));
        assertTrue(store.dynamic.msgs.isEmpty());
        dyn.finish();
        run.settle(300);

        home.findViewById(R.id.v_message_broadcast).performClick();
        P2PActivity helper = run.runUntilShowing(P2PActivity.class, 3000);
        assertNotNull(helper);
        assertEquals("21", helper.getIntent().getStringExtra("account"));
    }

    // ---- helpers

    private FragmentActivity openMessageTab() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeActivity home = (HomeActivity) run.openStarted(() -> HomeActivity.start(host));
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        run.settle(500);
        return home;
    }

    private IMMessage text(String content) {
        IMMessage message = MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, content);
        Map<String, Object> ext = new HashMap<>();
        ext.put("can_send", "peer_" + me);
        message.setRemoteExtension(ext);
        return message;
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<Session> sessions(RecyclerView recycler) {
        return ((BaseQuickAdapter<Session, ?>) recycler.getAdapter()).getData();
    }

    private DialogFragment dialog(FragmentActivity activity, String tag) {
        run.runUntil(() -> {
            Fragment d = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return d != null && d.getView() != null;
        }, 3000);
        DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, d);
        return d;
    }

    private void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        run.settle(200);
    }
}
