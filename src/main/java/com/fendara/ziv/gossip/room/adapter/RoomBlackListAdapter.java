/*
 * Binds blacklisted users to rows showing the name, the display ID and the avatar, which loads
 * with the head options from the app component.
 */
package com.fendara.ziv.gossip.room.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.user.BlackUserModel;

public class RoomBlackListAdapter extends BaseQuickAdapter<BlackUserModel, BaseViewHolder> {
    private RequestOptions headOption;

    public RoomBlackListAdapter() {
        super(R.layout.item_room_black_list);
        this.headOption = AppInject.getAppComponent().getHeadOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackUserModel item) {
        // The avatar and the remove button are both child-click targets, so a tap on either
        // reaches the adapter's child-click listener along with the row position.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_uid, "ID：" + item.getShowId())
                .addOnClickListener(R.id.iv_head)
                .addOnClickListener(R.id.v_remove);

        ImageView headAv = helper.getView(R.id.iv_head);
        GlideApp.with(headAv).load(item.getPic()).apply(headOption).into(headAv);
    }
}
