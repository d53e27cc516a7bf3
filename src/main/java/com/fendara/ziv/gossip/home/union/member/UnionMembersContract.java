/*
 * Pairs the member-list screen with its presenter: the screen only has to accept an adapter, and
 * the presenter adds nothing beyond the base presenter contract.
 */
package com.fendara.ziv.gossip.home.union.member;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

public class UnionMembersContract {

    interface View extends IView {

        void bindAdapter(BaseQuickAdapter adapter);
    }

    interface Presenter extends IPresenter.Presenter<View> {

    }
}
