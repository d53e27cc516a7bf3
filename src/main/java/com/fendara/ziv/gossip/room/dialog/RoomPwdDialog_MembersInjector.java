/*
 * Dagger members injector that sets the package-visible presenter field of RoomPwdDialog from a
 * provider. It asks the provider for a value on each injection.
 */
package com.fendara.ziv.gossip.room.dialog;

import com.fendara.ziv.gossip.room.setting.RoomCreatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomPwdDialog_MembersInjector implements MembersInjector<RoomPwdDialog> {
  private final Provider<RoomCreatePresenter> presenterProvider;

  public RoomPwdDialog_MembersInjector(Provider<RoomCreatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomPwdDialog> create(
      Provider<RoomCreatePresenter> presenterProvider) {
    return new RoomPwdDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoomPwdDialog instance) {
    // A null target is rejected with a NullPointerException carrying this message before the
    // provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, which takes the provider per call instead of from the
   * stored field.
   */
  public static void injectPresenter(RoomPwdDialog instance,
      Provider<RoomCreatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
