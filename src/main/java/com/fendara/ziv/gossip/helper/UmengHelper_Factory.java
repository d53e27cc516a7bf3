/*
 * Dagger factory that builds UmengHelper from an AppConfig provider and a Context provider. Each
 * get call pulls from both providers and returns a new UmengHelper, so any single-instance
 * behaviour has to come from the component. create is the static entry point that wraps the two
 * providers.
 */
package com.fendara.ziv.gossip.helper;

import android.content.Context;

import com.fendara.appcomm.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UmengHelper_Factory implements Factory<UmengHelper> {
  private final Provider<AppConfig> configProvider;

  private final Provider<Context> contextProvider;

  public UmengHelper_Factory(Provider<AppConfig> configProvider, Provider<Context> contextProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UmengHelper get() {
    // The providers are queried on every call rather than once at construction.
    return new UmengHelper(configProvider.get(), contextProvider.get());
  }

  public static Factory<UmengHelper> create(Provider<AppConfig> configProvider,
      Provider<Context> contextProvider) {
    return new UmengHelper_Factory(configProvider, contextProvider);
  }
}
