/*
 * Creates presenters for injection. Each get builds a new NearPresenter and runs the members
 * injector on it, so the repository is set before the presenter is returned.
 */
package com.fendara.ziv.gossip.square.near;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NearPresenter_Factory implements Factory<NearPresenter> {
  private final MembersInjector<NearPresenter> nearPresenterMembersInjector;

  public NearPresenter_Factory(MembersInjector<NearPresenter> nearPresenterMembersInjector) {
    this.nearPresenterMembersInjector = nearPresenterMembersInjector;
  }

  @Override
  public NearPresenter get() {
    // Returns the same instance the injector has just filled.
    return MembersInjectors.injectMembers(nearPresenterMembersInjector, new NearPresenter());
  }

  public static Factory<NearPresenter> create(
      MembersInjector<NearPresenter> nearPresenterMembersInjector) {
    return new NearPresenter_Factory(nearPresenterMembersInjector);
  }
}
