/*
 * Fills BeforeRefundActivity's repository field from a Provider. The injection component calls
 * injectMembers after the activity exists, and each call asks the Provider for a new instance.
 */
package com.fendara.ziv.gossip.user.recharge.refund.bind;

import com.fendara.ziv.gossip.http.EarningsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeforeRefundActivity_MembersInjector implements MembersInjector<BeforeRefundActivity> {
  private final Provider<EarningsRepository> repositoryProvider;

  public BeforeRefundActivity_MembersInjector(Provider<EarningsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BeforeRefundActivity> create(
      Provider<EarningsRepository> repositoryProvider) {
    return new BeforeRefundActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BeforeRefundActivity instance) {
    // A null target fails right away rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * This static form sets the same field as injectMembers but skips the null check.
   */
  public static void injectRepository(BeforeRefundActivity instance,
      Provider<EarningsRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
