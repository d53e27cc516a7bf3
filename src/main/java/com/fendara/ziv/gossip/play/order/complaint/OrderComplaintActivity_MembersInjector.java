/*
 * Fills the two @Inject fields of OrderComplaintActivity, repository and ossHelper, from providers
 * supplied at construction. injectMembers sets both from Provider.get() calls and rejects a null
 * activity with a NullPointerException. The static methods each set one field from a provider
 * passed in.
 */
package com.fendara.ziv.gossip.play.order.complaint;

import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.http.PlayRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderComplaintActivity_MembersInjector implements MembersInjector<OrderComplaintActivity> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<AliOssHelper> ossHelperProvider;

  /**
   * Keeps the providers rather than instances, so each injection asks them again.
   */
  public OrderComplaintActivity_MembersInjector(Provider<PlayRepository> repositoryProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ossHelperProvider = ossHelperProvider;
  }

  /**
   * Builds the same injector as the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<OrderComplaintActivity> create(
      Provider<PlayRepository> repositoryProvider, Provider<AliOssHelper> ossHelperProvider) {
    return new OrderComplaintActivity_MembersInjector(repositoryProvider, ossHelperProvider);
  }

  @Override
  public void injectMembers(OrderComplaintActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.repository = repositoryProvider.get();
    instance.ossHelper = ossHelperProvider.get();
  }

  public static void injectRepository(OrderComplaintActivity instance,
      Provider<PlayRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectOssHelper(OrderComplaintActivity instance,
      Provider<AliOssHelper> ossHelperProvider) {
    instance.ossHelper = ossHelperProvider.get();
  }
}
