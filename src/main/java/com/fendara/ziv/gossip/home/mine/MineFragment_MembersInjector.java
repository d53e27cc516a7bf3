/*
 * Dagger members injector for MineFragment: it fills the fragment's presenter field from a
 * Provider, either through injectMembers on a given instance or through the static injectPresenter
 * helper.
 */
package com.fendara.ziv.gossip.home.mine;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> presenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment fails at once with this message, before the provider is asked for anything.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(MineFragment instance,
      Provider<MinePresenter> presenterProvider) {
    // Each call asks the provider again, so whether the fragment gets a shared or a new presenter
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
