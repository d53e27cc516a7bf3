/*
 * Supplies RoomRepository instances for injection. It keeps a Provider for each constructor
 * dependency, and on every get it asks both providers for their current values and builds a
 * repository from them.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.http.api.RoomAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomRepository_Factory implements Factory<RoomRepository> {
    private final Provider<RoomAPI> apiProvider;
    private final Provider<LocalRepository> localApiProvider;

    public RoomRepository_Factory(Provider<RoomAPI> apiProvider, Provider<LocalRepository> localApiProvider) {
        this.apiProvider = apiProvider;
        this.localApiProvider = localApiProvider;
    }

    @Override
    public RoomRepository get() {
        // A new RoomRepository is made on each call. Any sharing of one instance is left to
        // whatever wraps this factory.
        return new RoomRepository(apiProvider.get(), localApiProvider.get());
    }

    public static Factory<RoomRepository> create(Provider<RoomAPI> apiProvider, Provider<LocalRepository> localApiProvider) {
        return new RoomRepository_Factory(apiProvider, localApiProvider);
    }
}
