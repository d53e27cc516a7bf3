/*
 * Dagger factory for the presenter. Each get call builds a new presenter from the two repository
 * providers, then runs the members injector on it before returning it. create only wraps its three
 * arguments in a factory and builds no presenter itself.
 */
package com.fendara.ziv.gossip.home.homepage;

import com.fendara.ziv.gossip.http.HomeRepository;
import com.fendara.ziv.gossip.http.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeActPresenter_Factory implements Factory<HomeActPresenter> {
  private final MembersInjector<HomeActPresenter> homeActPresenterMembersInjector;

  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<PlayRepository> playRepositoryProvider;

  public HomeActPresenter_Factory(
      MembersInjector<HomeActPresenter> homeActPresenterMembersInjector,
      Provider<HomeRepository> repositoryProvider,
      Provider<PlayRepository> playRepositoryProvider) {
    this.homeActPresenterMembersInjector = homeActPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.playRepositoryProvider = playRepositoryProvider;
  }

  @Override
  public HomeActPresenter get() {
    // Constructor injection happens first and member injection second, so injected members are set
    // on a presenter that already holds its repositories. Whether the two fragments share an
    // instance depends on how the provider wrapping this factory is scoped, not on this class.
    return MembersInjectors.injectMembers(
        homeActPresenterMembersInjector,
        new HomeActPresenter(repositoryProvider.get(), playRepositoryProvider.get()));
  }

  public static Factory<HomeActPresenter> create(
      MembersInjector<HomeActPresenter> homeActPresenterMembersInjector,
      Provider<HomeRepository> repositoryProvider,
      Provider<PlayRepository> playRepositoryProvider) {
    return new HomeActPresenter_Factory(
        homeActPresenterMembersInjector, repositoryProvider, playRepositoryProvider);
  }
}
