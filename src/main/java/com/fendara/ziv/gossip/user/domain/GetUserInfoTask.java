/*
 * Use case that loads a UserModel for the user_id in its RequestValues through api.getUserInfo;
 * the UserRepository field is named api.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetUserInfoTask extends UseCase<UserModel, GetUserInfoTask.RequestValues> {
    private UserRepository api;

    @Inject
    public GetUserInfoTask(UserRepository api) {
        this.api = api;
    }


    @Override
    protected Observable<UserModel> buildUseCaseObservable(RequestValues params) {
        return api.getUserInfo(params.getUser_id());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private String user_id;

        public RequestValues(String user_id) {
            // No ValidatorHelper check runs here, unlike FollowUserTask.RequestValues, so a null
            // or empty user_id reaches getUserInfo as given.
            this.user_id = user_id;
        }

        public String getUser_id() {
            return user_id;
        }

    }
}
