/*
 * Dagger members injector that fills SearchResultFragment's presenter field from a provider. It is
 * the kind of injector behind the app component's inject call on the fragment.
 */
package com.fendara.ziv.gossip.home.search.result;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<SearchResultPresenter> fanListPresenterProvider;

  public SearchResultFragment_MembersInjector(
          Provider<SearchResultPresenter> fanListPresenterProvider) {
    this.fanListPresenterProvider = fanListPresenterProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
          Provider<SearchResultPresenter> fanListPresenterProvider) {
    return new SearchResultFragment_MembersInjector(fanListPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // A null fragment fails here at once with a clear message, instead of failing later when the
    // field is assigned.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each call asks the provider again, so whether this gives a fresh presenter depends on the
    // provider's scope.
    instance.fanListPresenter = fanListPresenterProvider.get();
  }

  public static void injectFanListPresenter(
          SearchResultFragment instance, Provider<SearchResultPresenter> fanListPresenterProvider) {
    // This static form sets only this one field and does not check the instance for null.
    instance.fanListPresenter = fanListPresenterProvider.get();
  }
}
