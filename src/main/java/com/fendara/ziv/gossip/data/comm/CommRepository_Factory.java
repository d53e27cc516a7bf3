/*
 * Creates a new CommRepository on every get() call, taking a CommAPI and a LocalRepository from
 * their providers at that moment. create only wraps the two providers. The factory keeps no
 * instance, so any single-instance behaviour depends on how it is wrapped.
 */
package com.fendara.ziv.gossip.data.comm;

import com.fendara.ziv.gossip.data.local.LocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommRepository_Factory implements Factory<CommRepository> {
  private final Provider<CommAPI> apiProvider;

  private final Provider<LocalRepository> localProvider;

  public CommRepository_Factory(
      Provider<CommAPI> apiProvider, Provider<LocalRepository> localProvider) {
    this.apiProvider = apiProvider;
    this.localProvider = localProvider;
  }

  @Override
  public CommRepository get() {
    return new CommRepository(apiProvider.get(), localProvider.get());
  }

  public static Factory<CommRepository> create(
      Provider<CommAPI> apiProvider, Provider<LocalRepository> localProvider) {
    return new CommRepository_Factory(apiProvider, localProvider);
  }
}
