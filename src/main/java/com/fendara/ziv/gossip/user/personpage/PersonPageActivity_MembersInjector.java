/*
 * Fills PersonPageActivity's presenter field from a Provider. injectMembers checks the activity
 * and takes a value from the provider for each activity it is given. injectPresenter does the same
 * for a caller that already holds the provider. Whether each get returns a new or a shared
 * presenter depends on the provider passed in.
 */
package com.fendara.ziv.gossip.user.personpage;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PersonPageActivity_MembersInjector implements MembersInjector<PersonPageActivity> {
  private final Provider<PersonPagePresenter> presenterProvider;

  public PersonPageActivity_MembersInjector(Provider<PersonPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonPageActivity> create(
      Provider<PersonPagePresenter> presenterProvider) {
    return new PersonPageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonPageActivity instance) {
    // A null activity fails here with a message instead of at the field write below.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PersonPageActivity instance,
      Provider<PersonPagePresenter> presenterProvider) {
    // Unlike injectMembers, this writes the field without first checking instance.
    instance.presenter = presenterProvider.get();
  }
}
