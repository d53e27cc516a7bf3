/*
 * Supplies GetSearchResultListTask instances. Each get() call pulls a HomeRepository from the
 * provider and builds a new task with it. It then runs the members injector over that task before
 * returning it. create is a static shorthand for the constructor.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.ziv.gossip.http.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetSearchResultListTask_Factory implements Factory<GetSearchResultListTask> {
  /**
   * Applied only after construction, so it works on a task whose repository is already set.
   */
  private final MembersInjector<GetSearchResultListTask> getSearchResultListTaskMembersInjector;

  private final Provider<HomeRepository> repositoryProvider;

  public GetSearchResultListTask_Factory(
      MembersInjector<GetSearchResultListTask> getSearchResultListTaskMembersInjector,
      Provider<HomeRepository> repositoryProvider) {
    this.getSearchResultListTaskMembersInjector = getSearchResultListTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSearchResultListTask get() {
    // Nothing is cached: every call asks the provider again and returns a separate task.
    return MembersInjectors.injectMembers(
        getSearchResultListTaskMembersInjector,
        new GetSearchResultListTask(repositoryProvider.get()));
  }

  public static Factory<GetSearchResultListTask> create(
      MembersInjector<GetSearchResultListTask> getSearchResultListTaskMembersInjector,
      Provider<HomeRepository> repositoryProvider) {
    return new GetSearchResultListTask_Factory(
        getSearchResultListTaskMembersInjector, repositoryProvider);
  }
}
