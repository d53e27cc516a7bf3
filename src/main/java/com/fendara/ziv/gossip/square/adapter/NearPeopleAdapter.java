/*
 * Binds one row per nearby person: avatar, name, sex icon, age badge, distance, online status, a
 * room button and a horizontal strip of up to three photos. Tapping the row opens the person's
 * page, and the room button enters their room. A photo tap opens an image pager that receives the
 * whole person model as JSON, the tapped photo index and the row's position.
 */
package com.fendara.ziv.gossip.square.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.square.data.NearPersonModel;
import com.fendara.ziv.gossip.square.img.ImageViewpagerActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.gossip.widget.ImageHeadView;

import java.util.ArrayList;

public class NearPeopleAdapter extends BaseQuickAdapter<NearPersonModel, BaseViewHolder> {

    private RequestOptions headOption;


    public NearPeopleAdapter() {
        super(R.layout.item_near_people);
        headOption = AppInject.getAppComponent().getHeadOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, NearPersonModel item) {

        ImageHeadView imageHeadView = helper.getView(R.id.iv_avatar);
        imageHeadView.setHeadAndBorder(item.getHead_portrait(), item.getHead_frame_uri());

        helper
                .setText(R.id.tv_content, item.getSignature())
                .setText(R.id.tv_name, item.getNickname())
                .setImageResource(R.id.iv_sex,
                        item.getSex() == 1 ? R.mipmap.ic_user_circle_sex_male : R.mipmap.ic_user_circle_sex_female)
                .setText(R.id.tv_old, item.getAge() + "岁")
                .setText(R.id.tv_instance, item.getDistance());

        //性别和年龄
        TextView tv_old = helper.getView(R.id.tv_old);
        // The badge background uses the same sex == 1 test as the icon above, so both always
        // agree.
        tv_old.setBackgroundResource(item.getSex() == 1 ? R.mipmap.ic_user_circle_sex_male_age : R.mipmap.ic_user_circle_sex_female_age);

        //在线离线
        if (item.getIs_online() == 1) {
            // Online rows show a fixed label in near_line_color; offline rows show the model's
            // off_line_text in app_common_white_50.
            helper.setText(R.id.tv_online_type, "在线")
                    .setTextColor(R.id.tv_online_type, mContext.getResources().getColor(R.color.near_line_color));
        }
        else {
            helper.setText(R.id.tv_online_type, item.getOff_line_text())
                    .setTextColor(R.id.tv_online_type, mContext.getResources().getColor(R.color.app_common_white_50));
        }
        //房间
        View tv_follow = helper.getView(R.id.iv_follow);
        // The room button shows only when in_room is non-zero and a room id exists, so in_room 1
        // with an empty id stays hidden.
        if (item.getIn_room() == 0 || TextUtils.isEmpty(item.getRoom_id())) {
            tv_follow.setVisibility(View.GONE);
        }
        else {
            tv_follow.setVisibility(View.VISIBLE);
        }
        // The listener is attached whatever the visibility, and it reads the room id at tap time.
        tv_follow.setOnClickListener(v -> {
            RoomHelper.gotoRoom(mContext, item.getRoom_id(), 2);
        });



        // The whole row opens the person's page, while the room button and photos handle their own
        // taps.
        helper.itemView.setOnClickListener(v -> PersonPageActivity.start(mContext, item.getUser_id()));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        //最多显示三张照片
        ArrayList photosBeanList = new ArrayList<>();
        photosBeanList.clear();
        for (int i = 0; i < item.getPhotos().size(); i++) {
            if (i <= 2) {
                photosBeanList.add(item.getPhotos().get(i));
            }
        }
        NearPersonPhotoListAdapter nearPersonPhotoListAdapter = new NearPersonPhotoListAdapter(photosBeanList);
        recyclerView.setAdapter(nearPersonPhotoListAdapter);
        nearPersonPhotoListAdapter.bindToRecyclerView(recyclerView);
        nearPersonPhotoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The pager gets the full item as JSON, the tapped index within the strip, the
                // row's layout position read at tap time, and the user id as a string.
                mContext.startActivity(new Intent(mContext, ImageViewpagerActivity.class)
                        .putExtra("json", new Gson().toJson(item))
                        .putExtra("mPosition", position)
                        .putExtra("layoutPosition", helper.getLayoutPosition())
                        .putExtra("userId", "" + item.getUser_id()));
            }
        });
    }
}
