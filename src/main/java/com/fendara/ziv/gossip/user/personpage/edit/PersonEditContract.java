/*
 * The View side takes either a whole UserModel or one value per profile row. The Presenter side
 * has getPersonDetail plus one click handler per row, and only the head and cover handlers take an
 * Activity.
 */
package com.fendara.ziv.gossip.user.personpage.edit;

import android.app.Activity;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.data.user.UserModel;

import java.util.List;

/**
 * MVP contract of the own profile edit screen: one click per profile row, one setter per shown
 * value.
 */
public interface PersonEditContract {

    interface View extends IView {
        /**
         * Fills every row from one model; the single setters below let the presenter refresh just
         * one row after an edit.
         */
        void updatePersonView(UserModel userModel);

        void setHead(String head);

        void setCover(String cover);

        void setNickName(String nickName);

        /**
         * An int code rather than text; the view turns it into a label.
         */
        void setSex(int sex);

        void setBirthDay(String birthDay);

        void setCity(String city);

        void setProfession(String profession);

        void setIncome(String income);

        void setStature(String stature);

        /**
         * Lists of strings; the view joins each list into one line.
         */
        void setPersonLabel(List<String> labels);

        void setHobby(List<String> hobbies);

        void setPersonIntent(List<String> intents);

        void setSignature(String signature);
    }

    interface Presenter extends IPresenter.Presenter<View> {
        void getPersonDetail();

        /**
         * Takes the Activity the caller runs in, like onCoverClick.
         */
        void onHeadClick(Activity activity);

        void onCoverClick(Activity activity);

        void onNickNameClick();

        void onSexClick();

        void onBirthdayClick();

        void onCityClick();

        void onProfessionClick();

        void onIncomeClick();

        void onStatureClick();

        void onLabelClick();

        void onHobbyClick();

        void onIntentClick();

        void onSignatureClick();
    }
}
