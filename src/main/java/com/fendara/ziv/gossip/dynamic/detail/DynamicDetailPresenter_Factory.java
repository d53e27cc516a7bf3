/*
 * Builds a presenter in two steps. First it takes one instance from each task provider and passes
 * them to the constructor; then it passes the new object through membersInjector so its repository
 * field gets filled. Each get() call makes a new presenter. Because field injection comes after
 * construction, the repository is not available inside the presenter's constructor.
 */
package com.fendara.ziv.gossip.dynamic.detail;

import com.fendara.ziv.gossip.user.domain.FollowUserCancelTask;
import com.fendara.ziv.gossip.user.domain.FollowUserTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicDetailPresenter_Factory implements Factory<DynamicDetailPresenter> {
  private final MembersInjector<DynamicDetailPresenter> membersInjector;

  private final Provider<FollowUserCancelTask> cancelFollowUserTaskProvider;

  /**
   * Feeds the constructor's FollowUserTask parameter. Swapping the argument order in get() would
   * hand the cancel task to the follow path.
   */
  private final Provider<FollowUserTask> applyFollowUserTaskProvider;

  public DynamicDetailPresenter_Factory(
      MembersInjector<DynamicDetailPresenter> membersInjector,
      Provider<FollowUserCancelTask> cancelFollowUserTaskProvider,
      Provider<FollowUserTask> applyFollowUserTaskProvider) {
    this.membersInjector = membersInjector;
    this.cancelFollowUserTaskProvider = cancelFollowUserTaskProvider;
    this.applyFollowUserTaskProvider = applyFollowUserTaskProvider;
  }

  @Override
  public DynamicDetailPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after filling its fields, so the
    // caller gets a fully injected presenter.
    return MembersInjectors.injectMembers(membersInjector,
        new DynamicDetailPresenter(
            cancelFollowUserTaskProvider.get(), applyFollowUserTaskProvider.get()));
  }

  public static Factory<DynamicDetailPresenter> create(
      MembersInjector<DynamicDetailPresenter> membersInjector,
      Provider<FollowUserCancelTask> cancelFollowUserTaskProvider,
      Provider<FollowUserTask> applyFollowUserTaskProvider) {
    return new DynamicDetailPresenter_Factory(
        membersInjector, cancelFollowUserTaskProvider, applyFollowUserTaskProvider);
  }
}
