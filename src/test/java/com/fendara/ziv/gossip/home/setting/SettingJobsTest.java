/*
 * Covers the settings screens of a user who entered through splash and reached home. setUp signs
 * in, launches, waits for home and closes the youth reminder, so each test starts from a fully
 * running app. open starts a screen by intent and waits for it; saved parses the JSON that
 * SPDataHelper keeps for system settings, so switch changes can be checked where they are stored.
 * Server-side effects such as the black list, sessions, phone and welcome id are read back from
 * the Store.
 */
package com.fendara.ziv.gossip.home.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.data.user.SystemSettingModel;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.home.setting.phone.BindPhoneActivity;
import com.fendara.ziv.gossip.user.login.LoginActivity;
import com.fendara.ziv.stubserver.Store;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: switches, entries, black list, notices, welcome text, bind phone, account deletion, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private AppRun run;
    /**
     * The signed-in account; its store fields are checked after the app writes them.
     */
    private Store.Account me;
    /**
     * A second account, used as the one blocked and as the owner of a phone number already bound.
     */
    private Store.Account jie;

    @Before
    public void setUp() {
        run = new AppRun();
        me = run.server.store().accountByPhone("13800000001");
        jie = run.server.store().accountByPhone("13800000002");
        run.signIn(me.phone);
        // the way in: splash fetches the user, then home
        run.launch();
        // The reminder shown on home is dismissed so later screens are not covered by it.
        run.closeYouthReminder(run.runUntilShowing(HomeActivity.class, 10_000));
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private <T extends Activity> T open(Class<T> screen) {
        run.open(new Intent(run.app(), screen));
        T shown = run.runUntilShowing(screen, 3000);
        // Lets the new screen load its data before the test taps it.
        run.settle(300);
        return shown;
    }

    /** A tap once the last one's click guard let go; returns what it started. */
    private Intent tap(Activity screen, int id) {
        // A short settle here, unlike the 850 ms in the other tests, is taken as enough for the
        // settings screens' click guard.
        run.settle(100);
        screen.findViewById(id).performClick();
        return shadowOf(run.app()).getNextStartedActivity();
    }

    private static SystemSettingModel saved() {
        // Reads what the app last saved, not what the screen shows; fields are 1 for on and 0 for
        // off.
        return new Gson().fromJson(SPDataHelper.getSystemSetting(), SystemSettingModel.class);
    }

    @Test
    public void settingsSaveSwitchesShowThePhoneOpenEntriesAndLogOut() {
        SettingActivity setting = open(SettingActivity.class);
        TextView phone = setting.findViewById(R.id.v_phone_is_bind);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertTrue(phone.getText().toString().startsWith("138"));
        // The number is masked: it keeps the 138 prefix but never shows the full phone.
        assertFalse(phone.getText().toString().contains(me.phone));

        Switch gifts = setting.findViewById(R.id.sw_gift_animation);
        boolean before = gifts.isChecked();
        gifts.performClick();
        // The click flips the switch and saves at once: a switch that was on saves 0, one that was
        // off saves 1.
        assertEquals(before ? 0 : 1, saved().getShow_animation());

        int[] entries = {R.id.setting_back_list, R.id.setting_notice, R.id.setting_welcome, R.id.setting_young_model,
                R.id.setting_unregister, R.id.v_to_bind_phone};
        String[] screens = {"BlackListActivity", "NoticeSettingActivity", "WelcomeSettingActivity",
                "YoungActivity", "UnregisterActivity", "BindPhoneActivity"};
        for (int i = 0; i < entries.length; i++) {
            // Each entry is checked only by the class name of the activity it asks for.
            assertTrue(tap(setting, entries[i]).getComponent().getClassName().endsWith("." + screens[i]));
        }
        tap(setting, R.id.setting_clean_cache);
        run.tapIn(setting, ConfirmDialog.class, R.id.tv_commit);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // logout ends the session and opens login
        tap(setting, R.id.btn_logout);
        run.tapIn(setting, ConfirmDialog.class, R.id.tv_commit);
        assertNotNull(run.runUntilShowing(LoginActivity.class, 5000));
        // Logout removes every session of this user from the server, not just the local token.
        assertFalse(run.server.store().sessions.containsValue(me.user_id));
    }

    @Test
    public void blackListUnblocksAndOpensPages() {
        // Seeds the block before the screen opens so the first load lists jie.
        run.server.store().blackList(me.user_id).add(jie.user_id);
        BlackListActivity list = open(BlackListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(rows).contains("阿杰"), 5000));
        View row = AppRun.rowWith(rows, "阿杰");
        row.findViewById(R.id.iv_head).performClick();
        // The avatar opens the user's page rather than removing the row.
        assertEquals(jie.user_id, shadowOf(run.app()).getNextStartedActivity().getStringExtra("INTENT_EXTRA_USER_ID"));
        row.findViewById(R.id.v_remove).performClick();
        // The removal reaches the server first, then the row leaves the list.
        assertTrue(run.runUntil(() -> run.server.store().blackList(me.user_id).isEmpty(), 5000));
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(rows).contains("阿杰"), 3000));
    }

    @Test
    public void blackListRemovesTwoRowsTappedTogether() {
        Store.Account wan = run.server.store().accountByPhone("13800000003");
        run.server.store().blackList(me.user_id).add(jie.user_id);
        run.server.store().blackList(me.user_id).add(wan.user_id);
        BlackListActivity list = open(BlackListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> rows.getAdapter().getItemCount() == 2, 5000));
        // the first row, then the second, before either answer: each answer removes its own user's row
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_remove).performClick();
        // Both taps are made before either request answers, so each answer must remove its own
        // user's row, not whichever row is first by then.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.v_remove).performClick();
        assertTrue(run.runUntil(() -> run.server.store().blackList(me.user_id).isEmpty(), 5000));
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(rows).contains("阿杰")
                && !AppRun.visibleTexts(rows).contains("晚风"), 3000));
    }

    @Test
    public void noticeSwitchTappedAloneIsSaved() {
        NoticeSettingActivity notice = open(NoticeSettingActivity.class);
        Switch voice = notice.findViewById(R.id.sw_voice);
        boolean before = voice.isChecked();
        voice.performClick();
        // Saved from this screen's one switch, with no other change to the settings.
        assertEquals(before ? 0 : 1, saved().getVoice());
        notice.finish();
        // A new notice screen shows the flipped state, read from what was saved.
        assertEquals(!before, ((Switch) open(NoticeSettingActivity.class).findViewById(R.id.sw_voice)).isChecked());
    }

    @Test
    public void noticeModeRewritesAndSavesTheSwitches() {
        NoticeSettingActivity notice = open(NoticeSettingActivity.class);
        notice.findViewById(R.id.tv_mode).performClick();
        run.settle(300);
        // The mode picker is the latest dialog; choosing do-not-disturb turns off all four
        // switches.
        AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "勿扰").performClick();
        run.settle(300);
        for (int id : new int[]{R.id.sw_voice, R.id.sw_voice_system, R.id.sw_voice_chat, R.id.sw_voice_visit}) {
            assertFalse(((Switch) notice.findViewById(id)).isChecked());
        }
        SystemSettingModel saved = saved();
        // Do-not-disturb is stored as mode 4, and the four switch fields add up to 0, so all are
        // off.
        assertEquals(4, saved.getNotice_mode());
        assertEquals(0, saved.getVoice() + saved.getSystem_notice() + saved.getPrivate_notice() + saved.getVisitor_notice());
        // reopened, the screen shows the saved mode
        notice.finish();
        assertEquals("勿扰", ((TextView) open(NoticeSettingActivity.class).findViewById(R.id.tv_mode)).getText().toString());
    }

    @Test
    public void welcomeTextIsChosenAndSaved() {
        WelcomeSettingActivity welcome = open(WelcomeSettingActivity.class);
        RecyclerView rows = welcome.findViewById(R.id.recycler);
        // Three welcome texts come from the server.
        assertTrue(run.runUntil(() -> rows.getAdapter().getItemCount() == 3, 5000));
        tap(welcome, R.id.v_save);
        run.settle(500);
        // Saving with no text chosen leaves welcome_id at 0.
        assertEquals(0, me.welcome_id);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        run.settle(300);
        assertTrue(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select).isSelected());
        tap(welcome, R.id.v_save);
        // Row 1 is saved as welcome id 2 on the account.
        assertTrue(run.runUntil(() -> me.welcome_id == 2, 5000));
        assertTrue(run.toasted("设置成功"));
    }

    @Test
    public void bindPhoneSendsACodeAndBindsTheNumber() {
        // Settings is opened first so the test can come back to it and see the new number.
        SettingActivity setting = open(SettingActivity.class);
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        EditText phone = bind.findViewById(R.id.et_phone);
        phone.setText("1390000");
        // A seven-digit number leaves the code button disabled.
        assertFalse(bind.findViewById(R.id.btn_sms_code).isEnabled());
        phone.setText(jie.phone);
        run.settle(850);
        bind.findViewById(R.id.btn_sms_code).performClick();
        // A number already bound to another account is refused when the code is asked for.
        assertTrue(run.toasted("该手机号已绑定其他账号"));

        phone.setText("13900000009");
        run.settle(850);
        bind.findViewById(R.id.btn_sms_code).performClick();
        // The server records a code for the new number, and the test types that code in.
        assertTrue(run.runUntil(() -> run.server.smsCode("13900000009") != null, 5000));
        // Submit stays disabled until a code is entered.
        assertFalse(bind.findViewById(R.id.v_submit).isEnabled());
        ((EditText) bind.findViewById(R.id.et_smsCode)).setText(run.server.smsCode("13900000009"));
        run.settle(850);
        bind.findViewById(R.id.v_submit).performClick();
        assertTrue(run.runUntil(bind::isFinishing, 5000));
        // Binding changes the account's phone on the server.
        assertEquals("13900000009", me.phone);
        // back in settings, the new number shows at once
        run.settle(300);
        run.backTo(setting);
        // The masked form keeps the first three and last four digits: 13900000009 shows as
        // 139****0009.
        assertEquals("139****0009", ((TextView) setting.findViewById(R.id.v_phone_is_bind)).getText().toString());
    }

    @Test
    public void unregisterNeedsTheAgreementThenEndsTheAccount() {
        UnregisterActivity unregister = open(UnregisterActivity.class);
        tap(unregister, R.id.tv_unregister);
        // Without the agreement, the unregister tap only shows this toast.
        assertEquals("请先阅读并同意《账号注销协议》", ShadowToast.getTextOfLatestToast());
        // Tapping the bottom text accepts the agreement.
        tap(unregister, R.id.tv_bottom_info);
        tap(unregister, R.id.tv_unregister);
        // The confirm dialog's right button carries out the deletion.
        run.tapIn(unregister, NoticeSureDialog.class, R.id.right);
        assertNotNull(run.runUntilShowing(LoginActivity.class, 5000));
        // The account is marked cancelled on the server and the app goes to login.
        assertTrue(me.cancelled);
    }
}
