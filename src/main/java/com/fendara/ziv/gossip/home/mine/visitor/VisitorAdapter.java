/*
 * Binds VisitorModel rows into item_visit_record: the visitor's message and nickname, a sex icon,
 * an age badge, the avatar loaded with Glide, and a reply button that opens a P2PActivity chat
 * with that visitor. Taps on the row itself are handled separately by the presenter's item click
 * listener.
 */
package com.fendara.ziv.gossip.home.mine.visitor;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.message.chat.P2PActivity;

public class VisitorAdapter extends BaseQuickAdapter<VisitorModel, BaseViewHolder> {

    public VisitorAdapter() {
        super(R.layout.item_visit_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorModel item) {
        // Only a sex value of exactly 1 selects the male icon; 0 or any other value gives the
        // female one. The age is shown as the number followed by 岁, for example 23 gives 23岁.
        helper.setText(R.id.tv_desc, item.getVisitor_say())
                .setText(R.id.tv_title, item.getNickname())
                .setImageResource(R.id.iv_sex, item.getSex() == 1 ? R.mipmap.ic_user_circle_sex_male : R.mipmap.ic_user_circle_sex_female)
                .setText(R.id.tv_old, item.getAge() + "岁");

        TextView tvOld = helper.getView(R.id.tv_old);
        // Repeats the same sex test so the badge background always matches the icon; for example,
        // sex 2 gives the female icon and the female badge.
        tvOld.setBackgroundResource(item.getSex() == 1 ? R.mipmap.ic_user_circle_sex_male_age : R.mipmap.ic_user_circle_sex_female_age);

        //头像
        GlideApp.with(mContext)
                .load(item.getPic())
                .apply(AppInject.getAppComponent().getHeadOptions())
                .into((ImageView) helper.getView(R.id.iv_head));

        // The listener is set again on every bind and captures the current item, so a recycled row
        // always opens a chat with the user it is showing now.
        helper.getView(R.id.iv_replay).setOnClickListener(v -> {
            P2PActivity.start(mContext, item.getUser_id());
        });
    }
}
