/*
 * Binds one dynamic-message row: an avatar loaded through Glide with shared head options, the
 * nickname, a follow icon, the message content and the creation time. Tapping the avatar opens the
 * sender's person page.
 */
package com.fendara.ziv.gossip.message.dyn;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.StringHelper;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

public class DynamicMsgAdapter extends BaseQuickAdapter<DynamicMsgModel, BaseViewHolder> {

    private RequestOptions headOptions;

    public DynamicMsgAdapter() {
        super(R.layout.item_message_dynamic);
        // Fetched once from the app component and reused for every row.
        headOptions = AppInject.getAppComponent().getHeadOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicMsgModel item) {
        ImageView head = helper.getView(R.id.iv_head);
        GlideApp.with(head).load(item.getHead_portrait())
                .apply(headOptions).into(head);
        // Set on every bind so that a recycled view opens the user of its current item.
        head.setOnClickListener(v -> PersonPageActivity.start(mContext, "" + item.getM_user_id()));
        // Unless is_follow is 1, the follow icon is made invisible but keeps its space. Type 1
        // content gets a fixed reply prefix.
        helper.setText(R.id.tv_name, item.getNickname())
                .setVisible(R.id.iv_follow_icon, item.getIs_follow() == 1)
                .setText(R.id.tv_content, item.getType() == 1 ? "回复你: " + StringHelper.unicode2String(item.getContent()) :
                        StringHelper.unicode2String(item.getContent()))
                .setText(R.id.tv_createTime, item.getCreated_at());
    }
}
