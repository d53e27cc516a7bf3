/*
 * Dagger factory that builds a new WXRepository on every get call, taking the WXAPI service from
 * its provider at that moment.
 */
package com.fendara.ziv.play.wxapi.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WXRepository_Factory implements Factory<WXRepository> {
  private final Provider<WXAPI> wxapiProvider;

  public WXRepository_Factory(Provider<WXAPI> wxapiProvider) {
    this.wxapiProvider = wxapiProvider;
  }

  @Override
  public WXRepository get() {
    return new WXRepository(wxapiProvider.get());
  }

  public static Factory<WXRepository> create(Provider<WXAPI> wxapiProvider) {
    return new WXRepository_Factory(wxapiProvider);
  }
}
