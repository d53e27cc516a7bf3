package com.fendara.ziv.gossip.user.personpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.user.personpage.dynamic.PersonDynamicFragment;
import com.fendara.ziv.gossip.user.personpage.gift.GiftWallFragment;
import com.fendara.ziv.stubserver.DynamicEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another user's profile page: what it shows, follow/unfollow, chat, and the gift and moments tabs. */
@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {
    private AppRun run;
    private Store store;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private PersonPageActivity open(String phone, Store.Account whom) {
        run.signIn(phone);
        run.launch();
        Activity home = run.runUntilShowing(HomeActivity.class, 10_000);
        assertNotNull(home);
        PersonPageActivity page = (PersonPageActivity) run.openStarted(() -> PersonPageActivity.start(home, whom.user_id));
        TextView nickname = page.findViewById(R.id.tv_nickname);
        assertTrue(run.runUntil(() -> whom.nickname.equals(nickname.getText().toString()), 5000));
        return page;
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void viewFollowUnfollowAndChat() {
        Store.Account me = store.accountByPhone("13800000001");
        Store.Account jie = store.accountByPhone("13800000002");
        PersonPageActivity page = open("13800000001", jie);
        assertEquals("夜猫子一枚", text(page, R.id.tv_signature));
        assertEquals("粉丝 0", text(page, R.id.tv_fans_num));
        assertTrue(AppRun.visibleTexts(page.findViewById(R.id.tag_layout)).contains("游戏达人"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.container_action).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.v_person_editor).getVisibility());
        assertEquals(me.user_id, store.visits.get(store.visits.size() - 1).visitor);

        page.findViewById(R.id.iv_follow).performClick();
        assertTrue(run.runUntil(() -> store.isFollowing(me.user_id, jie.user_id), 5000));
        run.settle(1500);
        page.findViewById(R.id.iv_follow).performClick();
        assertTrue(run.runUntil(() -> !store.isFollowing(me.user_id, jie.user_id), 5000));

        page.findViewById(R.id.iv_chat).performClick();
        Intent chat = shadowOf(run.app()).getNextStartedActivity();
        assertEquals(P2PActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(jie.user_id, chat.getStringExtra("account"));
    }

    @Test
    public void giftWallAndMomentsTabs() {
        Store.Account jie = store.accountByPhone("13800000002");
        JsonObject gift = store.list("gifts").get(0).getAsJsonObject();
        store.receivedGifts.computeIfAbsent(jie.user_id, k -> new java.util.HashMap<>())
                .put(gift.get("gift_id").getAsInt(), 3);
        DynamicEndpoints.Moment m = new DynamicEndpoints.Moment();
        m.id = 7001;
        m.user_id = jie.user_id;
        m.content = "今晚开黑";
        store.dynamic.moments.add(m);

        PersonPageActivity page = open("13800000001", jie);
        View gifts = AppRun.fragment(page, GiftWallFragment.class).getView();
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(gifts).contains(gift.get("gift_name").getAsString()), 5000));
        assertTrue(AppRun.visibleTexts(gifts).toString(), AppRun.visibleTexts(gifts).contains("3"));

        RecyclerView moments = AppRun.fragment(page, PersonDynamicFragment.class).getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(moments).contains("今晚开黑"), 5000));
        assertFalse(AppRun.visibleTexts(moments).contains("今天天气真好"));
    }
}
