package com.fendara.ziv.gossip.helper;

import android.content.Context;

import com.fendara.ziv.gossip.data.comm.CommAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new AliOssHelper from the providers' current values; the
 * single shared instance comes from the component's DoubleCheck.
 */
public final class AliOssHelper_Factory implements Factory<AliOssHelper> {
  private final Provider<CommAPI> commAPIProvider;

  private final Provider<Context> contextProvider;

  public AliOssHelper_Factory(Provider<CommAPI> commAPIProvider, Provider<Context> contextProvider) {
    this.commAPIProvider = commAPIProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AliOssHelper get() {
    return new AliOssHelper(commAPIProvider.get(), contextProvider.get());
  }

  public static Factory<AliOssHelper> create(Provider<CommAPI> commAPIProvider,
      Provider<Context> contextProvider) {
    return new AliOssHelper_Factory(commAPIProvider, contextProvider);
  }
}
