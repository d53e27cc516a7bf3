/*
 * Binds a row of small user avatars loaded with the shared head image options. Tapping an avatar
 * opens that user's profile page by user id.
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
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

public class PersonHeadAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    private RequestOptions headOptions;

    public PersonHeadAdapter() {
        super(R.layout.item_dynamic_like_head);
        headOptions = AppInject.getAppComponent().getHeadOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getPic()).apply(headOptions).into(ivHead);
        ivHead.setOnClickListener(v -> {
            PersonPageActivity.start(mContext, item.getUser_id());
        });
    }
}
