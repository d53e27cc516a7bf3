/*
 * Assigns an OrderDetailPresenter into OrderDetailActivity's package-visible presenter field for
 * Dagger. The stored Provider is queried once per injectMembers call, and injectPresenter does the
 * same assignment from a provider supplied by the caller.
 */
package com.fendara.ziv.gossip.play.order;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
    private final Provider<OrderDetailPresenter> presenterProvider;

    public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderDetailActivity> create(Provider<OrderDetailPresenter> presenterProvider) {
        return new OrderDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderDetailActivity instance) {
        // A null activity throws a NullPointerException with this message before the provider is
        // queried.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = this.presenterProvider.get();
    }

    public static void injectPresenter(OrderDetailActivity instance, Provider<OrderDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
