/*
 * Fills HomeRoomPagePresenter's homeRepository field from a Dagger Provider; the factory runs this
 * right after constructing a presenter. injectMembers rejects a null presenter with a
 * NullPointerException, whereas the static injectHomeRepository assigns without checking. The
 * field must be set before getRoomList or getMoreRoomList runs, since both call the repository
 * directly.
 */
package com.fendara.ziv.gossip.home.room;

import com.fendara.ziv.gossip.http.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRoomPagePresenter_MembersInjector
    implements MembersInjector<HomeRoomPagePresenter> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public HomeRoomPagePresenter_MembersInjector(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<HomeRoomPagePresenter> create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeRoomPagePresenter_MembersInjector(homeRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeRoomPagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeRepository = homeRepositoryProvider.get();
  }

  public static void injectHomeRepository(
      HomeRoomPagePresenter instance, Provider<HomeRepository> homeRepositoryProvider) {
    instance.homeRepository = homeRepositoryProvider.get();
  }
}
