/*
 * Builds ChatSquarePresenter for Dagger. Each get() takes a NeteaseHelper and an AliOssHelper from
 * their providers, calls the constructor, then runs the members injector on the new presenter
 * before returning it. create is a static shorthand for the constructor.
 */
package com.fendara.ziv.gossip.message.square;

import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.im.NeteaseHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatSquarePresenter_Factory implements Factory<ChatSquarePresenter> {
  private final MembersInjector<ChatSquarePresenter> chatSquarePresenterMembersInjector;

  private final Provider<NeteaseHelper> imHelperProvider;

  private final Provider<AliOssHelper> ossHelperProvider;

  public ChatSquarePresenter_Factory(
      MembersInjector<ChatSquarePresenter> chatSquarePresenterMembersInjector,
      Provider<NeteaseHelper> imHelperProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    this.chatSquarePresenterMembersInjector = chatSquarePresenterMembersInjector;
    this.imHelperProvider = imHelperProvider;
    this.ossHelperProvider = ossHelperProvider;
  }

  @Override
  public ChatSquarePresenter get() {
    // Member injection runs only after the constructor returns, so the constructor cannot see
    // fields that injection fills.
    return MembersInjectors.injectMembers(
        chatSquarePresenterMembersInjector,
        new ChatSquarePresenter(imHelperProvider.get(), ossHelperProvider.get()));
  }

  public static Factory<ChatSquarePresenter> create(
      MembersInjector<ChatSquarePresenter> chatSquarePresenterMembersInjector,
      Provider<NeteaseHelper> imHelperProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    return new ChatSquarePresenter_Factory(
        chatSquarePresenterMembersInjector, imHelperProvider, ossHelperProvider);
  }
}
