/*
 * Builds ShopBuyPresenter instances for Dagger. Each get() pulls a GetCurrencyTask, a
 * MallRepository and a UserRepository from their providers and constructs a new presenter with
 * them. It then runs the members injector over that presenter before returning it.
 */
package com.fendara.ziv.gossip.mall.buy;

import com.fendara.ziv.gossip.http.MallRepository;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopBuyPresenter_Factory implements Factory<ShopBuyPresenter> {
  /**
   * Applied after construction to fill any injectable fields of the presenter or of its
   * superclasses.
   */
  private final MembersInjector<ShopBuyPresenter> shopBuyPresenterMembersInjector;

  private final Provider<GetCurrencyTask> currencyTaskProvider;

  private final Provider<MallRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ShopBuyPresenter_Factory(
      MembersInjector<ShopBuyPresenter> shopBuyPresenterMembersInjector,
      Provider<GetCurrencyTask> currencyTaskProvider,
      Provider<MallRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.shopBuyPresenterMembersInjector = shopBuyPresenterMembersInjector;
    this.currencyTaskProvider = currencyTaskProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ShopBuyPresenter get() {
    // Nothing is cached here, so each call returns a new presenter. Whether the dependencies are
    // shared depends on what the providers return.
    return MembersInjectors.injectMembers(
        shopBuyPresenterMembersInjector,
        new ShopBuyPresenter(
            currencyTaskProvider.get(), repositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point that takes the same four arguments as the constructor.
   */
  public static Factory<ShopBuyPresenter> create(
      MembersInjector<ShopBuyPresenter> shopBuyPresenterMembersInjector,
      Provider<GetCurrencyTask> currencyTaskProvider,
      Provider<MallRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ShopBuyPresenter_Factory(
        shopBuyPresenterMembersInjector,
        currencyTaskProvider,
        repositoryProvider,
        userRepositoryProvider);
  }
}
