/*
 * Drives the person page for one user id. attachView stores the id, and init compares it with the
 * signed-in user's id to show cached self data at once. Each onStart refetches the user's details,
 * and the result records the room id and follow flag that lookForTA and follow then use. follow
 * picks the follow or unfollow task from the last known flag and updates the view only when that
 * request succeeds.
 */
package com.fendara.ziv.gossip.user.personpage;

import android.text.TextUtils;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.user.domain.FollowUserCancelTask;
import com.fendara.ziv.gossip.user.domain.FollowUserTask;
import com.fendara.ziv.gossip.user.domain.GetUserInfoTask;

import javax.inject.Inject;

public class PersonPagePresenter extends AppPresenter<PersonPageContract.View>
    implements PersonPageContract.Presenter {

  private String user_id;
  /**
   * -1 means unknown until a fetch delivers; follow ignores taps in that state. 1 means followed,
   * and any other non-negative value is treated as not followed.
   */
  private int is_follow = -1;
  /**
   * Stays null until the first successful fetch, and lookForTA passes it on as is.
   */
  private String room_id;

  GetUserInfoTask userInfoTask;
  FollowUserTask followUserTask;
  FollowUserCancelTask followUserCancelTask;
  AppViewModel appViewModel;

  @Inject
  public PersonPagePresenter(
      GetUserInfoTask userInfoTask,
      FollowUserTask followUserTask,
      FollowUserCancelTask followUserCancelTask,
      AppViewModel appViewModel) {
    this.userInfoTask = userInfoTask;
    this.followUserTask = followUserTask;
    this.followUserCancelTask = followUserCancelTask;
    this.appViewModel = appViewModel;
  }

  /**
   * Use this overload and not the one-argument attachView: the id must be set, or init compares
   * null with the self id.
   */
  public void attachView(PersonPageContract.View view, String user_id) {
    this.user_id = user_id;
    super.attachView(view);
  }

  @Override
  protected void init() {
    super.init();
    // TextUtils.equals treats two nulls as equal, so a null id matches a null self id.
    if (TextUtils.equals(user_id, appViewModel.getSelfUserData().getUser_id())) {
      mView.isSelfPage();
      // Shows cached self data before the network reply; the fetch in onStart later overwrites it.
      mView.updatePersonView(appViewModel.getSelfUserData());
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Refetches on every start, so returning to the page refreshes the profile and follow flag.
    getPersonDetail();
  }

  @Override
  public void getPersonDetail() {
    userInfoTask.execute(
        new GetUserInfoTask.RequestValues(user_id),
        new DefObserver<UserModel>(getDisposable()) {
          @Override
          public void onNext(UserModel model) {
            mView.updatePersonView(model);
            // Stores the room and follow flag, which later drive lookForTA and follow.
            room_id = model.getRoom_id();
            is_follow = model.getIs_follow();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            handleException(e);
          }
        });
  }

  @Override
  public void follow() {
    if (is_follow < 0) return;
    try {
      // The unfollow task takes the same FollowUserTask request values, so one object serves both
      // branches.
      FollowUserTask.RequestValues requestValues = new FollowUserTask.RequestValues(user_id);
      // Example: with is_follow 1, a tap unfollows, and on success the flag becomes 0 and the view
      // shows not followed; the next tap then follows. The flag changes only on success, so a
      // failed request leaves the state as it was.
      if (is_follow == 1) {
        followUserCancelTask.execute(
            requestValues,
            new DefObserver<NetResult>(getDisposable()) {
              @Override
              public void onNext(NetResult data) {
                is_follow = 0;
                mView.setFollowState(false);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                RxHelper.handleDefError(e, mView);
              }
            });
      } else {
        followUserTask.execute(
            requestValues,
            new DefObserver<NetResult>(getDisposable()) {
              @Override
              public void onNext(NetResult data) {
                is_follow = 1;
                mView.setFollowState(true);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                RxHelper.handleDefError(e, mView);
              }
            });
      }
    } catch (IllegalArgumentException e) {
      mView.showToast(e.getMessage());
    }
  }

  @Override
  public void lookForTA() {
    // Uses the room id from the last successful fetch.
    RoomHelper.gotoRoom(mView.getContext(), room_id,1);
  }
}
