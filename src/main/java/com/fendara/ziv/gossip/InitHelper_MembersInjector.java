package com.fendara.ziv.gossip;

import com.fendara.ziv.gossip.helper.UmengHelper;
import com.fendara.ziv.gossip.im.NeteaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills InitHelper's NeteaseHelper and UmengHelper fields. Each injection
 * takes a new value from its provider, so whether instances are shared depends on the providers.
 */
public final class InitHelper_MembersInjector implements MembersInjector<InitHelper> {
  private final Provider<NeteaseHelper> neteaseHelperProvider;

  private final Provider<UmengHelper> umengHelperProvider;

  public InitHelper_MembersInjector(Provider<NeteaseHelper> neteaseHelperProvider,
      Provider<UmengHelper> umengHelperProvider) {
    this.neteaseHelperProvider = neteaseHelperProvider;
    this.umengHelperProvider = umengHelperProvider;
  }

  public static MembersInjector<InitHelper> create(
      Provider<NeteaseHelper> neteaseHelperProvider, Provider<UmengHelper> umengHelperProvider) {
    return new InitHelper_MembersInjector(neteaseHelperProvider, umengHelperProvider);
  }

  @Override
  public void injectMembers(InitHelper instance) {
    // Rejects null before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.neteaseHelper = neteaseHelperProvider.get();
    instance.umengHelper = umengHelperProvider.get();
  }

  public static void injectNeteaseHelper(InitHelper instance,
      Provider<NeteaseHelper> neteaseHelperProvider) {
    instance.neteaseHelper = neteaseHelperProvider.get();
  }

  public static void injectUmengHelper(InitHelper instance,
      Provider<UmengHelper> umengHelperProvider) {
    instance.umengHelper = umengHelperProvider.get();
  }
}
