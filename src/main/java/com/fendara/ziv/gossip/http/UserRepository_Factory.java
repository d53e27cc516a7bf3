/*
 * Supplies UserRepository instances through Dagger's Factory interface. It holds one Provider per
 * constructor argument, and on each get() pulls a value from every provider and passes them to the
 * constructor in the order UserAPI, AppConfig, NeteaseHelper, LocalRepository. create is a static
 * shortcut that wraps four providers in a new factory.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.appcomm.AppConfig;
import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.http.api.UserAPI;
import com.fendara.ziv.gossip.im.NeteaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserAPI> apiProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<NeteaseHelper> helperProvider;

  private final Provider<LocalRepository> localApiProvider;

  public UserRepository_Factory(
      Provider<UserAPI> apiProvider,
      Provider<AppConfig> configProvider,
      Provider<NeteaseHelper> helperProvider,
      Provider<LocalRepository> localApiProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.helperProvider = helperProvider;
    this.localApiProvider = localApiProvider;
  }

  @Override
  public UserRepository get() {
    // The factory keeps no instance of its own, so each call returns a new UserRepository.
    return new UserRepository(
        apiProvider.get(), configProvider.get(), helperProvider.get(), localApiProvider.get());
  }

  public static Factory<UserRepository> create(
      Provider<UserAPI> apiProvider,
      Provider<AppConfig> configProvider,
      Provider<NeteaseHelper> helperProvider,
      Provider<LocalRepository> localApiProvider) {
    return new UserRepository_Factory(apiProvider, configProvider, helperProvider, localApiProvider);
  }
}
