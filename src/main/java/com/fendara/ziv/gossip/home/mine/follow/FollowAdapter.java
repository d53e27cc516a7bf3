/*
 * Binds each UserModel row of the item_follow_user layout: the signature and nickname go into two
 * text views, the avatar is loaded through Glide with the app's shared head options, and a
 * wealth-level icon is chosen by LevelHelper. FootPresenter reuses this adapter, so a change to
 * this layout or binding shows up in both lists.
 */
package com.fendara.ziv.gossip.home.mine.follow;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.LevelHelper;

public class FollowAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public FollowAdapter() {
        super(R.layout.item_follow_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {

        helper
                .setText(R.id.tv_desc, item.getSignature())
                .setText(R.id.tv_title, item.getNickname());

        //头像
        GlideApp.with(mContext)
                .load(item.getPic())
                .apply(AppInject.getAppComponent().getHeadOptions())
                .into((ImageView) helper.getView(R.id.iv_head));

        //财富等级
        ImageView ivLevel= (ImageView) helper.getView(R.id.iv_level);
        // No request options are applied here, unlike the avatar above, so the level icon gets
        // none of the head options.
        GlideApp.with(mContext).load(LevelHelper.getWealthIcon(item.getWealthLevel())).into(ivLevel);
    }
}
