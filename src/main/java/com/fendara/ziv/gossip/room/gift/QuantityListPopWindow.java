/*
 * Shows gift quantities in a list popup. Each GiftQuantity becomes a row with its title and
 * number. Tapping a row reports the title, value and this window to the listener, then closes the
 * popup.
 */
package com.fendara.ziv.gossip.room.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.widget.ListPopWindow;

import java.util.List;

public class QuantityListPopWindow extends ListPopWindow<GiftQuantity> {

    private OnItemClickListener listener;

    public QuantityListPopWindow(Context context, List<GiftQuantity> data, OnItemClickListener listener) {
        super(context, data);
        this.listener = listener;
    }

    @Override
    protected View createItemView(final GiftQuantity item, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gift_num, parent, false);
        TextView tv = view.findViewById(R.id.tv_item_num);
        TextView des = view.findViewById(R.id.tv_des);
        // A value of -1 is shown with the fixed label 全部 instead of a number. The title is set the
        // same way in both branches.
        if(item.getValue()==-1){
            des.setText(item.getTitle());
            tv.setText("全部");
        }else{
            des.setText(item.getTitle());
            tv.setText(String.valueOf(item.getValue()));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing and the popup stays open. The raw value,
                // including -1, is passed on unchanged.
                if (listener != null){
                    listener.onClick(item.getTitle(), item.getValue(), QuantityListPopWindow.this);
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.popwin_list;
    }

    public interface OnItemClickListener{
        void onClick(String title, int value, PopupWindow window);
    }
}
