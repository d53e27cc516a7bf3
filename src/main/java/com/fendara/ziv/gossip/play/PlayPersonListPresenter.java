/*
 * Presenter that loads game types as soon as it initializes, then the first page for the first
 * game with no city and gender 0. It keeps the current page number in one field shared by every
 * getGangList call. Results go to the attached view, and each subscription is added to the base
 * disposable set.
 */
package com.fendara.ziv.gossip.play;

import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.play.model.GameIconModel;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class PlayPersonListPresenter extends AppPresenter<PlayPersonListContract.View>
        implements PlayPersonListContract.Presenter {
    private PlayRepository repository;

    /**
     * The page counter starts at 1 and does not depend on the filters, so any filter change must
     * use refresh=true to start over at page one.
     */
    private int page = 1;
    @Inject
    public PlayPersonListPresenter(PlayRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void init() {
        super.init();
        // Game types load on init, so the activity only reacts and never asks for them itself.
        getGameType();
    }

    @Override
    public void getGameType() {
        Disposable disposable = repository.getGameType()
                .subscribe(new Consumer<List<GameIconModel>>() {
                    @Override
                    public void accept(List<GameIconModel> list) throws Exception {
                        mView.gameIcon(list);
                        if (list.size() > 0){
                            // An empty game list sends no list request, leaving the grid empty.
                            getGangList(list.get(0).getId(),null,0,true);
                        }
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
    public void getGangList(final int id, String city, int sex, final boolean refresh) {
        if (refresh){
            this.page = 1;
        }else{
            // Load-more first advances the page: from 3 it asks for 4.
            this.page ++;
        }
        // The repository takes gender before city, a different order from this method's
        // parameters; each page has 20 entries.
        Disposable disposable = repository.getPlayList(id,sex,city,page,20)
                .subscribe(new Consumer<List<PlayDetailModel>>() {
                    @Override
                    public void accept(List<PlayDetailModel> list) throws Exception {
                        mView.getGangList(list,refresh);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!refresh) {
                            // A failed load-more undoes the increment, so page 4 failing brings
                            // the counter back to 3 and a retry asks for 4 again.
                            page--;
                        }
                        handleException(throwable);
                        mView.getListFailed();
                    }
                });
        getDisposable().add(disposable);
    }
}
