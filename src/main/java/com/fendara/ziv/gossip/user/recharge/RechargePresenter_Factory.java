/*
 * Supplies RechargePresenter instances. get() builds a presenter from the current repository,
 * currency task and WXHelper providers, then runs the members injector on it before returning it.
 * create is a static way to build the same factory.
 */
package com.fendara.ziv.gossip.user.recharge;

import com.fendara.ziv.gossip.data.comm.CommRepository;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.play.wxapi.WXHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> rechargePresenterMembersInjector;

  private final Provider<CommRepository> repositoryProvider;

  private final Provider<GetCurrencyTask> currencyTaskProvider;

  private final Provider<WXHelper> wxHelperProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<CommRepository> repositoryProvider,
      Provider<GetCurrencyTask> currencyTaskProvider,
      Provider<WXHelper> wxHelperProvider) {
    this.rechargePresenterMembersInjector = rechargePresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.currencyTaskProvider = currencyTaskProvider;
    this.wxHelperProvider = wxHelperProvider;
  }

  @Override
  public RechargePresenter get() {
    // Each get() builds a new presenter. injectMembers applies the injector to that instance and
    // returns it, so any field injection on RechargePresenter happens after its constructor has
    // run.
    return MembersInjectors.injectMembers(
        rechargePresenterMembersInjector,
        new RechargePresenter(
            repositoryProvider.get(), currencyTaskProvider.get(), wxHelperProvider.get()));
  }

  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<CommRepository> repositoryProvider,
      Provider<GetCurrencyTask> currencyTaskProvider,
      Provider<WXHelper> wxHelperProvider) {
    return new RechargePresenter_Factory(
        rechargePresenterMembersInjector,
        repositoryProvider,
        currencyTaskProvider,
        wxHelperProvider);
  }
}
