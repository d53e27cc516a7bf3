/*
 * Calls UserRepository.unRegister and returns its NetResult stream unchanged.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UnregisterTask extends UseCase<NetResult,UseCase.RequestValues> {

    private UserRepository repository;

    @Inject
    public UnregisterTask(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<NetResult> buildUseCaseObservable(RequestValues values) {
        return repository.unRegister();
    }
}
