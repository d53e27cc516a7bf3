/*
 * Drives the home screen under Robolectric against the test server's Store, checking what each tap
 * asks to start. Each test gets a fresh AppRun and stops it afterwards. setUp puts a third account
 * into the second account's room so that room has people in it, and the hot list and the
 * random-room button depend on that. A tap's result is read from the next started-activity intent
 * recorded on the application's shadow, before the looper launches it. runUntil waits, up to the
 * given milliseconds, for data that loads asynchronously.
 */
package com.fendara.ziv.gossip.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.home.banner.BannerFragment;
import com.fendara.ziv.gossip.home.homepage.HomeActFragment;
import com.fendara.ziv.gossip.home.homepage.HomeActHeadFragment;
import com.fendara.ziv.gossip.home.room.HomeRoomFragment;
import com.fendara.ziv.gossip.play.PlayPersonListActivity;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.setting.RoomCreateActivity;
import com.fendara.ziv.gossip.user.login.LoginActivity;
import com.fendara.ziv.stubserver.RoomEndpoints;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.fendara.ziv.stubserver.Store;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The home host: splash routing, the home tab's room lists, the rooms tab, my room, ranking, banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Built anew for each test and stopped in tearDown, so no server or app state is carried from
     * one test to the next.
     */
    private AppRun run;
    /**
     * The second seeded account; its room is the one made hot in setUp and the one the
     * room-opening taps are expected to reach.
     */
    private Store.Account jie;

    @Before
    public void setUp() {
        run = new AppRun();
        // The member added to the room is a different account, so jie's room holds someone who is
        // not its owner.
        jie = account("13800000002");
        // someone in 阿杰's room: a hot room
        RoomEndpoints.room(run.server.store(), jie.room_id).members.add(account("13800000003").user_id);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Reads from the live store, so a field changed by the app, such as is_auth, can be asserted
     * directly on the returned account.
     */
    private Store.Account account(String phone) {
        return run.server.store().accountByPhone(phone);
    }

    /**
     * Opens home already signed in as the first seeded account, which owns the other set-up room.
     */
    private HomeActivity home() {
        return run.home("13800000001");
    }

    /** The activity a tap asked for (before the looper starts it). */
    private Intent started() {
        return shadowOf(run.app()).getNextStartedActivity();
    }

    /**
     * Fails unless the intent targets RoomActivity, then reads the room id from the nested bundle
     * RoomHelper packs it in, not from a top-level extra.
     */
    private String roomOf(Intent intent) {
        assertEquals(RoomActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra(RoomHelper.EXTRA_BUNDLE).getString(RoomHelper.EXTRA_ROOM_ID);
    }

    @Test
    public void homeTabListsRoomsAndOpensThem() {
        HomeActivity home = home();
        View head = AppRun.fragment(home, HomeActHeadFragment.class).getView();
        RecyclerView hot = AppRun.fragment(home, HomeActFragment.class).getView().findViewById(R.id.recycler);
        // Waits for jie's room to reach the hot list, so both lists have loaded before their texts
        // are compared.
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(hot).contains("阿杰开黑房"), 5000));
        // recommended: every set-up room; hot: only rooms with people in them
        List<String> recommended = AppRun.visibleTexts(head);
        assertTrue(recommended.containsAll(Arrays.asList("小鹿的聊天室", "阿杰开黑房")));
        List<String> all = AppRun.visibleTexts(hot);
        // The slice assumes the recycler's texts start with the header's recommended texts, so
        // dropping that many leaves only hot rows; the other room has no members and must not
        // appear there.
        assertFalse(all.subList(recommended.size(), all.size()).contains("小鹿的聊天室"));

        // Adapter position 1 is expected to be jie's room; scrolling first makes the holder exist,
        // because findViewHolderForAdapterPosition returns null for a row that is not laid out.
        hot.scrollToPosition(1);
        run.runUntil(() -> hot.findViewHolderForAdapterPosition(1) != null, 3000);
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The room tap only asks for RoomActivity; the intent is inspected without waiting for the
        // room screen to open.
        assertEquals(jie.room_id, roomOf(started()));

        home.findViewById(R.id.iv_rank).performClick();
        // The ranking icon opens a web page; only the rank fragment of its url is checked.
        assertTrue(started().getStringExtra("url").contains("#/rank"));

        ViewPager banner = AppRun.fragment(home, BannerFragment.class).getView().findViewById(R.id.banner);
        // The banner pager gets its children only after the banner data arrives, so clicking at
        // once could find no child.
        run.runUntil(() -> banner.getChildCount() > 0, 3000);
        banner.getChildAt(0).performClick();
        Intent page = started();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Banner links are expected to be h5 pages on the test server's own base url.
        assertTrue(page.getStringExtra("url").startsWith(run.server.baseUrl() + "h5/"));
    }

    @Test
    public void roomsTabShowsEachCategorysRooms() {
        HomeActivity home = home();
        home.findViewById(R.id.iv_room).performClick();
        // The rooms icon swaps the two tab containers: the rooms frame shows and the home frame is
        // removed from layout.
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_room).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fl_act).getVisibility());

        View rooms = AppRun.fragment(home, HomeRoomFragment.class).getView();
        View tabs = rooms.findViewById(R.id.tab_layout);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(tabs).contains("游戏"), 5000));
        // Category names come from the server in this fixed order, so the fourth tab, index 3, is
        // the game category.
        assertEquals(Arrays.asList("交友", "点唱", "电台", "游戏"), AppRun.visibleTexts(tabs));
        ViewPager pager = rooms.findViewById(R.id.viewpager);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(pager).contains("小鹿的聊天室"), 5000));
        // jie's room is not in the first category's page, so the category filter is in effect.
        assertFalse(AppRun.visibleTexts(pager).contains("阿杰开黑房"));
        ((View) AppRun.withText(tabs, "游戏").getParent().getParent()).performClick();
        // The click goes to the tab's grandparent, the clickable tab item around the label, and
        // the pager should move to index 3.
        assertTrue(run.runUntil(() -> pager.getCurrentItem() == 3, 2000));

        // random room: one with people in it
        rooms.findViewById(R.id.v_room).performClick();
        // The random-room button opens a room with people in it, and jie's room is the only one,
        // so the result is decided. The activity is awaited here rather than read as a pending
        // intent.
        assertEquals(jie.room_id, roomOf(run.runUntilShowing(RoomActivity.class, 5000).getIntent()));
    }

    @Test
    public void myRoomAsksForRealNameBeforeCreating() {
        HomeActivity home = home();
        home.findViewById(R.id.iv_my_room).performClick();
        // The first tap on my room shows a notice dialog; its right button accepts and leads to
        // real-name certification, since this account is not certified yet.
        run.tapIn(home, NoticeSureDialog.class, R.id.right);

        CertificationActivity cert = run.runUntilShowing(CertificationActivity.class, 3000);
        ((EditText) cert.findViewById(R.id.et_name)).setText("王小鹿");
        ((EditText) cert.findViewById(R.id.et_id_card)).setText("12345");
        cert.findViewById(R.id.v_submit).performClick();
        // A five-digit id number is rejected on the client with a toast, and the screen stays open
        // for another try.
        assertTrue(run.toasted("请输入正确的身份证号"));
        assertFalse(cert.isFinishing());
        // Lets the rejection finish before the second submit; an immediate retap could fall inside
        // a tap guard.
        run.settle(1000);
        ((EditText) cert.findViewById(R.id.et_id_card)).setText("33010620000520002X");
        cert.findViewById(R.id.v_submit).performClick();
        // An 18-character number ending in X passes the check, and the screen finishing means the
        // server accepted it.
        assertTrue(run.runUntil(cert::isFinishing, 5000));
        // The server records the certification as is_auth = 1 on the account.
        assertEquals(1, account("13800000001").is_auth);

        run.settle(1000);
        home.findViewById(R.id.iv_my_room).performClick();
        // Now certified, the same entry skips the notice and opens room creation.
        assertNotNull(run.runUntilShowing(RoomCreateActivity.class, 5000));
    }

    @Test
    public void playWithStripPlaysAVoiceIntroAndOpensMore() {
        run.signIn("13800000001");
        AtomicBoolean seeded = new AtomicBoolean();
        // Subscribing to the play-with recommendation once makes the server produce its companion
        // records before the test rewrites them; seeded only marks that the first item arrived.
        AppInject.getAppComponent().getPlayRepository().getPlayWithRecommend().subscribe(x -> seeded.set(true));
        run.runUntil(seeded::get, 5000);
        String voice = run.server.baseUrl() + "voice/intro.aac";
        // Every companion gets the same voice url, so whichever row is tapped plays a known
        // source.
        run.server.store().play.auths.forEach(a -> a.voice_url = voice);
        // Gives the shadow media player a 3000 ms clip with no preparation delay for that url, so
        // preparing and starting can succeed under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        HomeActivity home = home();
        View head = AppRun.fragment(home, HomeActHeadFragment.class).getView();
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(head).contains("晚风"), 5000));
        View play = AppRun.rowWith(head.findViewById(R.id.recycler_playWith), "晚风").findViewById(R.id.iv_play_voice);
        play.performClick();
        // While playing, the button's tag holds the url being played.
        assertTrue(run.runUntil(() -> voice.equals(play.getTag()), 3000));
        play.performClick();
        // A second tap on the same button stops playback and clears the tag at once, without
        // waiting.
        assertNull(play.getTag());
        head.findViewById(R.id.match_more).performClick();
        assertEquals(PlayPersonListActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void messageTabBadgeCountsUnreadChats() {
        // Clears the messaging cloud's saved messages so the unread count starts at zero and the
        // badge is hidden.
        NimCloud.get().reset();
        HomeActivity home = home();
        View pager = home.findViewById(R.id.viewpager);
        ViewGroup host = (ViewGroup) pager.getParent();
        View icon = host.getChildAt(host.indexOfChild(pager) + 1).findViewById(R.id.iv_icon);
        // Walks from the view after the pager, the tab bar, up three parents to the tab row and
        // takes its third child's overlay as the message tab's badge.
        TextView badge = ((ViewGroup) icon.getParent().getParent().getParent()).getChildAt(2).findViewById(R.id.tv_overlay);
        assertEquals(View.GONE, badge.getVisibility());
        String me = account("13800000001").user_id;
        NimCloud.get().sendMessageAs(jie.user_id, MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "在吗"));
        NimCloud.get().sendMessageAs(jie.user_id, MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "开黑吗"));
        // Two direct messages from jie to the signed-in user should make the badge show 2.
        assertTrue(run.runUntil(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()), 5000));
    }

    @Test
    public void splashRoutesBySessionPolicyAndUserInfo() {
        // a session whose user-policy flag is gone is logged out
        run.signIn("13800000001");
        // The token stays saved, but clearing the policy flag alone is meant to send the next
        // launch to login.
        SPDataHelper.clearUserPolicy();
        run.launch();
        assertNotNull(run.runUntilShowing(LoginActivity.class, 10_000));
        // Routing to login also wipes the saved token, so the session is really ended, not just
        // hidden.
        assertTrue(TextUtils.isEmpty(AppInject.getAppComponent().getLocalRepository().getToken()));

        // an ended session: the user-info error is shown and login opens
        run.signIn("13800000001");
        // The token is still stored on the device but the server no longer accepts it, so the
        // user-info request at launch fails.
        run.server.store().endSessions(account("13800000001"));
        run.launch();
        assertTrue(run.runUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        // Lets the error toast's follow-up navigation finish before checking which screen is
        // current.
        run.settle(500);
        assertTrue(run.current() instanceof LoginActivity);
    }
}
