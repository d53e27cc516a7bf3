/*
 * Supplies WXHelper instances to Dagger, building each one from the IWXAPI and WXRepository
 * providers it holds.
 */
package com.fendara.ziv.play.wxapi;

import com.fendara.ziv.play.wxapi.model.WXRepository;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WXHelper_Factory implements Factory<WXHelper> {
  private final Provider<IWXAPI> mWxapiProvider;

  private final Provider<WXRepository> modelProvider;

  public WXHelper_Factory(Provider<IWXAPI> mWxapiProvider, Provider<WXRepository> modelProvider) {
    this.mWxapiProvider = mWxapiProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WXHelper get() {
    // Each call creates a new WXHelper and asks both providers at that moment, so any sharing of
    // instances comes only from the providers.
    return new WXHelper(mWxapiProvider.get(), modelProvider.get());
  }

  public static Factory<WXHelper> create(
      Provider<IWXAPI> mWxapiProvider, Provider<WXRepository> modelProvider) {
    return new WXHelper_Factory(mWxapiProvider, modelProvider);
  }
}
