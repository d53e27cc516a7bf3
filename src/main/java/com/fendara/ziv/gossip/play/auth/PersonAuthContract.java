/*
 * Pairs the two roles of the person-auth screen. The presenter calls View methods to push fetched
 * data, picked pictures, recording states and submit results, and the view calls Presenter methods
 * when the user acts.
 */
package com.fendara.ziv.gossip.play.auth;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;
import com.fendara.ziv.gossip.play.model.PlayPriceModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface PersonAuthContract {

    interface View extends IView {

        void bindEditorDate(PlayDetailModel data);

        void initGameSegment(List<String> segment);

        void initOrderPrice(List<PlayPriceModel> price);

        void updatePic(List<LocalMedia> picList);

        /**
         * Called when a clip is discarded or recording fails, returning the screen to its no-voice
         * state.
         */
        void audioRecordBefore();

        void audioRecordSuccess(int duration);

        void audioRecording();

        void commitSuccess(String msg);

        void voicePlayStatus(boolean isPlaying);
    }

    interface Presenter extends IPresenter.Presenter<View>{

        void addPic(int maxSelectNum);

        void submitInfo(List<LocalMedia> picList, int price, String content, int phoneSystem, int userPlane, String segment);

        void startAndStopRecord();

        void playVoice();

        void quitVoice();
    }
}
