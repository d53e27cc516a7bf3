/*
 * Builds DynamicPresenter instances on demand: each get() call constructs a new presenter with the
 * no-argument constructor and passes it to the stored members injector, which sets its fields
 * before it is returned.
 */
package com.fendara.ziv.gossip.square.dynamic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DynamicPresenter_Factory implements Factory<DynamicPresenter> {
  private final MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector;

  public DynamicPresenter_Factory(MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector) {
    this.dynamicPresenterMembersInjector = dynamicPresenterMembersInjector;
  }

  @Override
  public DynamicPresenter get() {
    return MembersInjectors.injectMembers(dynamicPresenterMembersInjector, new DynamicPresenter());
  }

  public static Factory<DynamicPresenter> create(
      MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector) {
    return new DynamicPresenter_Factory(dynamicPresenterMembersInjector);
  }
}
