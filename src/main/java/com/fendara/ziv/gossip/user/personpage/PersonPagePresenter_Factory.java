/*
 * Dagger factory for PersonPagePresenter. Each get() takes a fresh value from each of the four
 * providers and passes them to the constructor in the order it declares. It then runs the members
 * injector on the new presenter before returning it. The factory caches no instance, so whether
 * the dependencies are shared depends on how the providers themselves are scoped. create builds
 * the same factory from the same five inputs.
 */
package com.fendara.ziv.gossip.user.personpage;

import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.user.domain.FollowUserCancelTask;
import com.fendara.ziv.gossip.user.domain.FollowUserTask;
import com.fendara.ziv.gossip.user.domain.GetUserInfoTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonPagePresenter_Factory implements Factory<PersonPagePresenter> {
  /**
   * Applied after construction, so any member-injected fields are set only once the constructor
   * has returned.
   */
  private final MembersInjector<PersonPagePresenter> personPagePresenterMembersInjector;

  /**
   * Providers are held instead of values so that each get() resolves its dependencies at call
   * time.
   */
  private final Provider<GetUserInfoTask> userInfoTaskProvider;

  private final Provider<FollowUserTask> followUserTaskProvider;

  private final Provider<FollowUserCancelTask> followUserCancelTaskProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  public PersonPagePresenter_Factory(
      MembersInjector<PersonPagePresenter> personPagePresenterMembersInjector,
      Provider<GetUserInfoTask> userInfoTaskProvider,
      Provider<FollowUserTask> followUserTaskProvider,
      Provider<FollowUserCancelTask> followUserCancelTaskProvider,
      Provider<AppViewModel> appViewModelProvider) {
    this.personPagePresenterMembersInjector = personPagePresenterMembersInjector;
    this.userInfoTaskProvider = userInfoTaskProvider;
    this.followUserTaskProvider = followUserTaskProvider;
    this.followUserCancelTaskProvider = followUserCancelTaskProvider;
    this.appViewModelProvider = appViewModelProvider;
  }

  @Override
  public PersonPagePresenter get() {
    // injectMembers runs the injector on the instance and returns that same instance.
    return MembersInjectors.injectMembers(
        personPagePresenterMembersInjector,
        new PersonPagePresenter(
            userInfoTaskProvider.get(),
            followUserTaskProvider.get(),
            followUserCancelTaskProvider.get(),
            appViewModelProvider.get()));
  }

  /**
   * Static counterpart of the constructor; it takes the same five dependencies in the same order.
   */
  public static Factory<PersonPagePresenter> create(
      MembersInjector<PersonPagePresenter> personPagePresenterMembersInjector,
      Provider<GetUserInfoTask> userInfoTaskProvider,
      Provider<FollowUserTask> followUserTaskProvider,
      Provider<FollowUserCancelTask> followUserCancelTaskProvider,
      Provider<AppViewModel> appViewModelProvider) {
    return new PersonPagePresenter_Factory(
        personPagePresenterMembersInjector,
        userInfoTaskProvider,
        followUserTaskProvider,
        followUserCancelTaskProvider,
        appViewModelProvider);
  }
}
