// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener):
// an emoji or sticker picked in an emoticon picker.
package com.netease.nim.uikit.business.session.emoji;

public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
