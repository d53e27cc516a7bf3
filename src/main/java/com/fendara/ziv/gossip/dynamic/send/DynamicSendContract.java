/*
 * Defines the two sides of the send screen: the Presenter receives the user's choices (media type
 * 0 for pictures, 1 for video, location, text, mentions), and the View receives results back,
 * including requests to show media, set location, finish or recompute the submit state.
 */
package com.fendara.ziv.gossip.dynamic.send;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.app.adapter.ChoosePicAdapter;
import com.luck.picture.lib.entity.LocalMedia;

public interface DynamicSendContract {

    interface Presenter extends IPresenter.Presenter<View> {
        void selectMedia(int resourceType);

        void clearVideo();

        void openLocation();

        /**
         * The activity passes locationName as null with isLocationOpen false when location is off,
         * and remind comes from its mention manager.
         */
        void commitDynamic(String content, int resourceType, String locationName, boolean isLocationOpen, String remind);
    }

    interface View extends IView {

        void bindAdapter(ChoosePicAdapter choosePicAdapter);

        void showSelectedVideo(LocalMedia media);

        void setLocation(String locationName);

        void closeLocation();

        void commitSuccess();

        void emptyMedia();

        void controlCommit();
    }
}
