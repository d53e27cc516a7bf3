package com.fendara.ziv.gossip.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies OkHttpClient from DataModule. Nothing is cached: each get() takes a Context from
 * contextProvider and builds a new client.
 */
public final class DataModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideClientFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideClientFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideClient(Context)}. */
  public static OkHttpClient proxyProvideClient(DataModule instance, Context context) {
    return instance.provideClient(context);
  }
}
