/*
 * Supplies UserAPI instances for injection. Each get() call takes a Retrofit from the held
 * provider and passes it to DataModule.providerUserAPI. The static create builds the factory, and
 * proxyProviderUserAPI calls the module method directly, without get()'s null check.
 */
package com.fendara.ziv.gossip.data;

import com.fendara.ziv.gossip.http.api.UserAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProviderUserAPIFactory implements Factory<UserAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProviderUserAPIFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserAPI get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so get() never yields null.
    return Preconditions.checkNotNull(
        module.providerUserAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAPI> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProviderUserAPIFactory(module, retrofitProvider);
  }

  /** Proxies {@link DataModule#providerUserAPI(Retrofit)}. */
  public static UserAPI proxyProviderUserAPI(DataModule instance, Retrofit retrofit) {
    return instance.providerUserAPI(retrofit);
  }
}
