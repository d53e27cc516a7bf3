/*
 * Bottom-sheet dialog that lists the user's blacklist and lets entries be removed. The whole list
 * is loaded once when the views are ready, and an empty layout shows when there are no entries.
 * Row clicks are routed by view id: the remove button sends the entry's black_id to the
 * repository, and the avatar opens that user's page. After a successful removal, the row is found
 * again by black_id, taken out of the adapter's list and the view refreshed. Errors from either
 * request are shown as toasts.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.data.user.BlackUserModel;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.room.adapter.RoomBlackListAdapter;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 黑名单
 */
public class RoomBlackListDialog extends AppDialog {

    public static RoomBlackListDialog newInstance() {
        RoomBlackListDialog dialog = new RoomBlackListDialog();
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_black_list, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NormalWithAnimDialog);
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 60% of the screen height, the same bottom-sheet size as the admin dialog.
        attributes.height = (int) (DisplayUtil.getScreenHeight(getContext()) * 0.60f);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private UserRepository repository;
    private RoomBlackListAdapter adapter;

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        super.initViewAndData(rootView);

        repository = AppInject.getAppComponent().getUserRepository();
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RoomBlackListAdapter();
        recycler.setAdapter(adapter);
        // The lambda parameter named adapter hides the field, so the data is read through
        // this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            BlackUserModel blackUserModel = this.adapter.getData().get(position);
            //移出黑名单
            if (view.getId() == R.id.v_remove) {
                cancelBlack(blackUserModel.getBlack_id(), position);
            } else if (view.getId() == R.id.iv_head) {
                PersonPageActivity.start(getContext(), blackUserModel.getUser_id());
            }
        });
        // The empty view is set before loading, so a load that returns no entries shows the empty
        // layout.
        adapter.setEmptyView(R.layout.app_layout_empty_content, recycler);
        loadData();
    }

    @OnClick(R.id.v_cancel)
    void onClickCancel() {
        dismissAllowingStateLoss();
    }

    private void loadData() {
        // A failed load shows a message. Each load replaces the whole list.
        Disposable disposable = repository.getBlackList().subscribe(new Consumer<List<BlackUserModel>>() {
            @Override
            public void accept(List<BlackUserModel> blackUserModels) throws Exception {
                adapter.setNewData(blackUserModels);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMessage(throwable.getMessage());
            }
        });
        mDisposable.add(disposable);
    }

    /**
     * The entry is identified by black_id rather than user_id. The row is looked up again by
     * black_id when the call succeeds.
     */
    private void cancelBlack(String blackId, int position) {
        Disposable disposable = repository.delBlackUser(blackId).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult netResult) throws Exception {
                // This is the list the adapter reads from. Removing from it changes what is shown,
                // so the adapter still has to be notified.
                List<BlackUserModel> data = adapter.getData();
                // For example, suppose the list is [a, b], b is tapped at position 1, and a is
                // removed before this reply arrives. The search then finds b at index 0, not 1. If
                // no entry matches, nothing changes.
                int index = -1;
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(blackId, data.get(i).getBlack_id())) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    return;
                }
                data.remove(index);
                // When the last row goes, a full refresh lets the adapter show the empty layout.
                // Otherwise only that one row is removed.
                if (adapter.getData().size() == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRemoved(index);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMessage(throwable.getMessage());
            }
        });

        mDisposable.add(disposable);
    }
}
