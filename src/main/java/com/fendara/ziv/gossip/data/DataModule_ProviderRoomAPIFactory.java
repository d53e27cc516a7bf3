/*
 * Supplies RoomAPI by taking a Retrofit from its provider and passing it to
 * DataModule.providerRoomAPI, rejecting a null result.
 */
package com.fendara.ziv.gossip.data;

import com.fendara.ziv.gossip.http.api.RoomAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProviderRoomAPIFactory implements Factory<RoomAPI> {
  private final DataModule module;

  /**
   * Read only when get runs, not at construction, so the Retrofit is obtained lazily.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProviderRoomAPIFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks the provider and the module again; the factory caches nothing, and a null
   * service throws a NullPointerException.
   */
  @Override
  public RoomAPI get() {
    return Preconditions.checkNotNull(
        module.providerRoomAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomAPI> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProviderRoomAPIFactory(module, retrofitProvider);
  }

  /** Proxies {@link DataModule#providerRoomAPI(Retrofit)}. */
  public static RoomAPI proxyProviderRoomAPI(DataModule instance, Retrofit retrofit) {
    // Uses the given Retrofit and skips both the provider and the null check.
    return instance.providerRoomAPI(retrofit);
  }
}
