/*
 * Sets BannerFragment's presenter field from a Provider, either through injectMembers on an
 * instance or through the static injectBannerPresenter helper; each call asks the provider for a
 * value.
 */
package com.fendara.ziv.gossip.home.banner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerFragment_MembersInjector implements MembersInjector<BannerFragment> {
  private final Provider<BannerPresenter> bannerPresenterProvider;

  public BannerFragment_MembersInjector(Provider<BannerPresenter> bannerPresenterProvider) {
    this.bannerPresenterProvider = bannerPresenterProvider;
  }

  public static MembersInjector<BannerFragment> create(
      Provider<BannerPresenter> bannerPresenterProvider) {
    return new BannerFragment_MembersInjector(bannerPresenterProvider);
  }

  @Override
  public void injectMembers(BannerFragment instance) {
    // A null fragment is refused with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bannerPresenter = bannerPresenterProvider.get();
  }

  public static void injectBannerPresenter(BannerFragment instance,
      Provider<BannerPresenter> bannerPresenterProvider) {
    instance.bannerPresenter = bannerPresenterProvider.get();
  }
}
