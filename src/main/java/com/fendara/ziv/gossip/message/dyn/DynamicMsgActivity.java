/*
 * Shows a paged list of dynamic messages from DynamicRepository. Pull-to-refresh reloads page 1,
 * and scrolling to the end loads the next page. Tapping a row opens the detail screen for its
 * moment and comment. Long-pressing opens an action dialog whose delete choice asks for
 * confirmation, calls the server, then drops the row locally. The page counter is the state shared
 * between refresh and load-more.
 */
package com.fendara.ziv.gossip.message.dyn;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.CollectionUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailActivity;
import com.fendara.ziv.gossip.dynamic.dialog.DynActionDialog;
import com.fendara.ziv.gossip.http.DynamicRepository;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DynamicMsgActivity extends AppActivity {
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private DynamicMsgAdapter adapter;
    private DynamicRepository repository;
    /**
     * The last page requested; loadData resets it to 1 on refresh and increments it before each
     * load-more request.
     */
    private int page = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, DynamicMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_message_dynamic;
    }

    @Override
    protected void initViewAndData() {
        repository = AppInject.getAppComponent().getDynamicRepository();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DynamicMsgAdapter();
        recycler.setAdapter(adapter);
        sw_refresh.setOnRefreshListener(() -> loadData(true));
        // Passing recycler lets the adapter notice when the list nears its end and call
        // loadData(false).
        adapter.setOnLoadMoreListener(() -> loadData(false), recycler);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicMsgModel model = (DynamicMsgModel) adapter.getData().get(position);
            DynamicDetailActivity.start(this, model.getMoments_id(), String.valueOf(model.getComment_id()));
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                DynActionDialog dialog = DynActionDialog.newInstance(true);
                dialog.setActionListener(new DynActionDialog.Action() {
                    @Override
                    public void delete() {
                        deleteMsg(position);
                    }

                    @Override
                    public void report() {

                    }
                });
                // Returning true marks the long press as handled.
                showDialog(dialog);
                return true;
            }
        });
        // The adapter shows this view when its data list is empty, including after
        // setNewData(null) for an empty first page.
        adapter.setEmptyView(R.layout.app_layout_empty_msg, recycler);
        loadData(true);
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }


    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    /**
     * Pages hold 20 items. The callbacks read the requested page to tell a first page from a later one.
     */
    private void loadData(boolean refresh) {
        // For example, a refresh sets page to 1, and two later load-mores request pages 2 and 3.
        if (refresh)
            page = 1;
        else
            page++;
        // Copied to a local so the callbacks compare against the page this call asked for, even if
        // a later call has changed page in the meantime.
        final int requestPage = page;
        repository.getDynMsgList(requestPage, 20).subscribe(new Consumer<List<DynamicMsgModel>>() {
            @Override
            public void accept(List<DynamicMsgModel> modelList) throws Exception {
                sw_refresh.setRefreshing(false);
                // An empty first page clears the list so the empty view appears. On any page,
                // loadMoreEnd(true) stops further load-more calls and hides the end footer.
                if (CollectionUtil.isEmpty(modelList)) {
                    if (requestPage == 1)
                        adapter.setNewData(null);
                    adapter.loadMoreEnd(true);
                    return;
                }
                // Page 1 replaces the whole list. Later pages append and reset the load-more state
                // so the next scroll can trigger another load.
                if (requestPage == 1)
                    adapter.setNewData(modelList);
                else {
                    adapter.addData(modelList);
                    adapter.loadMoreComplete();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                sw_refresh.setRefreshing(false);
                // On error, load-more is ended so no further pages are requested.
                adapter.loadMoreEnd(true);
            }
        });
    }

    private void deleteMsg(int position) {
        // The model is captured rather than the position, since the list can change while the
        // dialog is open or the request is pending.
        DynamicMsgModel model = adapter.getData().get(position);
        ConfirmDialog dialog = ConfirmDialog.newInstance("确定删除此消息吗？");
        dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
            @Override
            public void onPositive() {
                repository.deleteDynMsg(model.getId()).subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        // The row is looked up again after the server confirms. If it is already
                        // gone, for example because a refresh replaced the list, nothing changes.
                        int index = adapter.getData().indexOf(model);
                        if (index < 0)
                            return;
                        adapter.getData().remove(index);
                        // Removing the last row triggers a full refresh so the adapter can switch
                        // to the empty view; otherwise only the removed row is animated out.
                        if (adapter.getData().size() == 0)
                            adapter.notifyDataSetChanged();
                        else
                            adapter.notifyItemRemoved(index);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure's message is shown as a toast, and the row stays.
                        showToast(throwable.getMessage());
                    }
                });
            }

            @Override
            public void onNegative() {

            }
        });
        showDialog(dialog);
    }
}
