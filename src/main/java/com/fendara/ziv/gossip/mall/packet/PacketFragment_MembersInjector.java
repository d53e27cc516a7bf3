/*
 * Fills PacketFragment's presenter field for Dagger. The provider given at construction is asked
 * for a PacketPresenter on each injection, and the result is written straight into the fragment's
 * package-visible field. For that reason the fragment field cannot be private.
 */
package com.fendara.ziv.gossip.mall.packet;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PacketFragment_MembersInjector implements MembersInjector<PacketFragment> {
  private final Provider<PacketPresenter> presenterProvider;

  public PacketFragment_MembersInjector(Provider<PacketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PacketFragment> create(
      Provider<PacketPresenter> presenterProvider) {
    return new PacketFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PacketFragment instance) {
    // Rejects a null fragment before the field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that needs no injector instance; unlike injectMembers it does not null-check the
   * fragment.
   */
  public static void injectPresenter(PacketFragment instance,
      Provider<PacketPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
