/*
 * Sets the activity's presenter field from a provider. injectMembers throws on a null activity
 * before touching it, while the static injectPresenter does no such check. Both read the provider
 * on every call, so whether two activities share one presenter depends only on how that provider
 * is scoped.
 */
package com.fendara.ziv.gossip.dynamic.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailActivity_MembersInjector implements MembersInjector<DynamicDetailActivity> {
  private final Provider<DynamicDetailPresenter> presenterProvider;

  public DynamicDetailActivity_MembersInjector(Provider<DynamicDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicDetailActivity> create(
      Provider<DynamicDetailPresenter> presenterProvider) {
    return new DynamicDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DynamicDetailActivity instance, Provider<DynamicDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
