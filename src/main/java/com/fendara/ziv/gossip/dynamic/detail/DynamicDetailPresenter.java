/*
 * Drives the detail screen for one dynamic, identified by moments_id. attachView(view, id) stores
 * the id and then attaches the view, and init responds by loading the detail. The loaded
 * DynamicModel is cached; likeDynamic and followUser read and change it, and both do nothing until
 * it exists. Every request subscribes to a repository or task call and adds its Disposable to the
 * container from getDisposable(), so the whole set can be disposed together. Results reach the
 * screen only through mView callbacks.
 */
package com.fendara.ziv.gossip.dynamic.detail;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.dynamic.mode.DynCommentConverter;
import com.fendara.ziv.gossip.dynamic.mode.DynamicModel;
import com.fendara.ziv.gossip.http.DynamicRepository;
import com.fendara.ziv.gossip.user.domain.FollowUserCancelTask;
import com.fendara.ziv.gossip.user.domain.FollowUserTask;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class DynamicDetailPresenter extends AppPresenter<DynamicDetailContract.View>
        implements DynamicDetailContract.Presenter {

    /**
     * Filled by field injection after the constructor returns, so it is still null inside the
     * constructor and must not be used there.
     */
    @Inject
    DynamicRepository dynamicRepository;

    /**
     * Every request uses this id. It stays 0 until attachView(view, id) is called.
     */
    private int moments_id;

    /**
     * Null until getDetail succeeds. Like and follow handlers change this object in place so the
     * screen and later toggles see the new state.
     */
    private DynamicModel dynamicModel;

    private FollowUserCancelTask cancelFollowUserTask;
    private FollowUserTask followUserTask;

    @Inject
    public DynamicDetailPresenter(FollowUserCancelTask cancelFollowUserTask, FollowUserTask followUserTask)
    {
        this.cancelFollowUserTask = cancelFollowUserTask;
        this.followUserTask = followUserTask;
    }


    /**
     * The id is stored before super.attachView so that anything started during attachment,
     * including the detail load from init, already sees the right id.
     */
    public void attachView(DynamicDetailContract.View view , int moments_id)
    {
        this.moments_id = moments_id;
        super.attachView(view);
    }


    @Override
    protected void init() {
        getDetail();
    }

    @Override
    public void getDetail() {
        Disposable disposable = dynamicRepository.getMomentDetail(moments_id)
                .subscribe(new Consumer<DynamicModel>() {
                    @Override
                    public void accept(DynamicModel dynamicModel) throws Exception {
                        // The model is cached before the view is updated, so a like or follow
                        // tapped right after binding finds it set.
                        DynamicDetailPresenter.this.dynamicModel = dynamicModel;
                        mView.bindData(dynamicModel);
                        mView.refreshDynLike(DynamicDetailPresenter.this.dynamicModel.isSelfLike(),
                                DynamicDetailPresenter.this.dynamicModel.getLike_num());
                        // Only the value 1 counts as followed, and any other value shows the user
                        // as not followed.
                        mView.refreshFollow(dynamicModel.getIs_follow() == 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Default error handling runs first, and then the view is told the load
                        // failed so it can leave its loading state.
                        RxHelper.handleDefError(throwable , mView);
                        mView.bindFailed();
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void publishComment(String content , String file) {
        // A new comment passes 1, comment id 0 and a null reply uid. replayComment passes 2 with
        // the target comment's id and uid.
        Disposable disposable = dynamicRepository.publishComment(moments_id , 1 , 0 , null , content , file)
                .subscribe(new Consumer<DynCommentConverter>() {
                    @Override
                    public void accept(DynCommentConverter dynCommentModel) throws Exception {
                        mView.showToast("评论成功");
                        // converter() turns the response into the DynCommentModel the view
                        // appends.
                        mView.publishCommentSuccess(dynCommentModel.converter());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable , mView);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void replayComment(String content , int commentId , String comment_replay_uid, String file) {
        Disposable disposable = dynamicRepository.publishComment(moments_id , 2 , commentId , comment_replay_uid , content , file)
                .subscribe(new Consumer<DynCommentConverter>() {
                    @Override
                    public void accept(DynCommentConverter dynCommentModel) throws Exception {
                        mView.showToast("回复成功");
                        mView.publishCommentSuccess(dynCommentModel.converter());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable , mView);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void likeDynamic() {
        // Ignored until the detail has loaded, because the new count is computed from the cached
        // model.
        if(dynamicModel == null)
            return;
        Disposable disposable = dynamicRepository.likeMoments(moments_id)
                .subscribe(new Consumer<EmptyModel>() {
                    @Override
                    public void accept(EmptyModel emptyModel) throws Exception {
                        // The server reports the resulting state, so the local count only moves by
                        // one in that direction. For example, from 3 likes a state of 1 gives 4
                        // and a state of 0 gives 2. From 0 likes a state of 0 gives -1, which is
                        // clamped to 0.
                        int like_state = emptyModel.getLike_state();
                        int likeNums = dynamicModel.getLike_num();
                        if(like_state == 1)
                        {
                            dynamicModel.setIs_like(1);
                            dynamicModel.setLike_num(++likeNums);
                        }
                        else
                        {
                            dynamicModel.setIs_like(0);
                            likeNums --;
                            likeNums = likeNums > 0 ? likeNums : 0;
                            dynamicModel.setLike_num(likeNums);
                        }
                        mView.refreshDynLike(dynamicModel.isSelfLike() , dynamicModel.getLike_num());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the other handlers, errors here go to the base class
                        // handleException rather than RxHelper.handleDefError.
                        handleException(throwable);
                    }
                });

        getDisposable().add(disposable);

    }


    @Override
    public void followUser() {
        // Ignored until the detail has loaded.
        if(dynamicModel == null)
            return;
        // The cached flag decides which task runs: a followed user is unfollowed, otherwise
        // followed. The flag changes only in onNext, so a failed request leaves both the model and
        // the button as they were.
        boolean isFollow = dynamicModel.getIs_follow() == 1;
        String user_id = dynamicModel.getUser_id();
        try {
            // FollowUserTask.RequestValues is built once and passed to whichever task runs.
            FollowUserTask.RequestValues requestValues = new FollowUserTask.RequestValues(user_id );
            if (isFollow)
                cancelFollowUserTask.execute(requestValues, new DefObserver<NetResult>(getDisposable()) {
                    @Override
                    public void onNext(NetResult netResult) {
                        dynamicModel.setIs_follow(0);
                        mView.refreshFollow(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DefObserver's own error handling runs before the error is shown on the
                        // view.
                        super.onError(e);
                        RxHelper.handleDefError(e , mView);
                    }
                });
            else
                followUserTask.execute(requestValues, new DefObserver<NetResult>(getDisposable()) {
                    @Override
                    public void onNext(NetResult netResult) {
                        dynamicModel.setIs_follow(1);
                        mView.refreshFollow(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RxHelper.handleDefError(e , mView);
                    }
                });

        } catch (IllegalArgumentException ex) {
            mView.showToast(ex.getMessage());
        }
    }

    @Override
    public void deleteDyn() {
        // Needs only moments_id, so this works even if the detail never loaded.
        Disposable disposable = dynamicRepository.deleteMoment(moments_id)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.showToast("删除成功");
                        mView.deleteDynSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable , mView);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void deleteComment(int commentId, final int position) {
        Disposable disposable = dynamicRepository.deleteComment(commentId)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.showToast("删除成功");
                        mView.deleteCommentSuccess(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable , mView);
                    }
                });
        getDisposable().add(disposable);
    }


    /**
     * This method is not in the contract, so callers need the concrete presenter type. It fetches
     * likers with the fixed arguments 1 and 5 and hands the list to showDynLikeList.
     */
    public void getGetDynLikeList() {
        Disposable disposable = dynamicRepository.momentsLikeList(moments_id , 1 , 5)
                .subscribe(new Consumer<List<UserModel>>() {
                    @Override
                    public void accept(List<UserModel> userModels) throws Exception {
                        mView.showDynLikeList(userModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable , mView);
                    }
                });
        getDisposable().add(disposable);
    }
}
