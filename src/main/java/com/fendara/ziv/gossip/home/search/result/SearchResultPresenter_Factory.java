/*
 * Dagger factory that builds SearchResultPresenter with a task taken from its provider. It then
 * runs the members injector on the new instance before returning it.
 */
package com.fendara.ziv.gossip.home.search.result;

import com.fendara.ziv.gossip.domain.GetSearchResultListTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  /**
   * Applied to each presenter after it is constructed, for any members injected outside the
   * constructor.
   */
  private final MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector;
  private final Provider<GetSearchResultListTask> getSearchResultListTaskProvider;

  public SearchResultPresenter_Factory(
      MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector,
      Provider<GetSearchResultListTask> getSearchResultListTaskProvider) {
    this.searchResultPresenterMembersInjector = searchResultPresenterMembersInjector;
    this.getSearchResultListTaskProvider = getSearchResultListTaskProvider;
  }

  @Override
  public SearchResultPresenter get() {
    // Every get call builds a new presenter, because nothing is cached here.
    return MembersInjectors.injectMembers(
        searchResultPresenterMembersInjector,
        new SearchResultPresenter(getSearchResultListTaskProvider.get()));
  }

  /**
   * Static entry point that takes the same two arguments as the constructor and returns a new
   * factory.
   */
  public static Factory<SearchResultPresenter> create(
      MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector,
      Provider<GetSearchResultListTask> getSearchResultListTaskProvider) {
    return new SearchResultPresenter_Factory(
        searchResultPresenterMembersInjector, getSearchResultListTaskProvider);
  }
}
