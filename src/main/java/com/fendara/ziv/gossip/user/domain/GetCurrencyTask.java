/*
 * Use case that loads the user's wallet as a CurrencyModel by delegating to
 * repository.getUserWallet.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.user.data.CurrencyModel;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetCurrencyTask extends UseCase<CurrencyModel, UseCase.RequestValues> {
    private UserRepository repository;

    @Inject
    public GetCurrencyTask(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<CurrencyModel> buildUseCaseObservable(RequestValues params) {
        // The result does not depend on params, so every request makes the same call.
        return repository.getUserWallet();
    }
}
