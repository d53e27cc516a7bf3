/*
 * Exercises the moments feature against the stub server's store. It covers posting text and
 * picture moments, and on the detail screen liking, following, commenting, replying, mentioning,
 * deleting, reporting and listing likers. It also covers a refused comment, a missing moment and
 * leaving a draft. Each test signs in, seeds moments and comments straight into the store, starts
 * a screen from a bare host activity, and drives it with taps and with clicks in dialogs found by
 * fragment tag. The app's controls ignore taps within 800 ms of the last one, so tap waits first;
 * until polls up to five seconds for asynchronous server answers before the store is checked.
 */
package com.fendara.ziv.gossip.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailActivity;
import com.fendara.ziv.gossip.dynamic.send.DynamicSendActivity;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.ziv.stubserver.DynamicEndpoints.Comment;
import com.fendara.ziv.stubserver.DynamicEndpoints.Moment;
import com.fendara.ziv.stubserver.Store;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Moments: post one, open its detail, like, comment, reply, follow, delete, report, likers. */
@RunWith(RobolectricTestRunner.class)
public class DynamicJobsTest {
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

    @Test
    public void postTextMoment() {
        run.signIn("13900000001");
        Activity send = run.openStarted(() -> DynamicSendActivity.start(host()));
        View submit = send.findViewById(R.id.v_submit);
        // Submit stays disabled until there is content; setting text enables it at once.
        assertFalse(submit.isEnabled());
        ((EditText) send.findViewById(R.id.et_content)).setText("今天天气真好");
        assertTrue(submit.isEnabled());
        tap(submit);
        // The post screen finishes after a successful post; m_type 0 is a text moment, against 1
        // for the picture one below.
        until(send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.dynamic.moments.size());
        Moment m = store.dynamic.moments.get(0);
        assertEquals("今天天气真好", m.content);
        assertEquals(0, m.m_type);
    }

    @Test
    public void postPictureMoment() throws Exception {
        run.signIn("13900000001");
        // Granting the picker permission up front keeps a runtime permission prompt out of the
        // flow.
        shadowOf(run.app()).grantPermissions(PhotoPicker.PHOTO_PICKER_PERMISSION);
        FragmentActivity send = (FragmentActivity) run.openStarted(() -> DynamicSendActivity.start(host()));
        RecyclerView grid = send.findViewById(R.id.recycler);
        // Clicking the first grid item opens SelectMediaDialog, from which the picture picker
        // starts.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        run.settle(850); // the picker opens only 800 ms after the last guarded tap
        click(send, "SelectMediaDialog", R.id.tv_select_pic);
        Activity picker = run.current();
        // The picker belongs to the picture library, so it is identified only by its package
        // prefix.
        assertTrue(picker.getClass().getName().startsWith("com.luck.picture.lib."));
        File pic = new File(run.app().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // Only a small existing file is needed; its path is what the selection and the upload
            // use.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia());
        picked.get(0).setRealPath(pic.getPath());
        picked.get(0).setPath(pic.getPath());
        // The selection goes back in EXTRA_RESULT_SELECTION, the extra the picture library
        // defines, and returnResult hands it to the post screen.
        picker.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        picker.finish();
        run.returnResult(picker, send);
        // One picked picture plus the add slot makes two grid items.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(send.findViewById(R.id.v_submit).isEnabled());
        tap(send.findViewById(R.id.v_submit));
        until(send::isFinishing);
        assertEquals(1, store.dynamic.moments.size());
        Moment m = store.dynamic.moments.get(0);
        assertEquals(1, m.m_type);
        assertEquals(1, m.media.size());
        // The stored media entry is a server path containing oss/, not the local file path.
        assertTrue(m.media.get(0).contains("oss/"));
    }

    @Test
    public void likeCommentReplyAndFollowOnDetail() {
        run.signIn("13900000001");
        Store.Account me = store.accountByPhone("13900000001");
        // A moment by another user with one comment by a third, so follow is offered and tapping
        // that comment replies to it.
        Moment m = moment("100001", "周末去爬山");
        Comment theirs = comment(m, "100002", "我也去");
        Activity detail = run.openStarted(() -> DynamicDetailActivity.start(host(), m.id));
        RecyclerView comments = detail.findViewById(R.id.recycler_comment);
        // The comment list loads asynchronously; one item means the seeded comment has arrived.
        until(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("小鹿", text(detail, R.id.tv_name));

        TextView like = detail.findViewById(R.id.tv_zan);
        tap(like);
        // Each tap flips the count and the selected state; with no seeded likes the count goes 0,
        // 1, 0.
        until(() -> "1".equals(like.getText().toString()));
        assertTrue(like.isSelected());
        assertTrue(m.likes.contains(me.user_id));
        tap(like);
        until(() -> "0".equals(like.getText().toString()));
        assertFalse(m.likes.contains(me.user_id));

        tap(detail.findViewById(R.id.iv_follow));
        // Following hides its own button once the server agrees.
        until(() -> detail.findViewById(R.id.iv_follow).getVisibility() == View.GONE);
        assertTrue(store.isFollowing(me.user_id, "100001"));

        EditText input = detail.findViewById(R.id.et_chat_input);
        input.setText("一起吧");
        tap(detail.findViewById(R.id.btn_submit));
        until(() -> comments.getAdapter().getItemCount() == 2);
        // A sent comment clears the input; c_type 1 is a plain comment.
        assertEquals("", input.getText().toString());
        Comment mine = store.dynamic.comments.get(1);
        assertEquals("一起吧", mine.content);
        assertEquals(1, mine.c_type);

        // Tapping someone else's comment replies to it.
        comments.findViewHolderForAdapterPosition(1).itemView.performClick();
        input.setText("几点出发");
        tap(detail.findViewById(R.id.btn_submit));
        until(() -> comments.getAdapter().getItemCount() == 3);
        Comment reply = store.dynamic.comments.get(2);
        assertEquals(2, reply.c_type);
        // A reply has c_type 2, and its b_user_id is the author of the comment it answers.
        assertEquals(theirs.user_id, reply.b_user_id);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteOwnCommentThenOwnMoment() {
        run.signIn("13900000001");
        Store.Account me = store.accountByPhone("13900000001");
        Moment m = moment(me.user_id, "我的动态");
        comment(m, me.user_id, "自己的评论");
        FragmentActivity detail = (FragmentActivity) run.openStarted(
                () -> DynamicDetailActivity.start(host(), m.id));
        RecyclerView comments = detail.findViewById(R.id.recycler_comment);
        until(() -> comments.getAdapter().getItemCount() == 1);
        // No follow button is offered on one's own moment.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_follow).getVisibility());

        // Tapping one's own comment opens DynActionDialog with delete, unlike another user's
        // comment, which starts a reply.
        comments.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(detail, "DynActionDialog", R.id.tv_delete);
        click(detail, "ConfirmDialog", R.id.tv_commit);
        until(() -> comments.getAdapter().getItemCount() == 0);
        assertTrue(store.dynamic.comments.isEmpty());

        // iv_more_action opens the same action dialog for the moment; deleting it finishes the
        // screen.
        detail.findViewById(R.id.iv_more_action).performClick();
        click(detail, "DynActionDialog", R.id.tv_delete);
        click(detail, "ConfirmDialog", R.id.tv_commit);
        until(detail::isFinishing);
        assertTrue(store.dynamic.moments.isEmpty());
    }

    @Test
    public void reportMomentAndListLikers() {
        run.signIn("13900000001");
        Moment m = moment("100001", "看看这个");
        // Three seeded likes give a count of 3 and make the likers strip visible.
        for (String id : new String[]{"100001", "100002", "100003"}) m.likes.add(id);
        FragmentActivity detail = (FragmentActivity) run.openStarted(
                () -> DynamicDetailActivity.start(host(), m.id));
        until(() -> "3".equals(text(detail, R.id.tv_zan)));
        until(() -> detail.findViewById(R.id.fl_likes).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.more_likes).performClick();
        RecyclerView list = dialog(detail, "DynLikeDialog").findViewById(R.id.recycler);
        // The likers dialog loads asynchronously; three entries match the seeded likes.
        until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);

        detail.findViewById(R.id.iv_more_action).performClick();
        // Delete is hidden on someone else's moment.
        assertEquals(View.GONE, dialog(detail, "DynActionDialog").findViewById(R.id.tv_delete).getVisibility());
        click(detail, "DynActionDialog", R.id.tv_report);
        RecyclerView labels = dialog(detail, "DynamicReportDialog").findViewById(R.id.recycler);
        // The report dialog loads six labels; picking the third (position 2) sends its label as
        // content and "moment:" + id as kind.
        until(() -> ((BaseQuickAdapter<?, ?>) labels.getAdapter()).getData().size() == 6);
        labels.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_content).performClick();
        click(detail, "DynamicReportDialog", R.id.tv_report);
        until(() -> !store.reports.isEmpty());
        assertEquals("moment:" + m.id, store.reports.get(0).kind);
        assertEquals("广告营销", store.reports.get(0).content);
    }

    @Test
    public void mentionAFollowedUserInAComment() {
        run.signIn("13900000001");
        // Following one user makes them the only entry in the mention list.
        store.following(store.accountByPhone("13900000001").user_id).add("100001");
        Moment m = moment("100002", "周末聚会");
        FragmentActivity detail = (FragmentActivity) run.openStarted(
                () -> DynamicDetailActivity.start(host(), m.id));
        run.settle(500);
        EditText input = detail.findViewById(R.id.et_chat_input);
        input.setText("一起来");
        // The caret after the three typed characters is where the mention is inserted, and 3
        // becomes its begin offset.
        input.setSelection(3);
        detail.findViewById(R.id.btn_at).performClick();
        RecyclerView follows = dialog(detail, "RemindDialog").findViewById(R.id.recycler);
        until(() -> ((BaseQuickAdapter<?, ?>) follows.getAdapter()).getData().size() == 1);
        follows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a user inserts "@" + name + " " at the caret.
        assertEquals("一起来@小鹿 ", input.getText().toString());
        tap(detail.findViewById(R.id.btn_submit));
        until(() -> !store.dynamic.comments.isEmpty());
        Comment c = store.dynamic.comments.get(0);
        // The trailing space is trimmed before sending, while inform keeps the user id and the
        // begin offset of 3.
        assertEquals("一起来@小鹿", c.content);
        assertEquals("100001", c.inform.get(0).getAsJsonObject().get("user_id").getAsString());
        assertEquals(3, c.inform.get(0).getAsJsonObject().get("begin").getAsInt());
    }

    @Test
    public void refusedCommentGoneMomentAndLeavingADraft() {
        run.signIn("13900000001");
        Moment m = moment("100001", "新动态");
        Activity detail = run.openStarted(() -> DynamicDetailActivity.start(host(), m.id));
        RecyclerView comments = detail.findViewById(R.id.recycler_comment);
        run.settle(500);
        EditText input = detail.findViewById(R.id.et_chat_input);
        // This text is refused with a toast; the list stays empty and the input keeps the text so
        // it can be edited.
        input.setText("来赌博");
        tap(detail.findViewById(R.id.btn_submit));
        until(() -> "评论包含敏感词，请修改".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, comments.getAdapter().getItemCount());
        assertEquals("来赌博", input.getText().toString());

        // Id 999 matches no seeded moment, since seeded ids start at 1000.
        Activity gone = run.openStarted(() -> DynamicDetailActivity.start(host(), 999));
        until(() -> "该动态不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        // Refreshing stops even though the load failed.
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) gone.findViewById(R.id.sw_refresh)).isRefreshing());
        // follow on a moment that never loaded does nothing
        tap(gone.findViewById(R.id.iv_follow));
        run.settle(300);
        assertFalse(gone.isFinishing());

        // Leaving the post screen with a draft asks first; an empty one just closes.
        FragmentActivity send = (FragmentActivity) run.openStarted(() -> DynamicSendActivity.start(host()));
        ((EditText) send.findViewById(R.id.et_content)).setText("草稿");
        send.onBackPressed();
        // Cancel on the confirm dialog still closes the screen, dropping the draft.
        click(send, "ConfirmDialog", R.id.tv_cancel);
        assertTrue(send.isFinishing());
        Activity empty = run.openStarted(() -> DynamicSendActivity.start(host()));
        empty.findViewById(R.id.iv_toolbar_back).performClick();
        assertTrue(empty.isFinishing());
    }

    // ---- helpers

    private Moment moment(String userId, String content) {
        // The lock keeps the size read and the add together; ids are 1000 plus the count, so the
        // first moment is 1000 and the second 1001.
        synchronized (store) {
            Moment m = new Moment();
            m.id = 1000 + store.dynamic.moments.size();
            m.user_id = userId;
            m.content = content;
            store.dynamic.moments.add(m);
            return m;
        }
    }

    private Comment comment(Moment m, String userId, String content) {
        synchronized (store) {
            Comment c = new Comment();
            // Comment ids follow the same rule, and seeded comments are plain ones of c_type 1.
            c.id = 1000 + store.dynamic.comments.size();
            c.moments_id = m.id;
            c.user_id = userId;
            c.c_type = 1;
            c.content = content;
            store.dynamic.comments.add(c);
            return c;
        }
    }

    /** A screen to start others from, as the app's own screens do. */
    private Activity host() {
        // A plain Activity built and set up by Robolectric, used only as the context each start
        // method launches from.
        return org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The root view of the dialog the activity shows under this tag. */
    private View dialog(FragmentActivity activity, String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Waits for both the fragment and its view, since a shown dialog is found by tag before
        // its view is created.
        until(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return fm.findFragmentByTag(tag).getView();
    }

    private void click(FragmentActivity activity, String tag, int id) {
        dialog(activity, tag).findViewById(id).performClick();
        // The short settle lets the click's effect, such as the next dialog, appear.
        run.settle(200);
    }

    /** A tap on a control that ignores taps less than 800 ms after the last one. */
    private void tap(View view) {
        // 850 ms clears the 800 ms guard with a margin of 50 ms.
        run.settle(850);
        view.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void until(java.util.function.BooleanSupplier condition) {
        // Fails the test if the condition does not hold within 5000 ms of run time.
        assertTrue(run.runUntil(condition, 5000));
    }
}
