/*
 * Wraps WXModule.providerWXAPI as a Dagger factory that takes Retrofit from its provider on each
 * get call and refuses a null service.
 */
package com.fendara.ziv.play.wxapi;

import com.fendara.ziv.play.wxapi.model.WXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WXModule_ProviderWXAPIFactory implements Factory<WXAPI> {
  private final WXModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WXModule_ProviderWXAPIFactory(WXModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WXAPI get() {
    // Dagger's precondition turns a null service into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providerWXAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WXAPI> create(WXModule module, Provider<Retrofit> retrofitProvider) {
    return new WXModule_ProviderWXAPIFactory(module, retrofitProvider);
  }

  public static WXAPI proxyProviderWXAPI(WXModule instance, Retrofit retrofit) {
    // Direct pass-through to the module; unlike get, a null result comes back as is.
    return instance.providerWXAPI(retrofit);
  }
}
