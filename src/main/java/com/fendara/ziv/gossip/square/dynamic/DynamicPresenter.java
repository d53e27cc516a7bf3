/*
 * Drives a feed of moments shown through a DynamicAdapter: it loads pages from DynamicRepository,
 * and turns taps on list rows and their child views into dialogs, screen launches and network
 * calls for delete, report, follow, like, comment and reply. Results from those calls edit the
 * adapter's data in place by position and then notify the adapter. Two cursor ids, one for
 * refreshing and one for paging, are kept between getDynamicList calls. init must run before any
 * other method, because it creates the adapter that they all use and subscribes to DynUpdate
 * events on the RxBus.
 */
package com.fendara.ziv.gossip.square.dynamic;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.CollectionUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailActivity;
import com.fendara.ziv.gossip.dynamic.dialog.CommentDialog;
import com.fendara.ziv.gossip.dynamic.dialog.DynActionDialog;
import com.fendara.ziv.gossip.dynamic.dialog.DynamicReportDialog;
import com.fendara.ziv.gossip.dynamic.mode.DynCommentConverter;
import com.fendara.ziv.gossip.dynamic.mode.DynCommentModel;
import com.fendara.ziv.gossip.dynamic.mode.DynUpdate;
import com.fendara.ziv.gossip.dynamic.mode.DynamicModel;
import com.fendara.ziv.gossip.dynamic.mode.DynamicPackage;
import com.fendara.ziv.gossip.http.DynamicRepository;
import com.fendara.ziv.gossip.square.adapter.DynamicAdapter;
import com.fendara.ziv.gossip.user.domain.FollowUserTask;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the DynamicContract view; its two dependencies are set on the fields after
 * construction, not passed through the constructor.
 */
public class DynamicPresenter extends AppPresenter<DynamicContract.View>
        implements DynamicContract.Presenter {

    @Inject
    DynamicRepository repository;

    @Inject
    FollowUserTask followUserTask;

    /**
     * Created in init and handed to the view. Positions captured in click listeners are reused
     * later, when network results arrive, to index into this adapter's data list.
     */
    DynamicAdapter adapter;

    private int moments_start_id; // 刷新时使用的ID（第一条非置顶动态）

    /**
     * Id of the last moment in the list, sent as the cursor when loading the next page (any
     * loading_type other than 1).
     */
    private int moments_end_id; // 分页

    /**
     * Kept empty so the presenter can be built with new and then have repository and
     * followUserTask set by the members injector.
     */
    @Inject
    public DynamicPresenter() {

    }


    /**
     * Binds the adapter to the view and registers every list listener, then subscribes to
     * DynUpdate events for as long as the presenter's disposables live.
     */
    @Override
    protected void init() {
        super.init();
        adapter = new DynamicAdapter();
        mView.bindAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // 启动详情页
            DynamicModel dynamicModel = adapter.getData().get(position);
            DynamicDetailActivity.start(mView.getContext(), dynamicModel.getId(), position);
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            DynamicModel model = adapter.getData().get(position);
            if (view.getId() == R.id.iv_more_action) {
                // 弹出提示
                DynActionDialog dialog = DynActionDialog.newInstance(model.getIs_self() == 1);
                dialog.setActionListener(new DynActionDialog.Action() {
                    @Override
                    public void delete() {
                        // 提示
                        ConfirmDialog dialog = ConfirmDialog.newInstance("确定删除此动态吗？");
                        dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                            @Override
                            public void onPositive() {
                                // Runs only after the user confirms; the row is removed once the
                                // server call succeeds.
                                deleteDyn(model.getId(), position);
                            }

                            @Override
                            public void onNegative() {

                            }
                        });
                        mView.showDialog(dialog);
                    }

                    @Override
                    public void report() {
                        // 举报
                        DynamicReportDialog dialog = DynamicReportDialog.newInstance(model.getId());
                        mView.showDialog(dialog);
                    }
                });
                mView.showDialog(dialog);
            } else if (view.getId() == R.id.iv_follow) {
                // 关注逻辑
                followUserTask.execute(new FollowUserTask.RequestValues(model.getUser_id())
                        , new DefObserver<NetResult>(getDisposable()) {
                            @Override
                            public void onNext(NetResult user) {
                                // On success the row at the captured position is marked as
                                // followed and redrawn.
                                adapter.getData().get(position).setIs_follow(1);
                                adapter.notifyItemChanged(position);
                            }
                        });
            } else if (view.getId() == R.id.tv_zan) {
                // 点赞逻辑
                likeOrCancel(model.getId(), position);
            } else if (view.getId() == R.id.tv_comment) {
                // 评论逻辑
                CommentDialog dialog = CommentDialog.newInstance(new CommentDialog.SendListener() {
                    @Override
                    public void send(String contentEdit, String aiteUserIds) {
                        // 调用发表评论的网络接口
                        publishComment(model.getId(), contentEdit, position, aiteUserIds);
                    }
                });
                mView.showDialog(dialog);
            }
        });
        adapter.setReplayAction(new DynamicAdapter.ReplayAction() {
            @Override
            public void replay(DynCommentModel model, int position) {
                CommentDialog dialog = CommentDialog.newInstance(new CommentDialog.SendListener() {
                    @Override
                    public void send(String contentEdit, String aiteUserIds) {
                        // A reply targets the comment's moment, the comment's id and its author's
                        // id turned into a string by concatenation; no row position is needed
                        // here.
                        replayComment(model.getMoments_id(), contentEdit, model.getId(),
                                model.getComment_user_id() + "", aiteUserIds);
                    }
                });
                mView.showDialog(dialog);
            }

            @Override
            public void showRemindUser(String userId) {
                // 查看用户
                PersonPageActivity.start(mView.getContext(), userId);
            }
        });

        // 接收：删除动态，喜欢不喜欢event
        Disposable disposable = RxBus.getInstance().toObservable(DynUpdate.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DynUpdate>() {
                    @Override
                    public void accept(DynUpdate dynUpdate) throws Exception {
                        // The event carries a position into this list, so it is dropped unless the
                        // adapter exists, has data and the position lies in 0..size-1; with 5
                        // items, positions 0 to 4 are handled and 5 is ignored.
                        if (adapter == null) {
                            return;
                        }
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            return;
                        }
                        if (dynUpdate.getPosition() < 0) {
                            return;
                        }
                        if (dynUpdate.getPosition() >= adapter.getData().size()) {
                            return;
                        }
                        // Type 2 removes the row, type 1 copies the like flag and count from the
                        // event; any other type is ignored.
                        if (dynUpdate.getType() == 2) {
                            deleteDynSuccess(dynUpdate.getPosition());
                        } else if (dynUpdate.getType() == 1) {
                            adapter.getData().get(dynUpdate.getPosition()).setIs_like(
                                    dynUpdate.isLike() ? 1 : 0);
                            adapter.getData().get(dynUpdate.getPosition()).setLike_num(
                                    dynUpdate.getNum());
                            adapter.notifyItemChanged(dynUpdate.getPosition());
                        }
                    }
                });
        // Adding the subscription here lets it be disposed together with the presenter's request
        // subscriptions.
        getDisposable().add(disposable);
    }

    /**
     * Loads one page of 10 moments. loading_type 1 means refresh and sends moments_start_id as the
     * cursor; any other value is a load-more that sends moments_end_id. newType first resets both
     * cursors to 0 and makes a refresh result replace the list.
     */
    @Override
    public void getDynamicList(int userId, String tag, int loading_type, boolean newType) {
        if (newType) {
            moments_start_id = 0;
            moments_end_id = 0;
        }
        int lastId = loading_type == 1 ? moments_start_id : moments_end_id;

        Disposable disposable = repository.getMomentsList(10, userId, tag, lastId, loading_type)
                .subscribe(new Consumer<DynamicPackage>() {
                               @Override
                               public void accept(DynamicPackage pack) throws Exception {
                                   // Only a refresh stops the pull-to-refresh indicator; load-more
                                   // results are reported through the adapter instead.
                                   if (loading_type == 1) {
                                       mView.refreshFinish();
                                   }
                                   List<DynamicModel> momentsList = pack.getMoments_list();
                                   if (loading_type == 1) {
                                       if (CollectionUtil.isEmpty(momentsList)) {
                                           // An empty refresh clears the list and both cursors
                                           // only when the result is not flagged as cache
                                           // (is_cache == 0); an empty cached result leaves the
                                           // list as it is.
                                           if (pack.getIs_cache() == 0) {
                                               moments_start_id = 0;
                                               moments_end_id = 0;
                                               adapter.setNewData(null);
                                           }
                                           return;
                                       }
                                       // The refresh cursor becomes the id of the first non-pinned
                                       // moment; ids [90 pinned, 85, 80] give 85. If every item is
                                       // pinned, the old value stays.
                                       for (DynamicModel model : momentsList) {
                                           if (model.getIs_top() == 0) {
                                               moments_start_id = model.getId();
                                               break;
                                           }
                                       }
                                       // A non-cache result or a newType load replaces the list
                                       // and moves the paging cursor to the last item's id, 80 in
                                       // the example above; a cached result is placed at the top
                                       // and leaves moments_end_id unchanged.
                                       if (pack.getIs_cache() == 0 || newType) {
                                           adapter.setNewData(momentsList);
                                           moments_end_id = momentsList.get(momentsList.size() - 1).getId();
                                       } else { // 缓存数据插入到列表头部
                                           adapter.addData(0, momentsList);
                                       }
                                   } else {
                                       // An empty page means there is no more data;
                                       // loadMoreEnd(true) is called and the cursor does not
                                       // change.
                                       if (CollectionUtil.isEmpty(momentsList)) {
                                           adapter.loadMoreEnd(true);
                                           return;
                                       }
                                       // The cursor must move before the next load-more, otherwise
                                       // the same lastId would be sent again.
                                       moments_end_id = momentsList.get(momentsList.size() - 1).getId();
                                       adapter.addData(momentsList);
                                       adapter.loadMoreComplete();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable)
                                    throws Exception {
                                // On failure the refresh indicator and the load-more state are
                                // both reset whatever loading_type was, and the error then goes to
                                // the shared handler.
                                mView.refreshFinish();
                                adapter.loadMoreFail();
                                handleException(throwable);
                            }
                        });
        getDisposable().add(disposable);
    }


    /**
     * Deletes a moment on the server, then removes the row at position from the list; errors go to
     * RxHelper's default handler with the view.
     */
    public void deleteDyn(int momentId, final int position) {
        Disposable disposable = repository.deleteMoment(momentId)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.showToast("删除成功");
                        deleteDynSuccess(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable, mView);
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * Toggles the like on the server; the state in the reply, not the row's current is_like,
     * decides whether the local count goes up or down.
     */
    public void likeOrCancel(int moment_id, final int position) {
        Disposable disposable = repository.likeMoments(moment_id)
                .subscribe(new Consumer<EmptyModel>() {
                    @Override
                    public void accept(EmptyModel netResult) throws Exception {
                        int state = netResult.getLike_state(); //操作结果：喜欢为1，不喜欢为0
                        int num = adapter.getData().get(position).getLike_num();
                        if (state == 1) {
                            adapter.getData().get(position).setIs_like(1);
                            adapter.getData().get(position).setLike_num(++num);
                        } else {
                            adapter.getData().get(position).setIs_like(0);
                            // The count is decremented but never stored below zero: 3 becomes 2,
                            // while 0 becomes -1 and is stored as 0.
                            adapter.getData().get(position).setLike_num((--num) > 0 ? num : 0);
                        }
                        adapter.notifyItemChanged(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * Used both after a delete made here and for DynUpdate type 2. When the removed row was the
     * last one the whole list is refreshed; otherwise only a removal at that position is
     * signalled.
     */
    public void deleteDynSuccess(int position) {
        adapter.getData().remove(position);
        if (adapter.getData().size() == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRemoved(position);
        }
    }

    /**
     * Posts a top-level comment: type 1, parent comment id 0 and no parent user. The returned
     * comment is converted and put first in that moment's comment list, then the row is redrawn.
     */
    public void publishComment(int momentsId, String content, int position, String atUserIds) {
        Disposable disposable = repository.publishComment(momentsId, 1,
                0, null, content, atUserIds)
                .subscribe(new Consumer<DynCommentConverter>() {
                    @Override
                    public void accept(DynCommentConverter netResult) throws Exception {
                        mView.showToast("评论成功");
                        adapter.getData().get(position).getMoments_comment().add(0, netResult.converter());
                        adapter.notifyItemChanged(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable, mView);
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * Posts a reply: type 2 with the parent comment id and the parent user id of the comment being
     * answered. On success only the toast is shown, and the list keeps its current data.
     */
    public void replayComment(int momentsId, String content, int parentCommentId,
                              String parentUserId, String atUserIds) {
        Disposable disposable = repository.publishComment(momentsId, 2, parentCommentId,
                parentUserId, content, atUserIds)
                .subscribe(new Consumer<DynCommentConverter>() {
                    @Override
                    public void accept(DynCommentConverter netResult) throws Exception {
                        mView.showToast("评论成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable, mView);
                    }
                });
        getDisposable().add(disposable);
    }

}
