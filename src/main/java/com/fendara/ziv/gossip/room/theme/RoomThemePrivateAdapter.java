/*
 * Backs a grid of personal room themes followed by one trailing add cell. The item count is the
 * list size plus one; getItemViewType maps the last position to the add layout and every other
 * position to a picture row, and only picture rows are bound. Taps go to an OnPicChangeListener:
 * the add cell reports onAddClick, a picture reports onItemClick with its position, and nothing
 * happens while no listener is set. The list is held by reference, so the owner changes it and
 * then calls notifyDataSetChanged.
 */
package com.fendara.ziv.gossip.room.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.model.RoomThemeModel;

import java.util.ArrayList;
import java.util.List;

public class RoomThemePrivateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PIC = 0;
    private static final int TYPE_ADD = 1;

    /**
     * The caller's list is stored as given, so changes the owner makes show after a notify; a null
     * list becomes an empty one, which leaves only the add cell.
     */
    private List<RoomThemeModel> picPaths;
    private RequestOptions requestOptions;
    private Context context;
    public OnPicChangeListener listener;

    public void setListener(OnPicChangeListener listener) {
        this.listener = listener;
    }

    public RoomThemePrivateAdapter(Context context,List<RoomThemeModel> list) {
        this.context = context;
        picPaths = list == null ? new ArrayList<>() : list;
        // Center-crops, then rounds the corners with a 10 dp radius converted to pixels; built
        // once and reused for every row.
        requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCorners(DisplayUtil.dp2px(10))));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADD: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_theme_add, parent, false);
                return new AddViewHolder(view);
            }
            case TYPE_PIC: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_theme_private, parent, false);
                return new PicViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The add cell needs no binding, since its click listener is attached once in
        // AddViewHolder.
        if (holder.getItemViewType() == TYPE_PIC) {
            RoomThemeModel model = picPaths.get(position);
            PicViewHolder picViewHolder = (PicViewHolder) holder;
            GlideApp.with(context).load(model.getPreview_url()).apply(requestOptions).into(picViewHolder.imageView);
            picViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });

            // iv_in_apply shows when apply_state is 0 and iv_check when is_set is 1; both are set
            // on every bind because recycled holders keep their old visibility.
            picViewHolder.iv_in_apply.setVisibility(model.getApply_state() == 0 ? View.VISIBLE : View.GONE);
            picViewHolder.iv_check.setVisibility(model.getIs_set() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // With three themes this returns 4, and position 3 is the add cell.
        return picPaths.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot at index size is the last one; an empty list gives a single cell at position 0,
        // and it is the add type.
        if (position == picPaths.size()) {
            return TYPE_ADD;
        }
        return TYPE_PIC;
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView iv_in_apply,iv_check;

        public PicViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_img);
            iv_in_apply = view.findViewById(R.id.iv_in_apply);
            iv_check = view.findViewById(R.id.iv_check);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        View imageView;

        public AddViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imageView);
            this.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        }
    }

    public interface OnPicChangeListener {
        void onAddClick();

        void onItemClick(int position);
    }
}
