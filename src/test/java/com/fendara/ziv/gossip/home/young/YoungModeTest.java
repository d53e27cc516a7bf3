package com.fendara.ziv.gossip.home.young;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeDialog;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Youth mode: set a password, turn it on (rooms closed), off only with the password; change or reset it. */
@RunWith(RobolectricTestRunner.class)
public class YoungModeTest {
    private AppRun run;
    private Store.Account me;

    @Before
    public void setUp() {
        run = new AppRun();
        me = run.server.store().accountByPhone("13800000001");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private HomeActivity home() {
        run.signIn(me.phone);
        run.launch();
        return run.runUntilShowing(HomeActivity.class, 10_000);
    }

    private <T extends Activity> T open(Class<T> screen) {
        run.open(new Intent(run.app(), screen));
        return run.runUntilShowing(screen, 3000);
    }

    private void tap(Activity screen, int id) {
        run.settle(100);
        screen.findViewById(id).performClick();
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void toast(String text) {
        run.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youthModeNeedsAPasswordClosesRoomsAndIsTurnedOffWithIt() {
        home();
        YoungActivity young = open(YoungActivity.class);
        tap(young, R.id.btn_open_yong_mode);
        YongModeInitPasswordActivity init = run.runUntilShowing(YongModeInitPasswordActivity.class, 3000);
        type(init, R.id.et_pwd, "1234");
        type(init, R.id.et_pwd_confirm, "1243");
        tap(init, R.id.btn_commit);
        toast("两次密码输入不一致");
        type(init, R.id.et_pwd_confirm, "1234");
        tap(init, R.id.btn_commit);
        assertTrue(run.runUntil(init::isFinishing, 5000));
        assertEquals("1234", me.young_password);

        young.finish();
        young = open(YoungActivity.class);
        assertEquals(View.VISIBLE, young.findViewById(R.id.btn_modify_password).getVisibility());
        tap(young, R.id.btn_open_yong_mode);
        toast("已开启青少年模式");
        assertEquals(1, me.y_mode);
        assertEquals(View.VISIBLE, young.findViewById(R.id.btn_close_yong_mode).getVisibility());

        // rooms are closed meanwhile
        RoomHelper.gotoRoom(young, me.room_id, 1);
        YoungActivity shown = young;
        assertTrue(run.runUntil(() -> AppRun.fragment(shown, NoticeDialog.class) != null, 3000));
        assertNull(shadowOf(run.app()).getNextStartedActivity());

        tap(young, R.id.btn_close_yong_mode);
        YongModeCloseActivity close = run.runUntilShowing(YongModeCloseActivity.class, 3000);
        type(close, R.id.et_pwd, "9999");
        tap(close, R.id.btn_commit);
        toast("密码错误");
        assertEquals(1, me.y_mode);
        type(close, R.id.et_pwd, "1234");
        tap(close, R.id.btn_commit);
        assertTrue(run.runUntil(close::isFinishing, 5000));
        assertEquals(0, me.y_mode);
    }

    @Test
    public void passwordIsChangedWithTheOldOneOrResetBySms() {
        me.young_password = "1234";
        home();
        YongModeModifyPasswordActivity modify = open(YongModeModifyPasswordActivity.class);
        type(modify, R.id.et_old_pwd, "0000");
        type(modify, R.id.et_pwd, "5678");
        type(modify, R.id.et_pwd_confirm, "5678");
        tap(modify, R.id.btn_commit);
        toast("原密码错误");
        type(modify, R.id.et_old_pwd, "1234");
        tap(modify, R.id.btn_commit);
        assertTrue(run.runUntil(modify::isFinishing, 5000));
        assertEquals("5678", me.young_password);

        YongModeResetPasswordActivity reset = open(YongModeResetPasswordActivity.class);
        type(reset, R.id.ed_phone, me.phone);
        tap(reset, R.id.btn_image_code);
        assertTrue(run.runUntil(() -> run.server.smsCode(me.phone) != null
                && "4".equals(run.server.store().smsCodes.get(me.phone).type), 5000));
        type(reset, R.id.ed_sms_code, run.server.smsCode(me.phone));
        type(reset, R.id.et_pwd, "4321");
        type(reset, R.id.et_pwd_confirm, "4321");
        tap(reset, R.id.btn_commit);
        assertTrue(run.runUntil(reset::isFinishing, 5000));
        assertEquals("4321", me.young_password);
    }
}
