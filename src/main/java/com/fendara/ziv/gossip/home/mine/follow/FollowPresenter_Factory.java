/*
 * Builds FollowPresenter instances for injection. get() pulls a UserRepository from its provider
 * and passes it to the constructor. It then runs the members injector on the new object and
 * returns it, so constructor injection always comes before member injection. create is a static
 * shortcut to the constructor and takes the same two dependencies.
 */
package com.fendara.ziv.gossip.home.mine.follow;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowPresenter_Factory implements Factory<FollowPresenter> {
  private final MembersInjector<FollowPresenter> followPresenterMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public FollowPresenter_Factory(
      MembersInjector<FollowPresenter> followPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.followPresenterMembersInjector = followPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FollowPresenter get() {
    // MembersInjectors.injectMembers hands back the instance it was given, which is why the
    // constructor call can sit inline as the returned value.
    return MembersInjectors.injectMembers(
        followPresenterMembersInjector, new FollowPresenter(repositoryProvider.get()));
  }

  public static Factory<FollowPresenter> create(
      MembersInjector<FollowPresenter> followPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new FollowPresenter_Factory(followPresenterMembersInjector, repositoryProvider);
  }
}
