/*
 * Registers an account by phone number, verification code and invite code, then logs the new
 * account into IM, all as one observable. buildUseCaseObservable chains the repository's register
 * call into its loginIM call with flatMap. Login therefore starts only after registration emits a
 * LoginModel, and an error from registration reaches the caller without login being tried. The
 * chain is composed with RxHelper.io_main before it is returned.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RegisterByPhoneTask extends UseCase<LoginModel,RegisterByPhoneTask.RequestValues> {

    /**
     * Supplied by the injected constructor and used for both steps of the chain.
     */
    private UserRepository repository;

    @Inject
    public RegisterByPhoneTask(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<LoginModel> buildUseCaseObservable(RequestValues requestValues) {

        // flatMap swaps each emitted LoginModel for the loginIM observable, so subscribers receive
        // what loginIM emits rather than the registration result.
        return repository.registerByPhone(requestValues.phone,requestValues.code,requestValues.invite_code)
                .flatMap(loginModel ->
                {
                    return repository.loginIM(loginModel);
                })
                .compose(RxHelper.io_main());
    }

    /**
     * Carries the three inputs. buildUseCaseObservable reads the private fields directly, and the
     * getters serve other callers; no value is checked for null here.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private String phone;
        private String code;
        private String invite_code;

        public RequestValues(String phone,String code,String invite_code) {
            this.phone = phone;
            this.code = code;
            this.invite_code=invite_code;
        }

        public String getPhone(){
            return phone;
        }

        public String getCode(){
            return code;
        }

        public String getInvite_code() {
            return invite_code;
        }
    }
}
