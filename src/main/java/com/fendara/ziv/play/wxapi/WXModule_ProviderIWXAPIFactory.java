/*
 * Wraps WXModule.providerIWXAPI as a Dagger factory, resolving the Context provider on each get
 * call and rejecting a null result.
 */
package com.fendara.ziv.play.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WXModule_ProviderIWXAPIFactory implements Factory<IWXAPI> {
  private final WXModule module;

  private final Provider<Context> contextProvider;

  public WXModule_ProviderIWXAPIFactory(WXModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IWXAPI get() {
    // A null from the module method throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.providerIWXAPI(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWXAPI> create(WXModule module, Provider<Context> contextProvider) {
    return new WXModule_ProviderIWXAPIFactory(module, contextProvider);
  }

  public static IWXAPI proxyProviderIWXAPI(WXModule instance, Context context) {
    // Calls the module method directly, skipping the null check that get performs.
    return instance.providerIWXAPI(context);
  }
}
