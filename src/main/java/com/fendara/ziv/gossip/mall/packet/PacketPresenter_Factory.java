/*
 * Builds PacketPresenter instances for Dagger. get constructs a new presenter with a
 * MallRepository taken from the provider, then runs the members injector on that presenter before
 * returning it. Any field injection in the presenter's class hierarchy is therefore applied after
 * the constructor. Nothing is cached, so each get call yields a new presenter.
 */
package com.fendara.ziv.gossip.mall.packet;

import com.fendara.ziv.gossip.http.MallRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PacketPresenter_Factory implements Factory<PacketPresenter> {
  private final MembersInjector<PacketPresenter> packetPresenterMembersInjector;

  private final Provider<MallRepository> repositoryProvider;

  public PacketPresenter_Factory(MembersInjector<PacketPresenter> packetPresenterMembersInjector,
      Provider<MallRepository> repositoryProvider) {
    this.packetPresenterMembersInjector = packetPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PacketPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it injected, so the freshly built
    // presenter is what get returns.
    return MembersInjectors.injectMembers(packetPresenterMembersInjector, new PacketPresenter(repositoryProvider.get()));
  }

  public static Factory<PacketPresenter> create(
      MembersInjector<PacketPresenter> packetPresenterMembersInjector,
      Provider<MallRepository> repositoryProvider) {
    return new PacketPresenter_Factory(packetPresenterMembersInjector, repositoryProvider);
  }
}
