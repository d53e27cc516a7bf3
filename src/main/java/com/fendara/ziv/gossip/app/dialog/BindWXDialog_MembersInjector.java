/*
 * Fills the @Inject fields of BindWXDialog from three Providers. injectMembers reads each provider
 * once and assigns helper, repository and appViewModel, while the static inject methods set one
 * field each. rxBus is not covered by this injection.
 */
package com.fendara.ziv.gossip.app.dialog;

import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.play.wxapi.WXHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindWXDialog_MembersInjector implements MembersInjector<BindWXDialog> {
  private final Provider<WXHelper> helperProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  public BindWXDialog_MembersInjector(Provider<WXHelper> helperProvider,
      Provider<UserRepository> repositoryProvider, Provider<AppViewModel> appViewModelProvider) {
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
    this.appViewModelProvider = appViewModelProvider;
  }

  public static MembersInjector<BindWXDialog> create(Provider<WXHelper> helperProvider,
      Provider<UserRepository> repositoryProvider, Provider<AppViewModel> appViewModelProvider) {
    return new BindWXDialog_MembersInjector(helperProvider, repositoryProvider, appViewModelProvider);
  }

  @Override
  public void injectMembers(BindWXDialog instance) {
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() returns whatever instance the provider yields; calling injectMembers again calls
    // get() again.
    instance.helper = helperProvider.get();
    instance.repository = repositoryProvider.get();
    instance.appViewModel = appViewModelProvider.get();
  }

  public static void injectHelper(BindWXDialog instance, Provider<WXHelper> helperProvider) {
    instance.helper = helperProvider.get();
  }

  public static void injectRepository(BindWXDialog instance,
      Provider<UserRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectAppViewModel(BindWXDialog instance,
      Provider<AppViewModel> appViewModelProvider) {
    instance.appViewModel = appViewModelProvider.get();
  }
}
