/*
 * Supplies UnionAPI by taking a Retrofit from its provider and passing it to
 * DataModule.providerUnionAPI, rejecting a null result.
 */
package com.fendara.ziv.gossip.data;

import com.fendara.ziv.gossip.http.api.UnionAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProviderUnionAPIFactory implements Factory<UnionAPI> {
  private final DataModule module;

  /**
   * Consulted only inside get, not at construction, so the Retrofit is fetched when a UnionAPI is
   * first needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProviderUnionAPIFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks the provider and the module again; the factory caches nothing, and a null
   * service throws a NullPointerException.
   */
  @Override
  public UnionAPI get() {
    return Preconditions.checkNotNull(
        module.providerUnionAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnionAPI> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProviderUnionAPIFactory(module, retrofitProvider);
  }

  /** Proxies {@link DataModule#providerUnionAPI(Retrofit)}. */
  public static UnionAPI proxyProviderUnionAPI(DataModule instance, Retrofit retrofit) {
    // Uses the given Retrofit directly and skips both the provider and the null check.
    return instance.providerUnionAPI(retrofit);
  }
}
