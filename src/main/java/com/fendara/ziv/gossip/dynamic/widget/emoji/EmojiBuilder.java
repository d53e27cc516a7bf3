/*
 * Loads the emoji list once from a raw JSON resource, parsed with Gson into EmojiBean objects. The
 * same list is handed to every caller through a lazily built singleton. The context is used only
 * by the first call.
 */
package com.fendara.ziv.gossip.dynamic.widget.emoji;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendara.ziv.gossip.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

public class EmojiBuilder {

    private List<EmojiBean> emojiBeans;

    private static EmojiBuilder data = null;

    private EmojiBuilder(Context context) {
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.emoji);
             Reader reader = new InputStreamReader(inputStream)) {
            //使用gson来解析json
            Gson gson = new Gson();
            // The TypeToken subclass carries the generic List<EmojiBean> type, so Gson builds
            // EmojiBean elements rather than generic maps; if an IOException ends the block before
            // this assignment, the list stays null.
            emojiBeans = gson.fromJson(reader, new TypeToken<List<EmojiBean>>() {
            }.getType());
        } catch (IOException ignored) {
            // closing a raw resource stream; nothing to recover
        }
    }

    /**
     * Synchronized so that two threads asking at once cannot each build and parse a separate
     * instance.
     */
    public synchronized static EmojiBuilder getInstance(Context context) {
        if (data == null) {
            data = new EmojiBuilder(context);
        }
        return data;
    }

    /**
     * May return null, which EmojiFrameLayout.getPagerList handles by producing no pages.
     */
    public List<EmojiBean> getList() {
        return emojiBeans;
    }

}
