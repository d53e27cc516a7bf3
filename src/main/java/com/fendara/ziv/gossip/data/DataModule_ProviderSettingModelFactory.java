/*
 * Hands out the SystemSettingModel from DataModule.providerSettingModel, which either parses
 * stored JSON or builds and saves defaults, and rejects a null result.
 */
package com.fendara.ziv.gossip.data;

import com.fendara.ziv.gossip.data.user.SystemSettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProviderSettingModelFactory implements Factory<SystemSettingModel> {
  private final DataModule module;

  public DataModule_ProviderSettingModelFactory(DataModule module) {
    this.module = module;
  }

  /**
   * Calls the module anew on each get, so each call reads the stored setting again; a null model
   * makes Preconditions.checkNotNull throw a NullPointerException.
   */
  @Override
  public SystemSettingModel get() {
    return Preconditions.checkNotNull(
        module.providerSettingModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemSettingModel> create(DataModule module) {
    return new DataModule_ProviderSettingModelFactory(module);
  }

  /** Proxies {@link DataModule#providerSettingModel()}. */
  public static SystemSettingModel proxyProviderSettingModel(DataModule instance) {
    // Calls the module directly, without the null check.
    return instance.providerSettingModel();
  }
}
