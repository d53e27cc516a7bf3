/*
 * Fills the three injected fields of RoomThemePrivateFragment from providers. injectMembers first
 * rejects a null target, then sets ossHelper, repository and appViewModel in that order, each from
 * its own get() call. The static inject methods each set one field for callers that inject fields
 * individually. The fragment's fields stay null until one of these paths runs.
 */
package com.fendara.ziv.gossip.room.theme;

import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.http.RoomRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RoomThemePrivateFragment_MembersInjector
    implements MembersInjector<RoomThemePrivateFragment> {
  private final Provider<AliOssHelper> ossHelperProvider;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  public RoomThemePrivateFragment_MembersInjector(Provider<AliOssHelper> ossHelperProvider,
      Provider<RoomRepository> repositoryProvider, Provider<AppViewModel> appViewModelProvider) {
    this.ossHelperProvider = ossHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.appViewModelProvider = appViewModelProvider;
  }

  public static MembersInjector<RoomThemePrivateFragment> create(
      Provider<AliOssHelper> ossHelperProvider,
      Provider<RoomRepository> repositoryProvider,
      Provider<AppViewModel> appViewModelProvider) {
    return new RoomThemePrivateFragment_MembersInjector(
        ossHelperProvider, repositoryProvider, appViewModelProvider);
  }

  @Override
  public void injectMembers(RoomThemePrivateFragment instance) {
    // A null target throws NullPointerException with this message before any field is written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.ossHelper = ossHelperProvider.get();
    instance.repository = repositoryProvider.get();
    instance.appViewModel = appViewModelProvider.get();
  }

  /**
   * Each static helper calls get() on its provider at the moment of injection, not at
   * construction.
   */
  public static void injectOssHelper(
      RoomThemePrivateFragment instance, Provider<AliOssHelper> ossHelperProvider) {
    instance.ossHelper = ossHelperProvider.get();
  }

  public static void injectRepository(
      RoomThemePrivateFragment instance, Provider<RoomRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectAppViewModel(
      RoomThemePrivateFragment instance, Provider<AppViewModel> appViewModelProvider) {
    instance.appViewModel = appViewModelProvider.get();
  }
}
