/*
 * Builds an OrderDetailPresenter for Dagger. Each get takes a PlayRepository from the provider,
 * constructs a new presenter with it, and then passes that presenter through the members injector.
 */
package com.fendara.ziv.gossip.play.order;

import com.fendara.ziv.gossip.http.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  /**
   * Applied after construction to fill any injected members of the presenter.
   */
  private final MembersInjector<OrderDetailPresenter> membersInjector;

  private final Provider<PlayRepository> repositoryProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<PlayRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Returns a new instance on every call; this factory does no caching.
    return MembersInjectors.injectMembers(
        membersInjector, new OrderDetailPresenter(repositoryProvider.get()));
  }

  /**
   * A static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<PlayRepository> repositoryProvider) {
    return new OrderDetailPresenter_Factory(membersInjector, repositoryProvider);
  }
}
