/*
 * Binds each player entry to a card showing name, city, sex icon, online marker, order count and
 * avatar, and opens that player's person page when the card is tapped.
 */
package com.fendara.ziv.gossip.play.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

public class PlayPersonAdapter extends BaseQuickAdapter<PlayDetailModel, BaseViewHolder> {
    public PlayPersonAdapter() {
        super(R.layout.item_play_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayDetailModel item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_location, item.getCity())
                .setImageResource(R.id.iv_sex, item.getSex() == 1 ? R.mipmap.icon_male : R.mipmap.icon_female)
                .setVisible(R.id.iv_online, item.getIs_online() == 1);

        TextView tv_order_num = helper.getView(R.id.tv_order_num);

        // Counts above 50 are shown through the ViewUtils formatter with 10000 as its second
        // argument; 50 or less shows the fixed text instead, so 50 shows the text while 51 shows
        // the number.
        if (item.getTotal_order_num() > 50) {
            ViewUtils.setText(tv_order_num, item.getTotal_order_num(), 10000);
        } else {
            ViewUtils.setText(tv_order_num, "50以下");
        }

        ImageView head = helper.getView(R.id.iv_head);
        //noinspection ResultOfMethodCallIgnored
        GlideApp.with(head).load(item.getHead_portrait()).into(head);

        helper.itemView.setOnClickListener(v -> {
            // The click opens the page for this row's user_id, captured when the row is bound.
            PersonPageActivity.start(mContext, item.getUser_id());
        });

    }
}
