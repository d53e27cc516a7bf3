// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.api.model.session.SessionEventListener):
// the app's handler of taps on a message's avatar.
package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SessionEventListener {
    void onAvatarClicked(Context context, IMMessage message);

    void onAvatarLongClicked(Context context, IMMessage message);
}
