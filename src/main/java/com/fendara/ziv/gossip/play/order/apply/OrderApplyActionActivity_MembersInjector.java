/*
 * Fills the activity's repository and ossHelper fields from the two providers. This can happen for
 * both fields together through injectMembers, or for one field at a time through the static
 * helpers. Each call asks the provider again, so whether instances are shared depends on how the
 * provider is scoped.
 */
package com.fendara.ziv.gossip.play.order.apply;

import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.http.PlayRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderApplyActionActivity_MembersInjector implements MembersInjector<OrderApplyActionActivity> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<AliOssHelper> ossHelperProvider;

  public OrderApplyActionActivity_MembersInjector(Provider<PlayRepository> repositoryProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ossHelperProvider = ossHelperProvider;
  }

  public static MembersInjector<OrderApplyActionActivity> create(
      Provider<PlayRepository> repositoryProvider, Provider<AliOssHelper> ossHelperProvider) {
    return new OrderApplyActionActivity_MembersInjector(repositoryProvider, ossHelperProvider);}

  @Override
  public void injectMembers(OrderApplyActionActivity instance) {
    // Rejects a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.ossHelper = ossHelperProvider.get();
  }

  public static void injectRepository(OrderApplyActionActivity instance,
      Provider<PlayRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectOssHelper(OrderApplyActionActivity instance,
      Provider<AliOssHelper> ossHelperProvider) {
    instance.ossHelper = ossHelperProvider.get();
  }
}
