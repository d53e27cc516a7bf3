/*
 * Binds RoomIndexModel entries to item_home_room cards, filling the room name, signature, owner
 * nickname and online count, and loading three images with Glide. A lock icon appears only for
 * rooms that have a password, and the card background cycles through four images by position.
 */
package com.fendara.ziv.gossip.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;

public class HomeRoomAdapter extends BaseQuickAdapter<RoomIndexModel, BaseViewHolder> {
   /**
    * Header image options come from the app component and are applied to the room picture and the
    * owner avatar, but not to the label.
    */
   private RequestOptions requestOptions = AppInject.getAppComponent().getHeadOptions();
    /**
     * Card backgrounds picked in turn by adapter position modulo 4.
     */
    private int[] bgRes= new int[]{R.mipmap.bg_home_room_item_1,
            R.mipmap.bg_home_room_item_2,
            R.mipmap.bg_home_room_item_3,
            R.mipmap.bg_home_room_item_4,};

    public HomeRoomAdapter() {
        super(R.layout.item_home_room);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomIndexModel item) {
        helper.setText(R.id.tv_room_name, item.getRoom_name())
                .setText(R.id.tv_room_des, item.getRoom_signature())
                .setText(R.id.iv_room_master_name, item.getNickname())
                .setText(R.id.tv_online, item.getPerson_num() + "")
        ;

        ImageView ivHead = ((ImageView) helper.getView(R.id.v_head));
        ImageView ivRoomMasterHead = ((ImageView) helper.getView(R.id.iv_room_master_head));
        ImageView ivLabel = ((ImageView) helper.getView(R.id.iv_label));
        GlideApp.with(ivHead).load(item.getRoom_pic()).apply(requestOptions).into(ivHead);
        GlideApp.with(ivRoomMasterHead).load(item.getHead_portrait()).apply(requestOptions).into(ivRoomMasterHead);
        GlideApp.with(ivLabel).load(item.getLabel_url()).into(ivLabel);

        ImageView ivLock = ((ImageView) helper.getView(R.id.iv_lock));
        // A null or empty password hides the lock icon. Both branches set visibility because rows
        // are recycled.
        if (TextUtils.isEmpty(item.getPwd())) {
            ivLock.setVisibility(View.GONE);
        } else {
            ivLock.setVisibility(View.VISIBLE);
        }

        // Position modulo 4 picks the background; position 5, for example, uses index 1, the
        // second image.
        helper.getView(R.id.v_main).setBackgroundResource(bgRes[helper.getBindingAdapterPosition() %4]);

    }
}
