/*
 * Sets the three injected fields of a SettingActivity from Dagger providers: presenter,
 * appViewModel and settingModel. injectMembers fills all three at once from the providers captured
 * at construction. The static inject methods set one field each from a provider passed in. Each
 * value comes from its own provider get call, so whether instances are shared depends on how those
 * providers are bound.
 */
package com.fendara.ziv.gossip.home.setting;

import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.data.user.SystemSettingModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<SettingPresenter> presenterProvider;

    private final Provider<AppViewModel> appViewModelProvider;

    private final Provider<SystemSettingModel> settingModelProvider;

    public SettingActivity_MembersInjector(Provider<SettingPresenter> presenterProvider, Provider<AppViewModel> appViewModelProvider, Provider<SystemSettingModel> settingModelProvider) {
        this.presenterProvider = presenterProvider;
        this.appViewModelProvider = appViewModelProvider;
        this.settingModelProvider = settingModelProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> presenterProvider, Provider<AppViewModel> appViewModelProvider, Provider<SystemSettingModel> settingModelProvider) {
        return new SettingActivity_MembersInjector(presenterProvider, appViewModelProvider, settingModelProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
            instance.appViewModel = appViewModelProvider.get();
            instance.settingModel = settingModelProvider.get();
        }
    }

    /**
     * Unlike injectMembers, these single-field helpers do no null check. With a null instance, the
     * provider is called first and the field write then throws a NullPointerException.
     */
    public static void injectPresenter(SettingActivity instance, Provider<SettingPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectAppViewModel(SettingActivity instance, Provider<AppViewModel> appViewModelProvider) {
        instance.appViewModel = appViewModelProvider.get();
    }

    public static void injectSettingModel(SettingActivity instance, Provider<SystemSettingModel> settingModelProvider) {
        instance.settingModel = settingModelProvider.get();
    }
}
