package com.fendara.appcomm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProviderAppConfigFactory implements Factory<AppConfig> {
  private final AppModule module;

  public AppModule_ProviderAppConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    // Throws NullPointerException with this message if the module returns null;
    // proxyProviderAppConfig below skips that check.
    return Preconditions.checkNotNull(
        module.providerAppConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfig> create(AppModule module) {
    return new AppModule_ProviderAppConfigFactory(module);
  }

  public static AppConfig proxyProviderAppConfig(AppModule instance) {
    return instance.providerAppConfig();
  }
}
