/*
 * Lists the users the current user has blocked, and lets the user unblock one or open that
 * person's page. initViewAndData gets the UserRepository, attaches a RoomBlackListAdapter and
 * calls loadData, whose result replaces the adapter's rows. The adapter's list is the only local
 * state, and cancelBlack edits it in place once the server confirms. Errors from either server
 * call appear only as a toast.
 */
package com.fendara.ziv.gossip.home.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.user.BlackUserModel;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.room.adapter.RoomBlackListAdapter;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class BlackListActivity extends AppActivity {


    public static void start(Context context) {
        Intent starter = new Intent(context, BlackListActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int initLayoutRes() {
        return R.layout.activity_black_list;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private UserRepository repository;

    private RoomBlackListAdapter adapter;

    @Override
    protected void initViewAndData() {
        // repository must be set before loadData runs below, because both loadData and cancelBlack
        // use it.
        repository= AppInject.getAppComponent().getUserRepository();

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter=new RoomBlackListAdapter();
        recycler.setAdapter(adapter);

        // The position is read at click time and passed to cancelBlack, which removes that user's
        // row only after the server call succeeds.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            BlackUserModel blackUserModel=adapter.getData().get(position);
            if (view.getId()==R.id.v_remove){
                 cancelBlack(blackUserModel.getBlack_id(),position);
            }else if (view.getId()==R.id.iv_head){
                PersonPageActivity.start(getContext(),blackUserModel.getUser_id());
            }
        });
        // The adapter shows this view while its data is empty, for example when loadData returns
        // an empty list or the last row is removed.
        adapter.setEmptyView(R.layout.app_layout_empty_content,recycler);

        loadData();
    }

    @OnClick(R.id.v_cancel)
    void onClickCancel(){
        onBackPressed();
    }

    private void loadData(){
        // The returned list replaces every current row. On an error the rows stay as they were and
        // the error message is shown.
        repository.getBlackList()
                .subscribe(new Consumer<List<BlackUserModel>>() {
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
    }

    /**
     * Unblocks blackId on the server and, on success, drops that user's row from the local
     * list. On failure it only shows a toast with the error message, and the row stays.
     */
    private void cancelBlack(String blackId, int position){
        repository.delBlackUser(blackId)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        // The row is found again by black_id rather than by the clicked position,
                        // because rows may have shifted while the request was in flight. For
                        // example, if row 0 is removed first, a user clicked at row 2 is now at
                        // index 1. If the id is no longer present, nothing is removed.
                        int index = -1;
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (TextUtils.equals(blackId, adapter.getData().get(i).getBlack_id())) {
                                index = i;
                                break;
                            }
                        }
                        if (index < 0) {
                            return;
                        }
                        adapter.getData().remove(index);
                        // Removing the last row triggers a full refresh so the adapter can switch
                        // to its empty view. Otherwise notifyItemRemoved updates only the removed
                        // row.
                        if (adapter.getData().size()==0){
                            adapter.notifyDataSetChanged();
                        }else {
                            adapter.notifyItemRemoved(index);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });
    }
}
