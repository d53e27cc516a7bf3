/*
 * Builds SharePresenter instances for dependency injection. Each get() call pulls a
 * share-to-WeChat task, an upload-share task, a share-model task and the app view model from their
 * providers and passes them to the SharePresenter constructor. It then runs the members injector
 * on the new object, so field injection happens after construction. The static create method only
 * wraps the five arguments in a new factory.
 */
package com.fendara.ziv.gossip.app.share;

import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.domain.GetShareModelTask;
import com.fendara.ziv.gossip.domain.ShareToWXTask;
import com.fendara.ziv.gossip.domain.UpShareTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  /**
   * Applied to each presenter after its constructor has run, for any members that SharePresenter
   * marks for injection.
   */
  private final MembersInjector<SharePresenter> sharePresenterMembersInjector;

  private final Provider<ShareToWXTask> shareToWXTaskProvider;

  private final Provider<UpShareTask> upShareTaskProvider;

  private final Provider<GetShareModelTask> getShareModelTaskProvider;

  private final Provider<AppViewModel> viewModelProvider;

  public SharePresenter_Factory(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<ShareToWXTask> shareToWXTaskProvider,
      Provider<UpShareTask> upShareTaskProvider,
      Provider<GetShareModelTask> getShareModelTaskProvider,
      Provider<AppViewModel> viewModelProvider) {
    this.sharePresenterMembersInjector = sharePresenterMembersInjector;
    this.shareToWXTaskProvider = shareToWXTaskProvider;
    this.upShareTaskProvider = upShareTaskProvider;
    this.getShareModelTaskProvider = getShareModelTaskProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SharePresenter get() {
    // Each call asks every provider anew, so whether presenters share task instances depends on
    // each provider's scope.
    return MembersInjectors.injectMembers(
        sharePresenterMembersInjector,
        new SharePresenter(
            shareToWXTaskProvider.get(),
            upShareTaskProvider.get(),
            getShareModelTaskProvider.get(),
            viewModelProvider.get()));
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<ShareToWXTask> shareToWXTaskProvider,
      Provider<UpShareTask> upShareTaskProvider,
      Provider<GetShareModelTask> getShareModelTaskProvider,
      Provider<AppViewModel> viewModelProvider) {
    return new SharePresenter_Factory(
        sharePresenterMembersInjector,
        shareToWXTaskProvider,
        upShareTaskProvider,
        getShareModelTaskProvider,
        viewModelProvider);
  }
}
