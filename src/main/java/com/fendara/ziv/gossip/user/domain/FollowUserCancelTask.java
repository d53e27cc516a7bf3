/*
 * Use case that undoes a follow: buildUseCaseObservable hands the request id to
 * repository.followCancel and returns that NetResult observable as is.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FollowUserCancelTask extends UseCase<NetResult, FollowUserTask.RequestValues> {

    private UserRepository repository;

    @Inject
    public FollowUserCancelTask(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<NetResult> buildUseCaseObservable(FollowUserTask.RequestValues params) {
        // Takes FollowUserTask.RequestValues, so the ValidatorHelper.isID call in that constructor
        // also runs for cancel requests.
        return repository.followCancel(params.getId());
    }
}
