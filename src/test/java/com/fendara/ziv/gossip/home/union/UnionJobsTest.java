/*
 * Robolectric tests drive the union screens through AppRun against the test server, whose Store is
 * read and changed directly, so each step is checked both on screen and in the server's records.
 * The helpers open the union entry from the mine tab, pause briefly before each click, find an
 * account's membership record and wait for a named row in a list. One test follows a newcomer from
 * a failed ID lookup through applying, approval set straight in the store, and quitting. Another
 * has jie promote, kick, approve, rename and change the approval switch, and the third holds the
 * picture upload on a test io scheduler.
 */
package com.fendara.ziv.gossip.home.union;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.home.union.manage.ApplyMemberActivity;
import com.fendara.ziv.gossip.home.union.manage.UnionChangeNameActivity;
import com.fendara.ziv.gossip.home.union.manage.UnionManageActivity;
import com.fendara.ziv.gossip.home.union.member.UnionMembersActivity;
import com.fendara.ziv.stubserver.Store;
import com.fendara.ziv.stubserver.UnionEndpoints;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unions: join by ID from the mine tab, the union page, members, managers, applicants, renaming, quitting. */
@RunWith(RobolectricTestRunner.class)
public class UnionJobsTest {
    /**
     * Phone of the account that starts outside any union; its Store.Account is looked up only
     * after it has signed in.
     */
    private static final String NEWCOMER = "13900000001";
    private AppRun run;
    private Store store;
    /**
     * jie sees the manage button and no quit button, so jie is the managing side; feng is the
     * plain member who gets promoted and then kicked.
     */
    private Store.Account jie;
    private Store.Account feng;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
        jie = store.accountByPhone("13800000002");
        feng = store.accountByPhone("13800000003");
    }

    @After
    public void tearDown() {
        // Resets the scheduler hooks before stopping, so the io override in the upload test cannot
        // reach the next test even if that test fails before its own reset.
        RxJavaPlugins.reset();
        run.stop();
    }

    /** Home as this user, the mine tab, its union entry. */
    private <T extends Activity> T union(String phone, Class<T> screen) {
        // Signs in through run.home, shows pager page 3 without animation, waits 850 ms for the
        // page to load and taps the union entry. The screen that opens depends on membership: the
        // recruit screen with no union and the union page once joined, so the caller names the
        // class and waits up to 5 s for it.
        HomeActivity home = run.home(phone);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        run.settle(850);
        home.findViewById(R.id.mine_game_record).performClick();
        return run.runUntilShowing(screen, 5000);
    }

    /**
     * The 100 ms settle lets pending work finish before the click. With a null next, nothing is
     * awaited and null is returned, and the caller checks the toast or dialog itself.
     */
    private <T extends Activity> T tap(Activity screen, int id, Class<T> next) {
        run.settle(100);
        screen.findViewById(id).performClick();
        return next == null ? null : run.runUntilShowing(next, 5000);
    }

    /**
     * Scans the store's member list by user_id. Null means no record at all, neither applying nor
     * joined, and that is what quitting and kicking are checked against.
     */
    private UnionEndpoints.Member membership(Store.Account a) {
        for (UnionEndpoints.Member m : store.union.members) {
            if (m.user_id.equals(a.user_id)) return m;
        }
        return null;
    }

    /**
     * Fails with the name as the message if it is not shown within 5 s. The extra 850 ms lets the
     * row buttons take clicks afterwards.
     */
    private RecyclerView rows(Activity screen, String name) {
        RecyclerView rows = screen.findViewById(R.id.recycler);
        assertTrue(name, run.runUntil(() -> AppRun.visibleTexts(rows).contains(name), 5000));
        run.settle(850);
        return rows;
    }

    @Test
    public void newcomerAppliesByIdThenJoinsAndQuits() {
        UnionRecruitActivity recruit = union(NEWCOMER, UnionRecruitActivity.class);
        Store.Account me = store.accountByPhone(NEWCOMER);
        ((EditText) recruit.findViewById(R.id.tv_union_id)).setText("9999");
        // Submit starts disabled, so cb_check must be ticked before the first submit; ID 9999 is
        // expected to match no union.
        assertFalse(recruit.findViewById(R.id.v_submit).isEnabled());
        tap(recruit, R.id.cb_check, null);
        tap(recruit, R.id.v_submit, null);
        // The screen stays open after the not-found toast, so the same recruit screen is reused
        // for the second ID.
        assertTrue(run.toasted("公会不存在，请检查公会ID"));

        // a union that asks for approval: the application waits
        ((EditText) recruit.findViewById(R.id.tv_union_id)).setText("6001");
        tap(recruit, R.id.v_submit, null);
        // The dialog's right button sends the application. The tip screen follows, and the store
        // holds an APPLYING record, not membership.
        run.tapIn(recruit, NoticeSureDialog.class, R.id.right);
        assertNotNull(run.runUntilShowing(UnionApplyTipActivity.class, 5000));
        assertEquals(UnionEndpoints.APPLYING, membership(me).status);

        // approved: the entry leads to the union page; a member may quit but not manage
        membership(me).status = UnionEndpoints.JOINED;
        // Opening the entry again now lands on the union page only because the store says JOINED;
        // no approval screen is used here.
        UnionPageActivity page = union(NEWCOMER, UnionPageActivity.class);
        RecyclerView people = rows(page, "阿杰");
        assertEquals("星光公会", ((TextView) page.findViewById(R.id.tv_union_name)).getText().toString());
        // Three rows in the adapter: the whole member list, the newcomer included.
        assertEquals(3, ((BaseQuickAdapter) people.getAdapter()).getData().size());
        assertEquals(View.GONE, page.findViewById(R.id.v_manage).getVisibility());
        tap(page, R.id.v_quit, null);
        run.tapIn(page, ConfirmDialog.class, R.id.tv_commit);
        // Confirming finishes the page and deletes the membership record, so membership returns
        // null rather than a changed status.
        assertTrue(run.runUntil(page::isFinishing, 5000));
        assertNull(membership(me));
    }

    @Test
    public void ceoManagesMembersApplicantsNameAndApproval() {
        run.signIn(NEWCOMER);
        // Applies through the repository with no UI, to leave a pending applicant for jie to
        // approve; the empty subscriber only starts the call, so the store is polled until the
        // record appears.
        AppInject.getAppComponent().getUnionRepository().joinUnion("6001").subscribe(r -> { });
        Store.Account newcomer = store.accountByPhone(NEWCOMER);
        assertTrue(run.runUntil(() -> membership(newcomer) != null, 5000));
        UnionPageActivity page = union(jie.phone, UnionPageActivity.class);
        rows(page, feng.nickname);
        assertEquals(View.GONE, page.findViewById(R.id.v_quit).getVisibility());

        UnionMembersActivity members = tap(page, R.id.more_person, UnionMembersActivity.class);
        RecyclerView list = rows(members, feng.nickname);
        // v_manage_setting on feng's row, then the confirmation, turns feng's union_type into
        // MANAGER in the store.
        AppRun.rowWith(list, feng.nickname).findViewById(R.id.v_manage_setting).performClick();
        run.tapIn(members, NoticeSureDialog.class, R.id.right);
        assertTrue(run.runUntil(() -> membership(feng).union_type == UnionEndpoints.MANAGER, 5000));
        // The same pause rows() takes, so the next click on the refreshed row is not lost.
        run.settle(850);
        AppRun.rowWith(list, feng.nickname).findViewById(R.id.v_kick_out).performClick();
        run.tapIn(members, NoticeSureDialog.class, R.id.right);
        // The server record and the list refresh are awaited separately, because removing the
        // record does not mean the row is already gone.
        assertTrue(run.runUntil(() -> membership(feng) == null, 5000));
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(list).contains(feng.nickname), 3000));
        // Finishing the members screen returns to the union page, which the next tap uses to open
        // management.
        members.finish();

        UnionManageActivity manage = tap(page, R.id.v_manage, UnionManageActivity.class);
        ApplyMemberActivity apply = tap(manage, R.id.v_apply_member, ApplyMemberActivity.class);
        RecyclerView applicants = rows(apply, newcomer.nickname);
        AppRun.rowWith(applicants, newcomer.nickname).findViewById(R.id.v_agree).performClick();
        run.tapIn(apply, NoticeSureDialog.class, R.id.right);
        // Agreeing turns the newcomer's APPLYING record into JOINED and then drops them from the
        // applicant list.
        assertTrue(run.runUntil(() -> membership(newcomer).status == UnionEndpoints.JOINED, 5000));
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(applicants).contains(newcomer.nickname), 3000));
        apply.finish();

        // renaming shows on the open screens; approval off
        UnionChangeNameActivity rename = tap(manage, R.id.tv_union_name, UnionChangeNameActivity.class);
        ((EditText) rename.findViewById(R.id.tv_title)).setText("星光大公会");
        tap(rename, R.id.v_save, null);
        // The rename screen finishes on success; the new name is then checked in the store's first
        // union.
        assertTrue(run.runUntil(rename::isFinishing, 5000));
        assertEquals("星光大公会", store.union.unions.get(0).union_name);
        // The pause lets the manage screen and the union page, both still open, refresh their
        // titles without being reopened.
        run.settle(300);
        assertEquals("星光大公会", ((TextView) manage.findViewById(R.id.tv_union_name)).getText().toString());
        assertEquals("星光大公会", ((TextView) page.findViewById(R.id.tv_union_name)).getText().toString());

        // The switch is tapped with no next screen, and the store flag is polled because the
        // update comes back later.
        tap(manage, R.id.sw_need_apply, null);
        assertTrue(run.runUntil(() -> store.union.unions.get(0).is_apply == 2, 5000));
    }

    @Test
    public void ceoUploadsTheUnionPictureOffTheMainThread() throws Exception {
        UnionPageActivity page = union(jie.phone, UnionPageActivity.class);
        UnionManageActivity manage = tap(page, R.id.v_manage, UnionManageActivity.class);
        // Grants the picker permission up front so the permission check passes when the picture is
        // tapped.
        shadowOf(run.app()).grantPermissions(PhotoPicker.PHOTO_PICKER_PERMISSION);
        run.settle(850); // a tap 800 ms after the last guarded one
        tap(manage, R.id.iv_union_pic, null);
        // Any activity from the com.luck.picture package counts as the gallery; which of its
        // screens opens does not matter.
        assertTrue(run.runUntil(() -> run.current().getClass().getName().startsWith("com.luck.picture"), 5000));
        // the user picks a picture, which the gallery crops and compresses as asked
        Activity gallery = run.current();
        // A small file in the cache directory stands in as the picked image. Its path is set as
        // the compress path, the one this test expects the app to upload.
        File pic = new File(run.app().getCacheDir(), "union.png");
        Files.write(pic.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(pic.getPath());
        // The result is built with PictureSelector's own helper, so the app reads it as it reads a
        // real pick.
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        gallery.finish();
        // the upload waits for a background thread: nothing reaches the storage from the main one
        TestScheduler io = new TestScheduler();
        // From here every io scheduler lookup gets the TestScheduler, whose tasks run only when
        // triggered. The result is delivered on the main thread, so an empty files map shows that
        // nothing uploaded there.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        run.returnResult(gallery, manage);
        assertTrue(store.files.isEmpty());
        // The hook is reset before the queued tasks run, so anything they schedule later gets the
        // regular io scheduler.
        RxJavaPlugins.reset();
        io.triggerActions();
        // The union's picture field takes a path containing oss/ only after the upload has reached
        // the store.
        assertTrue(run.runUntil(() -> store.union.unions.get(0).union_pic.contains("oss/"), 5000));
    }
}
