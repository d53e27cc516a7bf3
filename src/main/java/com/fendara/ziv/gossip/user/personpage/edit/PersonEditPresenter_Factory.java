/*
 * Builds PersonEditPresenter objects for Dagger. get() takes one instance from each of four
 * providers, passes them to the constructor, and then runs the members injector on the new
 * presenter. Any field or method injection therefore happens after construction and sees the
 * constructor arguments already set. The static create method returns a factory wired with the
 * same five dependencies. Every get() call asks each provider again, so whether the presenters
 * share a repository, task, view model or helper depends on how those providers are scoped.
 */
package com.fendara.ziv.gossip.user.personpage.edit;

import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.user.domain.GetUserInfoTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonEditPresenter_Factory implements Factory<PersonEditPresenter> {
  /**
   * Applied to every presenter after its constructor returns, so injected members are set last.
   */
  private final MembersInjector<PersonEditPresenter> personEditPresenterMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<GetUserInfoTask> userInfoTaskProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<AliOssHelper> ossHelperProvider;

  public PersonEditPresenter_Factory(
      MembersInjector<PersonEditPresenter> personEditPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider,
      Provider<GetUserInfoTask> userInfoTaskProvider,
      Provider<AppViewModel> appViewModelProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    this.personEditPresenterMembersInjector = personEditPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.userInfoTaskProvider = userInfoTaskProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.ossHelperProvider = ossHelperProvider;
  }

  @Override
  public PersonEditPresenter get() {
    // The constructor arguments are pulled in order: repository, user-info task, app view model,
    // OSS helper. The fully injected instance is then returned.
    return MembersInjectors.injectMembers(
        personEditPresenterMembersInjector,
        new PersonEditPresenter(
            repositoryProvider.get(),
            userInfoTaskProvider.get(),
            appViewModelProvider.get(),
            ossHelperProvider.get()));
  }

  /**
   * Gives the same result as calling the constructor with the same five arguments.
   */
  public static Factory<PersonEditPresenter> create(
      MembersInjector<PersonEditPresenter> personEditPresenterMembersInjector,
      Provider<UserRepository> repositoryProvider,
      Provider<GetUserInfoTask> userInfoTaskProvider,
      Provider<AppViewModel> appViewModelProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    return new PersonEditPresenter_Factory(
        personEditPresenterMembersInjector,
        repositoryProvider,
        userInfoTaskProvider,
        appViewModelProvider,
        ossHelperProvider);
  }
}
