/*
 * Builds BindPhonePresenter instances for injection. get constructs a new presenter with a
 * UserRepository from repositoryProvider, passes it through the members injector with
 * MembersInjectors.injectMembers, and returns it. create is a static shortcut for the constructor.
 * Each call to get builds a new presenter object.
 */
package com.fendara.ziv.gossip.home.setting.phone;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public BindPhonePresenter_Factory(
      MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.bindPhonePresenterMembersInjector = bindPhonePresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BindPhonePresenter get() {
    return MembersInjectors.injectMembers(
        bindPhonePresenterMembersInjector, new BindPhonePresenter(repositoryProvider.get()));
  }

  public static Factory<BindPhonePresenter> create(
      MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new BindPhonePresenter_Factory(bindPhonePresenterMembersInjector, repositoryProvider);
  }
}
