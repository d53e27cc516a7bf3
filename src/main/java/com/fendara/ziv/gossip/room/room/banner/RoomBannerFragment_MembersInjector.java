/*
 * Sets the fragment's bannerPresenter field for Dagger member injection: create wraps a presenter
 * provider, and injectMembers pulls a presenter from it for each fragment it is given.
 */
package com.fendara.ziv.gossip.room.room.banner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomBannerFragment_MembersInjector implements MembersInjector<RoomBannerFragment> {
  private final Provider<RoomBannerPresenter> bannerPresenterProvider;

  public RoomBannerFragment_MembersInjector(Provider<RoomBannerPresenter> bannerPresenterProvider) {
    this.bannerPresenterProvider = bannerPresenterProvider;
  }

  public static MembersInjector<RoomBannerFragment> create(
      Provider<RoomBannerPresenter> bannerPresenterProvider) {
    return new RoomBannerFragment_MembersInjector(bannerPresenterProvider);
  }

  @Override
  public void injectMembers(RoomBannerFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bannerPresenter = bannerPresenterProvider.get();
  }

  /**
   * Static form of the same field assignment, without the null check.
   */
  public static void injectBannerPresenter(RoomBannerFragment instance,
      Provider<RoomBannerPresenter> bannerPresenterProvider) {
    instance.bannerPresenter = bannerPresenterProvider.get();
  }
}
