/*
 * Assigns HomeRoomPresenter's homeRepository from a Dagger Provider; the factory calls this after
 * each construction. injectMembers first throws a NullPointerException for a null presenter, while
 * the static injectHomeRepository assigns with no null check. getHomeRoomTab needs this field set,
 * whereas goToRandRoom takes its repository from the app component instead.
 */
package com.fendara.ziv.gossip.home.room;

import com.fendara.ziv.gossip.http.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRoomPresenter_MembersInjector
    implements MembersInjector<HomeRoomPresenter> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public HomeRoomPresenter_MembersInjector(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<HomeRoomPresenter> create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeRoomPresenter_MembersInjector(homeRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeRoomPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeRepository = homeRepositoryProvider.get();
  }

  public static void injectHomeRepository(
      HomeRoomPresenter instance, Provider<HomeRepository> homeRepositoryProvider) {
    instance.homeRepository = homeRepositoryProvider.get();
  }
}
