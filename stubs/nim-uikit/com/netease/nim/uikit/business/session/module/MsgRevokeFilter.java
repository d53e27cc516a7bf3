// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.session.module.MsgRevokeFilter):
// the app's choice of revoked messages the kit leaves alone.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgRevokeFilter {
    boolean shouldIgnore(IMMessage message);
}
