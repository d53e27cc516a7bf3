/*
 * Binds online room members to ranked rows with the name, a sex icon, the avatar, a wealth-level
 * icon and an owner or admin mark.
 */
package com.fendara.ziv.gossip.room.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.LevelHelper;
import com.fendara.ziv.gossip.room.model.RoomMemberModel;

public class RoomOnlineAdapter extends BaseQuickAdapter<RoomMemberModel, BaseViewHolder> {
    private RequestOptions headOption;

    public RoomOnlineAdapter() {
        super(R.layout.item_room_online);
        this.headOption = AppInject.getAppComponent().getHeadOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMemberModel item) {
        // The rank label is the binding position plus one, so the first row reads "1". Sex 1 gives
        // the male icon and any other value gives the female icon.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_position, String.valueOf(helper.getBindingAdapterPosition() + 1))
                .setImageResource(R.id.iv_sex, item.getSex() == 1 ? R.mipmap.ic_user_circle_sex_male : R.mipmap.ic_user_circle_sex_female);

        ImageView headAv = helper.getView(R.id.iv_head);
        GlideApp.with(headAv).load(item.getPic()).apply(headOption).into(headAv);
        // 等级
        ImageView iv_level = helper.getView(R.id.iv_level);
        // The wealth icon comes from LevelHelper for the member's wealth level and is loaded
        // without the head options.
        GlideApp.with(iv_level).load(LevelHelper.getWealthIcon(item.getWealthLevel())).into(iv_level);
        // 设置等级标记
        ImageView mark = helper.getView(R.id.iv_admin);
        if (item.getUser_level() == 1) { // 1 房主
            mark.setImageResource(R.mipmap.ic_room_mark_owner);
        } else if (item.getUser_level() == 2) { // 2 管理员
            mark.setImageResource(R.mipmap.ic_room_mark_admin);
        } else {
            // Resource 0 clears the mark, because a recycled row would otherwise keep the owner or
            // admin mark of an earlier member.
            mark.setImageResource(0);
        }
    }
}
