/*
 * Pairs a presenter with a view for the first-login setup screens. The presenter opens pickers,
 * uploads images and saves profile fields, then answers through the view's callbacks, such as
 * startToNext after a step is saved.
 */
package com.fendara.ziv.gossip.user.login.first;

import android.app.Activity;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.user.data.PersonTagModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface FirstLoginContract {

    interface Presenter extends IPresenter.Presenter<View>{

        void onHeadClick(Activity activity);

        void onAddShowPic(Activity activity,int max_item);

        void updateSex(int sex);

        void updateNickname(String nickname);

        void uploadPhotos(String photoPath,int max_item);

        void uploadLabels(String label_ids);

        void getPersonalLabels();
    }

    interface View extends IView{

        void setNickName(String nickname);

        void setHead(String head);

        void enableHead(boolean enable);

        void startToNext();

        void onPersonalLabel(List<PersonTagModel> model);

        void onSelectPic(List<LocalMedia> images);

        /**
         * Receives back the same max_item that was passed to uploadPhotos.
         */
        void upLoadSuccess(int max_item);

    }
}
