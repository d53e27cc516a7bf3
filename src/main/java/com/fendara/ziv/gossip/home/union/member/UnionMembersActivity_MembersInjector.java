/*
 * Supplies UnionMembersActivity's presenter field from a Provider. The instance method rejects a
 * null activity and then assigns a fresh provider value. The static helper does the same
 * assignment without the null check.
 */
package com.fendara.ziv.gossip.home.union.member;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class UnionMembersActivity_MembersInjector
    implements MembersInjector<UnionMembersActivity> {
  private final Provider<UnionMembersPresenter> presenterProvider;

  public UnionMembersActivity_MembersInjector(
      Provider<UnionMembersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnionMembersActivity> create(
      Provider<UnionMembersPresenter> presenterProvider) {
    return new UnionMembersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnionMembersActivity instance) {
    // Fails with a NullPointerException carrying this message when given a null activity.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectPresenter(
      UnionMembersActivity instance, Provider<UnionMembersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
