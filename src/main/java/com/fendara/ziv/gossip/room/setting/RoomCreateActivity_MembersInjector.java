/*
 * Supplies RoomCreateActivity with its presenter. Each injection pulls a value from the provider
 * and writes it straight into the activity's package-visible presenter field.
 */
package com.fendara.ziv.gossip.room.setting;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RoomCreateActivity_MembersInjector implements MembersInjector<RoomCreateActivity> {
  private final Provider<RoomCreatePresenter> presenterProvider;

  public RoomCreateActivity_MembersInjector(Provider<RoomCreatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomCreateActivity> create(
      Provider<RoomCreatePresenter> presenterProvider) {
    return new RoomCreateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoomCreateActivity instance) {
    // A null activity fails fast here with this message; the static injectPresenter has no such
    // check.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RoomCreateActivity instance, Provider<RoomCreatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
