/*
 * Binds SeatModel rows into item_gift_seatuser, showing the nickname, the avatar loaded through
 * Glide with the app-wide head options, and a checkbox. A row shows as checked when allCheckMode
 * is on or the item reports itself checked. User toggles are passed to OnUserCheckedChangeListener
 * with the row position.
 */
package com.fendara.ziv.gossip.room.gift;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.model.SeatModel;

public class SeatUserListAdapter extends BaseQuickAdapter<SeatModel, BaseViewHolder> {

    private RequestOptions headerOptions;

    public SeatUserListAdapter() {
        super(R.layout.item_gift_seatuser);
        headerOptions = AppInject.getAppComponent().getHeadOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, SeatModel item) {
        TextView tvName = helper.getView(R.id.tv_nickname);
        tvName.setText(item.getNickname());
        ImageView imageView = helper.getView(R.id.iv_avatar);
        Glide.with(mContext).asBitmap().load(item.getHead_portrait()).apply(headerOptions).into(imageView);
        ((CompoundButton) helper.getView(R.id.cbx_select)).setOnCheckedChangeListener(null);
        // The previous listener was detached first, so setting the state of a recycled row does
        // not fire another row's callback.
        helper.setChecked(R.id.cbx_select, allCheckMode || item.isChecked());
        tvName.setSelected(allCheckMode || item.isChecked());
        // The position is captured at bind time, so the callback reports where the row was when
        // last bound.
        int position = helper.getLayoutPosition();
        helper.setOnCheckedChangeListener(R.id.cbx_select, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no listener set, a toggle changes only the checkbox: the name's selected
                // state and item.isChecked() stay as they were.
                if (listener != null) {
                    tvName.setSelected(isChecked);
                    listener.onChange(position, isChecked);
                }
            }
        });
    }

    private boolean allCheckMode = false;

    private OnUserCheckedChangeListener listener;

    public void setOnUserCheckedChangeListener(OnUserCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Rows already bound keep their state until they are bound again; this setter refreshes
     * nothing.
     */
    public void setAllCheckMode(boolean allCheckMode) {
        this.allCheckMode = allCheckMode;
    }

    public interface OnUserCheckedChangeListener {
        void onChange(int position, boolean isCheck);
    }

}
