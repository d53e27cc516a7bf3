/*
 * Loads the user's level data once at init and publishes it into the LevelViewModel of the view's
 * activity, where both LevelFragment pages observe it. The subscription joins the base presenter's
 * disposable container so it can be disposed along with the presenter. Errors are dropped, and the
 * view model keeps its previous value.
 */
package com.fendara.ziv.gossip.user.level;

import androidx.lifecycle.ViewModelProviders;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.user.data.LevelModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LevelPresenter extends AppPresenter implements IPresenter.Presenter<IView> {
    private UserRepository repository;
    private LevelViewModel levelViewModel;

    @Inject
    public LevelPresenter(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void init() {
        super.init();
        // mView must already be attached, which LevelActivity does in initPresenter. The same
        // activity yields the same view model the fragments use.
        levelViewModel = ViewModelProviders.of(mView.getActivity()).get(LevelViewModel.class);
        Disposable disposable = repository.getUserLevel()
                .subscribe(new Consumer<LevelModel>() {
                    @Override
                    public void accept(LevelModel levelModel) throws Exception {
                        // setModel calls MutableLiveData.setValue, which must run on the main
                        // thread, so this consumer relies on getUserLevel delivering there.
                        levelViewModel.setModel(levelModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Leave the model unset; the tabs keep their current state.
                    }
                });
        // Registering the subscription lets the presenter's container dispose it, so a late result
        // is not pushed after teardown.
        getDisposable().add(disposable);
    }
}
