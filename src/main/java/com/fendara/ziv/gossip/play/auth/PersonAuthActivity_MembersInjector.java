/*
 * Fills PersonAuthActivity's presenter field from a provider, either through the instance method
 * or through the static helper.
 */
package com.fendara.ziv.gossip.play.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonAuthActivity_MembersInjector implements MembersInjector<PersonAuthActivity> {
  private final Provider<PersonAuthPresenter> presenterProvider;

  public PersonAuthActivity_MembersInjector(Provider<PersonAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonAuthActivity> create(
      Provider<PersonAuthPresenter> presenterProvider) {
    return new PersonAuthActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonAuthActivity instance) {
    // Refuses a null target before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from the provider, so the provider decides whether instances
    // are shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PersonAuthActivity instance,
      Provider<PersonAuthPresenter> presenterProvider) {
    // Same assignment as injectMembers but without the null check.
    instance.presenter = presenterProvider.get();
  }
}
