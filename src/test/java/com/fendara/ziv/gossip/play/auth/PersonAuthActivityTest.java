/*
 * Tests the skill certification screen in two modes, applying for a game and editing a certified
 * skill, each signed in as a different seeded account. Both tests walk the screen's validation
 * toasts in order, fill in segment, price, text, pictures and a recorded voice, submit, then read
 * the resulting GameAuth back from the stub store. record drives recording by advancing the main
 * looper's clock. The apply test also swaps RxJava's io scheduler to show that uploads wait for a
 * background thread, and tearDown resets the plugins in case a test fails while the swap is
 * active.
 */
package com.fendara.ziv.gossip.play.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.play.detail.PlayDetailActivity;
import com.fendara.ziv.gossip.play.dialog.OrderPriceSelectDialog;
import com.fendara.ziv.stubserver.PlayEndpoints;

import java.time.Duration;
import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Becoming a companion for a game, and editing a certified skill. */
@RunWith(RobolectricTestRunner.class)
public class PersonAuthActivityTest {
    private AppRun run;
    private Activity home;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        run.stop();
    }

    @Test
    public void certifyForAGame() {
        signIn("13800000002");
        // Game 3 with the flag set to true opens the apply mode, titled 申请认证.
        Activity auth = run.openStarted(() -> PersonAuthActivity.start(home, 3, true));
        assertEquals("申请认证", text(auth, R.id.page_title));
        RecyclerView segments = auth.findViewById(R.id.recycler_level);
        assertTrue(run.runUntil(() -> segments.getAdapter().getItemCount() == 7, 10_000));

        // Each submit stops at the first missing field: first the picture, then platform, area and
        // segment, then the voice.
        run.tap(auth.findViewById(R.id.v_submit));
        assertEquals("请上传认证图片", ShadowToast.getTextOfLatestToast());
        pickPicture(auth, auth.findViewById(R.id.recycler_pic));
        run.tap(auth.findViewById(R.id.rb_phone_ios));
        run.tap(auth.findViewById(R.id.rb_ser_wx));
        run.tap(auth.findViewById(R.id.v_submit));
        assertEquals("请选择游戏所在的平台区服与段位", ShadowToast.getTextOfLatestToast());
        // Position 2 of the seven segments is the one stored as 白银 below.
        run.tap(segments.findViewHolderForAdapterPosition(2).itemView);

        run.tap(auth.findViewById(R.id.v_select_price));
        OrderPriceSelectDialog prices = AppRun.fragment((FragmentActivity) auth, OrderPriceSelectDialog.class);
        ((WheelView) prices.getView().findViewById(R.id.wheelView)).setCurrentItem(2);
        run.tap(prices.getView().findViewById(R.id.v_submit));
        assertEquals("30", text(auth, R.id.tv_price));
        ((EditText) auth.findViewById(R.id.et_content)).setText("峡谷打野，带飞");
        assertEquals("7/100", text(auth, R.id.tv_content_num));

        run.tap(auth.findViewById(R.id.v_submit));
        assertEquals("请上传一段语音", ShadowToast.getTextOfLatestToast());
        // A 3 s recording must show 3 to 14 seconds; the exact value feeds the final duration
        // check.
        int seconds = record(auth, 3_000);
        assertTrue(seconds >= 3 && seconds < 15);
        // the uploads wait for a background thread: nothing reaches the storage from the main one
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        run.tap(auth.findViewById(R.id.v_submit));
        assertTrue(run.server.store().files.isEmpty());
        RxJavaPlugins.reset();
        io.triggerActions();
        assertTrue(run.runUntil(auth::isFinishing, 10_000));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());

        // Index 2 is the new auth, placed after the seeded ones; its fields are joined into one
        // string so a mismatch shows them all: game 3, price 30, segment 白银, platform 2 for the
        // iOS option, area 2 for the wx option, the text, one picture and the recorded seconds.
        PlayEndpoints.GameAuth made = run.server.store().play.auths.get(2);
        assertEquals("3 30 白银 2 2 峡谷打野，带飞 1 " + seconds, made.game_id + " " + made.price + " " + made.segment
                + " " + made.platform + " " + made.area + " " + made.introduce + " " + made.pics.size() + " " + made.voice_duration);
        assertTrue(made.voice_url, made.voice_url.startsWith(run.server.baseUrl() + "oss/") && made.voice_url.endsWith(".aac"));
    }

    @Test
    public void editACertifiedSkill() {
        signIn("13800000001");
        // Skill 1 with the flag set to false opens edit mode, which is prefilled from the server
        // once loaded.
        Activity auth = run.openStarted(() -> PersonAuthActivity.start(home, 1, false));
        assertEquals("编辑技能", text(auth, R.id.page_title));
        assertTrue(run.runUntil(() -> "20".equals(text(auth, R.id.tv_price)), 10_000));
        assertEquals("辅助位稳定上分，声音好听", text(auth, R.id.et_content));
        assertTrue(((CompoundButton) auth.findViewById(R.id.rb_phone_all)).isChecked());
        assertTrue(((CompoundButton) auth.findViewById(R.id.rb_ser_qq)).isChecked());
        RecyclerView segments = auth.findViewById(R.id.recycler_level);
        assertTrue(run.runUntil(() -> segments.getAdapter().getItemCount() == 7, 10_000));
        run.settle(200);
        // Position 5 selected marks the seeded segment, which the save keeps as 星耀.
        assertTrue(((TextView) segments.findViewHolderForAdapterPosition(5).itemView
                .findViewById(R.id.tv_content)).isSelected());

        // the seeded skill has no voice yet: recording one is required, then it replaces the price
        run.tap(auth.findViewById(R.id.v_submit));
        assertEquals("请上传一段语音", ShadowToast.getTextOfLatestToast());
        // A 20 s wait returns 15 because the recorder stops itself at 15 s; quitting then brings
        // back the record view.
        assertEquals(15, record(auth, 20_000));
        run.tap(auth.findViewById(R.id.iv_quit_voice));
        assertTrue(auth.findViewById(R.id.v_voice_record).isShown());
        int seconds = record(auth, 2_000);
        run.tap(auth.findViewById(R.id.v_submit));
        assertTrue(run.runUntil(auth::isFinishing, 10_000));

        // The pictures stay the single seeded image, while the duration becomes the second
        // recording's.
        PlayEndpoints.GameAuth skill = run.server.store().play.auths.get(0);
        assertEquals(seconds, skill.voice_duration);
        assertEquals(Collections.singletonList(run.server.baseUrl() + "img/skill_1_1.png"), skill.pics);
        assertEquals("星耀", skill.segment);

        // the companion's own card has no order bar
        Activity card = run.openStarted(() -> PlayDetailActivity.start(home, 1));
        // The card must show the new duration.
        assertTrue(run.runUntil(() -> (seconds + "秒").equals(text(card, R.id.tv_voice_time)), 10_000));
        assertFalse(card.findViewById(R.id.container_bottom).isShown());
    }

    private void signIn(String phone) {
        home = run.home(phone);
        assertNotNull(home);
    }

    /** Taps record, speaks for a while, taps again (or the recorder stops itself at 15 s); the seconds shown. */
    private int record(Activity auth, long millis) {
        // Recording must have started, with a label beginning 录音中, before the clock is advanced by
        // millis.
        run.tap(auth.findViewById(R.id.iv_voice_status));
        assertTrue(text(auth, R.id.tv_voice_action).startsWith("录音中"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        run.settle(100);
        // If the record view still shows, the recorder did not stop itself, so a second tap stops
        // it.
        if (auth.findViewById(R.id.v_voice_record).isShown()) {
            run.tap(auth.findViewById(R.id.iv_voice_status));
        }
        assertTrue(auth.findViewById(R.id.v_voice_show).isShown());
        return Integer.parseInt(text(auth, R.id.tv_voice_duration).replace("秒", ""));
    }

    private void pickPicture(Activity host, RecyclerView grid) {
        run.settle(100);
        // The last grid cell is the add button; after one picture is picked, the grid holds that
        // picture plus the add cell.
        run.tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
        run.pickInGallery(host, 1);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
