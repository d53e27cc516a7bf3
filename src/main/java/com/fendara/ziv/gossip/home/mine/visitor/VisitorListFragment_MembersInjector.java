/*
 * Assigns VisitorListFragment.presenter from a VisitorPresenter provider. injectMembers first
 * rejects a null fragment with a NullPointerException; the static injectPresenter does the same
 * assignment with no such check. The provider is asked on every call, so sharing depends on its
 * scope.
 */
package com.fendara.ziv.gossip.home.mine.visitor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorListFragment_MembersInjector implements MembersInjector<VisitorListFragment> {
  private final Provider<VisitorPresenter> presenterProvider;

  public VisitorListFragment_MembersInjector(Provider<VisitorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VisitorListFragment> create(
      Provider<VisitorPresenter> presenterProvider) {
    return new VisitorListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VisitorListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      VisitorListFragment instance, Provider<VisitorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
