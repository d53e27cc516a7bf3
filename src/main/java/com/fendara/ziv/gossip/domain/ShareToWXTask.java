/*
 * Shares content to WeiXin and reports the outcome. execute subscribes the caller's observer to
 * WeiXin events on RxBus, filtered by type, and then asks WXHelper to start the share with the
 * request data. The result therefore arrives through the bus rather than from a repository call.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.play.wxapi.WXHelper;
import com.fendara.ziv.play.wxapi.bean.WeiXin;
import com.fendara.ziv.play.wxapi.model.ShareDataModel;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class ShareToWXTask extends UseCase<WeiXin, ShareToWXTask.RequestValues> {
    /**
     * Taken from RxBus.getInstance() in the constructor instead of being injected.
     */
    private final RxBus rxBus;
    private WXHelper helper;


    @Inject
    public ShareToWXTask(WXHelper helper) {
        this.helper = helper;
        rxBus = RxBus.getInstance();
    }

    @Override
    protected Observable<WeiXin> buildUseCaseObservable(RequestValues values) {
        // only share results (type 2) are passed on
        return rxBus.toObservable(WeiXin.class)
                .filter(new Predicate<WeiXin>() {
                    @Override
                    public boolean test(WeiXin weiXin) throws Exception {
                        return weiXin.getType() == 2;
                    }
                });

    }

    public static final class RequestValues extends ShareDataModel implements UseCase.RequestValues {
        /**
         * Copies title, desc, logo, thumb data, the session flag and url from the given model. The
         * same object can then act as this use case's RequestValues and as the ShareDataModel
         * given to the helper. A null argument fails with NullPointerException.
         */
        public RequestValues(ShareDataModel shareDataModel) {
            super();
            setTitle(shareDataModel.getTitle());
            setDesc(shareDataModel.getDesc());
            setLogo(shareDataModel.getLogo());
            setThumbData(shareDataModel.getThumbData());
            setSession(shareDataModel.isSession());
            setUrl(shareDataModel.getUrl());
        }
    }

    @Override
    public void execute(RequestValues values, DefObserver<WeiXin> useCaseSubscriber) {
        buildUseCaseObservable(values).subscribe(useCaseSubscriber);
        helper.shareWx(values);
    }
}
