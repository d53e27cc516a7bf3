/*
 * Loads refund records from EarningsRepository, 20 per page, and reports each result to the
 * attached view. page starts at 1 and advances only after a non-empty page, so an empty result or
 * an error leaves it unchanged. For example, after pages 1 and 2 succeed page is 3, and an empty
 * page 3 calls onEmpty with page still 3.
 */
package com.fendara.ziv.gossip.user.recharge.refund.record;

import com.fendara.commutils.CollectionUtil;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundRecordModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class RefundRecordPresenter extends AppPresenter<RefundRecordContract.View> implements RefundRecordContract.Presenter {
    private int page = 1;

    private EarningsRepository repository;

    @Inject
    public RefundRecordPresenter(EarningsRepository repository){
        this.repository=repository;
    }

    @Override
    public void loadData() {
        Disposable disposable = repository.getRefundRecordList(page, 20)
                .subscribe(new Consumer<List<RefundRecordModel>>() {
                    @Override
                    public void accept(List<RefundRecordModel> list) throws Exception {
                        // An empty or missing list means no more records; page is not advanced.
                        if(CollectionUtil.isEmpty(list)){
                            mView.onEmpty();
                        }else {
                            page++;
                            mView.onSuccess(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are reported with code -1 and the throwable's message, which can
                        // be null.
                        mView.onFailure(-1, throwable.getMessage());
                    }
                });
        // Kept in the container from getDisposable() rather than dropped, so the subscription
        // stays reachable for disposal.
        getDisposable().add(disposable);
    }
}
