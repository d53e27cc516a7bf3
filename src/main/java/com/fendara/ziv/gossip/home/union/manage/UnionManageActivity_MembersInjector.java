/*
 * Fills UnionManageActivity's injected repository and ossHelper fields from their providers.
 * injectMembers checks for null and then sets both fields, drawing a fresh value from each
 * provider on every call. The static inject methods set one field each and do no null check.
 */
package com.fendara.ziv.gossip.home.union.manage;

import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.http.UnionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnionManageActivity_MembersInjector implements MembersInjector<UnionManageActivity> {
  private final Provider<UnionRepository> repositoryProvider;

  private final Provider<AliOssHelper> ossHelperProvider;

  public UnionManageActivity_MembersInjector(Provider<UnionRepository> repositoryProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ossHelperProvider = ossHelperProvider;
  }

  public static MembersInjector<UnionManageActivity> create(
      Provider<UnionRepository> repositoryProvider, Provider<AliOssHelper> ossHelperProvider) {
    return new UnionManageActivity_MembersInjector(repositoryProvider, ossHelperProvider);
  }

  @Override
  public void injectMembers(UnionManageActivity instance) {
    // Fails immediately with a clear message rather than with a NullPointerException on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.ossHelper = ossHelperProvider.get();
  }

  public static void injectRepository(UnionManageActivity instance,
      Provider<UnionRepository> repositoryProvider) {
    // Lets a caller set just this field; a null instance throws NullPointerException on the
    // assignment.
    instance.repository = repositoryProvider.get();
  }

  public static void injectOssHelper(UnionManageActivity instance,
      Provider<AliOssHelper> ossHelperProvider) {
    instance.ossHelper = ossHelperProvider.get();
  }
}
