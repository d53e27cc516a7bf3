/*
 * Fills P2PActivity's presenter field from a Provider. injectMembers rejects a null activity,
 * while the static injectPresenter assigns the field without that check.
 */
package com.fendara.ziv.gossip.message.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P2PActivity_MembersInjector implements MembersInjector<P2PActivity> {
  private final Provider<P2PPresenter> presenterProvider;

  public P2PActivity_MembersInjector(Provider<P2PPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<P2PActivity> create(Provider<P2PPresenter> presenterProvider) {
    return new P2PActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(P2PActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the provider, not this class, decides whether the
    // presenter is shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(P2PActivity instance, Provider<P2PPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
