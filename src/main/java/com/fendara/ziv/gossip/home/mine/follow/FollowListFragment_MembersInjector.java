/*
 * Sets FollowListFragment.presenter from a FollowPresenter provider. injectMembers rejects a null
 * fragment with a NullPointerException, while the static injectPresenter makes the same assignment
 * without that check. Each call asks the provider again, so whether fragments share a presenter
 * depends on how the provider is scoped.
 */
package com.fendara.ziv.gossip.home.mine.follow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowListFragment_MembersInjector implements MembersInjector<FollowListFragment> {
  private final Provider<FollowPresenter> presenterProvider;

  public FollowListFragment_MembersInjector(Provider<FollowPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowListFragment> create(
      Provider<FollowPresenter> presenterProvider) {
    return new FollowListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FollowListFragment instance, Provider<FollowPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
