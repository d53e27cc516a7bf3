/*
 * Pairs the person page's view and presenter: the presenter loads one user, toggles following and
 * jumps to that user's room, and the view shows the user and follow state and can switch into
 * own-page mode.
 */
package com.fendara.ziv.gossip.user.personpage;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.data.user.UserModel;

public interface PersonPageContract {

  interface View extends IView {

    /**
     * 更新主播信息
     */
    void updatePersonView(UserModel user);

    /**
     * 设置关注状态
     */
    void setFollowState(boolean isFollow);

    /**
     * Called by the presenter when the page's user id matches the signed-in user.
     */
    void isSelfPage();
  }

  interface Presenter extends IPresenter.Presenter<View> {

    /**
     * 获取主播详情
     */
    void getPersonDetail();

    /**
     * 关注或取消关注主播
     */
    void follow();

    /**
     * 找TA，跳转到TA所在的直播间
     */
    void lookForTA();
  }
}
