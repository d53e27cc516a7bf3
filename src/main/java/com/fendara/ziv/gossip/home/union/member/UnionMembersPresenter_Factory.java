/*
 * Builds UnionMembersPresenter instances for the object graph. get takes a UnionRepository from
 * its provider and passes it to the constructor. It then runs the new presenter through the
 * members injector before returning it. create is a static shortcut that builds the factory from
 * the same two dependencies.
 */
package com.fendara.ziv.gossip.home.union.member;

import com.fendara.ziv.gossip.http.UnionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UnionMembersPresenter_Factory implements Factory<UnionMembersPresenter> {
  private final MembersInjector<UnionMembersPresenter> unionMembersPresenterMembersInjector;

  private final Provider<UnionRepository> repositoryProvider;

  public UnionMembersPresenter_Factory(
      MembersInjector<UnionMembersPresenter> unionMembersPresenterMembersInjector,
      Provider<UnionRepository> repositoryProvider) {
    this.unionMembersPresenterMembersInjector = unionMembersPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnionMembersPresenter get() {
    // Each get call builds a new presenter and asks the provider for a repository again.
    return MembersInjectors.injectMembers(
        unionMembersPresenterMembersInjector,
        new UnionMembersPresenter(repositoryProvider.get()));
  }

  /**
   * Takes the same dependencies as the constructor and only wraps them in a new factory.
   */
  public static Factory<UnionMembersPresenter> create(
      MembersInjector<UnionMembersPresenter> unionMembersPresenterMembersInjector,
      Provider<UnionRepository> repositoryProvider) {
    return new UnionMembersPresenter_Factory(unionMembersPresenterMembersInjector, repositoryProvider);
  }
}
