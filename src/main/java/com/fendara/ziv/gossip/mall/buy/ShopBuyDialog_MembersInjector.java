/*
 * Sets ShopBuyDialog's buyPresenter field from a Provider; the Dagger component uses it when
 * injecting the dialog. Each injection asks the provider for its presenter again.
 */
package com.fendara.ziv.gossip.mall.buy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopBuyDialog_MembersInjector implements MembersInjector<ShopBuyDialog> {
  private final Provider<ShopBuyPresenter> buyPresenterProvider;

  public ShopBuyDialog_MembersInjector(Provider<ShopBuyPresenter> buyPresenterProvider) {
    this.buyPresenterProvider = buyPresenterProvider;
  }

  public static MembersInjector<ShopBuyDialog> create(
      Provider<ShopBuyPresenter> buyPresenterProvider) {
    return new ShopBuyDialog_MembersInjector(buyPresenterProvider);
  }

  @Override
  public void injectMembers(ShopBuyDialog instance) {
    // Fails with a clear NullPointerException on a null dialog instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.buyPresenter = buyPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check on the instance.
   */
  public static void injectBuyPresenter(ShopBuyDialog instance,
      Provider<ShopBuyPresenter> buyPresenterProvider) {
    instance.buyPresenter = buyPresenterProvider.get();
  }
}
