/*
 * Binds RoomIndexModel entries to item_home_room_2type rows, showing the title, the user count, a
 * sex icon, the room picture, an optional city, a lock icon for rooms with a password, and a label
 * image.
 */
package com.fendara.ziv.gossip.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;

public class RoomListAdapter extends BaseQuickAdapter<RoomIndexModel, BaseViewHolder> {

    public RoomListAdapter() {
        super(R.layout.item_home_room_2type);
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomIndexModel item) {
        helper.setText(R.id.tv_room_title, item.getRoom_name())
                .setText(R.id.tv_room_user_num, item.getPerson_num() + "")
                .setImageResource(R.id.iv_sex, item.getSex() == 1 ? R.mipmap.ic_user_circle_sex_male : R.mipmap.ic_user_circle_sex_female)
        ;

        ImageView ivHead = ((ImageView) helper.getView(R.id.iv_head));
        GlideApp.with(ivHead).load(item.getRoom_pic()).into(ivHead);


        TextView tvLocation = ((TextView) helper.getView(R.id.tv_room_location));
        // The city is shown only when is_display_location is 1 and the city is non-empty;
        // otherwise the view is set to GONE so the row collapses. Both cases are set on every bind
        // because rows are recycled.
        if (item.getIs_display_location() == 1 && !TextUtils.isEmpty(item.getCity())) {
            tvLocation.setText(item.getCity());
            tvLocation.setVisibility(View.VISIBLE);
        } else {
            tvLocation.setVisibility(View.GONE);
        }
        ImageView ivLock = ((ImageView) helper.getView(R.id.iv_lock));
        // A null or empty password hides the lock icon, and any other value shows it.
        if (TextUtils.isEmpty(item.getPwd())) {
            ivLock.setVisibility(View.GONE);
        } else {
            ivLock.setVisibility(View.VISIBLE);
        }
        ImageView ivRoomLabel = ((ImageView) helper.getView(R.id.iv_room_label));
        // The label image is loaded without extra request options.
        GlideApp.with(ivRoomLabel).load(item.getLabel_url()).into(ivRoomLabel);
    }


}
