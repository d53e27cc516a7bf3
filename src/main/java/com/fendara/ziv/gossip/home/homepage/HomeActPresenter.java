/*
 * Fetches the data for both parts of the home activity page and passes it to the attached view. A
 * boolean given to attachView marks a head view. init subscribes to a private refresh event on
 * RxBus, and when refresh posts one, a head presenter reloads the play-with list and the
 * recommended rooms while any other presenter reloads page 1 of the hot rooms. Hot rooms are
 * paged, with getRoomHot resetting the page counter and getRoomHotMore advancing it. Every
 * subscription is added to the presenter's disposable container.
 */
package com.fendara.ziv.gossip.home.homepage;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.EventImpl;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;
import com.fendara.ziv.gossip.http.HomeRepository;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class HomeActPresenter extends AppPresenter<HomeActContract.View> implements HomeActContract.Presenter {

    private HomeRepository repository;
    private PlayRepository playRepository;
    /**
     * page is the last hot-room page requested, and rows is the fixed page size of 10 used for
     * every hot-room request.
     */
    private int page=1;
    private int rows=10;
    /**
     * Changed only by the two-argument attachView; a view attached with the one-argument form
     * keeps the current value.
     */
    private boolean isHead=false;
    @Inject
    public HomeActPresenter(HomeRepository repository, PlayRepository playRepository) {
        this.repository = repository;
        this.playRepository=playRepository;
    }

    /**
     * Records whether the view is the head section, which decides what a refresh event reloads.
     */
    public void attachView(HomeActContract.View view,boolean isHead) {
        this.isHead=isHead;
        super.attachView(view);
    }

    @Override
    protected void init() {
        super.init();
        Disposable d = RxBus.getInstance().toObservable(PageRefresh.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PageRefresh>() {
                    @Override
                    public void accept(PageRefresh pageRefresh) throws Exception {
                        if (isHead){
                            getPWList();
                            getRoomRecommend();
                        }else {
                            getRoomHot();
                        }
                    }
                });
        getDisposable().add(d);
    }

    @Override
    public void getPWList() {
        Disposable d=playRepository.getPlayWithRecommend()
                .subscribe(new Consumer<List<PlayDetailModel>>() {
                    @Override
                    public void accept(List<PlayDetailModel> playDetailModels) throws Exception {
                        mView.getPWSuccess(playDetailModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getPWFailed();
                    }
                });
        getDisposable().add(d);
    }

    @Override
    public void getRoomRecommend() {
        // This always asks for page 1 with 20 rows and first argument 1, unlike the hot list,
        // which passes 2 and pages. Errors go to handleException rather than to the view.
        Disposable d=repository.getHomeRoomList(1,"1",20,1)
                .subscribe(new Consumer<List<RoomIndexModel>>() {
                    @Override
                    public void accept(List<RoomIndexModel> roomIndexModels) throws Exception {
                        mView.getRoomSuccess(roomIndexModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(d);
    }

    @Override
    public void getRoomHot() {
        // Resetting to 1 makes the next load-more ask for page 2. For example, after three
        // load-mores page is 4; a refresh sets it back to 1, and the next load-more asks for 2.
        page=1;
        Disposable d=repository.getHomeRoomList(2,"1",rows,1)
                .subscribe(new Consumer<List<RoomIndexModel>>() {
                    @Override
                    public void accept(List<RoomIndexModel> roomIndexModels) throws Exception {
                        mView.getHotSuccess(roomIndexModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(d);
    }

    @Override
    public void getRoomHotMore() {
        // The counter advances before the request. With rows at 10, the first call after
        // getRoomHot asks for page 2 with 10 rows.
        page++;
        Disposable d=repository.getHomeRoomList(2,"1",rows,page)
                .subscribe(new Consumer<List<RoomIndexModel>>() {
                    @Override
                    public void accept(List<RoomIndexModel> roomIndexModels) throws Exception {
                        mView.getHotMore(roomIndexModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed page reaches the view through getHotFailed, which ends
                        // load-more there.
                        mView.getHotFailed();
                    }
                });
        getDisposable().add(d);
    }

    /**
     * Posts on the shared RxBus, so each presenter whose init subscribed to this event type
     * reacts, both head and non-head.
     */
    public void refresh() {
        RxBus.getInstance().post(new PageRefresh());
    }

    /**
     * A private event type with no data, so only this class can post it or subscribe to it.
     */
    private class PageRefresh implements EventImpl{

    }
}
