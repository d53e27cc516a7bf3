/*
 * Drives the play detail screen. Attaching the view with a play id leads init to load the detail,
 * and the loaded model is cached and pushed to the view as data, follow state and coupon. The
 * follow, profile, chat, order and voice actions all read that cached model and do nothing until a
 * load has succeeded. Follow requests change the cached flag only after the server call succeeds,
 * so the next toggle picks the right direction. Voice playback reports its start and end to the
 * view and is stopped when the presenter is destroyed.
 */
package com.fendara.ziv.gossip.play.detail;

import android.text.TextUtils;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.helper.AudioPlayHelper;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;
import com.fendara.ziv.gossip.play.order.PlaceOrderActivity;
import com.fendara.ziv.gossip.user.domain.FollowUserCancelTask;
import com.fendara.ziv.gossip.user.domain.FollowUserTask;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 陪玩详情
 */

public class PlayDetailPresenter extends AppPresenter<PlayDetailContract.View> implements PlayDetailContract.Presenter {

    private PlayRepository repository;
    private FollowUserTask followUserTask;
    private FollowUserCancelTask followUserCancelTask;

    /**
     * Null until getDetail succeeds; every user action checks it first.
     */
    private PlayDetailModel detailModel;

    private int play_id;

    @Inject
    public PlayDetailPresenter(PlayRepository repository, FollowUserTask followUserTask, FollowUserCancelTask followUserCancelTask) {
        this.repository = repository;
        this.followUserTask = followUserTask;
        this.followUserCancelTask = followUserCancelTask;
    }

    public void attachView(PlayDetailContract.View view, int play_id) {
        // Stored before super.attachView so the id is already in place if the parent's attach path
        // reaches init and getDetail; otherwise the request would use 0.
        this.play_id = play_id;
        super.attachView(view);
    }

    @Override
    protected void init() {
        getDetail();
    }

    @Override
    public void getDetail() {
        Disposable disposable = repository.getPlayDetail(play_id)
                .subscribe(new Consumer<PlayDetailModel>() {
                    @Override
                    public void accept(PlayDetailModel res) throws Exception {
                        // Cached before the view calls so that later actions work on the same data
                        // the screen shows.
                        detailModel = res;
                        mView.bindData(detailModel);
                        // Only an is_follow of 1 counts as followed; any other value shows the
                        // unfollowed state.
                        mView.refreshFollow(detailModel.getIs_follow() == 1);
                        mView.showCoupon(detailModel.getTicket());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        // Adding the subscription to the presenter's disposable container ties its lifetime to the
        // presenter.
        getDisposable().add(disposable);
    }

    @Override
    public void followUser() {
        if (detailModel == null) return;
        // Example: is_follow 1 gives followStatus 0, so the cancel task runs; is_follow 0, or any
        // value other than 1, gives 1, so the follow task runs.
        int followStatus = detailModel.getIs_follow() == 1 ?
                0 : 1;//值：0已关注，需取消关注；1未关注，需关注

        String focusUserId = detailModel.getUser_id();

        // The same request values, holding only the target user id, go to both the follow task and
        // the cancel task.
        FollowUserTask.RequestValues requestValues = new FollowUserTask.RequestValues(focusUserId);
        if (followStatus == 0) {//取消关注
            followUserCancelTask.execute(requestValues, new DefObserver<NetResult>(getDisposable()) {
                @Override
                public void onNext(NetResult baseRes) {
                    // The cached flag flips only on success; on error it keeps its old value, so
                    // the button and the next toggle still agree.
                    detailModel.setIs_follow(0);
                    mView.refreshFollow(false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    handleException(e);
                }
            });
        } else {//关注
            followUserTask.execute(requestValues, new DefObserver<NetResult>(getDisposable()) {
                @Override
                public void onNext(NetResult userBaseRes) {
                    detailModel.setIs_follow(1);
                    mView.refreshFollow(true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    handleException(e);
                }
            });
        }
    }

    @Override
    public void goToUserPage() {
        if (detailModel == null) return;
        PersonPageActivity.start(mView.getContext(), detailModel.getUser_id());
    }

    public void toChat() {
        if (detailModel == null) {
            return;
        }
        P2PActivity.start(mView.getContext(), detailModel.getUser_id());
    }

    public void goToPlaceOrder() {
        if (detailModel == null) return;
        PlaceOrderActivity.start(mView.getContext(), detailModel.getGame_auth_id());
    }

    public void playVoice() {
        // A missing model or an empty voice URL returns early, leaving the view's playback state
        // untouched.
        if (detailModel == null || TextUtils.isEmpty(detailModel.getVoice_url())) return;
        AudioPlayHelper.newInstance().startPlayVoice(detailModel.getVoice_url(), new AudioPlayHelper.CallBack() {
            @Override
            public void onStart() {
                // Start and completion both pass the stored duration; only the isPlay flag tells
                // the view which state to show.
                mView.playVoice(true, detailModel.getVoice_duration());
            }

            @Override
            public void onComplete() {
                mView.playVoice(false, detailModel.getVoice_duration());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any clip still playing so that audio does not continue after the screen is gone.
        AudioPlayHelper.newInstance().stopVoice();
    }
}
