/*
 * Drives the profile page. On start it fetches the current user's info and currency. Fetched user
 * data is merged into the shared AppViewModel self data, and a LiveData observer registered in
 * init pushes each non-null self value to the view. Currency results go straight to the view. Two
 * actions query a repository and open a screen chosen from the result, and one copies the user's
 * show id. Every subscription is tied to getDisposable(). appViewModel is field-injected after
 * construction, so init must run after injection.
 */
package com.fendara.ziv.gossip.home.mine;

import androidx.lifecycle.Observer;

import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.commutils.ClipBoardUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.app.web.PlayerWebActivity;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.home.union.UnionApplyTipActivity;
import com.fendara.ziv.gossip.home.union.UnionPageActivity;
import com.fendara.ziv.gossip.home.union.UnionRecruitActivity;
import com.fendara.ziv.gossip.home.union.model.UnionInfo;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.http.UnionRepository;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.play.model.PlayCondition;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.gossip.user.domain.GetUserInfoTask;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MinePresenter extends AppPresenter<MineContract.View> implements MineContract.Presenter {
  private UserRepository repository;
  private UnionRepository unionRepository;
  private PlayRepository playRepository;
  private GetUserInfoTask userInfoTask;
  private GetCurrencyTask currencyTask;
  @Inject
  AppViewModel appViewModel;

  @Inject
  public MinePresenter(UserRepository repository, UnionRepository unionRepository, PlayRepository playRepository) {
    this.repository = repository;
    this.unionRepository = unionRepository;
    this.playRepository = playRepository;
    userInfoTask = new GetUserInfoTask(repository);
    currencyTask = new GetCurrencyTask(repository);
  }

  @Override
  protected void init() {
    super.init();
    // Observing with mView as the LifecycleOwner means updates arrive only while the view is at
    // least started, and the observer is removed when the view is destroyed.
    appViewModel.getSelfData().observe(mView, new Observer<UserModel>() {
      @Override
      public void onChanged(UserModel userModel) {
        // A null self value is skipped rather than passed to the view.
        if (userModel == null) {
          return;
        }
        mView.updateUserInfo(userModel);
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    updateUserInfo();
    updateCurrency();
  }

  @Override
  public void updateUserInfo() {
    userInfoTask.execute(new GetUserInfoTask.RequestValues(null), new DefObserver<UserModel>(getDisposable()) {
      @Override
      public void onNext(UserModel userModel) {
        if (userModel == null) {
          return;
        }
        // The fetched model is merged into the existing self data with upData and then stored
        // back, rather than replacing it. This requires getSelfUserData() to be non-null. The view
        // is updated through the observer from init, not directly here.
        UserModel model = appViewModel.getSelfUserData();
        model.upData(userModel);
        appViewModel.setSelfData(model);
      }
    });
  }

  @Override
  public void updateCurrency() {
    currencyTask.execute(null, new DefObserver<CurrencyModel>(getDisposable()) {
      @Override
      public void onNext(CurrencyModel currencyModel) {
        // Currency is not cached in AppViewModel; each result is handed straight to the view.
        mView.updateCurrency(currencyModel);
      }
    });
  }

  @Override
  public void myUnion() {
    Disposable disposable = unionRepository.myUnion().subscribe(new Consumer<UnionInfo>() {
      @Override
      public void accept(UnionInfo unionInfo) throws Exception {
        // Status 1 opens the apply-tip screen, 2 the union page, and 3 or 4 the recruit screen.
        // Any other status, such as 0, opens nothing.
        int status = unionInfo.getStatus();
        switch (status) {
          case 1:
            UnionApplyTipActivity.start(mView.getContext());
            break;
          case 2:
            UnionPageActivity.start(mView.getContext());
            break;
          case 3:
          case 4:
            UnionRecruitActivity.start(mView.getContext());
            break;
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        // Errors are sent to handleException, so a failed request does not reach the success
        // consumer.
        handleException(throwable);
      }
    });
    getDisposable().add(disposable);
  }

  @Override
  public void copyShowId() {
    // Copies from the cached self data without a request, so it needs getSelfUserData() to be
    // non-null. It then shows a toast confirming that the ID was copied to the clipboard.
    ClipBoardUtil.copy(mView.getContext(), appViewModel.getSelfUserData().getShowId());
    ToastHelper.showMessage("已复制ID到粘贴板");
  }

  @Override
  public void applyForMaster() {
    Disposable disposable = playRepository.applyForPlayPerson().subscribe(new Consumer<PlayCondition>() {
      @Override
      public void accept(PlayCondition condition) throws Exception {
        // isMaster chooses between two pages of the same web app, opened in PlayerWebActivity. The
        // request runs again each time the action is invoked.
        if (condition.isMaster()) {
          PlayerWebActivity.start(mView.getContext(), "https://h5host.example/h5/index.html#/certCenter");
        } else {
          PlayerWebActivity.start(mView.getContext(), "https://h5host.example/h5/index.html#/certifiedGame");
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
}
