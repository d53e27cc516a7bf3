/*
 * Binds room members to rows of the admin-management list, showing the name, the display ID, the
 * avatar and buttons to give or cancel admin rights.
 */
package com.fendara.ziv.gossip.room.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.model.RoomMemberModel;

public class RoomAdminAdapter extends BaseQuickAdapter<RoomMemberModel, BaseViewHolder> {
    private RequestOptions headOption;

    public RoomAdminAdapter() {
        super(R.layout.item_room_online_admin);
        this.headOption = AppInject.getAppComponent().getHeadOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMemberModel item) {
        // user_level 3 shows only the give button and 2 only the cancel button; any other level,
        // such as 1, shows neither. Both buttons are child-click targets, so taps reach the
        // adapter's child-click listener.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_uid, "ID：" + item.getShowId())
                .setVisible(R.id.v_give_admin, item.getUser_level() == 3)
                .setVisible(R.id.v_cancel_admin, item.getUser_level() == 2)
                .addOnClickListener(R.id.v_give_admin)
                .addOnClickListener(R.id.v_cancel_admin)
        ;

        ImageView headAv = helper.getView(R.id.iv_head);
        // The avatar loads with the app-wide head options taken in the constructor.
        GlideApp.with(headAv).load(item.getPic()).apply(headOption).into(headAv);
    }
}
