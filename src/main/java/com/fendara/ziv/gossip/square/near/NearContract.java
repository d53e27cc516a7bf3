/*
 * Declares the view and presenter interfaces for the nearby-people list. The presenter fetches
 * pages and reports the location, and it answers through the view's refresh, load-more, failure or
 * empty callbacks.
 */
package com.fendara.ziv.gossip.square.near;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

import java.util.List;

public class NearContract {

    interface View extends IView {

        void onRefreshData(List data);

        void onLoadMoreData(List data);

        void onFailure(String msg);

        void onLoadEmpty();

    }

    interface Presenter extends IPresenter.Presenter<View>{

        void getNearPersonList(String lon,String lat,int sex,int page,int pageSize);

        void reportLocation(String lon,String lat,String address);
    }
}
