/*
 * Supplies PersonAuthPresenter instances to dependency injection. get() builds a new presenter
 * from the repository and OSS helper providers, then runs the members injector on it before
 * returning it. create is the static entry point that wires in those three dependencies.
 */
package com.fendara.ziv.gossip.play.auth;

import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.http.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonAuthPresenter_Factory implements Factory<PersonAuthPresenter> {
  /**
   * Fills in injected members that are not constructor parameters, after the presenter is built.
   */
  private final MembersInjector<PersonAuthPresenter> personAuthPresenterMembersInjector;

  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<AliOssHelper> ossHelperProvider;

  public PersonAuthPresenter_Factory(
      MembersInjector<PersonAuthPresenter> personAuthPresenterMembersInjector,
      Provider<PlayRepository> repositoryProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    this.personAuthPresenterMembersInjector = personAuthPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.ossHelperProvider = ossHelperProvider;
  }

  @Override
  public PersonAuthPresenter get() {
    // The providers are queried on every call, so each get() returns a separate presenter, and
    // member-injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        personAuthPresenterMembersInjector,
        new PersonAuthPresenter(repositoryProvider.get(), ossHelperProvider.get()));
  }

  public static Factory<PersonAuthPresenter> create(
      MembersInjector<PersonAuthPresenter> personAuthPresenterMembersInjector,
      Provider<PlayRepository> repositoryProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    return new PersonAuthPresenter_Factory(
        personAuthPresenterMembersInjector, repositoryProvider, ossHelperProvider);
  }
}
