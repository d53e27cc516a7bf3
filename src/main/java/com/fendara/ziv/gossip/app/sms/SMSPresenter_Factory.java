/*
 * Creates SMSPresenter instances for dependency injection. get() fetches an SMSTask from its
 * provider, builds the presenter with it, and hands the object to the members injector before
 * returning it; create only wraps both arguments in a new factory.
 */
package com.fendara.ziv.gossip.app.sms;

import com.fendara.ziv.gossip.domain.SMSTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SMSPresenter_Factory implements Factory<SMSPresenter> {
  private final MembersInjector<SMSPresenter> sMSPresenterMembersInjector;

  private final Provider<SMSTask> smsTaskProvider;

  public SMSPresenter_Factory(
      MembersInjector<SMSPresenter> sMSPresenterMembersInjector,
      Provider<SMSTask> smsTaskProvider) {
    this.sMSPresenterMembersInjector = sMSPresenterMembersInjector;
    this.smsTaskProvider = smsTaskProvider;
  }

  @Override
  public SMSPresenter get() {
    // Member injection runs after construction, so it sees smsTask already set.
    return MembersInjectors.injectMembers(
        sMSPresenterMembersInjector, new SMSPresenter(smsTaskProvider.get()));
  }

  public static Factory<SMSPresenter> create(
      MembersInjector<SMSPresenter> sMSPresenterMembersInjector,
      Provider<SMSTask> smsTaskProvider) {
    return new SMSPresenter_Factory(sMSPresenterMembersInjector, smsTaskProvider);
  }
}
