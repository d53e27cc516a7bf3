/*
 * Dagger factory that builds a RedPacketPresenter on each get(). It takes one EarningsRepository,
 * UserRepository and GetFunDisplayTask from their providers and passes them to the @Inject
 * constructor. It then runs the members injector on the new object. create is a static shortcut to
 * the constructor with the same four arguments.
 */
package com.fendara.ziv.gossip.user.profit.give;

import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.user.domain.GetFunDisplayTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RedPacketPresenter_Factory implements Factory<RedPacketPresenter> {
  /**
   * Applied to every newly constructed presenter before get() returns it.
   */
  private final MembersInjector<RedPacketPresenter> redPacketPresenterMembersInjector;

  private final Provider<EarningsRepository> earningsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetFunDisplayTask> funDisplayTaskProvider;

  public RedPacketPresenter_Factory(
      MembersInjector<RedPacketPresenter> redPacketPresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetFunDisplayTask> funDisplayTaskProvider) {
    this.redPacketPresenterMembersInjector = redPacketPresenterMembersInjector;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.funDisplayTaskProvider = funDisplayTaskProvider;
  }

  @Override
  public RedPacketPresenter get() {
    // Constructor injection happens first and member injection second, so member injection always
    // works on a fully built presenter. The providers are called afresh on each get().
    return MembersInjectors.injectMembers(
        redPacketPresenterMembersInjector,
        new RedPacketPresenter(
            earningsRepositoryProvider.get(), userRepositoryProvider.get(), funDisplayTaskProvider.get()));
  }

  public static Factory<RedPacketPresenter> create(
      MembersInjector<RedPacketPresenter> redPacketPresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetFunDisplayTask> funDisplayTaskProvider) {
    return new RedPacketPresenter_Factory(
        redPacketPresenterMembersInjector,
        earningsRepositoryProvider,
        userRepositoryProvider,
        funDisplayTaskProvider);
  }
}
