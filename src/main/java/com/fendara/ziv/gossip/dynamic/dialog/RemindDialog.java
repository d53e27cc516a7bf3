/*
 * Shows a dialog pinned to the bottom of the screen that lists the user's follow list from
 * UserRepository.myFollowList and lets the user pick one entry. initViewAndData sets up the list
 * adapter and a text watcher, then loads the unfiltered list. After that, each edit re-queries
 * with the trimmed keyword. requestData disposes the previous subscription, so only the newest
 * request can still reach the adapter. Tapping a row passes its UserModel to the CallBack given to
 * setCallBack, if one is set, and closes the dialog; onDestroyView disposes any pending request
 * before the view goes away.
 */
package com.fendara.ziv.gossip.dynamic.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.dynamic.adapter.DynPersonAdapter;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RemindDialog extends AppDialog {

    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Last keyword sent to requestData; null when the box is empty or holds only whitespace.
     */
    private String key_words;
    private UserRepository repository;
    private DynPersonAdapter fanAdapter;
    private Disposable requestDisposable;

    /**
     * Takes no arguments and stores nothing, so the caller attaches a CallBack afterwards through
     * setCallBack.
     */
    public static RemindDialog newInstance() {
        RemindDialog dialog = new RemindDialog();
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // container.
        return (ViewGroup) inflater.inflate(R.layout.dialog_dynamic_remind, container, false);
    }

    @Override
    public void initWindow(Window window) {
        // Bottom gravity plus full width and content height makes a sheet that slides with the
        // BottomPopupAnim style.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomPopupAnim);
    }

    @Override
    protected void initViewAndData(ViewGroup dialogContentView) {
        // Must be assigned before requestData runs, which first happens at the end of this method.
        repository = AppInject.getAppComponent().getUserRepository();

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fanAdapter = new DynPersonAdapter();
        recycler.setAdapter(fanAdapter);
        fanAdapter.bindToRecyclerView(recycler);

        fanAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, so the picked model comes from
            // whichever result requestData delivered last.
            UserModel model = fanAdapter.getData().get(position);
            // With no CallBack set, a tap only closes the dialog.
            if (listener != null) listener.remindUser(model);
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss();
        });

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Load-more is switched off on every edit, because each search result replaces the
                // whole list.
                fanAdapter.setEnableLoadMore(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming maps "" and "   " alike to null, so typing only spaces re-sends the
                // same unfiltered query as the first load.
                String key = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    key_words = null;
                } else {
                    key_words = key;
                }
                requestData(key_words);
            }
        });

        // Initial load with no keyword, showing the full follow list.
        requestData(null);
    }

    protected void requestData(String keyWords) {
        // Disposing the old subscription keeps a slower earlier reply from overwriting a newer
        // one; for example, typing "a" then "ab" quickly drops the reply for "a".
        if (requestDisposable != null) requestDisposable.dispose();
        requestDisposable = repository
                .myFollowList(keyWords)
                .subscribe(new Consumer<List<UserModel>>() {
                    @Override
                    public void accept(List<UserModel> models) throws Exception {
                        // setNewData replaces the adapter's rows with this result.
                        fanAdapter.setNewData(models);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the old rows stay and load-more is marked as ended.
                        fanAdapter.loadMoreEnd();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so that no late result touches the adapter after its views are
        // torn down.
        if (requestDisposable != null) requestDisposable.dispose();
        super.onDestroyView();
    }

    private CallBack listener;

    public void setCallBack(CallBack listener) {
        this.listener = listener;
    }

    /**
     * Receives the user picked in the list; it is called before the dialog dismisses itself.
     */
    public interface CallBack {
        void remindUser(UserModel model);
    }
}
