/*
 * Builds a FirstLoginPresenter for Dagger. get() takes one value from each provider, constructs
 * the presenter, and runs the members injector on it before returning it. create() is the static
 * entry that wraps the four dependencies in a factory.
 */
package com.fendara.ziv.gossip.user.login.first;

import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FirstLoginPresenter_Factory implements Factory<FirstLoginPresenter> {
  private final MembersInjector<FirstLoginPresenter> firstLoginPresenterMembersInjector;

  private final Provider<AliOssHelper> ossHelperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FirstLoginPresenter_Factory(
      MembersInjector<FirstLoginPresenter> firstLoginPresenterMembersInjector,
      Provider<AliOssHelper> ossHelperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.firstLoginPresenterMembersInjector = firstLoginPresenterMembersInjector;
    this.ossHelperProvider = ossHelperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FirstLoginPresenter get() {
    return MembersInjectors.injectMembers(
        firstLoginPresenterMembersInjector,
        new FirstLoginPresenter(
            ossHelperProvider.get(), localRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<FirstLoginPresenter> create(
      MembersInjector<FirstLoginPresenter> firstLoginPresenterMembersInjector,
      Provider<AliOssHelper> ossHelperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FirstLoginPresenter_Factory(
        firstLoginPresenterMembersInjector,
        ossHelperProvider,
        localRepositoryProvider,
        userRepositoryProvider);
  }
}
