/*
 * Supplies a RoomModelDialog's presenter field from a Dagger Provider. injectMembers rejects a
 * null instance with a NullPointerException and then assigns the provider's get() result. The
 * static injectPresenter does the same assignment without the null check. Each call asks the
 * provider again, so whether dialogs share a presenter depends on that provider's scope.
 */
package com.fendara.ziv.gossip.room.dialog;

import com.fendara.ziv.gossip.room.setting.RoomCreatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomModelDialog_MembersInjector implements MembersInjector<RoomModelDialog> {
  private final Provider<RoomCreatePresenter> presenterProvider;

  public RoomModelDialog_MembersInjector(Provider<RoomCreatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomModelDialog> create(
      Provider<RoomCreatePresenter> presenterProvider) {
    return new RoomModelDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoomModelDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RoomModelDialog instance,
      Provider<RoomCreatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
