/*
 * Renders each SystemMessageModel as one item_message_system row, copying its title, content and
 * created_at strings into three text views.
 */
package com.fendara.ziv.gossip.message.system;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMessageModel, BaseViewHolder> {

    public SystemMsgAdapter() {
        super(R.layout.item_message_system);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_contribution, item.getContent());
        // The timestamp string is shown exactly as the model holds it, with no formatting.
        helper.setText(R.id.tv_time, item.getCreated_at());

    }
}
