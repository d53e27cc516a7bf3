/*
 * Dagger factory for FollowUserCancelTask: each get() builds a new task from
 * repositoryProvider.get(), passes it through the members injector and returns the instance that
 * step gives back.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowUserCancelTask_Factory implements Factory<FollowUserCancelTask> {
  private final MembersInjector<FollowUserCancelTask> followUserCancelTaskMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public FollowUserCancelTask_Factory(
      MembersInjector<FollowUserCancelTask> followUserCancelTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.followUserCancelTaskMembersInjector = followUserCancelTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FollowUserCancelTask get() {
    // Constructor arguments are resolved first, because member injection can only run on an object
    // that already exists.
    return MembersInjectors.injectMembers(
        followUserCancelTaskMembersInjector,
        new FollowUserCancelTask(repositoryProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor, typed as Factory<FollowUserCancelTask>.
   */
  public static Factory<FollowUserCancelTask> create(
      MembersInjector<FollowUserCancelTask> followUserCancelTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new FollowUserCancelTask_Factory(followUserCancelTaskMembersInjector, repositoryProvider);
  }
}
