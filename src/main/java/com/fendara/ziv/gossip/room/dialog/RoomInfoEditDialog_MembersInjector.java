/*
 * Fills RoomInfoEditDialog's presenter field from a Provider<RoomCreatePresenter>. Each injection
 * calls get() once, so whether dialogs share one presenter depends on the provider.
 */
package com.fendara.ziv.gossip.room.dialog;

import com.fendara.ziv.gossip.room.setting.RoomCreatePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RoomInfoEditDialog_MembersInjector implements MembersInjector<RoomInfoEditDialog> {
  private final Provider<RoomCreatePresenter> presenterProvider;

  public RoomInfoEditDialog_MembersInjector(Provider<RoomCreatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomInfoEditDialog> create(
      Provider<RoomCreatePresenter> presenterProvider) {
    return new RoomInfoEditDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoomInfoEditDialog instance) {
    // A null instance fails here with a clear message; injectPresenter below has no such check.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets the field on a single instance directly, without building an injector
   * object.
   */
  public static void injectPresenter(RoomInfoEditDialog instance,
      Provider<RoomCreatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
