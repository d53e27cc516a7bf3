/*
 * RxJava transformers and error routing for network calls. io_main moves work to the io scheduler
 * and results to the main thread. showProgress and enableViews hook subscription and termination
 * to toggle a loading indicator or the enabled state of views. result_data, result_treasure and
 * result_result check the server ret code, and result_data also unwraps non-null data. Exceptions
 * thrown there reach observers as onError, where handleDefError turns them into toasts or, for
 * login errors, a bus event.
 */
package com.fendara.appcomm.base.rx;

import android.text.TextUtils;
import android.view.View;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.bean.TreasureNetResult;
import com.fendara.appcomm.base.view.IView;
import com.fendara.appcomm.base.view.load.ILoad;
import com.fendara.appcomm.exception.ApiException;
import com.fendara.appcomm.exception.EmptyException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.security.auth.login.LoginException;

import retrofit2.HttpException;

public class RxHelper {

    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn runs the upstream subscription on the io pool, while observeOn
                // delivers items, completion and errors on the Android main thread so observers
                // can touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> showProgress(final ILoad.Loading loading) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {

                // doOnSubscribe fires as the subscription starts, and doOnTerminate fires on both
                // completion and error, so the indicator is finished either way.
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != loading) {
                            loading.onLoadStart();
                        }
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != loading) {
                            loading.onLoadFinish();
                        }
                    }
                });
            }
        };
    }

    /**
     * 指定 view 不可交互
     *
     * @param views view数组
     * @param <T>   值类型
     * @return 返回 transformer
     */
    public static <T> ObservableTransformer<T, T> enableViews(final View... views) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {

                // Views are disabled at subscription and re-enabled on completion or error, which
                // blocks repeat taps while a request runs; an empty array makes both loops do
                // nothing.
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        for (View view : views) {
                            view.setEnabled(false);
                        }
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        for (View view : views) {
                            view.setEnabled(true);
                        }
                    }
                });
            }
        };
    }


    public static <T> ObservableTransformer<NetResult<T>, T> result_data() {
        return new ObservableTransformer<NetResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<NetResult<T>> upstream) {
                // A throw inside map becomes onError downstream. For example, ret 10000 with
                // non-null data emits the data, ret 10000 with null data emits EmptyException, and
                // any other ret emits LoginException or ApiException.
                return upstream.map(new Function<NetResult<T>, T>() {
                    @Override
                    public T apply(NetResult<T> result) throws Exception {
                        checkResultCode(result.getRet(), result.getMsg());
                        T data = result.getData();
                        checkResultData(data);

                        return data;
                    }
                });
            }
        };
    }

    // ----- treasure 返回转换 --------
    public static ObservableTransformer<TreasureNetResult, TreasureNetResult> result_treasure() {
        return new ObservableTransformer<TreasureNetResult, TreasureNetResult>() {
            @Override
            public ObservableSource<TreasureNetResult> apply(Observable<TreasureNetResult> upstream) {
                return upstream.map(new Function<TreasureNetResult, TreasureNetResult>() {
                    @Override
                    public TreasureNetResult apply(TreasureNetResult result) throws Exception {
                        // Only the code is checked, so a TreasureNetResult passes through whole
                        // whatever it carries.
                        checkResultCode(result.getRet(), result.getMsg());
                        return result;
                    }
                });
            }
        };
    }

    /**
     * 检测服务器返回结果的ret状态码
     *
     * @param code NetResult的状态码
     */
    private static void checkResultCode(int code, String msg) throws LoginException {
        /*
         * 此处根据 后台的约定在统一处理错误码，
         */

        if (code == 10017) {
            // Codes 10017, 10024, 10025 and 10026 raise LoginException, which handleDefError posts
            // to the bus instead of showing a toast.
            throw new LoginException(msg);
        }
        if (code == 10024) {
            throw new LoginException(msg);
        }
        if (code == 10025) {
            throw new LoginException(msg);
        }
        if (code == 10026) {
            throw new LoginException(msg);
        }

        // Only 10000 passes. Any other code becomes an ApiException with the code and message, so
        // ret 10001 with msg "x" throws ApiException(10001, "x").
        if (code != 10000) {
            throw new ApiException(code, msg);
        }
    }

    /**
     * 检测NetResult返回的data是否为null
     *
     * @param data NetResult返回的data
     * @param <T>  data
     */
    private static <T> void checkResultData(T data) {
        // Null data becomes EmptyException, for which handleDefError shows no toast.
        if (data == null) {
            throw new EmptyException();
        }
    }


    // ---- 校验状态码后返回完整 result，不取出 data ------
    public static ObservableTransformer<NetResult, NetResult> result_result() {
        return new ObservableTransformer<NetResult, NetResult>() {
            @Override
            public ObservableSource<NetResult> apply(Observable<NetResult> upstream) {
                return upstream.map(new Function<NetResult, NetResult>() {
                    @Override
                    public NetResult apply(NetResult result) throws Exception {

                        // Same code check as result_data, but the whole NetResult is emitted, so
                        // null data is allowed and callers read ret, msg and data themselves.
                        checkResultCode(result.getRet(), result.getMsg());
                        return result;
                    }
                });
            }
        };
    }

    public static ObservableTransformer<NetResult, NetResult> upload_result() {
        return new ObservableTransformer<NetResult, NetResult>() {
            @Override
            public ObservableSource<NetResult> apply(Observable<NetResult> upstream) {
                return upstream.map(new Function<NetResult, NetResult>() {
                    @Override
                    public NetResult apply(NetResult result) throws Exception {

                        int code = result.getRet();
                        String msg = result.getMsg();
                        return result;
                    }
                });
            }
        };
    }

    /**
     * 处理异常
     *
     * @param e Throwable
     */
    public static void handleDefError(Throwable e, IView view) {

        // The order matters. LoginException and ApiException are handled before the null-view
        // check, so a login error is posted even without a view, and an ApiException shows only
        // when a view exists and its message is non-empty.
        if (e instanceof LoginException) {
            handleLoginError((LoginException) e);
        } else if (e instanceof ApiException) {
            String msg = e.getMessage();
            if (!TextUtils.isEmpty(msg) && view != null) {
                view.showToast(msg);
            }
        } else if (view == null) {
            // Without a view, every remaining error type is dropped.
            return;
        } else if (e instanceof UnknownHostException) {
            view.showToast("网络连接异常");
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            view.showToast("网络超时");
        } else if (e instanceof HttpException) {
            view.showToast("网络响应异常" + e.getMessage());
        } else if (e instanceof EmptyException) {
            return;

        } else {

            // Any other throwable shows its own message.
            view.showToast(e.getMessage());
        }

    }

    /**
     * 发送登录异常
     */
    private static void handleLoginError(LoginException e) {
        // Posts the exception on the RxBus instance from getInstance so a subscriber elsewhere can
        // react; no toast is shown here.
        RxBus.getInstance().post(e);
    }


}
