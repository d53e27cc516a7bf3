/*
 * Pairs the share screen's view and presenter interfaces: the view shows the share reward count
 * and exposes its fragment and resources, and the presenter offers the two WeChat share targets.
 */
package com.fendara.ziv.gossip.app.share;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

public interface ShareContract {
	interface View extends IView {
		void setShareGold(int shareGold);

		Fragment getFragment();

		Resources getResources();
	}

	interface Presenter extends IPresenter.Presenter<View> {

		void shareToWXFriend();

		void shareToWXTimeline();
	}


}
