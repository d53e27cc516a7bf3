/*
 * Delays a wrapped loading indicator: starting a load arms a timer, and the indicator is shown
 * only if the timer fires. Nested loads are counted, so only the last finish hides it. Timers join
 * the caller's composite disposable, so clearing that disposable clears them.
 */
package com.fendara.appcomm.base.view.load;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 功能：加载框延时
 */
public class LoadingController implements ILoad.Loading {

    /**
     * The counter rests here when idle. Each start subtracts one and each finish adds one, e.g.
     * two starts give 98, one finish gives 99 (still loading) and the second gives 100.
     */
    private static final int PROGRESS_COMPLETED = 100;
    private static final int DEF_PROGRESSBAR_DELAY = 800;

    private Disposable subscribe;

    /** 完成状态标记 */
    private int progressFlag = PROGRESS_COMPLETED;
    /** 请求超过此时间，加载框才会显示 */
    private int PROGRESSBAR_DELAY;

    private ILoad.Loading mLoad;
    private CompositeDisposable mDisposable;

    public LoadingController(int delay, ILoad.Loading load, CompositeDisposable disposable) {
        this.PROGRESSBAR_DELAY = delay;
        this.mLoad = load;
        this.mDisposable = disposable;
    }

    public LoadingController(ILoad.Loading load, CompositeDisposable disposable) {
        this(DEF_PROGRESSBAR_DELAY, load, disposable);
    }

    @Override
    public void onLoadStart() {
        progressFlag--;
        if (subscribe != null) {
            subscribe.dispose();
        }
        // Each start restarts the timer; observeOn moves the show callback onto the main thread,
        // because the timer fires on a background scheduler.
        subscribe = Observable.timer(PROGRESSBAR_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mLoad.onLoadStart();
                    }
                });

        mDisposable.add(subscribe);
    }

    public boolean isLoading() {
        return progressFlag < PROGRESS_COMPLETED;
    }

    @Override
    public void onLoadFinish() {
        progressFlag++;
        // Finishes of nested loads return here early. Only the balancing finish cancels a pending
        // timer and forwards the finish, even if the indicator was never shown.
        if (progressFlag < PROGRESS_COMPLETED) return;
        if (!subscribe.isDisposed()) {
            //取消订阅事件
            subscribe.dispose();
            subscribe = null;
        }
        mLoad.onLoadFinish();
    }
}
