/*
 * Edits lu's own profile in PersonEditActivity, reached from the editor entry on his page. Each
 * field is changed the way the UI does it: through a sub-screen for a result, a dialog, or the
 * image picker. Each change is then checked both on the edit screen's label and on the Store
 * account the server updated. forResult carries screen results by hand. The second test covers the
 * nickname fee: once the free change is used, a change costs 200 coins.
 */
package com.fendara.ziv.gossip.user.personpage.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.stubserver.Store;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing one's own profile from one's own page: nickname (free once, then paid), sex, birthday, signature, city, tags, avatar. */
@RunWith(RobolectricTestRunner.class)
public class PersonEditTest {
    private AppRun run;
    /**
     * The server writes edits into this seeded account object, so its fields are read after each
     * change.
     */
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

    private PersonEditActivity editor() {
        Activity home = run.home(me.phone);
        Activity page = run.openStarted(() -> PersonPageActivity.start(home, me.user_id));
        // Only the owner's page shows the editor entry.
        assertTrue(page.findViewById(R.id.v_person_editor).isShown());
        page.findViewById(R.id.v_person_editor).performClick();
        PersonEditActivity edit = run.runUntilShowing(PersonEditActivity.class, 5000);
        assertNotNull(edit);
        // The seeded nickname appearing marks the editor's data as loaded.
        assertTrue(run.runUntil(() -> "小鹿".equals(text(edit, R.id.tv_nickname)), 5000));
        return edit;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row that opens a screen for a result, lets the user act there, and hands the result back. */
    private void forResult(Activity from, int row, java.util.function.Consumer<Activity> act) {
        // Robolectric records startActivityForResult instead of running it, so the helper opens
        // the requested screen itself, runs act, requires the screen to have finished and feeds
        // its result code and intent back to from.
        from.findViewById(row).performClick();
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(request);
        Activity screen = run.open(request.intent);
        act.accept(screen);
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    private void typeAndSave(Activity from, int row, String text) {
        // For the one-field text screens: types into et_content and taps save, which must finish
        // the screen.
        forResult(from, row, screen -> {
            ((EditText) screen.findViewById(R.id.et_content)).setText(text);
            screen.findViewById(R.id.tv_save).performClick();
        });
    }

    private Dialog dialog() {
        // Waits up to 5000 ms for a showing dialog and returns the latest dialog however the wait
        // ended.
        run.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void editNicknameSexBirthdaySignatureCityTagsAndAvatar() throws Exception {
        PersonEditActivity edit = editor();

        typeAndSave(edit, R.id.layout_line_nickname, "小鹿呀");
        assertTrue(run.runUntil(() -> "小鹿呀".equals(text(edit, R.id.tv_nickname)), 5000));
        assertEquals("小鹿呀", me.nickname);

        edit.findViewById(R.id.layout_line_sex).performClick();
        dialog().findViewById(R.id.tv_male).performClick();
        assertTrue(run.runUntil(() -> "男".equals(text(edit, R.id.tv_sex)), 5000));
        assertEquals(1, me.sex);

        edit.findViewById(R.id.layout_line_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) dialog();
        // DatePicker months count from 0, so (2001, 2, 14) is 14 March, and both the screen and
        // the account hold 2001-03-14.
        date.updateDate(2001, 2, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(run.runUntil(() -> "2001-03-14".equals(text(edit, R.id.tv_birthday)), 5000));
        assertEquals("2001-03-14", me.birthday);

        typeAndSave(edit, R.id.layout_line_signature, "周末爬山");
        assertTrue(run.runUntil(() -> "周末爬山".equals(text(edit, R.id.tv_signature)), 5000));
        assertEquals("周末爬山", me.signature);

        forResult(edit, R.id.layout_line_city, city -> {
            ListView list = city.findViewById(R.id.lv_city);
            // Position 1 of the city list is expected to be 上海; performItemClick gets a freshly
            // built row view for that position.
            list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        });
        assertTrue(run.runUntil(() -> "上海".equals(text(edit, R.id.tv_city)), 5000));
        assertEquals("上海", me.user_area);

        // seeded labels 阳光开朗, 麦霸 come preselected; drop 麦霸, add 吃货
        edit.findViewById(R.id.layout_line_label).performClick();
        Dialog tags = dialog();
        ViewGroup flow = tags.findViewById(R.id.flowlayout);
        assertTrue(run.runUntil(() -> flow.getChildCount() > 0, 3000));
        // The title counts the two preselected labels against 3.
        assertEquals("(2/3)", ((TextView) tags.findViewById(R.id.tv_title)).getText().toString());
        // Children 5 and 2 depend on the seeded label order; the saved list keeps the remaining
        // seeded label first and the added one after it.
        flow.getChildAt(5).performClick();
        flow.getChildAt(2).performClick();
        tags.findViewById(R.id.tv_save).performClick();
        assertTrue(run.runUntil(() -> "阳光开朗、吃货".equals(text(edit, R.id.tv_label)), 5000));
        assertEquals(Arrays.asList("阳光开朗", "吃货"), me.personal_label);

        // avatar: the picked (cropped, compressed) picture is uploaded and set
        shadowOf(run.app()).grantPermissions(PhotoPicker.PHOTO_PICKER_PERMISSION);
        edit.findViewById(R.id.layout_line_head).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        // The picker's start is cleared so it doesn't linger among the recorded started
        // activities.
        shadowOf(run.app()).clearNextStartedActivities();
        File pic = new File(run.app().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 7});
        }
        LocalMedia media = new LocalMedia();
        // Only the compress path is set, the path the avatar flow takes the cropped, compressed
        // picture from.
        media.setCompressPath(pic.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(media));
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The upload runs asynchronously, and the account's head_portrait must point into the
        // stub's oss/ area within 8000 ms.
        assertTrue(run.runUntil(() -> me.head_portrait.contains("oss/"), 8000));
    }

    /**
     * Waits for the NoticeSureDialog fragment, taps its right button and lets 300 ms run so the
     * confirmed request can start.
     */
    private void confirm(FragmentActivity activity) {
        assertTrue(run.runUntil(() -> AppRun.fragment(activity, NoticeSureDialog.class) != null, 5000));
        AppRun.fragment(activity, NoticeSureDialog.class).getView().findViewById(R.id.right).performClick();
        run.settle(300);
    }

    @Test
    public void laterNicknameChangesCostCoins() {
        // With one change already used, the next one costs coins, and 100 is below the 200 that
        // the toast names.
        me.nickname_changes = 1;
        me.gold = 100;
        PersonEditActivity edit = editor();
        typeAndSave(edit, R.id.layout_line_nickname, "鹿鹿");
        confirm(edit);
        assertTrue(run.runUntil(() -> "金币不足，修改昵称需要200金币".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The refused change leaves the account's nickname as it was.
        assertEquals("小鹿", me.nickname);

        // 300 minus the 200 fee leaves the 100 asserted at the end.
        me.gold = 300;
        run.settle(1000);
        typeAndSave(edit, R.id.layout_line_nickname, "鹿鹿");
        confirm(edit);
        assertTrue(run.runUntil(() -> "鹿鹿".equals(text(edit, R.id.tv_nickname)), 5000));
        assertEquals("鹿鹿", me.nickname);
        assertEquals(100, me.gold);
    }
}
