/*
 * Supplies BannerPresenter instances: each get builds a new presenter from the repository
 * provider, then runs the members injector over it before returning it.
 */
package com.fendara.ziv.gossip.home.banner;

import com.fendara.ziv.gossip.data.comm.CommRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BannerPresenter_Factory implements Factory<BannerPresenter> {
  private final MembersInjector<BannerPresenter> bannerPresenterMembersInjector;

  private final Provider<CommRepository> repositoryProvider;

  public BannerPresenter_Factory(
      MembersInjector<BannerPresenter> bannerPresenterMembersInjector,
      Provider<CommRepository> repositoryProvider) {
    this.bannerPresenterMembersInjector = bannerPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BannerPresenter get() {
    // The constructor runs first so the repository is in place; MembersInjectors.injectMembers
    // then fills the presenter's injected fields and returns that same instance.
    return MembersInjectors.injectMembers(
        bannerPresenterMembersInjector, new BannerPresenter(repositoryProvider.get()));
  }

  public static Factory<BannerPresenter> create(
      MembersInjector<BannerPresenter> bannerPresenterMembersInjector,
      Provider<CommRepository> repositoryProvider) {
    return new BannerPresenter_Factory(bannerPresenterMembersInjector, repositoryProvider);
  }
}
