/*
 * Static helpers send the session package's backend requests and report each result through a
 * RequestCallback. A static initializer builds one OkHttp client and one Retrofit proxy of HttpAPI
 * before any helper can run. Each request method then reads the current token from SPUtils,
 * enqueues the matching HttpAPI call with it, and sorts the reply into onSuccess or onFailure on
 * the main thread. Two methods instead fetch an ImNeedService implementation from
 * ImNeedServiceManager and hand the work to it. When no implementation can be obtained, those two
 * do nothing.
 */
package com.netease.nim.uikit.business.session.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.commutils.SPUtils;
import com.netease.nim.uikit.business.redpackage.fragment.RedPacketUserInfo;
import com.netease.nim.uikit.business.session.data.EarningsAccountInfo;
import com.netease.nim.uikit.business.session.data.GiftModel;
import com.netease.nim.uikit.business.session.data.IsNeedCheckModel;
import com.netease.nim.uikit.business.session.data.MasterCentreModel;
import com.netease.nim.uikit.business.session.data.MasterOrderModel;
import com.netease.nim.uikit.business.session.data.RedPacketHistory;
import com.netease.nim.uikit.business.session.data.WeChatInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpHelper {
    /**
     * Default root for every endpoint; init() uses it only when the system property gossip.server
     * is unset. Retrofit requires a base URL ending in a slash, so any override must keep the
     * trailing slash.
     */
    public static final String BASE_URL = "https://api.backend.example/";

    /**
     * Connect timeout in seconds, applied once in init().
     */
    private static final int DEFAULT_TIME_OUT = 5;
    /**
     * Seconds used for both the read timeout and the write timeout in init().
     */
    private static final int DEFAULT_READ_TIME_OUT = 10;
    /**
     * Retrofit proxy assigned once by init() during class loading; every request method
     * dereferences it directly, so all of them depend on the static initializer having completed.
     */
    private static HttpAPI httpAPI;
    /**
     * Shared token slot: init() seeds it, and every request method overwrites it from SPUtils just
     * before enqueuing and passes it as the first HttpAPI argument. The header interceptor does
     * not read it.
     */
    private static String accessToken;


    static {
        // Runs on the first use of the class, so the client and proxy exist before any static
        // request method is entered.
        init();
    }

    /**
     * 判断是否需要校验
     */
    public static void isNeedCheck(RequestCallback<IsNeedCheckModel> callback) {
        // The token is re-read on every call, so a token stored after class loading is still
        // picked up here.
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // enqueue sends the request off the calling thread; the callback below is delivered on the
        // main looper set in init().
        httpAPI.checkControl(accessToken).enqueue(new Callback<NetResult<IsNeedCheckModel>>() {
            @Override
            public void onResponse(Call<NetResult<IsNeedCheckModel>> call, Response<NetResult<IsNeedCheckModel>> response) {
                // A non-2xx HTTP status is reported with the status code and reason phrase and no
                // throwable.
                if (!response.isSuccessful()) {
                    callback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult<IsNeedCheckModel> body = response.body();
                    // A 2xx reply can still carry a business failure; in that case the server's
                    // own code and message are forwarded instead of the HTTP ones.
                    if (body.isSuccess()) {
                        callback.onSuccess(body.getData());
                    } else {
                        callback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResult<IsNeedCheckModel>> call, Throwable t) {
                // Retrofit routes transport errors (timeouts, unreachable host) and body
                // conversion errors here, and all of them are reported with code -1 and the
                // throwable attached.
                callback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 获取微信信息
     */
    public static void getWeChatInfo() {
        // Hands the work to whichever ImNeedService implementation was registered. When the
        // manager returns null, because nothing is registered or instantiation failed, this call
        // returns without doing anything.
        ImNeedService serverByInterFace = ImNeedServiceManager.getServerByInterFace(ImNeedService.class);
        if (serverByInterFace != null) {
            serverByInterFace.getWeChatInfo();
        }
    }

    /**
     * 检查文字合法性
     */
    public static void checkWords(RequestCallback callback, String words) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // Differs from the three-argument overload only in sending null for the last two HttpAPI
        // arguments instead of "1" and a user id.
        httpAPI.checkWord(accessToken, words,null,null).enqueue(new Callback<NetResult>() {
            @Override
            public void onResponse(Call<NetResult> call, Response<NetResult> response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult body = response.body();
                    if (body.isSuccess()) {
                        // The callback is raw, so it receives the whole NetResult rather than just
                        // its data field.
                        callback.onSuccess(body);
                    } else {
                        callback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResult> call, Throwable t) {
                callback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 检查文字合法性
     */
    public static void checkWords(RequestCallback callback, String words,String userId) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // The literal "1" and userId fill the two arguments that the shorter overload leaves null.
        httpAPI.checkWord(accessToken, words,"1",userId).enqueue(new Callback<NetResult>() {
            @Override
            public void onResponse(Call<NetResult> call, Response<NetResult> response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult body = response.body();
                    if (body.isSuccess()) {
                        callback.onSuccess(body);
                    } else {
                        callback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResult> call, Throwable t) {
                callback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 获取是否在黑名单
     */
    public static void isInBlack(String userId, RequestCallback callback) {
        ImNeedService serverByInterFace = ImNeedServiceManager.getServerByInterFace(ImNeedService.class);
        // Unlike the Retrofit-backed methods, the callback is never invoked when no ImNeedService
        // is available, so a caller waiting on it gets no reply at all.
        if (serverByInterFace != null) {
            serverByInterFace.isInBlack(userId, callback);
        }
    }

    /**
     * 获取其他用户微信详细信息
     */
    public static void getWeChatInfo(String userId, RequestCallback<WeChatInfo> callback) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // Fetches a user's detail record, whose wechat_info part arrives untyped and is converted
        // below before the result is delivered.
        httpAPI.getNewUserInfoDetail(accessToken, userId).enqueue(new Callback<NetResult<WeChatInfo>>() {
            @Override
            public void onResponse(Call<NetResult<WeChatInfo>> call, Response<NetResult<WeChatInfo>> response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult<WeChatInfo> body = response.body();
                    if (body.isSuccess()) {
                        // data is the object built by the Gson converter; the converted bean is
                        // attached to it before it is handed on.
                        WeChatInfo data = body.getData();
                        try {
                            // wechat_info 为未定型对象，经 JSON 转成 WeChatBean
                            Object weChatInfo = body.getData().getWechat_info();
                            Gson gson = new Gson();
                            // Round-tripping through a JSON string turns the loosely typed value
                            // (Gson reads an untyped JSON object as a map) into a WeChatBean. A
                            // null value serializes to JSON null and yields a null bean rather
                            // than an exception.
                            WeChatInfo.WeChatBean weChatBean = gson.fromJson
                                    (gson.toJson(weChatInfo), WeChatInfo.WeChatBean.class);
                            data.setWeChatBean(weChatBean);
                            // onSuccess runs inside the try block, so an exception thrown by the
                            // caller's own handler is also caught and reported back through
                            // onFailure with code -1.
                            callback.onSuccess(data);
                        } catch (Exception e) {
                            callback.onFailure(-1, e.getMessage(), e);
                        }
                    } else {
                        callback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }

            }

            @Override
            public void onFailure(Call<NetResult<WeChatInfo>> call, Throwable t) {
                callback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 获取接收人信息
     */
    public static void getReceiveUserInfo(String userId, RequestCallback<RedPacketUserInfo> callback) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // Same status and business-code mapping as isNeedCheck; the data field is passed to
        // onSuccess as parsed, without a null check.
        httpAPI.receiveUserInfo(accessToken, userId).enqueue(new Callback<NetResult<RedPacketUserInfo>>() {
            @Override
            public void onResponse(Call<NetResult<RedPacketUserInfo>> call, Response<NetResult<RedPacketUserInfo>> response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult<RedPacketUserInfo> body = response.body();
                    if (body.isSuccess()) {
                        callback.onSuccess(body.getData());
                    } else {
                        callback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }

            }

            @Override
            public void onFailure(Call<NetResult<RedPacketUserInfo>> call, Throwable t) {
                callback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 获取账户信息
     */
    public static void getAccountMgrInfo(RequestCallback<EarningsAccountInfo> callback) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // Sends only the token; there is no user id argument.
        httpAPI.getAccountMgrInfo(accessToken).enqueue(new Callback<NetResult<EarningsAccountInfo>>() {
            @Override
            public void onResponse(Call<NetResult<EarningsAccountInfo>> call, Response<NetResult<EarningsAccountInfo>> response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult<EarningsAccountInfo> body = response.body();
                    if (body.isSuccess()) {
                        callback.onSuccess(body.getData());
                    } else {
                        callback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResult<EarningsAccountInfo>> call, Throwable t) {
                callback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 使用钻石解锁
     */
    public static void unLockWeChatInfo(String userId, RequestCallback<WeChatInfo.UnLockBean> mCallback) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // Shares the UnLockBean result type with unLockDiamonds and otherWeChatInfo. The three
        // differ only in which HttpAPI method is called and whether a user id is sent.
        httpAPI.unLockWeChatInfo(accessToken, userId).enqueue(new Callback<NetResult<WeChatInfo.UnLockBean>>() {
            @Override
            public void onResponse(Call<NetResult<WeChatInfo.UnLockBean>> call, Response<NetResult<WeChatInfo.UnLockBean>> response) {
                if (!response.isSuccessful()) {
                    mCallback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult<WeChatInfo.UnLockBean> body = response.body();
                    if (body.isSuccess()) {
                        mCallback.onSuccess(body.getData());
                    } else {
                        mCallback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResult<WeChatInfo.UnLockBean>> call, Throwable t) {
                mCallback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 钻石解锁
     */
    public static void unLockDiamonds(RequestCallback<WeChatInfo.UnLockBean> mCallback) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // The request carries the token alone, unlike the two neighbouring unlock methods, which
        // also send a user id.
        httpAPI.unLockDiamonds(accessToken).enqueue(new Callback<NetResult<WeChatInfo.UnLockBean>>() {
            @Override
            public void onResponse(Call<NetResult<WeChatInfo.UnLockBean>> call, Response<NetResult<WeChatInfo.UnLockBean>> response) {
                if (!response.isSuccessful()) {
                    mCallback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult<WeChatInfo.UnLockBean> body = response.body();
                    if (body.isSuccess()) {
                        mCallback.onSuccess(body.getData());
                    } else {
                        mCallback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }

            }

            @Override
            public void onFailure(Call<NetResult<WeChatInfo.UnLockBean>> call, Throwable t) {
                mCallback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 解锁别的报告信息
     */
    public static void otherWeChatInfo(String userId, RequestCallback<WeChatInfo.UnLockBean> mCallback) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // Same request and result shape as unLockWeChatInfo, but sent through the otherWeChatInfo
        // endpoint.
        httpAPI.otherWeChatInfo(accessToken, userId).enqueue(new Callback<NetResult<WeChatInfo.UnLockBean>>() {
            @Override
            public void onResponse(Call<NetResult<WeChatInfo.UnLockBean>> call, Response<NetResult<WeChatInfo.UnLockBean>> response) {
                if (!response.isSuccessful()) {
                    mCallback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult<WeChatInfo.UnLockBean> body = response.body();
                    if (body.isSuccess()) {
                        mCallback.onSuccess(body.getData());
                    } else {
                        mCallback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResult<WeChatInfo.UnLockBean>> call, Throwable t) {
                mCallback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 获取礼物列表
     */
    public static void getGiftList(RequestCallback<List<GiftModel>> mCallback) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // The list is forwarded as parsed; an empty list still counts as success here, unlike in
        // chatOrderProgress.
        httpAPI.getGiftList(accessToken).enqueue(new Callback<NetResult<List<GiftModel>>>() {
            @Override
            public void onResponse(Call<NetResult<List<GiftModel>>> call, Response<NetResult<List<GiftModel>>> response) {
                if (!response.isSuccessful()) {
                    mCallback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult<List<GiftModel>> body = response.body();
                    if (body.isSuccess()) {
                        mCallback.onSuccess(body.getData());
                    } else {
                        mCallback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResult<List<GiftModel>>> call, Throwable t) {
                mCallback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 发送礼物
     */
    public static void sendGift(String giftId, String userId, RequestCallback<NetResult> mCallback) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        httpAPI.sendGift(accessToken, giftId, userId).enqueue(new Callback<NetResult>() {
            @Override
            public void onResponse(Call<NetResult> call, Response<NetResult> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx status is reported with code -1 rather than the HTTP status, the
                    // same code the transport-failure branch below uses.
                    mCallback.onFailure(-1, response.message(), null);
                } else {
                    NetResult body = response.body();
                    if (body.isSuccess()) {
                        // The success value is the whole NetResult, which matches the declared
                        // RequestCallback<NetResult>.
                        mCallback.onSuccess(body);
                    } else {
                        mCallback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResult> call, Throwable t) {
                mCallback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 是否是好友
     */
    public static void isFriend(String userId, RequestCallback mCallback) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        httpAPI.isFriend(accessToken, userId).enqueue(new Callback<NetResult>() {
            @Override
            public void onResponse(Call<NetResult> call, Response<NetResult> response) {
                if (!response.isSuccessful()) {
                    mCallback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult body = response.body();
                    if (body.isSuccess()) {
                        // The answer itself is not extracted; callers get the raw NetResult and
                        // read its data themselves.
                        mCallback.onSuccess(body);
                    } else {
                        mCallback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResult> call, Throwable t) {
                mCallback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 获取距离
     */
    public static void getDistance(RequestCallback<String> callback, String userId) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // Uses DistanceNetResult instead of NetResult, so the success value comes from
        // getDistance() and failures use getResultCode() and getResultDes().
        httpAPI.getDistance(accessToken, userId).enqueue(new Callback<DistanceNetResult>() {
            @Override
            public void onResponse(Call<DistanceNetResult> call, Response<DistanceNetResult> response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(response.code(), response.message(), null);
                } else {
                    DistanceNetResult body = response.body();
                    if (body.isSuccess()) {
                        callback.onSuccess(body.getDistance());
                    } else {
                        callback.onFailure(body.getResultCode(), body.getResultDes(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<DistanceNetResult> call, Throwable t) {
                callback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 获取大神技能
     */
    public static void getMasterSkill(RequestCallback<List<MasterCentreModel.SkillBean>> callback, String userId) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        httpAPI.masterCentre(accessToken, userId).enqueue(new Callback<NetResult<MasterCentreModel>>() {
            @Override
            public void onResponse(Call<NetResult<MasterCentreModel>> call, Response<NetResult<MasterCentreModel>> response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult<MasterCentreModel> body = response.body();
                    if (body.isSuccess()) {
                        // Only the game_skill list of the returned model reaches the caller; the
                        // model's other fields are dropped.
                        List<MasterCentreModel.SkillBean> skill_bean = body.getData().getGame_skill();
                        callback.onSuccess(skill_bean);
                    } else {
                        callback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }

            }

            @Override
            public void onFailure(Call<NetResult<MasterCentreModel>> call, Throwable t) {
                callback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 私聊陪玩订单进度
     */
    public static void chatOrderProgress(RequestCallback<MasterOrderModel> mCallBack, String userId) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        httpAPI.chatOrderProgress(accessToken, userId).enqueue(new Callback<NetResult<List<MasterOrderModel>>>() {
            @Override
            public void onResponse(Call<NetResult<List<MasterOrderModel>>> call, Response<NetResult<List<MasterOrderModel>>> response) {
                if (!response.isSuccessful()) {
                    mCallBack.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult<List<MasterOrderModel>> body = response.body();
                    // Success requires a non-null, non-empty list, and only its first order is
                    // delivered. A reply whose body reports success but holds an empty data array
                    // still goes to onFailure, carrying the body's own code and message.
                    if (body.isSuccess() && body.getData() != null && body.getData().size() != 0) {
                        MasterOrderModel orderModel = body.getData().get(0);
                        mCallBack.onSuccess(orderModel);
                    } else {
                        mCallBack.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }

            }

            @Override
            public void onFailure(Call<NetResult<List<MasterOrderModel>>> call, Throwable t) {
                mCallBack.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 陪玩订单操作
     */
    public static void updateOrderStatus(RequestCallback mCallBack, String orderId, int status) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // The three trailing HttpAPI arguments are always sent as null from here; status is passed
        // through unchanged.
        httpAPI.updateOrderStatus(accessToken, orderId, status,null,null,null).enqueue(new Callback<NetResult>() {
            @Override
            public void onResponse(Call<NetResult> call, Response<NetResult> response) {
                if (!response.isSuccessful()) {
                    mCallBack.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult body = response.body();
                    if (body.isSuccess()) {
                        mCallBack.onSuccess(body);
                    } else {
                        mCallBack.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResult> call, Throwable t) {
                mCallBack.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * 拉取红包信息
     */
    public static void pullRedPacketInfo(RequestCallback<List<RedPacketHistory>> callback, String redPacketUsericonRoomlead) {
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");
        // The second argument is passed through to HttpAPI exactly as the caller supplied it.
        httpAPI.pullRedPacketInfo(accessToken, redPacketUsericonRoomlead).enqueue(new Callback<NetResult<List<RedPacketHistory>>>() {
            @Override
            public void onResponse(Call<NetResult<List<RedPacketHistory>>> call, Response<NetResult<List<RedPacketHistory>>> response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(response.code(), response.message(), null);
                } else {
                    NetResult<List<RedPacketHistory>> body = response.body();
                    if (body.isSuccess()) {
                        callback.onSuccess(body.getData());
                    } else {
                        callback.onFailure(body.getCode(), body.getMsg(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResult<List<RedPacketHistory>>> call, Throwable t) {
                callback.onFailure(-1, t.getMessage(), t);
            }
        });
    }

    /**
     * Builds the shared client and proxy. It is called only from the static initializer, so
     * changes to timeouts, interceptors or the base URL take effect only at class load.
     */
    private static void init() {
        // 获取token
        accessToken = SPUtils.getInstance("TOKEN_PARAM").getString("TOKEN_PARAM");

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);//设置超时
        okBuilder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        okBuilder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);//设置读取超时时间
        okBuilder.retryOnConnectionFailure(true);//请求失败重试机制
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response that passes
        // through this client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The header interceptor is added first, so the logging interceptor sees the request with
        // the version header already set.
        okBuilder.addInterceptor(addHeaderInterceptor());
        okBuilder.addInterceptor(loggingInterceptor);
        //适配https
        httpsSurport(okBuilder);

        // Retrofit tries call adapters and converters in registration order. Methods returning
        // Call use the built-in adapter, while the RxJava 2 factory serves any HttpAPI method that
        // returns an Rx type.
        Retrofit retrofit = new Retrofit
                .Builder()
                .client(okBuilder.build())  //向Retrofit中添加OKHttp客户端
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())  //向Retrofit中添加RxJava
                .addConverterFactory(GsonConverterFactory.create())  //向Retrofit中添加Gson转换器
                .baseUrl(System.getProperty("gossip.server", BASE_URL))  //向Retrofit中添加Baseurl
                // Callbacks on the main thread, as Retrofit does on Android: they set views.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        // Retrofit checks each HttpAPI method's annotations on its first invocation, so a
        // malformed method fails when first called rather than here.
        httpAPI = retrofit.create(HttpAPI.class); //通过动态代理获取到HttpAPI对象
    }

    /**
     * Returns an application interceptor that rebuilds each request with a fixed version header,
     * keeping the method and body unchanged.
     */
    private static Interceptor addHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // header() replaces any version header already present instead of adding a second
                // one.
                Request request = originalRequest.newBuilder()
                        .header("version", "BuildConfig.VERSION_NAME")
                        .method(originalRequest.method(), originalRequest.body())
                        .build();
                // Only the rewritten request continues down the chain, so every call leaves with
                // the header set.
                return chain.proceed(request);
            }
        };
    }

    /**
     * 适配https
     */
    private static void httpsSurport(OkHttpClient.Builder client) {
        client
                .connectionSpecs(
                        Arrays.asList(
                                new ConnectionSpec
                                        .Builder(ConnectionSpec.COMPATIBLE_TLS)
                                        .tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                                        .allEnabledCipherSuites()
                                        .build(),
                                new ConnectionSpec
                                        .Builder(ConnectionSpec.CLEARTEXT)
                                        .build()
                        )
                );
    }

}
