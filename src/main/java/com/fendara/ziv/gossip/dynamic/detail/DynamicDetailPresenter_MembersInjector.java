/*
 * Fills the presenter's dynamicRepository field from a provider and is meant to run right after
 * construction. injectMembers throws on a null presenter, while the static injectDynamicRepository
 * skips that check. The repository is read from the provider on every call.
 */
package com.fendara.ziv.gossip.dynamic.detail;

import com.fendara.ziv.gossip.http.DynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailPresenter_MembersInjector
    implements MembersInjector<DynamicDetailPresenter> {
  private final Provider<DynamicRepository> dynamicRepositoryProvider;

  public DynamicDetailPresenter_MembersInjector(
      Provider<DynamicRepository> dynamicRepositoryProvider) {
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
  }

  public static MembersInjector<DynamicDetailPresenter> create(
      Provider<DynamicRepository> dynamicRepositoryProvider) {
    return new DynamicDetailPresenter_MembersInjector(dynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(DynamicDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-visible, which is what lets this class set it directly.
    instance.dynamicRepository = dynamicRepositoryProvider.get();
  }

  public static void injectDynamicRepository(
      DynamicDetailPresenter instance, Provider<DynamicRepository> dynamicRepositoryProvider) {
    instance.dynamicRepository = dynamicRepositoryProvider.get();
  }
}
