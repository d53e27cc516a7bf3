// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.team.model.IMMessageFilter): the app's
// filter of incoming messages; a message it ignores is neither stored nor delivered.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
