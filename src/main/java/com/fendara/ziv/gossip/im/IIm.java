/*
 * Contract for the IM session: logIn emits a LoginModel through an Observable, and a registered
 * Login listener receives login, kick-out and forbidden callbacks.
 */
package com.fendara.ziv.gossip.im;

import com.fendara.ziv.gossip.data.user.LoginModel;

import io.reactivex.Observable;

public interface IIm {
    Observable<LoginModel> logIn(LoginModel loginModel);

    void logOut();

    void kickOut();

    void setLoginListener(Login loginListener);

    interface Login{
        void onIMLogin();

        void onIMKickOut();

        void onForbidden();
    }
}
