/*
 * Backs the room-tab screen. getHomeRoomTab fetches the category list and hands it to the view.
 * goToRandRoom asks the play repository for a single room and opens it through RoomHelper. Both
 * subscriptions are added to the presenter's disposable container, and both send errors to
 * handleException rather than to the view's onFailure.
 */
package com.fendara.ziv.gossip.home.room;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.home.data.model.HomeRoomLabelModel;
import com.fendara.ziv.gossip.http.HomeRepository;
import com.fendara.ziv.gossip.room.RoomHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class HomeRoomPresenter extends AppPresenter<HomeRoomContract.View> implements HomeRoomContract.Presenter {

    @Inject
    HomeRepository homeRepository;

    @Inject
    public HomeRoomPresenter() {
    }

    @Override
    public void getHomeRoomTab() {
        Disposable disposable = homeRepository.getCategoryList()
                .subscribe(new Consumer<List<HomeRoomLabelModel>>() {
                    @Override
                    public void accept(List<HomeRoomLabelModel> datas) throws Exception {
                        // The list goes to the view unchanged; the fragment turns each entry into
                        // one tab and page.
                        mView.onSuccess(datas);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);

    }

    @Override
    public void goToRandRoom() {
        // This repository is taken from the app component at call time, not from an injected
        // field.
        Disposable disposable = AppInject.getAppComponent().getPlayRepository().getSingleRoom()
                .subscribe(new Consumer<EmptyModel>() {
                    @Override
                    public void accept(EmptyModel model) throws Exception {
                        // mView supplies the Context used to open the room, so the view must still
                        // be attached when the response arrives.
                        RoomHelper.gotoRoom(mView.getContext(), String.valueOf(model.getRoom_id()), 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void goMyRoom() {

    }
}
