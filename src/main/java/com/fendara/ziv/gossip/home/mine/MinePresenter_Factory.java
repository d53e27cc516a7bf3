/*
 * Builds MinePresenter instances for dependency injection. get() pulls a repository from each of
 * the three providers and constructs the presenter. It then runs the members injector to fill the
 * field-injected appViewModel before returning the presenter. create is a static shortcut for the
 * constructor with the same four dependencies.
 */
package com.fendara.ziv.gossip.home.mine;

import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.http.UnionRepository;
import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<UnionRepository> unionRepositoryProvider;

  private final Provider<PlayRepository> playRepositoryProvider;

  public MinePresenter_Factory(MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<UserRepository> repositoryProvider,
      Provider<UnionRepository> unionRepositoryProvider,
      Provider<PlayRepository> playRepositoryProvider) {
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.unionRepositoryProvider = unionRepositoryProvider;
    this.playRepositoryProvider = playRepositoryProvider;
  }

  @Override
  public MinePresenter get() {
    // Construction happens before member injection. appViewModel is therefore still null inside
    // the MinePresenter constructor and is set only before get() returns.
    return MembersInjectors.injectMembers(minePresenterMembersInjector, new MinePresenter(repositoryProvider.get(), unionRepositoryProvider.get(), playRepositoryProvider.get()));
  }

  public static Factory<MinePresenter> create(MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<UserRepository> repositoryProvider,
      Provider<UnionRepository> unionRepositoryProvider,
      Provider<PlayRepository> playRepositoryProvider) {
    return new MinePresenter_Factory(minePresenterMembersInjector, repositoryProvider, unionRepositoryProvider, playRepositoryProvider);
  }
}
