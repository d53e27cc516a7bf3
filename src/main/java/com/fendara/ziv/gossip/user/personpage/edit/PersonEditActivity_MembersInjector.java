/*
 * Sets PersonEditActivity's presenter field from a Dagger provider. This is done either by
 * injectMembers, which first rejects a null activity, or by the static injectPresenter with a
 * provider passed in.
 */
package com.fendara.ziv.gossip.user.personpage.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonEditActivity_MembersInjector implements MembersInjector<PersonEditActivity> {
  private final Provider<PersonEditPresenter> presenterProvider;

  public PersonEditActivity_MembersInjector(Provider<PersonEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonEditActivity> create(
      Provider<PersonEditPresenter> presenterProvider) {
    return new PersonEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so the field holds whatever get returns at injection
    // time.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PersonEditActivity instance,
      Provider<PersonEditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
