/*
 * Shows the saved search words as tappable chips in a flex layout and lets the user delete them
 * all after confirming. Loading reads the stored list on an I/O thread with RxJava and rebuilds
 * the chips on the main thread. Clearing deletes the stored list first and then reloads, so the
 * view ends up empty. Tapping a chip passes its word to the hosting SearchActivity, which fills
 * the field and searches. Load subscriptions go into one CompositeDisposable that is cleared when
 * the view is destroyed.
 */
package com.fendara.ziv.gossip.home.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.base.fragment.AppFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchRecordFragment extends AppFragment {
    @BindView(R.id.ll_flexbox)
    FlexboxLayout container_box;

    /**
     * Holds the pending loads, so a result that arrives after onDestroyView is dropped and never
     * touches views that are no longer bound.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public static SearchRecordFragment newInstance() {

        Bundle args = new Bundle();
        SearchRecordFragment fragment = new SearchRecordFragment();
        // The arguments bundle is empty because the fragment needs no input.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Loading runs during view setup, so the history is read again each time the view is
        // created.
        loadRecord();
    }

    @OnClick(R.id.v_delete)
    void onClickClear() {

        ConfirmDialog dialog = ConfirmDialog.newInstance("是否清空搜索记录?");
        dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
            @Override
            public void onPositive() {
                // Storage is cleared before the reload, so the reload reads the default empty
                // array and removes every chip.
                SearchRecordHelper.clearRecord();
                loadRecord();
            }

            @Override
            public void onNegative() {

            }
        });
        showDialog(dialog);
    }

    private void loadRecord() {

        // Observable.just(this) only starts the chain; the map ignores the fragment it receives
        // and reads storage directly.
        mDisposables.add(Observable.just(this)
                .subscribeOn(Schedulers.io())
                .map(new Function<SearchRecordFragment, List<String>>() {
                    @Override
                    public List<String> apply(SearchRecordFragment fragment) throws Exception {
                        // subscribeOn puts this on the io scheduler, which keeps the preferences
                        // read and JSON parsing off the main thread.
                        return SearchRecordHelper.getRecord();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        // observeOn moves this onto the main thread, which view changes require.
                        bindRecord(strings);
                    }
                }));
    }

    public void bindRecord(List<String> strings) {
        // Old chips are removed first, so a reload never shows an entry twice.
        container_box.removeAllViews();
        for (final String content : strings) {
            TextView textView = createItem(content);
            container_box.addView(textView);
        }
    }

    private TextView createItem(final String content) {

        // Inflating with the container as parent but not attaching takes the layout params from
        // FlexboxLayout; addView attaches the chip afterwards.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_search_record, container_box, false);
        textView.setText(content);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) v).getText().toString().trim();
                // The host type is checked because only SearchActivity can take a selection; under
                // any other host the tap does nothing.
                FragmentActivity activity = getActivity();
                if (activity instanceof SearchActivity) {
                    ((SearchActivity) activity).onItemSelected(content);
                }
            }
        });

        return textView;
    }


    @Override
    public void onDestroyView() {
        // clear disposes the pending loads but leaves the container usable, so a recreated view
        // can add new loads to it.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_search_record;
    }
}
