/*
 * Pairs the player list screen's view callbacks with the presenter requests that lead to them:
 * getGameType ends in gameIcon, and getGangList ends in getGangList or getListFailed.
 */
package com.fendara.ziv.gossip.play;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.play.model.GameIconModel;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;

import java.util.List;

public interface PlayPersonListContract {
    interface View extends IView{
        void gameIcon(List<GameIconModel> list);
        void getGangList(List<PlayDetailModel> list,boolean refresh);
        void getListFailed();
    }
    interface Presenter extends IPresenter.Presenter<View>{
        void getGameType();
        /**
         * refresh true restarts at page one; false requests the following page.
         */
        void getGangList(int id,String city,int sex,boolean refresh);
    }
}
