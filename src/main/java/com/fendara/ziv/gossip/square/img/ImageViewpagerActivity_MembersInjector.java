/*
 * Sets ImageViewpagerActivity's presenter field from a provider. injectMembers does this for a
 * whole activity, and injectPresenter does the same through a provider given by the caller.
 */
package com.fendara.ziv.gossip.square.img;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector that sets ImageViewpagerActivity's package-visible presenter field.
 */
public final class ImageViewpagerActivity_MembersInjector
    implements MembersInjector<ImageViewpagerActivity> {
  private final Provider<ImageViewpagerPresenter> presenterProvider;

  public ImageViewpagerActivity_MembersInjector(
      Provider<ImageViewpagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImageViewpagerActivity> create(
      Provider<ImageViewpagerPresenter> presenterProvider) {
    return new ImageViewpagerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImageViewpagerActivity instance) {
    if (instance == null) {
      // Fails at once on a null activity, before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ImageViewpagerActivity instance,
      Provider<ImageViewpagerPresenter> presenterProvider) {
    // This static helper skips the null check that injectMembers does.
    instance.presenter = presenterProvider.get();
  }
}
