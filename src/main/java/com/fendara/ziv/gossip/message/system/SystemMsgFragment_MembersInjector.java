/*
 * Fills SystemMsgFragment's presenter field from a Provider, so each injection gets whatever
 * instance the provider yields at that moment.
 */
package com.fendara.ziv.gossip.message.system;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SystemMsgFragment_MembersInjector implements MembersInjector<SystemMsgFragment> {
  private final Provider<SystemMsgPresenter> presenterProvider;

  public SystemMsgFragment_MembersInjector(Provider<SystemMsgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SystemMsgFragment> create(
      Provider<SystemMsgPresenter> presenterProvider) {
    return new SystemMsgFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SystemMsgFragment instance) {
    // A null fragment fails at once with a NullPointerException carrying this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SystemMsgFragment instance, Provider<SystemMsgPresenter> presenterProvider) {
    // Unlike injectMembers, this static path does not check the instance for null.
    instance.presenter = presenterProvider.get();
  }
}
