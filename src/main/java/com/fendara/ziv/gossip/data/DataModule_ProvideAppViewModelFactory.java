/*
 * Hands out the AppViewModel built by DataModule.provideAppViewModel and rejects a null result.
 */
package com.fendara.ziv.gossip.data;

import com.fendara.ziv.gossip.AppViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideAppViewModelFactory implements Factory<AppViewModel> {
  private final DataModule module;

  public DataModule_ProvideAppViewModelFactory(DataModule module) {
    this.module = module;
  }

  /**
   * Calls the module anew on each get and keeps no instance itself; a null result makes
   * Preconditions.checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public AppViewModel get() {
    return Preconditions.checkNotNull(
        module.provideAppViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppViewModel> create(DataModule module) {
    return new DataModule_ProvideAppViewModelFactory(module);
  }

  /** Proxies {@link DataModule#provideAppViewModel()}. */
  public static AppViewModel proxyProvideAppViewModel(DataModule instance) {
    // Calls the module directly, without the null check.
    return instance.provideAppViewModel();
  }
}
