package com.fendara.ziv.gossip.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit from DataModule. Nothing is cached: each get() takes an OkHttpClient from
 * clientProvider and builds a new Retrofit.
 */
public final class DataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DataModule_ProvideRetrofitFactory(
      DataModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(DataModule module, Provider<OkHttpClient> clientProvider) {
    return new DataModule_ProvideRetrofitFactory(module, clientProvider);
  }

  /** Proxies {@link DataModule#provideRetrofit(OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofit(DataModule instance, OkHttpClient client) {
    return instance.provideRetrofit(client);
  }
}
