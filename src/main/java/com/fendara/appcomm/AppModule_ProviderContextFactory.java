package com.fendara.appcomm;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProviderContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProviderContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Throws NullPointerException with this message when the module holds a null context.
    return Preconditions.checkNotNull(
        module.providerContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProviderContextFactory(module);
  }

  /**
   * Returns the module's context directly, without the null check done in get.
   */
  public static Context proxyProviderContext(AppModule instance) {
    return instance.providerContext();
  }
}
