/*
 * Shows a non-cancellable progress dialog that listens on the shared RxBus for events from
 * DownLoadService. Each ProgressBean sets the bar to a percentage. A BusAction carrying a String
 * ends the dialog: with action 1 it first opens the package installer on that path, and any other
 * action just dismisses. Both subscriptions are bound to the dialog's decor view, so they end when
 * that view detaches.
 */
package com.fendara.ziv.gossip.upapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.fendara.appcomm.base.rx.BusAction;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.AppUtils;
import com.fendara.commutils.UriUtils;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;

public class DownAppDialog extends ProgressDialog {
    public DownAppDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user cannot back out while the download runs, so the dialog closes only through a
        // bus event or an error.
        setCancelable(false);
        setTitle(AppUtils.getAppName(getContext()));
        initEvent();
    }

    private void initEvent() {


        RxBus.getInstance()
                .toObservable(ProgressBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView(getWindow().getDecorView()))
                .subscribe(new Consumer<ProgressBean>() {
                    @Override
                    public void accept(
                            ProgressBean progressBean) throws Exception {
                        // The multiplication happens before the cast, so 512 of 2048 gives
                        // 512*100/2048 = 25.
                        int progress =
                                (int) (progressBean.getCurrent() * 100 / progressBean.getTotal());
                        // Values outside 0 to 100, such as a negative result from a negative
                        // total, are not passed to setProgress.
                        if (progress >= 0 && progress <= 100) setProgress(progress);
                    }
                });

        RxBus.getInstance()
                .toObservable(BusAction.class)
                .filter(new Predicate<BusAction>() {
                    @Override
                    public boolean test(BusAction action) throws Exception {
                         // Only String data gets through, which matches what DownLoadService
                         // posts: the file path on success and an empty string on error.
                         return action.getData() instanceof String;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView(getWindow().getDecorView()))
                .subscribe(new Consumer<BusAction>() {
                    @Override
                    public void accept(BusAction action) throws Exception {
                        // Action 1 is the success code from DownLoadService.postDownLoadComplete.
                        // Code 0 skips the install and only dismisses.
                        if (action.getAction() == 1) installApp((String) action.getData());
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A bus error also closes the dialog, so it is never left open without a
                        // way out.
                        dismiss();
                    }
                });
    }

    private void installApp(String apkPath) {
        File file = new File(apkPath);
        // 创建意图
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = UriUtils.generateImageUri(file, getContext().getPackageName()+".commutils.provider");
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Below N a plain file URI works, and FLAG_ACTIVITY_NEW_TASK lets the installer start
            // from the dialog's context.
            uri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // 设置Uri作为数据源以及类型
        getContext().startActivity(intent);
    }
}
