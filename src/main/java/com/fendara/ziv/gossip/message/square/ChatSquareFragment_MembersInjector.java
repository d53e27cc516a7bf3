/*
 * Sets the fragment's chatSquarePresenter field from a provider. injectMembers and the static
 * helper both assign whatever the provider returns on each call, so whether the instance is shared
 * depends on the provider's scope.
 */
package com.fendara.ziv.gossip.message.square;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSquareFragment_MembersInjector implements MembersInjector<ChatSquareFragment> {
  private final Provider<ChatSquarePresenter> chatSquarePresenterProvider;

  public ChatSquareFragment_MembersInjector(Provider<ChatSquarePresenter> chatSquarePresenterProvider) {
    this.chatSquarePresenterProvider = chatSquarePresenterProvider;
  }

  public static MembersInjector<ChatSquareFragment> create(Provider<ChatSquarePresenter> chatSquarePresenterProvider) {
    return new ChatSquareFragment_MembersInjector(chatSquarePresenterProvider);
  }

  @Override
  public void injectMembers(ChatSquareFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.chatSquarePresenter = chatSquarePresenterProvider.get();
  }

  /**
   * This static form takes the provider directly and skips the null check that injectMembers
   * performs.
   */
  public static void injectChatSquarePresenter(ChatSquareFragment instance,
      Provider<ChatSquarePresenter> chatSquarePresenterProvider) {
    instance.chatSquarePresenter = chatSquarePresenterProvider.get();
  }
}
