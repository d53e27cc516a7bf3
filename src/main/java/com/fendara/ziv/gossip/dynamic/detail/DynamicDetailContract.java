/*
 * Declares both sides of the dynamic detail screen. View receives loaded data, like counts, follow
 * state and the results of deletes and comments. Presenter carries the user's actions, such as
 * load, comment, reply, like, follow and delete, toward the server and reports results back
 * through View.
 */
package com.fendara.ziv.gossip.dynamic.detail;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.dynamic.mode.DynCommentModel;
import com.fendara.ziv.gossip.dynamic.mode.DynamicModel;

import java.util.List;

public interface DynamicDetailContract {


    interface View extends IView {

        void bindData(DynamicModel dynamicModel);

        void bindFailed();

        /**
         * The count arrives already adjusted, for example clamped at zero, so the view only has to
         * display it.
         */
        void refreshDynLike(boolean is_like , int likeNum);

        void showDynLikeList(List<UserModel> users);

        void refreshFollow(boolean isFollow);


        void deleteDynSuccess();

        /**
         * position is passed back unchanged from deleteComment, so the view can remove the
         * matching row without searching.
         */
        void deleteCommentSuccess(int position);

        /**
         * Used for both new comments and replies, so the view cannot tell them apart from this
         * call alone.
         */
        void publishCommentSuccess(DynCommentModel data);
    }


    interface Presenter extends IPresenter.Presenter<DynamicDetailContract.View> {

        //获取动态详情
        void getDetail();

        //评论
        void publishComment(String content , String file);

        //回复
        void replayComment(String content , int commentId , String comment_replay_uid, String file);

        //点赞
        void likeDynamic();

        void followUser();

        void deleteDyn();

        void deleteComment(int commentId , int position);
    }
}
