/*
 * Dagger factory for RoomPresenter: get() takes a GossipRoom from its provider and constructs the
 * presenter, then applies the members injector to that instance.
 */
package com.fendara.ziv.gossip.room;

import com.fendara.ziv.gossip.room.role.GossipRoom;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomPresenter_Factory implements Factory<RoomPresenter> {

    /**
     * Runs any field or method injection on each presenter after its constructor has finished.
     */
    private final MembersInjector<RoomPresenter> roomPresenterMembersInjector;
    private final Provider<GossipRoom> gossipRoomProvider;

    public RoomPresenter_Factory(MembersInjector<RoomPresenter> roomPresenterMembersInjector, Provider<GossipRoom> gossipRoomProvider) {
        this.roomPresenterMembersInjector = roomPresenterMembersInjector;
        this.gossipRoomProvider = gossipRoomProvider;
    }

    /**
     * Returns a new presenter on every call; this factory caches nothing.
     */
    @Override
    public RoomPresenter get() {
        return MembersInjectors.injectMembers(roomPresenterMembersInjector, new RoomPresenter(gossipRoomProvider.get()));
    }

    public static Factory<RoomPresenter> create(MembersInjector<RoomPresenter> roomPresenterMembersInjector, Provider<GossipRoom> gossipRoomProvider) {
        return new RoomPresenter_Factory(roomPresenterMembersInjector, gossipRoomProvider);
    }
}
