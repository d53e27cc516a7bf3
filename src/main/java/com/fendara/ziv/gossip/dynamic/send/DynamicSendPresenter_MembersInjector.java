/*
 * Fills DynamicSendPresenter's two @Inject fields, the repository and the OSS helper, from Dagger
 * providers. injectMembers sets both at once, and the two static methods set one field each from a
 * given provider.
 */
package com.fendara.ziv.gossip.dynamic.send;

import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.http.DynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicSendPresenter_MembersInjector
    implements MembersInjector<DynamicSendPresenter> {
  private final Provider<DynamicRepository> dynamicRepositoryProvider;

  private final Provider<AliOssHelper> ossHelperProvider;

  public DynamicSendPresenter_MembersInjector(
      Provider<DynamicRepository> dynamicRepositoryProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.ossHelperProvider = ossHelperProvider;
  }

  public static MembersInjector<DynamicSendPresenter> create(
      Provider<DynamicRepository> dynamicRepositoryProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    return new DynamicSendPresenter_MembersInjector(dynamicRepositoryProvider, ossHelperProvider);
  }

  @Override
  public void injectMembers(DynamicSendPresenter instance) {
    // A null instance fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider's get, so whether presenters share an instance depends on
    // how that binding is scoped.
    instance.dynamicRepository = dynamicRepositoryProvider.get();
    instance.ossHelper = ossHelperProvider.get();
  }

  public static void injectDynamicRepository(
      DynamicSendPresenter instance, Provider<DynamicRepository> dynamicRepositoryProvider) {
    instance.dynamicRepository = dynamicRepositoryProvider.get();
  }

  public static void injectOssHelper(
      DynamicSendPresenter instance, Provider<AliOssHelper> ossHelperProvider) {
    instance.ossHelper = ossHelperProvider.get();
  }
}
