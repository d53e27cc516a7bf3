/*
 * Supplies ShareToWXTask objects. Each get() takes a WXHelper from the provider, constructs a new
 * task with it and passes that task through the members injector before returning it. create is
 * the static form of the constructor.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.ziv.play.wxapi.WXHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareToWXTask_Factory implements Factory<ShareToWXTask> {
  private final MembersInjector<ShareToWXTask> shareToWXTaskMembersInjector;

  /**
   * Asked for a helper on every get(), so the lifetime of each helper depends on how this provider
   * is bound.
   */
  private final Provider<WXHelper> helperProvider;

  public ShareToWXTask_Factory(
      MembersInjector<ShareToWXTask> shareToWXTaskMembersInjector,
      Provider<WXHelper> helperProvider) {
    this.shareToWXTaskMembersInjector = shareToWXTaskMembersInjector;
    this.helperProvider = helperProvider;
  }

  @Override
  public ShareToWXTask get() {
    return MembersInjectors.injectMembers(
        shareToWXTaskMembersInjector, new ShareToWXTask(helperProvider.get()));
  }

  public static Factory<ShareToWXTask> create(
      MembersInjector<ShareToWXTask> shareToWXTaskMembersInjector,
      Provider<WXHelper> helperProvider) {
    return new ShareToWXTask_Factory(shareToWXTaskMembersInjector, helperProvider);
  }
}
