/*
 * Fills in the two injectable fields of a DynamicPresenter, repository and followUserTask, from
 * providers given when the injector is created. injectMembers sets both in one call, while the two
 * static methods each set one field from a provider passed in.
 */
package com.fendara.ziv.gossip.square.dynamic;

import com.fendara.ziv.gossip.http.DynamicRepository;
import com.fendara.ziv.gossip.user.domain.FollowUserTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicPresenter_MembersInjector implements MembersInjector<DynamicPresenter> {
  private final Provider<DynamicRepository> repositoryProvider;

  private final Provider<FollowUserTask> followUserTaskProvider;

  public DynamicPresenter_MembersInjector(
      Provider<DynamicRepository> repositoryProvider,
      Provider<FollowUserTask> followUserTaskProvider) {
    this.repositoryProvider = repositoryProvider;
    this.followUserTaskProvider = followUserTaskProvider;
  }

  public static MembersInjector<DynamicPresenter> create(
      Provider<DynamicRepository> repositoryProvider,
      Provider<FollowUserTask> followUserTaskProvider) {
    return new DynamicPresenter_MembersInjector(repositoryProvider, followUserTaskProvider);
  }

  @Override
  public void injectMembers(DynamicPresenter instance) {
    // A null target fails at once with a NullPointerException and its own message, before either
    // provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on the provider for every injection, so each presenter receives whatever
    // instance the provider returns at that moment.
    instance.repository = repositoryProvider.get();
    instance.followUserTask = followUserTaskProvider.get();
  }

  public static void injectRepository(
      DynamicPresenter instance, Provider<DynamicRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectFollowUserTask(
      DynamicPresenter instance, Provider<FollowUserTask> followUserTaskProvider) {
    instance.followUserTask = followUserTaskProvider.get();
  }
}
