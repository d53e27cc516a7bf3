/*
 * Shows room labels as a single-choice list: a row is drawn selected when its label id matches
 * current_id, and tapping a row stores that id and redraws every row so the highlight moves to it.
 */
package com.fendara.ziv.gossip.room.setting;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.model.RoomBaseModel;

public class RoomLabelAdapter extends BaseQuickAdapter<RoomBaseModel.LabelBean, BaseViewHolder> {

    /**
     * Starts at 0, so a label whose id is 0 shows as selected before any tap.
     */
    private int current_id = 0;

    public RoomLabelAdapter() {
        super(R.layout.item_room_label);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomBaseModel.LabelBean item) {
        TextView tv_label = holder.getView(R.id.tv_content);
        tv_label.setSelected(item.getLabel_id() == current_id);
        tv_label.setText(item.getName());
        tv_label.setOnClickListener(v -> {
            current_id = item.getLabel_id();
            notifyDataSetChanged();
        });
    }

    public int getCurrent_id() {
        return current_id;
    }

    public void setCurrent_id(int current_id) {
        this.current_id = current_id;
    }
}
