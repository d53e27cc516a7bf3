/*
 * Supplies DynamicAPI by taking a Retrofit from its provider and passing it to
 * DataModule.providerDynamicAPI, rejecting a null result.
 */
package com.fendara.ziv.gossip.data;

import com.fendara.ziv.gossip.http.api.DynamicAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProviderDynamicAPIFactory implements Factory<DynamicAPI> {
  private final DataModule module;

  /**
   * Consulted only inside get, not at construction, so the Retrofit is fetched when a DynamicAPI
   * is first needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProviderDynamicAPIFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Asks the provider and the module again on every call and caches nothing; a null service throws
   * a NullPointerException.
   */
  @Override
  public DynamicAPI get() {
    return Preconditions.checkNotNull(
        module.providerDynamicAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicAPI> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProviderDynamicAPIFactory(module, retrofitProvider);
  }

  /** Proxies {@link DataModule#providerDynamicAPI(Retrofit)}. */
  public static DynamicAPI proxyProviderDynamicAPI(DataModule instance, Retrofit retrofit) {
    // Uses the given Retrofit and skips both the provider and the null check.
    return instance.providerDynamicAPI(retrofit);
  }
}
