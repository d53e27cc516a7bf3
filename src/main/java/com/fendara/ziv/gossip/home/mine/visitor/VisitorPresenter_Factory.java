/*
 * Builds VisitorPresenter instances. get() obtains a UserRepository from its provider, calls the
 * constructor with it, then applies member injection to the new presenter and returns it, so
 * constructor injection always comes first. create is a static equivalent of the constructor that
 * takes the same members injector and repository provider.
 */
package com.fendara.ziv.gossip.home.mine.visitor;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VisitorPresenter_Factory implements Factory<VisitorPresenter> {
  private final MembersInjector<VisitorPresenter> visitorPresenterMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public VisitorPresenter_Factory(
      MembersInjector<VisitorPresenter> visitorPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.visitorPresenterMembersInjector = visitorPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VisitorPresenter get() {
    // MembersInjectors.injectMembers returns its second argument, so the freshly constructed
    // presenter is the value get() returns.
    return MembersInjectors.injectMembers(
        visitorPresenterMembersInjector, new VisitorPresenter(repositoryProvider.get()));
  }

  public static Factory<VisitorPresenter> create(
      MembersInjector<VisitorPresenter> visitorPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new VisitorPresenter_Factory(visitorPresenterMembersInjector, repositoryProvider);
  }
}
