/*
 * Single-choice adapter for game types where selection is tracked by list position: tapping a row
 * records its position, rebinds every row so only that one shows as selected, then reports the
 * game id, name and position to the registered callback.
 */
package com.fendara.ziv.gossip.play.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.play.model.GameIconModel;

public class PlayGameAdapter extends BaseQuickAdapter<GameIconModel, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int index = 0;
    private CallBack callBack;

    public PlayGameAdapter() {
        super(R.layout.item_play_game_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameIconModel item) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.getGame_name());

        textView.setSelected(helper.getBindingAdapterPosition() == index);

        helper.itemView.setOnClickListener(v -> {
            index = helper.getBindingAdapterPosition();
            notifyDataSetChanged();
            if (callBack != null) {
                // Fires on every tap, including a tap on the row that was already selected.
                callBack.select(item.getId(), item.getGame_name(), index);
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void select(int id, String name, int index);
    }
}
