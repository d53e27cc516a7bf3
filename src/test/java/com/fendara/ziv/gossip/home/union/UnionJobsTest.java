package com.fendara.ziv.gossip.home.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Unions: join by ID from the mine tab, the union page, members, managers, applicants, renaming, quitting. */
@RunWith(RobolectricTestRunner.class)
public class UnionJobsTest {
    private static final String NEWCOMER = "13900000001";
    private AppRun run;
    private Store store;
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
        run.stop();
    }

    private HomeActivity mine(String phone) {
        run.signIn(phone);
        run.launch();
        HomeActivity home = run.runUntilShowing(HomeActivity.class, 10_000);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        run.settle(500);
        return home;
    }

    /** The mine tab's union entry (fast-tap guarded). */
    private <T extends Activity> T union(HomeActivity home, Class<T> screen) {
        run.settle(850);
        home.findViewById(R.id.mine_game_record).performClick();
        return run.runUntilShowing(screen, 5000);
    }

    private void tap(Activity screen, int id) {
        run.settle(100);
        screen.findViewById(id).performClick();
    }

    private void sure(FragmentActivity screen) {
        assertTrue(run.runUntil(() -> AppRun.fragment(screen, NoticeSureDialog.class) != null, 3000));
        AppRun.fragment(screen, NoticeSureDialog.class).getView().findViewById(R.id.right).performClick();
    }

    private UnionEndpoints.Member membership(Store.Account a) {
        for (UnionEndpoints.Member m : store.union.members) {
            if (m.user_id.equals(a.user_id)) return m;
        }
        return null;
    }

    private RecyclerView rows(Activity screen, String name) {
        RecyclerView rows = screen.findViewById(R.id.recycler);
        assertTrue(name, run.runUntil(() -> AppRun.visibleTexts(rows).contains(name), 5000));
        return rows;
    }

    private View rowOf(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.visibleTexts(rows.getChildAt(i)).contains(name)) return rows.getChildAt(i);
        }
        throw new AssertionError(name);
    }

    @Test
    public void newcomerAppliesByIdThenJoinsAndQuits() {
        HomeActivity home = mine(NEWCOMER);
        Store.Account me = store.accountByPhone(NEWCOMER);
        UnionRecruitActivity recruit = union(home, UnionRecruitActivity.class);
        ((EditText) recruit.findViewById(R.id.tv_union_id)).setText("9999");
        assertFalse(recruit.findViewById(R.id.v_submit).isEnabled());
        tap(recruit, R.id.cb_check);
        assertTrue(recruit.findViewById(R.id.v_submit).isEnabled());
        tap(recruit, R.id.v_submit);
        assertTrue(run.runUntil(() -> "公会不存在，请检查公会ID".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // a union that asks for approval: the application waits
        ((EditText) recruit.findViewById(R.id.tv_union_id)).setText("6001");
        tap(recruit, R.id.v_submit);
        sure(recruit);
        assertNotNull(run.runUntilShowing(UnionApplyTipActivity.class, 5000));
        assertEquals(UnionEndpoints.APPLYING, membership(me).status);
        run.current().finish();
        assertNotNull(union(home, UnionApplyTipActivity.class));
        run.current().finish();

        // approved: the entry leads to the union page; a member may quit but not manage
        membership(me).status = UnionEndpoints.JOINED;
        UnionPageActivity page = union(home, UnionPageActivity.class);
        RecyclerView people = rows(page, "阿杰");
        assertEquals("星光公会", ((TextView) page.findViewById(R.id.tv_union_name)).getText().toString());
        assertEquals(3, ((BaseQuickAdapter) people.getAdapter()).getData().size());
        assertEquals(View.VISIBLE, page.findViewById(R.id.v_quit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.v_manage).getVisibility());
        tap(page, R.id.v_quit);
        assertTrue(run.runUntil(() -> AppRun.fragment(page, ConfirmDialog.class) != null, 3000));
        AppRun.fragment(page, ConfirmDialog.class).getView().findViewById(R.id.tv_commit).performClick();
        assertTrue(run.runUntil(page::isFinishing, 5000));
        assertEquals(null, membership(me));
    }

    @Test
    public void ceoSetsAManagerKicksAMemberAndApprovesAnApplicant() {
        run.signIn(NEWCOMER);
        AtomicBoolean applied = new AtomicBoolean();
        AppInject.getAppComponent().getUnionRepository().joinUnion("6001").subscribe(r -> applied.set(true));
        assertTrue(run.runUntil(applied::get, 5000));
        HomeActivity home = mine(jie.phone);
        UnionPageActivity page = union(home, UnionPageActivity.class);
        rows(page, feng.nickname);
        assertEquals(View.GONE, page.findViewById(R.id.v_quit).getVisibility());

        tap(page, R.id.more_person);
        UnionMembersActivity members = run.runUntilShowing(UnionMembersActivity.class, 3000);
        RecyclerView list = rows(members, feng.nickname);
        run.settle(850);
        rowOf(list, feng.nickname).findViewById(R.id.v_manage_setting).performClick();
        sure(members);
        assertTrue(run.runUntil(() -> membership(feng).union_type == UnionEndpoints.MANAGER, 5000));
        run.settle(850);
        rowOf(list, feng.nickname).findViewById(R.id.v_kick_out).performClick();
        sure(members);
        assertTrue(run.runUntil(() -> membership(feng) == null, 5000));
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(list).contains(feng.nickname), 3000));
        members.finish();

        tap(page, R.id.v_manage);
        UnionManageActivity manage = run.runUntilShowing(UnionManageActivity.class, 3000);
        tap(manage, R.id.v_apply_member);
        ApplyMemberActivity apply = run.runUntilShowing(ApplyMemberActivity.class, 3000);
        Store.Account newcomer = store.accountByPhone(NEWCOMER);
        RecyclerView applicants = rows(apply, newcomer.nickname);
        run.settle(850);
        rowOf(applicants, newcomer.nickname).findViewById(R.id.v_agree).performClick();
        sure(apply);
        assertTrue(run.runUntil(() -> membership(newcomer).status == UnionEndpoints.JOINED, 5000));
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(applicants).contains(newcomer.nickname), 3000));
    }

    @Test
    public void ceoRenamesTheUnionAndTurnsApprovalOff() {
        HomeActivity home = mine(jie.phone);
        UnionPageActivity page = union(home, UnionPageActivity.class);
        rows(page, feng.nickname);
        tap(page, R.id.v_manage);
        UnionManageActivity manage = run.runUntilShowing(UnionManageActivity.class, 3000);
        tap(manage, R.id.tv_union_name);
        UnionChangeNameActivity rename = run.runUntilShowing(UnionChangeNameActivity.class, 3000);
        ((EditText) rename.findViewById(R.id.tv_title)).setText("星光大公会");
        tap(rename, R.id.v_save);
        assertTrue(run.runUntil(rename::isFinishing, 5000));
        assertEquals("星光大公会", store.union.unions.get(0).union_name);
        run.settle(300);
        assertEquals("星光大公会", ((TextView) manage.findViewById(R.id.tv_union_name)).getText().toString());
        assertEquals("星光大公会", ((TextView) page.findViewById(R.id.tv_union_name)).getText().toString());

        tap(manage, R.id.sw_need_apply);
        assertTrue(run.runUntil(() -> store.union.unions.get(0).is_apply == 2, 5000));
        assertEquals("星光大公会", store.union.unions.get(0).union_name);
    }
}
