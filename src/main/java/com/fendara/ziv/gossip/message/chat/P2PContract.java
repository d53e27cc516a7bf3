/*
 * MVP pair for the one-to-one chat, whose view must also be able to play a gift animation.
 */
package com.fendara.ziv.gossip.message.chat;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

public interface P2PContract {
  interface Presenter extends IPresenter.Presenter<View> {
  }

  interface View extends IView {
    void playGiftEffect(String gift_animation);
  }
}
