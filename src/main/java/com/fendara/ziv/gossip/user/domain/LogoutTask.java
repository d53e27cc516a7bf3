/*
 * Use case that logs out through repository.logout and returns its NetResult observable; the
 * result does not depend on params, so every request makes the same call.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LogoutTask extends UseCase<NetResult, UseCase.RequestValues> {

    private UserRepository repository;

    @Inject
    public LogoutTask(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<NetResult> buildUseCaseObservable(RequestValues params) {
        return repository.logout();
    }
}
