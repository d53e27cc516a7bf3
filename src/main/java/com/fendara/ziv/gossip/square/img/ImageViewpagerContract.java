package com.fendara.ziv.gossip.square.img;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

import java.util.List;

/**
 * Pairs the view callbacks and presenter calls of the photo pager opened from the nearby list.
 */
public class ImageViewpagerContract {

    interface View extends IView {

        void showPhotos(List<MyPhotosModel> photos);
    }

    interface Presenter extends IPresenter.Presenter<View> {

        /**
         * Loads the whole photo wall of the given user.
         */
        void getPhotos(String userId);

        boolean isSelf(String userId);
    }
}
