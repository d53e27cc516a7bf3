/*
 * Use case that fetches the refund rate: building its observable ignores the request values and
 * returns the repository's refund-rate stream unchanged.
 */
package com.fendara.ziv.gossip.user.recharge.refund;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundRateModel;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetRefundRateTask extends UseCase<RefundRateModel, UseCase.RequestValues> {
    private EarningsRepository repository;

    @Inject
    public GetRefundRateTask(EarningsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<RefundRateModel> buildUseCaseObservable(UseCase.RequestValues requestValues) {
        // The request values are never read here, so any value, null included, leads to the same
        // repository call.
        return repository.getRefundRate();
    }
}
