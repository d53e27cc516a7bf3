/*
 * Builds RefundBindPresenter instances for Dagger. get pulls a LocalRepository and an AliOssHelper
 * from their providers, passes them to the constructor, then runs the members injector on the new
 * object and returns it. Every get call creates a new presenter and queries both providers again.
 */
package com.fendara.ziv.gossip.user.recharge.refund.bind;

import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.helper.AliOssHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefundBindPresenter_Factory implements Factory<RefundBindPresenter> {
    private final MembersInjector<RefundBindPresenter> refundBindPresenterMembersInjector;
    private final Provider<LocalRepository> localRepositoryProvider;
    private final Provider<AliOssHelper> ossHelperProvider;

    public RefundBindPresenter_Factory(MembersInjector<RefundBindPresenter> refundBindPresenterMembersInjector, Provider<LocalRepository> localRepositoryProvider, Provider<AliOssHelper> ossHelperProvider) {
        this.refundBindPresenterMembersInjector = refundBindPresenterMembersInjector;
        this.localRepositoryProvider = localRepositoryProvider;
        this.ossHelperProvider = ossHelperProvider;
    }

    @Override
    public RefundBindPresenter get() {
        // Constructor injection runs first. injectMembers then fills any @Inject fields or methods
        // on the presenter before it is handed out.
        return MembersInjectors.injectMembers(
            refundBindPresenterMembersInjector,
            new RefundBindPresenter(localRepositoryProvider.get(), ossHelperProvider.get())
        );
    }

    /**
     * A static entry point that only wraps the three arguments. No provider is read until get is
     * called.
     */
    public static Factory<RefundBindPresenter> create(MembersInjector<RefundBindPresenter> refundBindPresenterMembersInjector, Provider<LocalRepository> localRepositoryProvider, Provider<AliOssHelper> ossHelperProvider) {
        return new RefundBindPresenter_Factory(refundBindPresenterMembersInjector, localRepositoryProvider, ossHelperProvider);
    }
}
