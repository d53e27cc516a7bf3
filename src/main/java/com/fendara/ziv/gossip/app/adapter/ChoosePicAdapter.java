package com.fendara.ziv.gossip.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fendara.ziv.gossip.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The picked pictures of a form, followed by an "add" tile while fewer than max are picked. Each
 * picture's delete mark (id iv_delete) removes it; the picture itself shows in iv_pic. The list is
 * the caller's own: it adds picks to it and notifies.
 */
public class ChoosePicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PIC = 0;
    private static final int TYPE_TIP = 1;

    private final Context context;
    private final List<LocalMedia> data;
    private final int max;
    private int layRes = R.layout.item_choose_pic_2;
    private int tipRes = R.layout.item_choose_pic_tip_2;
    private OnPicChangeListener listener;

    public ChoosePicAdapter(Context context, List<LocalMedia> data, int max) {
        this.context = context;
        this.data = data;
        this.max = max;
    }

    public void setListener(OnPicChangeListener listener) {
        this.listener = listener;
    }

    /** Layout of one picture; it holds iv_pic and iv_delete. */
    public void setLayRes(@LayoutRes int layRes) {
        this.layRes = layRes;
    }

    /** Layout of the "add" tile. */
    public void setTipRes(@LayoutRes int tipRes) {
        this.tipRes = tipRes;
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? TYPE_PIC : TYPE_TIP;
    }

    @Override
    public int getItemCount() {
        return data.size() < max ? data.size() + 1 : data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == TYPE_PIC ? layRes : tipRes, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_TIP) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onAddClick();
            });
            return;
        }
        ImageView ivPic = holder.itemView.findViewById(R.id.iv_pic);
        Glide.with(context).load(data.get(position).getPath()).centerCrop().into(ivPic);
        holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index < 0 || index >= data.size()) return;
            data.remove(index);
            notifyDataSetChanged();
            if (data.isEmpty() && listener != null) listener.onEmpty();
        });
    }

    public interface OnPicChangeListener {
        /** The "add" tile was tapped. */
        void onAddClick();

        /** The last picture was deleted. */
        void onEmpty();
    }
}
