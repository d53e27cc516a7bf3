/*
 * Sets the presenter field of a RedPacketListDialog from a Provider of RedPacketListPresenter.
 * Either the instance method injectMembers or the static injectPresenter can do it; both write the
 * package-visible presenter field, so that field must stay non-private.
 */
package com.fendara.ziv.gossip.room.redpacket.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketListDialog_MembersInjector implements MembersInjector<RedPacketListDialog> {
  private final Provider<RedPacketListPresenter> presenterProvider;

  public RedPacketListDialog_MembersInjector(Provider<RedPacketListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedPacketListDialog> create(
      Provider<RedPacketListPresenter> presenterProvider) {
    return new RedPacketListDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedPacketListDialog instance) {
    // A null dialog is rejected with a NullPointerException and a clear message, instead of
    // failing inside the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this method does not check for a null instance.
   */
  public static void injectPresenter(RedPacketListDialog instance,
      Provider<RedPacketListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
