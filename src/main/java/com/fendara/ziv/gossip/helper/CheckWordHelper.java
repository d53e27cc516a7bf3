package com.fendara.ziv.gossip.helper;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.ziv.gossip.data.model.EmptyModel;

/**
 * Sends a chat text to the server's word check before it is posted. The observer gets the checked
 * content (EmptyModel.getContent) or the server's error.
 *
 * type: 1 private chat, 2 chat square, 3 room chat.
 */
public class CheckWordHelper {

    public static void checkWord(String content, String receiveUserId, int type, DefObserver<EmptyModel> observer) {
        AppInject.getAppComponent().getCommRepository()
                .checkWord(receiveUserId, content, type)
                .subscribe(observer);
    }
}
