/*
 * Dagger members injector for the player list activity: it sets the package-visible presenter
 * field to whatever the provider returns. Every injection goes through one of two entry points:
 * injectMembers, which rejects a null target, or the static injectPresenter.
 */
package com.fendara.ziv.gossip.play;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PlayPersonListActivity_MembersInjector implements MembersInjector<PlayPersonListActivity> {
  private final Provider<PlayPersonListPresenter> presenterProvider;

  public PlayPersonListActivity_MembersInjector(Provider<PlayPersonListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayPersonListActivity> create(Provider<PlayPersonListPresenter> presenterProvider) {
    return new PlayPersonListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayPersonListActivity instance) {
    // A null activity throws a NullPointerException with this message before the provider is
    // touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PlayPersonListActivity instance,
      Provider<PlayPersonListPresenter> presenterProvider) {
    // Unlike injectMembers, this static path does no null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}
