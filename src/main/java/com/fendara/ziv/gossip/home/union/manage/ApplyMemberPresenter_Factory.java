/*
 * Builds ApplyMemberPresenter instances for Dagger. Each get() call constructs a new presenter
 * with a UnionRepository taken from the provider, then hands it to the members injector so any
 * injected fields or methods are filled in after construction.
 */
package com.fendara.ziv.gossip.home.union.manage;

import com.fendara.ziv.gossip.http.UnionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApplyMemberPresenter_Factory implements Factory<ApplyMemberPresenter> {
  private final MembersInjector<ApplyMemberPresenter> applyMemberPresenterMembersInjector;

  private final Provider<UnionRepository> repositoryProvider;

  public ApplyMemberPresenter_Factory(
      MembersInjector<ApplyMemberPresenter> applyMemberPresenterMembersInjector,
      Provider<UnionRepository> repositoryProvider) {
    this.applyMemberPresenterMembersInjector = applyMemberPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApplyMemberPresenter get() {
    // Constructor injection runs first and member injection second, so injected members are not
    // yet set while the presenter's constructor runs.
    return MembersInjectors.injectMembers(applyMemberPresenterMembersInjector, new ApplyMemberPresenter(repositoryProvider.get()));
  }

  public static Factory<ApplyMemberPresenter> create(
      MembersInjector<ApplyMemberPresenter> applyMemberPresenterMembersInjector,
      Provider<UnionRepository> repositoryProvider) {
    return new ApplyMemberPresenter_Factory(applyMemberPresenterMembersInjector, repositoryProvider);
  }
}
