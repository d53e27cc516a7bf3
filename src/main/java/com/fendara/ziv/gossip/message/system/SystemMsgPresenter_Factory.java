/*
 * Builds a new SystemMsgPresenter on every get(). It takes a HomeRepository from its provider and
 * passes it to the constructor. It then runs the members injector on the new object and returns
 * it.
 */
package com.fendara.ziv.gossip.message.system;

import com.fendara.ziv.gossip.http.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemMsgPresenter_Factory implements Factory<SystemMsgPresenter> {
  private final MembersInjector<SystemMsgPresenter> systemMsgPresenterMembersInjector;

  private final Provider<HomeRepository> repositoryProvider;

  public SystemMsgPresenter_Factory(
      MembersInjector<SystemMsgPresenter> systemMsgPresenterMembersInjector,
      Provider<HomeRepository> repositoryProvider) {
    this.systemMsgPresenterMembersInjector = systemMsgPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SystemMsgPresenter get() {
    // Constructor injection happens first, so any fields set by members injection are filled only
    // after the constructor's own assignments.
    return MembersInjectors.injectMembers(
        systemMsgPresenterMembersInjector, new SystemMsgPresenter(repositoryProvider.get()));
  }

  /**
   * Static entry point that only stores the two arguments; no presenter exists until get() is
   * called.
   */
  public static Factory<SystemMsgPresenter> create(
      MembersInjector<SystemMsgPresenter> systemMsgPresenterMembersInjector,
      Provider<HomeRepository> repositoryProvider) {
    return new SystemMsgPresenter_Factory(systemMsgPresenterMembersInjector, repositoryProvider);
  }
}
