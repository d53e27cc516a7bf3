/*
 * OkHttp interceptor that stops a request before it reaches the network when the device reports no
 * connected network, and otherwise passes the request on unchanged. The connectivity check runs
 * again on every request, and any error during the check lets the request through.
 */
package com.fendara.ziv.gossip.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fendara.appcomm.exception.ApiException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络状态拦截器
 */
public class NetworkStateInterceptor implements Interceptor {

    private Context mContext;

    public NetworkStateInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        if (!isNetworkAvailable(mContext)) {
            // Instead of a response, the call ends here with an ApiException carrying code -1.
            throw new ApiException(-1, "网络未连接");
        }
        return chain.proceed(chain.request());
    }

    /**
     * 网络是否可用
     * @param context 上下文
     * @return false：网络不可用，true：网络可用
     */
    private boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return (info != null && info.isConnected());
        } catch (Exception e)  {
            // Any failure during the lookup counts as "available" so the check never blocks a
            // request because of its own error. One example is a null manager causing a
            // NullPointerException.
            return true;
        }
    }
}
