/*
 * Dagger factory that builds SettingPresenter. Each get call constructs a new presenter with a
 * LogoutTask taken from the provider. It then runs the members injector over that presenter for
 * any field injection before returning it. create wraps the two dependencies in a new factory.
 */
package com.fendara.ziv.gossip.home.setting;

import com.fendara.ziv.gossip.user.domain.LogoutTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

    private final Provider<LogoutTask> logoutTaskProvider;

    public SettingPresenter_Factory(MembersInjector<SettingPresenter> settingPresenterMembersInjector, Provider<LogoutTask> logoutTaskProvider) {
        this.settingPresenterMembersInjector = settingPresenterMembersInjector;
        this.logoutTaskProvider = logoutTaskProvider;
    }

    @Override
    public SettingPresenter get() {
        // The constructor argument is resolved first, then field injection is applied to the built
        // instance; injectMembers returns that same instance.
        return MembersInjectors.injectMembers(settingPresenterMembersInjector, new SettingPresenter(logoutTaskProvider.get()));
    }

    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> settingPresenterMembersInjector, Provider<LogoutTask> logoutTaskProvider) {
        return new SettingPresenter_Factory(settingPresenterMembersInjector, logoutTaskProvider);
    }
}
