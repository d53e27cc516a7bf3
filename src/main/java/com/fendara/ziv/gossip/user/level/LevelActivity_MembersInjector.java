/*
 * Sets LevelActivity's presenter field from a provider. injectMembers throws NullPointerException
 * for a null activity before it assigns anything, while injectPresenter does the same assignment
 * without that check. Each call asks the provider again, so whether activities share a presenter
 * depends on the provider.
 */
package com.fendara.ziv.gossip.user.level;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LevelActivity_MembersInjector implements MembersInjector<LevelActivity> {
  private final Provider<LevelPresenter> presenterProvider;

  public LevelActivity_MembersInjector(Provider<LevelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LevelActivity> create(Provider<LevelPresenter> presenterProvider) {
    return new LevelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LevelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LevelActivity instance, Provider<LevelPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
