/*
 * Dagger factory for the player list presenter. Each get builds a new presenter from the
 * repository provider, then passes it through the members injector before returning it.
 */
package com.fendara.ziv.gossip.play;

import com.fendara.ziv.gossip.http.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayPersonListPresenter_Factory implements Factory<PlayPersonListPresenter> {
  private final MembersInjector<PlayPersonListPresenter> playPersonListPresenterMembersInjector;

  private final Provider<PlayRepository> repositoryProvider;

  public PlayPersonListPresenter_Factory(
      MembersInjector<PlayPersonListPresenter> playPersonListPresenterMembersInjector,
      Provider<PlayRepository> repositoryProvider) {
    this.playPersonListPresenterMembersInjector = playPersonListPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayPersonListPresenter get() {
    // No instance is cached here, so every get returns a newly built, injected presenter.
    return MembersInjectors.injectMembers(
        playPersonListPresenterMembersInjector,
        new PlayPersonListPresenter(repositoryProvider.get()));
  }

  public static Factory<PlayPersonListPresenter> create(
      MembersInjector<PlayPersonListPresenter> playPersonListPresenterMembersInjector,
      Provider<PlayRepository> repositoryProvider) {
    return new PlayPersonListPresenter_Factory(
        playPersonListPresenterMembersInjector, repositoryProvider);
  }
}
