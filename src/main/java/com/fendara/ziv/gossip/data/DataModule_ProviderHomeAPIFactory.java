/*
 * Supplies HomeAPI by taking a Retrofit from its provider and passing it to
 * DataModule.providerHomeAPI, rejecting a null result.
 */
package com.fendara.ziv.gossip.data;

import com.fendara.ziv.gossip.http.api.HomeAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProviderHomeAPIFactory implements Factory<HomeAPI> {
  private final DataModule module;

  /**
   * Read only when get runs, not at construction, so the Retrofit is obtained lazily.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProviderHomeAPIFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks the provider and the module again; the factory caches nothing, and a null
   * service throws a NullPointerException.
   */
  @Override
  public HomeAPI get() {
    return Preconditions.checkNotNull(
        module.providerHomeAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeAPI> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProviderHomeAPIFactory(module, retrofitProvider);
  }

  /** Proxies {@link DataModule#providerHomeAPI(Retrofit)}. */
  public static HomeAPI proxyProviderHomeAPI(DataModule instance, Retrofit retrofit) {
    // Uses the given Retrofit and skips both the provider and the null check.
    return instance.providerHomeAPI(retrofit);
  }
}
