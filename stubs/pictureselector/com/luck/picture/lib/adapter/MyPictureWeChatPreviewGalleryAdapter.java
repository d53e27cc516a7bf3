// Stand-in for the app's customised PictureSelector fork
// (com.luck.picture.lib.adapter.MyPictureWeChatPreviewGalleryAdapter, not in the served v2.7.3-rc10):
// the strip of thumbnails under the upload preview, one square per PostPhotoEntity, the checked one
// framed; a tap reports its position and entity.
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyPictureWeChatPreviewGalleryAdapter extends RecyclerView.Adapter<MyPictureWeChatPreviewGalleryAdapter.ViewHolder> {

    private static final int FRAME_COLOR = 0xff43c117;

    private List<PostPhotoEntity> data = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, PostPhotoEntity media, View v);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows this list (kept, not copied); null shows nothing. */
    public void setNewData(List<PostPhotoEntity> data) {
        this.data = data == null ? new ArrayList<PostPhotoEntity>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (60 * density);
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        int border = (int) (2 * density);
        frame.setPadding(border, border, border, border);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(frame, image);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PostPhotoEntity item = data.get(position);
        holder.itemView.setBackgroundColor(item.isChecked() ? FRAME_COLOR : 0);
        String path = item.getThumb_url() != null ? item.getThumb_url() : item.getUrl();
        Glide.with(holder.image).load(path).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(adapterPosition, data.get(adapterPosition), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView, ImageView image) {
            super(itemView);
            this.image = image;
        }
    }
}
