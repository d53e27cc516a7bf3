/*
 * Runs a user search from the home tab and checks the word history kept by SearchRecordHelper.
 * Each search shows SearchResultFragment and back removes it again, showing the history as
 * tappable words. results waits until that fragment's presence matches what the step expects, so
 * the steps can be put in order.
 */
package com.fendara.ziv.gossip.home.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.home.search.result.SearchResultFragment;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search users by a word from the home tab; the words searched are kept and can be cleared. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * A new harness per test, stopped in tearDown.
     */
    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private boolean results(SearchActivity search, boolean shown) {
        // Compares presence with the wanted state, so one helper waits both for results to show
        // and for them to go.
        return run.runUntil(() -> (AppRun.fragment(search, SearchResultFragment.class) != null) == shown, 3000);
    }

    @Test
    public void searchFindsUsersAndKeepsTheWords() {
        HomeActivity home = run.home("13800000001");
        home.findViewById(R.id.iv_search).performClick();
        SearchActivity search = run.runUntilShowing(SearchActivity.class, 3000);

        EditText box = search.findViewById(R.id.ed_search);
        box.setText("阿杰");
        // Both down and up of Enter are sent, as a real key press would send them, to start the
        // search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(results(search, true));
        RecyclerView list = AppRun.fragment(search, SearchResultFragment.class).getView().findViewById(R.id.rv_list);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(list).contains("阿杰"), 5000));
        // Exactly one user matches the word.
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(run.server.store().accountByPhone("13800000002").user_id,
                shadowOf(run.app()).getNextStartedActivity().getStringExtra("INTENT_EXTRA_USER_ID"));

        // back to the history: the word is kept; tapping it searches again
        search.onBackPressed();
        assertTrue(results(search, false));
        ViewGroup words = search.findViewById(R.id.ll_flexbox);
        // The history is built after back, so the wait is for its single word.
        assertTrue(run.runUntil(() -> words.getChildCount() == 1, 3000));
        assertEquals(Collections.singletonList("阿杰"), AppRun.visibleTexts(words));
        words.getChildAt(0).performClick();
        // Tapping the kept word searches again with it.
        assertTrue(results(search, true));

        // a word found twice is kept once; clearing empties the history
        search.onBackPressed();
        assertTrue(results(search, false));
        // The second search of the same word does not add a second entry: the stored record still
        // holds it once.
        assertEquals(Collections.singletonList("阿杰"), SearchRecordHelper.getRecord());
        search.findViewById(R.id.v_delete).performClick();
        // Clearing only happens after the confirm dialog's commit button.
        run.tapIn(search, ConfirmDialog.class, R.id.tv_commit);
        ViewGroup emptied = search.findViewById(R.id.ll_flexbox);
        assertTrue(run.runUntil(() -> emptied.getChildCount() == 0, 3000));
        // Both the drawn history and the stored record end up empty.
        assertTrue(SearchRecordHelper.getRecord().isEmpty());
    }
}
