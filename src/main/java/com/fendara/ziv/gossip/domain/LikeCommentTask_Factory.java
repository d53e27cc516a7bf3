/*
 * Creates LikeCommentTask objects. Every get() asks the provider for a DynamicRepository and
 * constructs a new task around it. The members injector is then applied to that task before it is
 * returned. create wraps the constructor for static use.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.ziv.gossip.http.DynamicRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LikeCommentTask_Factory implements Factory<LikeCommentTask> {
  private final MembersInjector<LikeCommentTask> likeCommentTaskMembersInjector;

  private final Provider<DynamicRepository> repositoryProvider;

  public LikeCommentTask_Factory(
      MembersInjector<LikeCommentTask> likeCommentTaskMembersInjector,
      Provider<DynamicRepository> repositoryProvider) {
    this.likeCommentTaskMembersInjector = likeCommentTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LikeCommentTask get() {
    // Construction happens first; injection then runs on the finished object, and the same object
    // is returned.
    return MembersInjectors.injectMembers(
        likeCommentTaskMembersInjector, new LikeCommentTask(repositoryProvider.get()));
  }

  public static Factory<LikeCommentTask> create(
      MembersInjector<LikeCommentTask> likeCommentTaskMembersInjector,
      Provider<DynamicRepository> repositoryProvider) {
    return new LikeCommentTask_Factory(likeCommentTaskMembersInjector, repositoryProvider);
  }
}
