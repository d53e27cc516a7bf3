/*
 * Dagger factory for FanPresenter. get builds a new presenter from the UserRepository the provider
 * returns, then runs the members injector on it before returning it, so every call yields a fresh
 * instance.
 */
package com.fendara.ziv.gossip.home.mine.fan;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FanPresenter_Factory implements Factory<FanPresenter> {
  private final MembersInjector<FanPresenter> fanPresenterMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public FanPresenter_Factory(
      MembersInjector<FanPresenter> fanPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.fanPresenterMembersInjector = fanPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FanPresenter get() {
    // Constructor injection happens first and member injection second. injectMembers returns the
    // same presenter it was given.
    return MembersInjectors.injectMembers(
        fanPresenterMembersInjector, new FanPresenter(repositoryProvider.get()));
  }

  public static Factory<FanPresenter> create(
      MembersInjector<FanPresenter> fanPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new FanPresenter_Factory(fanPresenterMembersInjector, repositoryProvider);
  }
}
