/*
 * Downloads an APK in the background and reports progress and the outcome over RxBus. start queues
 * a DownLoadTask in an Intent. onHandleIntent drops tasks with empty paths, reuses an existing
 * file whose MD5 matches, and otherwise fetches the URL, writes it to storePath/name and checks
 * the MD5 again. Bytes read pass through ProgressResponseBody, which calls onProgress, which posts
 * a ProgressBean. The outcome is a BusAction with code 1 and the file path, or code 0 and an empty
 * string. onCreate must run first, since it sets bus and the API client.
 */
package com.fendara.ziv.gossip.upapp;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.fendara.appcomm.base.rx.BusAction;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.MD5;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownLoadService extends IntentService implements ProgressListener {

    /**
     * Key under which the Parcelable DownLoadTask travels in the Intent.
     */
    public static final String EXTRA_DATA = "EXTRA_DATA";

    private DownLoadAPI downLoadAPI;
    /**
     * Set in onCreate; null before that.
     */
    RxBus bus;

    public DownLoadService() {
        super("DownLoadService");
    }

    /**
     * IntentService handles queued intents one at a time on its worker thread, so repeated calls
     * download in sequence.
     */
    public static void start(Context context, DownLoadTask task) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra(EXTRA_DATA, task);
        context.startService(intent);
    }
    
    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService can deliver a null intent after the process is restarted.
        if (intent == null) return;
        // blockingSubscribe keeps onHandleIntent running until the chain ends. The service
        // therefore does not stop itself before the download and check finish, even though the
        // work runs on an io thread.
        Observable.just(intent)
                .subscribeOn(Schedulers.io())
                .map(new Function<Intent, DownLoadTask>() {
                    @Override
                    public DownLoadTask apply(Intent intent) throws Exception {
                        // If the extra is missing, RxJava 2 rejects the null returned here, and
                        // the error consumer posts an error.
                        return intent.getParcelableExtra(EXTRA_DATA);
                    }
                })
                .filter(new Predicate<DownLoadTask>() {
                    @Override
                    public boolean test(DownLoadTask downLoadTask) throws Exception {
                        // A task that fails this test ends the chain without posting any event.
                        return !TextUtils.isEmpty(downLoadTask.getStorePath())
                                && !TextUtils.isEmpty(downLoadTask.getDownPath());
                    }
                })
                .filter(new Predicate<DownLoadTask>() {
                    @Override
                    public boolean test(DownLoadTask downLoadTask) throws Exception {
                        // A valid existing file posts completion at once and is filtered out, so
                        // no request is made.
                        boolean isExist = isExist(downLoadTask); // 判断是否存在该文件
                        if (isExist) postDownLoadComplete(downLoadTask);
                        return !isExist;
                    }
                })
                .blockingSubscribe(new Consumer<DownLoadTask>() {
                    @Override
                    public void accept(DownLoadTask task) throws Exception {
                        // This returns only after the body is written, because
                        // RxJava2CallAdapterFactory.create() runs the call synchronously on
                        // subscribe.
                        downLoad(task);
                        File file = new File(new File(task.getStorePath()), task.getName());
                        if (file.exists() && task.getMd5().equals(MD5.getMD5(file))) {
                            postDownLoadComplete(task);
                        } else {
                            // downLoad only prints its failures, so a missing or partial file is
                            // detected here and reported as an error.
                            file.delete();
                            postDownLoadError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        postDownLoadError();
                    }
                });
    }

    private void postDownLoadComplete(DownLoadTask task) {
        // Code 1 tells DownAppDialog to install. The data is storePath + "/" + name, the same file
        // downLoad writes.
        BusAction action = new BusAction<String>(1);
        action.setData(task.getStorePath() + "/" + task.getName());
        bus.post(action);
    }

    private void postDownLoadError() {
        // The empty String still passes the dialog's instanceof String filter, so the dialog
        // dismisses.
        BusAction action = new BusAction<String>(0);
        action.setData("");
        bus.post(action);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bus = RxBus.getInstance();
        // The client is built once per service instance and reused for every queued task.
        initClient();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 文件是否存在
     *
     * @param task
     * @return true 存在，文件有效   false 不存在
     */
    private boolean isExist(DownLoadTask task) {
        File outFile = new File(task.getStorePath());
        // Creating the directory here matters because this filter runs before downLoad opens its
        // FileOutputStream in that directory.
        if (!outFile.exists()) outFile.mkdirs();
        outFile = new File(outFile, task.getName());
        Logger.d(outFile.getAbsolutePath());
        // A file with a wrong hash, such as one half-written by an earlier run, is deleted and
        // fetched again.
        if (!outFile.exists() || !task.getMd5().equals(MD5.getMD5(outFile))) {
            outFile.delete();
            return false;
        }
        return true;
    }

    private void initClient() {
        // OkHttp's read timeout applies to each read rather than to the whole download, so a slow
        // but steady transfer is not cut off at 20 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                // Wrapping the body with this service as listener means reading the stream in
                // downLoad drives onProgress.
                ResponseBody responseBody = new ProgressResponseBody(originalResponse.body(), DownLoadService.this);
                return originalResponse.newBuilder().body(responseBody).build();

            }
        });
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldRequest = chain.request();
                Request newRequest = oldRequest.newBuilder()
                        .method(oldRequest.method(), oldRequest.body())
                        .build();
                return chain.proceed(newRequest);
            }
        });
        OkHttpClient client = builder.build();

        // DownLoadAPI passes the full address through @Url, so this base URL only satisfies
        // Retrofit's need for one; a relative URL would resolve against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.baidu.com")   //设置BaseUrl
                .addConverterFactory(GsonConverterFactory.create())  //设置使用Gson转换
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())  //设置使用RxJava
                .client(client)
                .build();
        downLoadAPI = retrofit.create(DownLoadAPI.class);
    }

    /**
     * 下载文件
     *
     * @param task
     */
    private void downLoad(final DownLoadTask task) {
        downLoadAPI.downLoad(task.getDownPath())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            InputStream inputStream = responseBody.byteStream();
                            File outFile = new File(
                                    new File(task.getStorePath()), task.getName());
                            FileOutputStream fileOutputStream = new FileOutputStream(outFile);
                            try {
                                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                                // Copies in 1024-byte chunks, and each read from the wrapped body
                                // reports progress.
                                byte[] data = new byte[1024];
                                int len;
                                while ((len = bufferedInputStream.read(data)) != -1) {
                                    fileOutputStream.write(data, 0, len);
                                    fileOutputStream.flush();
                                }
                                fileOutputStream.close();
                                bufferedInputStream.close();
                                inputStream.close();
                            } finally {
                                // Closes the file even when a read or write throws.
                                fileOutputStream.close();
                            }
                        } finally {
                            // Releases the HTTP connection even when writing fails.
                            responseBody.close();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                            throws Exception {
                        // Errors are only printed; onHandleIntent finds out about failure from the
                        // missing file or the wrong hash.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 下载进度
     *
     * @param current
     * @param total
     */
    @Override
    public void onProgress(long current, long total) {
        // Runs on the download thread; DownAppDialog moves to the main thread before it touches
        // the view.
        ProgressBean bean = new ProgressBean();
        bean.setCurrent(current);
        bean.setTotal(total);
        bus.post(bean);
    }
}
