/*
 * Each get() creates an ImageViewpagerPresenter with the no-argument constructor and passes it to
 * the stored members injector. That injector fills homeRepository, userRepository and appViewModel
 * before the presenter is returned.
 */
package com.fendara.ziv.gossip.square.img;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Every get() builds a new ImageViewpagerPresenter and then injects its fields,
 * since the constructor takes no arguments.
 */
public final class ImageViewpagerPresenter_Factory implements Factory<ImageViewpagerPresenter> {
  private final MembersInjector<ImageViewpagerPresenter> imageViewpagerPresenterMembersInjector;

  public ImageViewpagerPresenter_Factory(
      MembersInjector<ImageViewpagerPresenter> imageViewpagerPresenterMembersInjector) {
    this.imageViewpagerPresenterMembersInjector = imageViewpagerPresenterMembersInjector;
  }

  @Override
  public ImageViewpagerPresenter get() {
    // A presenter from this factory always has its fields set, unlike one made with new directly.
    return MembersInjectors.injectMembers(
        imageViewpagerPresenterMembersInjector, new ImageViewpagerPresenter());
  }

  public static Factory<ImageViewpagerPresenter> create(
      MembersInjector<ImageViewpagerPresenter> imageViewpagerPresenterMembersInjector) {
    return new ImageViewpagerPresenter_Factory(imageViewpagerPresenterMembersInjector);
  }
}
