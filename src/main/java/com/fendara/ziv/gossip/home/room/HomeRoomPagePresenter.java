/*
 * Loads one category's rooms page by page from HomeRepository and pushes each result to the page
 * view. getRoomList remembers the category, restarts at page one and replaces the shown list.
 * getMoreRoomList reuses that category and the page counter to append further pages. page holds
 * the next page to request. It advances after a successful first load and after each non-empty
 * later page.
 */
package com.fendara.ziv.gossip.home.room;

import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;
import com.fendara.ziv.gossip.http.HomeRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class HomeRoomPagePresenter extends AppPresenter<HomeRoomPageContract.View> implements HomeRoomPageContract.Presenter {

    @Inject
    HomeRepository homeRepository;

    private String type_id;
    /**
     * Page size sent with every request.
     */
    private int rows = 10;
    private int page = 1;

    @Inject
    public HomeRoomPagePresenter() {

    }

    @Override
    public void getRoomList(String type_id) {
        // Reset before the request so that a refresh starts over even after several load-more
        // pages. For example, after pages 1 to 3, page goes back to 1 and becomes 2 when this
        // response arrives.
        page=1;
        this.type_id = type_id;
        Disposable disposable = homeRepository.getHomeRoomList(3, type_id, rows, 1)
                .subscribe(new Consumer<List<RoomIndexModel>>() {
                    @Override
                    public void accept(List<RoomIndexModel> roomIndexModels) throws Exception {
                        mView.loadMoreComplete(roomIndexModels, true);
                        page++;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFailure(throwable.getMessage());
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void getMoreRoomList() {
        // Needs getRoomList to have run first, so that type_id is set. page then holds the next
        // page, for example 2 after the first load.
        Disposable disposable = homeRepository.getHomeRoomList(3, type_id, rows, page)
                .subscribe(new Consumer<List<RoomIndexModel>>() {
                    @Override
                    public void accept(List<RoomIndexModel> datas) throws Exception {
                        // An empty page means the list has ended. page is not advanced, so no
                        // later page is requested past the end.
                        if (datas.size() == 0) {
                            mView.loadEnd();
                        } else {
                            mView.loadMoreComplete(datas, false);
                            page++;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // page is left unchanged on failure, so the next load-more asks for the
                        // same page again.
                        mView.onFailure(throwable.getMessage());
                    }
                });
        getDisposable().add(disposable);
    }
}
