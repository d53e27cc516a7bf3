/*
 * Robolectric tests of youth mode check both the screens and the account record me, its
 * young_password and y_mode fields, against the test server. The screens are opened by intent on
 * top of home with open, and fill types each field and clicks. The first test sets a password,
 * turns the mode on, sees a room blocked and turns it off with a wrong and then the right
 * password; the second changes the password with the old one and resets it with an SMS code.
 */
package com.fendara.ziv.gossip.home.young;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeDialog;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Youth mode: set a password, turn it on (rooms closed), off only with the password; change or reset it. */
@RunWith(RobolectricTestRunner.class)
public class YoungModeTest {
    private AppRun run;
    private Store.Account me;

    @Before
    public void setUp() {
        run = new AppRun();
        // Every test uses this account; the second test sets its password field directly, which
        // the server then uses.
        me = run.server.store().accountByPhone("13800000001");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private void home() {
        run.home(me.phone);
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Starts the screen directly by intent rather than through taps, then waits up to 3 s for
        // it.
        run.open(new Intent(run.app(), screen));
        return run.runUntilShowing(screen, 3000);
    }

    /** Types the texts into the fields (in order) and taps the button. */
    private void fill(Activity screen, int button, int[] fields, String... texts) {
        // Texts pair with fields by index, so there must be at least as many texts as fields; the
        // 100 ms settle comes before the click.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(texts[i]);
        }
        run.settle(100);
        screen.findViewById(button).performClick();
    }

    @Test
    public void youthModeNeedsAPasswordClosesRoomsAndIsTurnedOffWithIt() {
        home();
        YoungActivity young = open(YoungActivity.class);
        young.findViewById(R.id.btn_open_yong_mode).performClick();
        YongModeInitPasswordActivity init = run.runUntilShowing(YongModeInitPasswordActivity.class, 3000);
        int[] twice = {R.id.et_pwd, R.id.et_pwd_confirm};
        // The two entries differ, so the toast shows and nothing is stored; the same screen then
        // takes the matching pair.
        fill(init, R.id.btn_commit, twice, "1234", "1243");
        assertTrue(run.toasted("两次密码输入不一致"));
        fill(init, R.id.btn_commit, twice, "1234", "1234");
        // The screen finishes only after the password is saved, and the server then holds exactly
        // the typed value.
        assertTrue(run.runUntil(init::isFinishing, 5000));
        assertEquals("1234", me.young_password);

        young.finish();
        // A fresh YoungActivity reads the new state: with a password set, the modify button shows
        // and the same open button turns the mode on directly.
        YoungActivity again = open(YoungActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_modify_password).getVisibility());
        again.findViewById(R.id.btn_open_yong_mode).performClick();
        assertTrue(run.toasted("已开启青少年模式"));
        assertEquals(1, me.y_mode);
        // rooms are closed meanwhile
        RoomHelper.gotoRoom(again, me.room_id, 1);
        assertTrue(run.runUntil(() -> AppRun.fragment(again, NoticeDialog.class) != null, 3000));
        assertNull(shadowOf(run.app()).getNextStartedActivity());

        run.settle(100);
        again.findViewById(R.id.btn_close_yong_mode).performClick();
        YongModeCloseActivity close = run.runUntilShowing(YongModeCloseActivity.class, 3000);
        // A wrong password leaves y_mode at 1 and the screen open for the retry below.
        fill(close, R.id.btn_commit, new int[]{R.id.et_pwd}, "9999");
        assertTrue(run.toasted("密码错误"));
        assertEquals(1, me.y_mode);
        fill(close, R.id.btn_commit, new int[]{R.id.et_pwd}, "1234");
        assertTrue(run.runUntil(close::isFinishing, 5000));
        assertEquals(0, me.y_mode);
    }

    @Test
    public void passwordIsChangedWithTheOldOneOrResetBySms() {
        // Seeds an existing password straight in the record, skipping the setup flow.
        me.young_password = "1234";
        home();
        YongModeModifyPasswordActivity modify = open(YongModeModifyPasswordActivity.class);
        int[] fields = {R.id.et_old_pwd, R.id.et_pwd, R.id.et_pwd_confirm};
        // The new pair matches, so the rejection comes from the wrong old password alone.
        fill(modify, R.id.btn_commit, fields, "0000", "5678", "5678");
        assertTrue(run.toasted("原密码错误"));
        fill(modify, R.id.btn_commit, fields, "1234", "5678", "5678");
        assertTrue(run.runUntil(modify::isFinishing, 5000));
        assertEquals("5678", me.young_password);

        YongModeResetPasswordActivity reset = open(YongModeResetPasswordActivity.class);
        // The code button asks for an SMS. The wait needs a code and its recorded type "4", so a
        // code left from another flow would not count.
        fill(reset, R.id.btn_image_code, new int[]{R.id.ed_phone}, me.phone);
        assertTrue(run.runUntil(() -> run.server.smsCode(me.phone) != null
                && "4".equals(run.server.store().smsCodes.get(me.phone).type), 5000));
        // The code read back from the server is typed with the new password twice.
        fill(reset, R.id.btn_commit, new int[]{R.id.ed_sms_code, R.id.et_pwd, R.id.et_pwd_confirm},
                run.server.smsCode(me.phone), "4321", "4321");
        assertTrue(run.runUntil(reset::isFinishing, 5000));
        assertEquals("4321", me.young_password);
    }
}
