/*
 * Gives Dagger DynamicSendPresenter instances: each get() builds a new presenter with the
 * no-argument constructor, then runs the members injector so that dynamicRepository and ossHelper
 * are set before it is returned.
 */
package com.fendara.ziv.gossip.dynamic.send;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DynamicSendPresenter_Factory implements Factory<DynamicSendPresenter> {
  private final MembersInjector<DynamicSendPresenter> dynamicSendPresenterMembersInjector;

  public DynamicSendPresenter_Factory(
      MembersInjector<DynamicSendPresenter> dynamicSendPresenterMembersInjector) {
    this.dynamicSendPresenterMembersInjector = dynamicSendPresenterMembersInjector;
  }

  @Override
  public DynamicSendPresenter get() {
    // Injection happens after construction, so the presenter's constructor cannot use its injected
    // fields.
    return MembersInjectors.injectMembers(
        dynamicSendPresenterMembersInjector, new DynamicSendPresenter());
  }

  public static Factory<DynamicSendPresenter> create(
      MembersInjector<DynamicSendPresenter> dynamicSendPresenterMembersInjector) {
    return new DynamicSendPresenter_Factory(dynamicSendPresenterMembersInjector);
  }
}
