// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.NIMClient): start-up and the services.
// The services work against the in-process cloud (com.netease.nimlib.cloud.NimCloud).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(AuthService.class, new AuthService());
        services.put(AuthServiceObserver.class, new AuthServiceObserver());
        services.put(MsgService.class, new MsgService());
        services.put(MsgServiceObserve.class, new MsgServiceObserve());
        services.put(UserService.class, new UserService());
        services.put(ChatRoomService.class, new ChatRoomService());
        services.put(ChatRoomServiceObserver.class, new ChatRoomServiceObserver());
    }

    /**
     * Starts the client of this process; with loginInfo it logs in at once.
     */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        // The options argument goes unused here, while the SDK configures itself from it, such as
        // its storage root path.
        NimCloud.get().init(context);
        if (loginInfo != null) {
            NimCloud.get().login(loginInfo);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        // Only the seven classes put in the static block give a service; any other class gives
        // null here.
        return (T) services.get(clazz);
    }
}
