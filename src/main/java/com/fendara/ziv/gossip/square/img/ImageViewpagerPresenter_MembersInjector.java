/*
 * Holds one provider for each of ImageViewpagerPresenter's injected fields and copies a fresh
 * value from each into a presenter. injectMembers sets all three fields, while the static inject
 * methods set a single field from a provider the caller passes in.
 */
package com.fendara.ziv.gossip.square.img;

import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.http.HomeRepository;
import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ImageViewpagerPresenter's field-injected repositories and view model, which the
 * no-argument constructor cannot set.
 */
public final class ImageViewpagerPresenter_MembersInjector
    implements MembersInjector<ImageViewpagerPresenter> {
  /**
   * The three providers are stored at construction and asked for a value each time a presenter is
   * injected.
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  public ImageViewpagerPresenter_MembersInjector(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppViewModel> appViewModelProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appViewModelProvider = appViewModelProvider;
  }

  public static MembersInjector<ImageViewpagerPresenter> create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppViewModel> appViewModelProvider) {
    return new ImageViewpagerPresenter_MembersInjector(
        homeRepositoryProvider, userRepositoryProvider, appViewModelProvider);
  }

  @Override
  public void injectMembers(ImageViewpagerPresenter instance) {
    // A null presenter fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three fields are set together, so a presenter injected this way has every repository and
    // the view model it reads in getPhotos and isSelf.
    instance.homeRepository = homeRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.appViewModel = appViewModelProvider.get();
  }

  /**
   * The static setters skip the null check and touch only their own field, so the other fields
   * stay unset unless set separately.
   */
  public static void injectHomeRepository(ImageViewpagerPresenter instance,
      Provider<HomeRepository> homeRepositoryProvider) {
    instance.homeRepository = homeRepositoryProvider.get();
  }

  public static void injectUserRepository(ImageViewpagerPresenter instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectAppViewModel(ImageViewpagerPresenter instance,
      Provider<AppViewModel> appViewModelProvider) {
    instance.appViewModel = appViewModelProvider.get();
  }
}
