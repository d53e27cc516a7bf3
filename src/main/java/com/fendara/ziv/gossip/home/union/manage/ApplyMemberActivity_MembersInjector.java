/*
 * Fills ApplyMemberActivity's presenter field from a provider. injectMembers rejects a null
 * activity with a NullPointerException; the static injectPresenter sets the same field without
 * that check. Each call asks the provider again, so whether the same presenter comes back depends
 * on how the provider is scoped.
 */
package com.fendara.ziv.gossip.home.union.manage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyMemberActivity_MembersInjector implements MembersInjector<ApplyMemberActivity> {
  private final Provider<ApplyMemberPresenter> presenterProvider;

  public ApplyMemberActivity_MembersInjector(Provider<ApplyMemberPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyMemberActivity> create(
      Provider<ApplyMemberPresenter> presenterProvider) {
    return new ApplyMemberActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ApplyMemberActivity instance,
      Provider<ApplyMemberPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
