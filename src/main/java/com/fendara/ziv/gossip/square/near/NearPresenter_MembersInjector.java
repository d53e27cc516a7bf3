/*
 * Sets the presenter's repository field from a provider, taking a value from the provider on each
 * injection.
 */
package com.fendara.ziv.gossip.square.near;

import com.fendara.ziv.gossip.http.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearPresenter_MembersInjector implements MembersInjector<NearPresenter> {
  private final Provider<HomeRepository> repositoryProvider;

  public NearPresenter_MembersInjector(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NearPresenter> create(
      Provider<HomeRepository> repositoryProvider) {
    return new NearPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NearPresenter instance) {
    // A null presenter is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static form with no null check, so a null instance fails on the field write instead.
   */
  public static void injectRepository(NearPresenter instance,
      Provider<HomeRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
