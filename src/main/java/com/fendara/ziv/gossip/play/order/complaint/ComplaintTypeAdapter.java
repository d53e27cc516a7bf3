/*
 * Shows complaint type labels as a single-choice list: a row's text is marked selected when its
 * position equals currentPos, and tapping a row moves currentPos and redraws every row.
 * getCurrentStr hands the chosen label to the caller.
 */
package com.fendara.ziv.gossip.play.order.complaint;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.commutils.CollectionUtil;
import com.fendara.ziv.gossip.R;

public class ComplaintTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first label counts as chosen until the user taps another.
     */
    private int currentPos = 0;

    public ComplaintTypeAdapter() {
        super(R.layout.item_play_order_complaint_label);
    }

    @Override
    protected void convert(BaseViewHolder holder, String info) {
        TextView textView = holder.getView(R.id.tv_content);
        textView.setText(info);
        textView.setSelected(currentPos == holder.getBindingAdapterPosition());
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // A negative position means the row is no longer bound to the adapter, so the tap is
            // ignored.
            if (pos < 0) return;
            currentPos = pos;
            notifyDataSetChanged();
        });
    }

    public String getCurrentStr() {
        if (CollectionUtil.isEmpty(getData())) return null;
        return getData().get(currentPos);
    }
}
