/*
 * Shows one user's posts in a pull-to-refresh list that loads more pages on scroll, and handles
 * delete, report, follow and like actions on each item. initViewAndData reads the user id that
 * newInstance stored, wires the adapter listeners and starts the first load. loadDate pages
 * through the repository with moments_id as a cursor and passes results to onRefreshData,
 * onLoadMoreData or onLoadEmpty. Action results change the adapter's list in place by row
 * position. Every subscription goes into mDisposable, which onDestroyView disposes.
 */
package com.fendara.ziv.gossip.user.personpage.dynamic;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailActivity;
import com.fendara.ziv.gossip.dynamic.dialog.DynActionDialog;
import com.fendara.ziv.gossip.dynamic.dialog.DynamicReportDialog;
import com.fendara.ziv.gossip.dynamic.mode.DynUpdate;
import com.fendara.ziv.gossip.dynamic.mode.DynamicModel;
import com.fendara.ziv.gossip.http.DynamicRepository;
import com.fendara.ziv.gossip.square.adapter.DynamicAdapter;
import com.fendara.ziv.gossip.user.domain.FollowUserTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PersonDynamicFragment extends AppFragment {
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    DynamicAdapter adapter;
    private String userId;
    private DynamicRepository repository;
    /**
     * Paging cursor: 0 asks for the first page, and after each non-empty page it holds the id of
     * that page's last item.
     */
    private int moments_id;// 分页定位参数
    /**
     * Holds every request subscription and the RxBus subscription, so all of them stop together in
     * onDestroyView.
     */
    private CompositeDisposable mDisposable;
    FollowUserTask followUserTask;

    /**
     * The argument key must match the one read back in initViewAndData, or userId ends up null.
     */
    public static PersonDynamicFragment newInstance(String userId) {
        PersonDynamicFragment fragment = new PersonDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_USER_ID", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_sw_recycler;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Created before any listener or loadDate can run, because every subscription is added to
        // it.
        mDisposable = new CompositeDisposable();
        repository = AppInject.getAppComponent().getDynamicRepository();
        followUserTask = new FollowUserTask(AppInject.getAppComponent().getUserRepository());
        userId = getArguments().getString("INTENT_EXTRA_USER_ID");
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DynamicAdapter();
        recycler.setAdapter(adapter);
        adapter.bindToRecyclerView(recycler);
        adapter.setEmptyView(R.layout.app_layout_empty_content, recycler);
        sw_refresh.setOnRefreshListener(() -> loadDate(true));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDate(false);
            }
        }, recycler);

        // The lambda parameter named adapter shadows the field, so the row is read through the
        // fragment's own adapter field by index i.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            DynamicModel bean = (DynamicModel) PersonDynamicFragment.this.adapter.getData().get(i);
            DynamicDetailActivity.start(getContext(), bean.getId());
        });

        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            DynamicModel bean = (DynamicModel) PersonDynamicFragment.this.adapter.getData().get(i);
            if (view.getId() == R.id.iv_more_action) {
                // 点击更多动作
                DynActionDialog dialog = DynActionDialog.newInstance(bean.getIs_self() == 1);
                dialog.setActionListener(new DynActionDialog.Action() {
                    @Override
                    public void delete() {
                        ConfirmDialog dialog = ConfirmDialog.newInstance("确定删除此动态吗？");
                        dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                            @Override
                            public void onPositive() {
                                // Uses the row position captured when the menu was opened, which
                                // deleteDynSuccess then removes.
                                deleteDyn(bean.getId(), i);
                            }

                            @Override
                            public void onNegative() {

                            }
                        });
                        showDialog(dialog);
                    }

                    @Override
                    public void report() {
                        DynamicReportDialog dialog = DynamicReportDialog.newInstance(bean.getId());
                        showDialog(dialog);
                    }
                });
                showDialog(dialog);
            } else if (view.getId() == R.id.iv_follow) {
                // 点击关注
                followUserTask.execute(new FollowUserTask.RequestValues(bean.getUser_id()), new DefObserver<NetResult>(mDisposable) {
                    @Override
                    public void onNext(NetResult netResult) {
                        PersonDynamicFragment.this.adapter.getData().get(i).setIs_follow(1);
                        PersonDynamicFragment.this.adapter.notifyItemChanged(i);
                    }
                });
            } else if (view.getId() == R.id.tv_zan) {
                likeOrCancel(bean.getId(), i);
            }
        });
        loadDate(true);
        // Another screen can post a DynUpdate; a type above 0 reloads from the first page, but
        // only if the list already has items, so a type of 0 or an empty list is ignored.
        Disposable disposable = RxBus.getInstance()
                .toObservable(DynUpdate.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DynUpdate>() {
                    @Override
                    public void accept(DynUpdate dyn) throws Exception {
                        if (adapter == null) {
                            return;
                        }
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            return;
                        }
                        if (dyn.getType() <= 0) {
                            return;
                        }
                        loadDate(true);
                    }
                });
        mDisposable.add(disposable);
    }


    /**
     * A refresh resets the cursor to 0; paging reuses it. Example: a page of 10 posts ending with
     * id 57 sets moments_id to 57, and the next load-more requests 10 posts starting from 57.
     */
    private void loadDate(boolean refresh) {
        if (refresh) {
            moments_id = 0;
        }
        Disposable disposable = repository.getMomentsListByUser(10, userId, moments_id).
                subscribe(new Consumer<List<DynamicModel>>() {
                    @Override
                    public void accept(List<DynamicModel> list) throws Exception {
                        sw_refresh.setRefreshing(false);
                        // An empty result goes to onLoadEmpty for both refresh and paging, so on
                        // refresh the rows already shown are left in place.
                        if (list.size() == 0) {
                            onLoadEmpty();
                            return;
                        }
                        // The cursor is moved before the list is shown, so the next load-more
                        // continues after this page.
                        moments_id = list.get(list.size() - 1).getId();
                        if (refresh) {
                            onRefreshData(list);
                        } else {
                            onLoadMoreData(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        sw_refresh.setRefreshing(false);
                        onFailure(throwable.getMessage());
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Passing true to loadMoreEnd marks the end of the data and hides the load-more footer.
     */
    public void onLoadEmpty() {
        sw_refresh.setRefreshing(false);
        adapter.loadMoreEnd(true);
    }

    /**
     * Appends the page and calls loadMoreComplete so the adapter can ask for the next page.
     */
    public void onLoadMoreData(List<DynamicModel> data) {
        if (data.size() == 0) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }

    /**
     * A failed refresh or failed page shows the error and also stops further load-more requests.
     */
    public void onFailure(String message) {
        ToastHelper.showMsg(message);
        adapter.loadMoreEnd(true);
    }

    /**
     * Replaces all rows; the cursor was already reset by loadDate.
     */
    public void onRefreshData(List<DynamicModel> list) {
        sw_refresh.setRefreshing(false);
        adapter.setNewData(list);
    }


    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing cancels requests still running, so their callbacks cannot touch views that are
        // gone.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable.clear();
        }
    }

    /**
     * Deletes on the server first, and only on success removes the row at position.
     */
    public void deleteDyn(int dynId, int position) {
        Disposable disposable = repository.deleteMoment(dynId).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult evt) throws Exception {
                PersonDynamicFragment.this.showToast("删除成功");
                deleteDynSuccess(position);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMessage("删除失败");
            }
        });
        mDisposable.add(disposable);
    }

    public void deleteDynSuccess(int position) {
        // Removes the row from the adapter's backing list directly. When the last row is removed,
        // the whole list is refreshed so the empty view can appear; otherwise only the removal is
        // animated.
        adapter.getData().remove(position);
        if (adapter.getData().size() == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRemoved(position);
        }
    }

    /**
     * The server's like_state decides the new state and the local count is adjusted. Example: 3
     * likes and state 1 gives is_like 1 and 4 likes; 1 like and state 0 gives 0; a count of 0
     * stays at 0 instead of going negative.
     */
    public void likeOrCancel(int momentId, int position) {
        Disposable disposable = repository.likeMoments(momentId).subscribe(new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel evt) throws Exception {
                int state = evt.getLike_state();
                // The count is read when the response arrives, at the same position that was
                // tapped.
                int num = PersonDynamicFragment.this.adapter.getData().get(position).getLike_num();
                if (state == 1) {
                    PersonDynamicFragment.this.adapter.getData().get(position).setIs_like(1);
                    PersonDynamicFragment.this.adapter.getData().get(position).setLike_num(num + 1);
                } else {
                    PersonDynamicFragment.this.adapter.getData().get(position).setIs_like(0);
                    PersonDynamicFragment.this.adapter.getData().get(position).setLike_num(num - 1 > 0 ? num - 1 : 0);
                }
                PersonDynamicFragment.this.adapter.notifyItemChanged(position);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                PersonDynamicFragment.this.showToast("操作异常");
            }
        });
        mDisposable.add(disposable);
    }
}
