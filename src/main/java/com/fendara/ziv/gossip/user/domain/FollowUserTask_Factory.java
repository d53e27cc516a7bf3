/*
 * Dagger factory for FollowUserTask: each get() constructs a new task with the UserRepository from
 * repositoryProvider, runs followUserTaskMembersInjector over it and returns the result.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowUserTask_Factory implements Factory<FollowUserTask> {
  private final MembersInjector<FollowUserTask> followUserTaskMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public FollowUserTask_Factory(
      MembersInjector<FollowUserTask> followUserTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.followUserTaskMembersInjector = followUserTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FollowUserTask get() {
    // A new instance per call; this factory keeps no task of its own, so any sharing depends on
    // the provider or the caller.
    return MembersInjectors.injectMembers(
        followUserTaskMembersInjector, new FollowUserTask(repositoryProvider.get()));
  }

  public static Factory<FollowUserTask> create(
      MembersInjector<FollowUserTask> followUserTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new FollowUserTask_Factory(followUserTaskMembersInjector, repositoryProvider);
  }
}
