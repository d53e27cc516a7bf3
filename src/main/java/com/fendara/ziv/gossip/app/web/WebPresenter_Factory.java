/*
 * Dagger factory for WebPresenter. Each get call pulls an AppViewModel and a ShareToWXTask from
 * their providers, builds the presenter with its constructor, and then runs the members injector
 * on it. The static create method wires the three providers together. Whether the dependencies are
 * shared between presenters depends on how those providers are scoped.
 */
package com.fendara.ziv.gossip.app.web;

import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.domain.ShareToWXTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final MembersInjector<WebPresenter> webPresenterMembersInjector;

  private final Provider<AppViewModel> viewModelProvider;

  private final Provider<ShareToWXTask> shareToWXTaskProvider;

  public WebPresenter_Factory(
      MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<AppViewModel> viewModelProvider,
      Provider<ShareToWXTask> shareToWXTaskProvider) {
    this.webPresenterMembersInjector = webPresenterMembersInjector;
    this.viewModelProvider = viewModelProvider;
    this.shareToWXTaskProvider = shareToWXTaskProvider;
  }

  @Override
  public WebPresenter get() {
    // Constructor injection happens first; field and method injection then runs on the finished
    // instance, so injected members are set only after the constructor body has completed.
    return MembersInjectors.injectMembers(
        webPresenterMembersInjector,
        new WebPresenter(viewModelProvider.get(), shareToWXTaskProvider.get()));
  }

  public static Factory<WebPresenter> create(
      MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<AppViewModel> viewModelProvider,
      Provider<ShareToWXTask> shareToWXTaskProvider) {
    return new WebPresenter_Factory(
        webPresenterMembersInjector, viewModelProvider, shareToWXTaskProvider);
  }
}
