/*
 * Adapter for a list of segment strings that highlights the one equal to the stored segment;
 * tapping a row stores that string and rebinds every row, and callers read the choice back with
 * getSegment or preset it with setSegment.
 */
package com.fendara.ziv.gossip.play.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;

public class PlayAuthSegmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Currently chosen segment; null means nothing is highlighted, and selection is by string
     * value, so duplicate entries would all highlight together.
     */
    private String segment;

    public PlayAuthSegmentAdapter() {
        super(R.layout.item_play_auth_segment);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item);

        textView.setSelected(item.equals(segment));

        helper.itemView.setOnClickListener(v -> {
            segment = item;
            notifyDataSetChanged();
        });
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
        notifyDataSetChanged();
    }
}
