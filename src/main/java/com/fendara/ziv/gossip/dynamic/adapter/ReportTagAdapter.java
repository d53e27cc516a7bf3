/*
 * Shows report reasons as a single-choice list of tags and reports the chosen one through
 * getSelectStr.
 */
package com.fendara.ziv.gossip.dynamic.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;

public class ReportTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the selected tag; it starts at 0, so the first tag is selected until another is
     * tapped.
     */
    private int position = 0;

    public ReportTagAdapter() {
        super(R.layout.item_report_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(s);
        textView.setSelected(helper.getAdapterPosition() == position);
        textView.setOnClickListener(v -> {
            // A tap stores the row's position and redraws every row, so exactly that tag shows as
            // selected.
            position = helper.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    /**
     * Returns null for an empty list, otherwise the tag at the selected index, e.g. tapping the
     * third of ["a","b","c"] yields "c".
     */
    public String getSelectStr() {
        if (getData() == null || getData().size() == 0) {
            return null;
        }
        return getData().get(position);
    }
}
