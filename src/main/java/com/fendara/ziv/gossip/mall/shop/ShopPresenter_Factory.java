/*
 * Dagger factory for the shop presenter. Each get call builds a new presenter from a repository
 * taken from repositoryProvider, so instances are never shared by this factory.
 */
package com.fendara.ziv.gossip.mall.shop;

import com.fendara.ziv.gossip.http.MallRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter through its constructor first, then runs member injection on the new
 * instance.
 */
public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  /**
   * Runs after the constructor, so any members it injects see a presenter whose repository is
   * already set.
   */
  private final MembersInjector<ShopPresenter> shopPresenterMembersInjector;

  private final Provider<MallRepository> repositoryProvider;

  public ShopPresenter_Factory(MembersInjector<ShopPresenter> shopPresenterMembersInjector,
      Provider<MallRepository> repositoryProvider) {
    this.shopPresenterMembersInjector = shopPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopPresenter get() {
    // The repository is requested on every get; whether it is a new one depends on that provider's
    // scope.
    return MembersInjectors.injectMembers(shopPresenterMembersInjector, new ShopPresenter(repositoryProvider.get()));
  }

  public static Factory<ShopPresenter> create(
      MembersInjector<ShopPresenter> shopPresenterMembersInjector,
      Provider<MallRepository> repositoryProvider) {
    return new ShopPresenter_Factory(shopPresenterMembersInjector, repositoryProvider);
  }
}
