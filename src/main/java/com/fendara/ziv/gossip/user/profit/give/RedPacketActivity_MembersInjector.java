/*
 * Dagger members injector that fills RedPacketActivity's presenter field from a Provider, calling
 * the provider once per injection.
 */
package com.fendara.ziv.gossip.user.profit.give;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketActivity_MembersInjector implements MembersInjector<RedPacketActivity> {
  private final Provider<RedPacketPresenter> presenterProvider;

  public RedPacketActivity_MembersInjector(Provider<RedPacketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedPacketActivity> create(
      Provider<RedPacketPresenter> presenterProvider) {
    return new RedPacketActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedPacketActivity instance) {
    // A null target fails here before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant taking the Provider directly; it does no null check on the instance.
   */
  public static void injectPresenter(RedPacketActivity instance,
      Provider<RedPacketPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
