/*
 * Builds RoomSharePresenter objects for Dagger. Each get() takes the three constructor
 * dependencies from their providers, calls the @Inject constructor, then runs the members injector
 * over the new object before returning it. The factory stores nothing but its providers and
 * injector, so each get() call constructs a new presenter.
 */
package com.fendara.ziv.gossip.app.share;

import com.fendara.ziv.gossip.domain.GetShareModelTask;
import com.fendara.ziv.gossip.domain.ShareToWXTask;
import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomSharePresenter_Factory implements Factory<RoomSharePresenter> {
  private final MembersInjector<RoomSharePresenter> roomSharePresenterMembersInjector;

  private final Provider<ShareToWXTask> shareToWXTaskProvider;

  private final Provider<GetShareModelTask> getShareModelTaskProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RoomSharePresenter_Factory(
      MembersInjector<RoomSharePresenter> roomSharePresenterMembersInjector,
      Provider<ShareToWXTask> shareToWXTaskProvider,
      Provider<GetShareModelTask> getShareModelTaskProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.roomSharePresenterMembersInjector = roomSharePresenterMembersInjector;
    this.shareToWXTaskProvider = shareToWXTaskProvider;
    this.getShareModelTaskProvider = getShareModelTaskProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RoomSharePresenter get() {
    // Arguments go in the constructor's order: the share task, the share-model task, then the
    // repository. MembersInjectors.injectMembers applies field injection and returns that same
    // instance.
    return MembersInjectors.injectMembers(roomSharePresenterMembersInjector, new RoomSharePresenter(shareToWXTaskProvider.get(), getShareModelTaskProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point that only forwards its four arguments to the constructor.
   */
  public static Factory<RoomSharePresenter> create(
      MembersInjector<RoomSharePresenter> roomSharePresenterMembersInjector,
      Provider<ShareToWXTask> shareToWXTaskProvider,
      Provider<GetShareModelTask> getShareModelTaskProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RoomSharePresenter_Factory(roomSharePresenterMembersInjector, shareToWXTaskProvider, getShareModelTaskProvider, userRepositoryProvider);
  }
}
