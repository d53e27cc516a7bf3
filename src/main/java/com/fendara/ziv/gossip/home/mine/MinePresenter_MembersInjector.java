/*
 * Fills MinePresenter's field-injected dependency. injectMembers rejects a null instance with
 * NullPointerException, then sets appViewModel from the provider through injectAppViewModel.
 */
package com.fendara.ziv.gossip.home.mine;

import com.fendara.ziv.gossip.AppViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<AppViewModel> appViewModelProvider;

  public MinePresenter_MembersInjector(Provider<AppViewModel> appViewModelProvider) {
    this.appViewModelProvider = appViewModelProvider;
  }

  public static MembersInjector<MinePresenter> create(Provider<AppViewModel> appViewModelProvider) {
    return new MinePresenter_MembersInjector(appViewModelProvider);
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectAppViewModel(instance, appViewModelProvider);
  }

  public static void injectAppViewModel(MinePresenter instance,
      Provider<AppViewModel> appViewModelProvider) {
    // The provider is called once per injection, so whether presenters share one AppViewModel
    // depends on that provider's scope.
    instance.appViewModel = appViewModelProvider.get();
  }
}
