/*
 * Sets a ShareFragment's sharePresenter field from a Dagger provider, asking the provider for a
 * value on every injectMembers or injectSharePresenter call.
 */
package com.fendara.ziv.gossip.app.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFragment_MembersInjector implements MembersInjector<ShareFragment> {
  private final Provider<SharePresenter> sharePresenterProvider;

  public ShareFragment_MembersInjector(Provider<SharePresenter> sharePresenterProvider) {
    this.sharePresenterProvider = sharePresenterProvider;
  }

  public static MembersInjector<ShareFragment> create(
      Provider<SharePresenter> sharePresenterProvider) {
    return new ShareFragment_MembersInjector(sharePresenterProvider);
  }

  @Override
  public void injectMembers(ShareFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharePresenter = sharePresenterProvider.get();
  }

  /**
   * Static form that makes the same assignment but skips the null check.
   */
  public static void injectSharePresenter(ShareFragment instance,
      Provider<SharePresenter> sharePresenterProvider) {
    instance.sharePresenter = sharePresenterProvider.get();
  }
}
