/*
 * Keeps a Provider of UnionAPI. On each get it builds a new UnionRepository from that provider's
 * current value, and create wraps a given provider in a new factory.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.ziv.gossip.http.api.UnionAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnionRepository_Factory implements Factory<UnionRepository> {
    private final Provider<UnionAPI> apiProvider;

    public UnionRepository_Factory(Provider<UnionAPI> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public UnionRepository get() {
        return new UnionRepository(apiProvider.get());
    }

    public static Factory<UnionRepository> create(Provider<UnionAPI> apiProvider) {
        return new UnionRepository_Factory(apiProvider);
    }
}
