package com.fendara.ziv.gossip.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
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
    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private void search(SearchActivity search, String word) {
        EditText box = search.findViewById(R.id.ed_search);
        box.setText(word);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchFindsUsersAndKeepsTheWords() {
        run.signIn("13800000001");
        run.launch();
        HomeActivity home = run.runUntilShowing(HomeActivity.class, 10_000);
        home.findViewById(R.id.iv_search).performClick();
        SearchActivity search = run.runUntilShowing(SearchActivity.class, 3000);
        assertNotNull(search);

        search(search, "阿杰");
        assertTrue(run.runUntil(() -> AppRun.fragment(search, SearchResultFragment.class) != null
                && AppRun.visibleTexts(AppRun.fragment(search, SearchResultFragment.class).getView()).contains("阿杰"), 5000));
        RecyclerView list = AppRun.fragment(search, SearchResultFragment.class).getView().findViewById(R.id.rv_list);
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(run.app()).getNextStartedActivity();
        assertEquals(run.server.store().accountByPhone("13800000002").user_id, page.getStringExtra("INTENT_EXTRA_USER_ID"));

        // back to the history: the word is kept; tapping it searches again
        search.onBackPressed();
        assertTrue(run.runUntil(() -> AppRun.fragment(search, SearchResultFragment.class) == null, 3000));
        ViewGroup words = search.findViewById(R.id.ll_flexbox);
        assertTrue(run.runUntil(() -> words.getChildCount() == 1, 3000));
        assertEquals(Collections.singletonList("阿杰"), AppRun.visibleTexts(words));
        words.getChildAt(0).performClick();
        assertTrue(run.runUntil(() -> AppRun.fragment(search, SearchResultFragment.class) != null, 3000));
        assertEquals("阿杰", ((EditText) search.findViewById(R.id.ed_search)).getText().toString());

        // a word found twice is kept once; clearing empties the history
        search.onBackPressed();
        run.runUntil(() -> AppRun.fragment(search, SearchResultFragment.class) == null, 3000);
        assertEquals(Collections.singletonList("阿杰"), SearchRecordHelper.getRecord());
        search.findViewById(R.id.v_delete).performClick();
        assertTrue(run.runUntil(() -> AppRun.fragment(search, ConfirmDialog.class) != null, 3000));
        AppRun.fragment(search, ConfirmDialog.class).getView().findViewById(R.id.tv_commit).performClick();
        ViewGroup emptied = search.findViewById(R.id.ll_flexbox);
        assertTrue(run.runUntil(() -> emptied.getChildCount() == 0, 3000));
        assertTrue(SearchRecordHelper.getRecord().isEmpty());
    }

    @Test
    public void emptyWordDoesNotSearch() {
        run.signIn("13800000001");
        SearchActivity search = (SearchActivity) run.open(new Intent(run.app(), SearchActivity.class));
        search(search, "");
        run.settle(500);
        assertEquals(null, AppRun.fragment(search, SearchResultFragment.class));
        search(search, "没有这个人");
        assertTrue(run.runUntil(() -> AppRun.fragment(search, SearchResultFragment.class) != null, 3000));
        RecyclerView list = AppRun.fragment(search, SearchResultFragment.class).getView().findViewById(R.id.rv_list);
        run.settle(1500);
        assertEquals(0, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }
}
