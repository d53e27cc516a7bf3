/*
 * Supplies HomePresenter instances to Dagger. Constructor arguments come from the view model and
 * config providers, and the members injector then fills the presenter's fields. Injected fields
 * are therefore set only after the constructor has run, so the constructor cannot use them.
 */
package com.fendara.ziv.gossip.home;

import com.fendara.appcomm.AppConfig;
import com.fendara.ziv.gossip.AppViewModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new HomePresenter from the view model and config providers,
 * then runs member injection on it.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<AppConfig> appConfigProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<AppViewModel> appViewModelProvider,
      Provider<AppConfig> appConfigProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.appViewModelProvider = appViewModelProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public HomePresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new instance and returns that
    // same instance, so the caller gets a fully injected presenter.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(appViewModelProvider.get(), appConfigProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<AppViewModel> appViewModelProvider,
      Provider<AppConfig> appConfigProvider) {
    // Creating the factory calls no provider; the providers are first used when get() runs.
    return new HomePresenter_Factory(
        homePresenterMembersInjector, appViewModelProvider, appConfigProvider);
  }
}
