/*
 * Binds a user list row to the nickname, signature and profile picture, which is loaded with the
 * app's shared head image options.
 */
package com.fendara.ziv.gossip.dynamic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.user.UserModel;

public class DynPersonAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    private RequestOptions headOptions;

    public DynPersonAdapter() {
        super(R.layout.item_dynamic_user);
        headOptions = AppInject.getAppComponent().getHeadOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel model) {
        helper.setText(R.id.tv_title, model.getNickname());
        helper.setText(R.id.tv_desc, model.getSignature());
        Glide.with(mContext).load(model.getPic()).apply(headOptions).into((ImageView) helper.getView(R.id.iv_head));
    }
}
