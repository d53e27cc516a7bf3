/*
 * Hosts the search screen: a text field, a back control, and one container that starts with the
 * saved search history and is swapped for a result list when a search runs. Pressing Enter in the
 * field and tapping a history entry both go through onSearch. onSearch ignores empty text;
 * otherwise it replaces the container's content with a result fragment for that word.
 */
package com.fendara.ziv.gossip.home.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.home.search.result.SearchResultFragment;

public class SearchActivity extends AppActivity {


    @BindView(R.id.ed_search)
    EditText edSearch;

    @BindView(R.id.iv_back)
    TextView tvBack;

    /**
     * Opens the screen from any Context with no extras, so it opens on the history view.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter is used because the logic here is only view wiring and fragment swaps.
        return null;
    }

    @Override
    protected void initViewAndData() {
        edSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Requiring both ACTION_UP and Enter means one key press starts one search, not a
                // second one on the down event.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    onSearch(edSearch.getText().toString());
                }
                // Returning false passes the key event on to default handling, so the field still
                // handles Enter itself.
                return false;
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The history fragment is the first content of fl_fragment, and result fragments later
        // replace it in the same container.
        FragmentHelper.replace(R.id.fl_fragment, SearchRecordFragment.newInstance(), getSupportFragmentManager());
    }

    protected void onSearch(String word) {
        // Null or empty text creates no result fragment, so Enter in a blank field does nothing.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        AppFragment fragment = SearchResultFragment.newInstance(word);
        // The fragment stores its container id here, and the replace call reads it back.
        fragment.setRes(R.id.fl_fragment);
        FragmentHelper.replace(fragment.getRes(), fragment, getSupportFragmentManager(), true, new Pair[0]);
    }

    public void onItemSelected(String content) {
        // The word is written into the field first, so the field shows the word being searched.
        edSearch.setText(content);
        onSearch(content);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_search;
    }


}
