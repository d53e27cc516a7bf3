/*
 * Fills the activity's presenter field from a provider, either through an injector instance or
 * through the static injectPresenter helper.
 */
package com.fendara.ziv.gossip.user.profit.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningsSettingActivity_MembersInjector implements MembersInjector<EarningsSettingActivity> {
  private final Provider<EarningsSettingPresenter> presenterProvider;

  public EarningsSettingActivity_MembersInjector(Provider<EarningsSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EarningsSettingActivity> create(
      Provider<EarningsSettingPresenter> presenterProvider) {
    return new EarningsSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EarningsSettingActivity instance) {
    // A null activity fails at once with a NullPointerException, before any assignment is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment without the null check, for callers that already hold a non-null
   * instance.
   */
  public static void injectPresenter(
      EarningsSettingActivity instance, Provider<EarningsSettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
