/*
 * Creates FootPresenter instances. get() takes a UserRepository from the provider, constructs the
 * presenter with it, then runs member injection on the new object before returning it, so
 * constructor injection always happens first. The static create method simply wraps the
 * constructor with the same two arguments.
 */
package com.fendara.ziv.gossip.home.mine.foot;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FootPresenter_Factory implements Factory<FootPresenter> {
  private final MembersInjector<FootPresenter> footPresenterMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public FootPresenter_Factory(
      MembersInjector<FootPresenter> footPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.footPresenterMembersInjector = footPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FootPresenter get() {
    // injectMembers returns the same instance it receives, so the newly built presenter is what
    // get() returns.
    return MembersInjectors.injectMembers(
        footPresenterMembersInjector, new FootPresenter(repositoryProvider.get()));
  }

  public static Factory<FootPresenter> create(
      MembersInjector<FootPresenter> footPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new FootPresenter_Factory(footPresenterMembersInjector, repositoryProvider);
  }
}
