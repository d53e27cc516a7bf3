/*
 * Supplies EarningsAPI by taking a Retrofit from its provider and passing it to
 * DataModule.providerEarningsAPI, rejecting a null result.
 */
package com.fendara.ziv.gossip.data;

import com.fendara.ziv.gossip.http.api.EarningsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProviderEarningsAPIFactory implements Factory<EarningsAPI> {
  private final DataModule module;

  /**
   * Consulted only inside get, not in the constructor, so no Retrofit is requested until an
   * EarningsAPI is needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProviderEarningsAPIFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks the provider and the module again; nothing is cached here, and a null service
   * throws a NullPointerException.
   */
  @Override
  public EarningsAPI get() {
    return Preconditions.checkNotNull(
        module.providerEarningsAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EarningsAPI> create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProviderEarningsAPIFactory(module, retrofitProvider);
  }

  /** Proxies {@link DataModule#providerEarningsAPI(Retrofit)}. */
  public static EarningsAPI proxyProviderEarningsAPI(DataModule instance, Retrofit retrofit) {
    // Uses the given Retrofit directly and skips both the provider and the null check.
    return instance.providerEarningsAPI(retrofit);
  }
}
