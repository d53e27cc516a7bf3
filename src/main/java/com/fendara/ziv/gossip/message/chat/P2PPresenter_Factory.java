/*
 * Builds P2PPresenter objects for Dagger: each get call creates a new presenter with its
 * no-argument constructor and then runs the held members injector on it, so every caller receives
 * a fresh, field-injected instance.
 */
package com.fendara.ziv.gossip.message.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class P2PPresenter_Factory implements Factory<P2PPresenter> {
  private final MembersInjector<P2PPresenter> p2PPresenterMembersInjector;

  public P2PPresenter_Factory(MembersInjector<P2PPresenter> p2PPresenterMembersInjector) {
    this.p2PPresenterMembersInjector = p2PPresenterMembersInjector;
  }

  @Override
  public P2PPresenter get() {
    return MembersInjectors.injectMembers(
        p2PPresenterMembersInjector, new P2PPresenter());
  }

  public static Factory<P2PPresenter> create(
      MembersInjector<P2PPresenter> p2PPresenterMembersInjector) {
    return new P2PPresenter_Factory(p2PPresenterMembersInjector);
  }
}
