/*
 * Injects RoomRedPacketDialog's package-visible sendPacketPresenter field from a Provider, which
 * is why that field is not private. injectMembers and the static injectSendPacketPresenter both
 * call get() at injection time. Whether each dialog gets a new presenter or a shared one depends
 * on how the provider is bound.
 */
package com.fendara.ziv.gossip.room.redpacket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomRedPacketDialog_MembersInjector implements MembersInjector<RoomRedPacketDialog> {
  private final Provider<RoomRedPacketPresenter> sendPacketPresenterProvider;

  public RoomRedPacketDialog_MembersInjector(
      Provider<RoomRedPacketPresenter> sendPacketPresenterProvider) {
    this.sendPacketPresenterProvider = sendPacketPresenterProvider;
  }

  public static MembersInjector<RoomRedPacketDialog> create(
      Provider<RoomRedPacketPresenter> sendPacketPresenterProvider) {
    return new RoomRedPacketDialog_MembersInjector(sendPacketPresenterProvider);
  }

  @Override
  public void injectMembers(RoomRedPacketDialog instance) {
    // A null target is rejected with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sendPacketPresenter = sendPacketPresenterProvider.get();
  }

  public static void injectSendPacketPresenter(RoomRedPacketDialog instance,
      Provider<RoomRedPacketPresenter> sendPacketPresenterProvider) {
    instance.sendPacketPresenter = sendPacketPresenterProvider.get();
  }
}
