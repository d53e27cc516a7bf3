/*
 * Fills PlayDetailActivity's presenter field from a Provider. injectMembers rejects a null
 * activity and then assigns presenterProvider.get(). The static injectPresenter does the same
 * assignment for a given provider, without the null check. The activity calls this injection in
 * initViewAndData, before its presenter is used.
 */
package com.fendara.ziv.gossip.play.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayDetailActivity_MembersInjector implements MembersInjector<PlayDetailActivity> {
  private final Provider<PlayDetailPresenter> presenterProvider;

  public PlayDetailActivity_MembersInjector(Provider<PlayDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayDetailActivity> create(
      Provider<PlayDetailPresenter> presenterProvider) {
    return new PlayDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whatever instance it returns at that moment is
    // stored.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PlayDetailActivity instance, Provider<PlayDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
