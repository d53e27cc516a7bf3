/*
 * Builds PlayDetailPresenter instances for dependency injection. get() pulls a repository and both
 * follow tasks from their providers, constructs the presenter, then runs the members injector on
 * it before returning it. Nothing is cached here, so each get() call produces a new presenter.
 * create() is the static entry point that packages the four providers into a factory.
 */
package com.fendara.ziv.gossip.play.detail;

import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.user.domain.FollowUserCancelTask;
import com.fendara.ziv.gossip.user.domain.FollowUserTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayDetailPresenter_Factory implements Factory<PlayDetailPresenter> {
  /**
   * Applied after construction, so any injected fields or methods of the presenter are filled only
   * once the constructor has run.
   */
  private final MembersInjector<PlayDetailPresenter> playDetailPresenterMembersInjector;

  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<FollowUserTask> followUserTaskProvider;

  private final Provider<FollowUserCancelTask> followUserCancelTaskProvider;

  public PlayDetailPresenter_Factory(
      MembersInjector<PlayDetailPresenter> playDetailPresenterMembersInjector,
      Provider<PlayRepository> repositoryProvider,
      Provider<FollowUserTask> followUserTaskProvider,
      Provider<FollowUserCancelTask> followUserCancelTaskProvider) {
    this.playDetailPresenterMembersInjector = playDetailPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.followUserTaskProvider = followUserTaskProvider;
    this.followUserCancelTaskProvider = followUserCancelTaskProvider;
  }

  @Override
  public PlayDetailPresenter get() {
    // The providers are asked again on every call, so it is their scoping that decides whether
    // presenters share the repository and the tasks.
    return MembersInjectors.injectMembers(
        playDetailPresenterMembersInjector,
        new PlayDetailPresenter(
            repositoryProvider.get(), followUserTaskProvider.get(), followUserCancelTaskProvider.get()));
  }

  public static Factory<PlayDetailPresenter> create(
      MembersInjector<PlayDetailPresenter> playDetailPresenterMembersInjector,
      Provider<PlayRepository> repositoryProvider,
      Provider<FollowUserTask> followUserTaskProvider,
      Provider<FollowUserCancelTask> followUserCancelTaskProvider) {
    return new PlayDetailPresenter_Factory(
        playDetailPresenterMembersInjector, repositoryProvider, followUserTaskProvider, followUserCancelTaskProvider);
  }
}
