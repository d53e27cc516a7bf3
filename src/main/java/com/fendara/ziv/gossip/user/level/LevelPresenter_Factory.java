/*
 * Builds a LevelPresenter for the dependency graph. get creates a new presenter with a repository
 * from the provider, then applies the members injector to it. create is a static shortcut for the
 * constructor.
 */
package com.fendara.ziv.gossip.user.level;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LevelPresenter_Factory implements Factory<LevelPresenter> {
  private final MembersInjector<LevelPresenter> levelPresenterMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public LevelPresenter_Factory(
      MembersInjector<LevelPresenter> levelPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.levelPresenterMembersInjector = levelPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LevelPresenter get() {
    // Constructor injection runs first and member injection second. Each get call yields a new
    // presenter, which LevelActivity still has to attach to its view.
    return MembersInjectors.injectMembers(
        levelPresenterMembersInjector, new LevelPresenter(repositoryProvider.get()));
  }

  public static Factory<LevelPresenter> create(
      MembersInjector<LevelPresenter> levelPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new LevelPresenter_Factory(levelPresenterMembersInjector, repositoryProvider);
  }
}
