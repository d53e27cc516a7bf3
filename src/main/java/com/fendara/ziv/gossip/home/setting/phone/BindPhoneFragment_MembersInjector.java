/*
 * Fills BindPhoneFragment's two @Inject fields, presenter and smsPresenter, from their Providers.
 * injectMembers sets both fields in one call and throws NullPointerException for a null fragment.
 * The static injectPresenter and injectSmsPresenter set one field each. Every assignment calls get
 * on its Provider, so whether the fragment gets a shared instance or a new one depends on that
 * Provider.
 */
package com.fendara.ziv.gossip.home.setting.phone;

import com.fendara.ziv.gossip.app.sms.SMSPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneFragment_MembersInjector implements MembersInjector<BindPhoneFragment> {
  private final Provider<BindPhonePresenter> presenterProvider;

  private final Provider<SMSPresenter> smsPresenterProvider;

  public BindPhoneFragment_MembersInjector(Provider<BindPhonePresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.smsPresenterProvider = smsPresenterProvider;
  }

  public static MembersInjector<BindPhoneFragment> create(
      Provider<BindPhonePresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    return new BindPhoneFragment_MembersInjector(presenterProvider, smsPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's fields have no access modifier, so this class, which is in the same package,
    // can assign them directly.
    instance.presenter = presenterProvider.get();
    instance.smsPresenter = smsPresenterProvider.get();
  }

  public static void injectPresenter(BindPhoneFragment instance,
      Provider<BindPhonePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSmsPresenter(BindPhoneFragment instance,
      Provider<SMSPresenter> smsPresenterProvider) {
    instance.smsPresenter = smsPresenterProvider.get();
  }
}
