/*
 * Use case that follows a user: the id carried by RequestValues goes to repository.follow, whose
 * NetResult observable is returned unchanged. RequestValues is also the request type of
 * FollowUserCancelTask.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.helper.ValidatorHelper;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FollowUserTask extends UseCase<NetResult, FollowUserTask.RequestValues> {
    private UserRepository repository;

    @Inject
    public FollowUserTask(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<NetResult> buildUseCaseObservable(RequestValues params) {
        return repository.follow(params.getId());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private String id;

        public RequestValues(String id) {
            this.id = id;
            // ValidatorHelper.isID runs when the request is built, after the id is stored, so any
            // check it makes happens before the task executes.
            ValidatorHelper.isID(id);
        }

        public String getId() {
            return id;
        }
    }
}
