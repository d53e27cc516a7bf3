/*
 * Use case that emits a CurrencyModel from repository.moduleDisplay, the same model type
 * GetCurrencyTask obtains through a different repository call.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.user.data.CurrencyModel;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetFunDisplayTask extends UseCase<CurrencyModel, UseCase.RequestValues> {
    private UserRepository repository;

    @Inject
    public GetFunDisplayTask(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<CurrencyModel> buildUseCaseObservable(RequestValues params) {
        // The result does not depend on params, so the call never varies with the request.
        return repository.moduleDisplay();
    }
}
