/*
 * Defines how the gift wall works: the presenter loads one user's gifts, and the view hears back
 * as a list, an error message, or empty.
 */
package com.fendara.ziv.gossip.user.personpage.gift;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

import java.util.List;

public interface GiftWallContract {
  interface View extends IView{
    void onSuccess(List<GiftWallModel> giftWallModels);
    void onFailure(String msg);
    void onEmpty();
  }

  interface Presenter extends IPresenter.Presenter<View>{
    void getUserGiftList(String user_id);
  }
}
