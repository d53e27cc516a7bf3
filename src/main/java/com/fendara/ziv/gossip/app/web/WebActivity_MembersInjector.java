/*
 * Fills the two injected fields of a WebActivity, the presenter and the app view model, from their
 * providers. injectMembers sets both and rejects a null activity with NullPointerException, while
 * the two static methods set one field each.
 */
package com.fendara.ziv.gossip.app.web;

import com.fendara.ziv.gossip.AppViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<WebPresenter> webPresenterProvider;

  private final Provider<AppViewModel> viewModelProvider;

  public WebActivity_MembersInjector(Provider<WebPresenter> webPresenterProvider, Provider<AppViewModel> viewModelProvider) {
    this.webPresenterProvider = webPresenterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WebActivity> create(Provider<WebPresenter> webPresenterProvider, Provider<AppViewModel> viewModelProvider) {
    return new WebActivity_MembersInjector(webPresenterProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // Checked first, so no provider is asked for a value when there is no target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WebActivity) instance).webPresenter = webPresenterProvider.get();
    ((WebActivity) instance).viewModel = viewModelProvider.get();
  }

  /**
   * Reads a value from the provider on each call and overwrites the field even if it is already
   * set.
   */
  public static void injectWebPresenter(WebActivity instance, Provider<WebPresenter> webPresenterProvider) {
    instance.webPresenter = webPresenterProvider.get();
  }

  public static void injectViewModel(WebActivity instance, Provider<AppViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
