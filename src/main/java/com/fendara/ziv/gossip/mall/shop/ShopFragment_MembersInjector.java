/*
 * Dagger members injector for the shop fragment: injectMembers fills the fragment's presenter
 * field, asking presenterProvider for a value on every call. The static create and injectPresenter
 * give the same assignment without holding an injector.
 */
package com.fendara.ziv.gossip.mall.shop;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ShopPresenter> presenterProvider;

  public ShopFragment_MembersInjector(Provider<ShopPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<ShopPresenter> presenterProvider) {
    return new ShopFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // A null fragment is rejected with a NullPointerException carrying this message before any
    // field is written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ShopFragment instance,
      Provider<ShopPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
