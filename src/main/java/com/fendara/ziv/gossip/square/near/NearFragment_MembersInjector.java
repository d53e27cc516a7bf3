/*
 * Sets the fragment's presenter field from a provider, either through the instance method or
 * through the static helper.
 */
package com.fendara.ziv.gossip.square.near;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearFragment_MembersInjector implements MembersInjector<NearFragment> {
  private final Provider<NearPresenter> presenterProvider;

  public NearFragment_MembersInjector(Provider<NearPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NearFragment> create(Provider<NearPresenter> presenterProvider) {
    return new NearFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NearFragment instance) {
    // Rejects a null fragment with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets the same field without the null check, so a null instance fails on the
   * field write instead.
   */
  public static void injectPresenter(NearFragment instance,
      Provider<NearPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
