/*
 * Supplies a RoomOtherSettingDialog's @Inject presenter field from a Dagger Provider.
 * injectMembers rejects a null instance with a NullPointerException before assigning the
 * provider's get() result. The static injectPresenter assigns without that check. Each call asks
 * the provider again.
 */
package com.fendara.ziv.gossip.room.dialog;

import com.fendara.ziv.gossip.room.setting.RoomCreatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomOtherSettingDialog_MembersInjector implements MembersInjector<RoomOtherSettingDialog> {
  private final Provider<RoomCreatePresenter> presenterProvider;

  public RoomOtherSettingDialog_MembersInjector(Provider<RoomCreatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomOtherSettingDialog> create(
      Provider<RoomCreatePresenter> presenterProvider) {
    return new RoomOtherSettingDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoomOtherSettingDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RoomOtherSettingDialog instance,
      Provider<RoomCreatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
