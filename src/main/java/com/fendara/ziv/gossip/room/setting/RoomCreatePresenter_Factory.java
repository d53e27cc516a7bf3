/*
 * Builds RoomCreatePresenter instances for the dependency graph. get() pulls a RoomRepository and
 * an AliOssHelper from their providers and passes them to the presenter's constructor. It then
 * runs the members injector over the new object, so field injection happens after construction.
 * create() is the static entry point that wires the three collaborators into a factory.
 */
package com.fendara.ziv.gossip.room.setting;

import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.http.RoomRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomCreatePresenter_Factory implements Factory<RoomCreatePresenter> {
  private final MembersInjector<RoomCreatePresenter> roomCreatePresenterMembersInjector;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<AliOssHelper> ossHelperProvider;

  public RoomCreatePresenter_Factory(
      MembersInjector<RoomCreatePresenter> roomCreatePresenterMembersInjector,
      Provider<RoomRepository> repositoryProvider, Provider<AliOssHelper> ossHelperProvider) {
    this.roomCreatePresenterMembersInjector = roomCreatePresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.ossHelperProvider = ossHelperProvider;
  }

  @Override
  public RoomCreatePresenter get() {
    return MembersInjectors.injectMembers(
        roomCreatePresenterMembersInjector,
        new RoomCreatePresenter(repositoryProvider.get(), ossHelperProvider.get()));
  }

  public static Factory<RoomCreatePresenter> create(
      MembersInjector<RoomCreatePresenter> roomCreatePresenterMembersInjector,
      Provider<RoomRepository> repositoryProvider, Provider<AliOssHelper> ossHelperProvider) {
    return new RoomCreatePresenter_Factory(
        roomCreatePresenterMembersInjector, repositoryProvider, ossHelperProvider);
  }
}
