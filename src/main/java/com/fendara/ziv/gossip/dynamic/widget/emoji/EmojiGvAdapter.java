/*
 * Grid adapter for one emoji page. Each cell shows the emoji built from its code point; a negative
 * code point instead shows a delete drawable with sizes taken from dimension resources. Cells are
 * recycled through a ViewHolder that records the text view's original size and top margin. A
 * recycled cell that last showed the delete icon gets those values back when it shows an emoji.
 */
package com.fendara.ziv.gossip.dynamic.widget.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendara.ziv.gossip.R;

import java.util.List;

public class EmojiGvAdapter extends BaseAdapter {


    private Context mContext;
    private List<EmojiBean> mEmojis;

    public EmojiGvAdapter(Context context, List<EmojiBean> emojis) {
        this.mContext = context;
        this.mEmojis = emojis;
    }

    @Override
    public int getCount() {
        return mEmojis == null ? 0 : mEmojis.size();
    }

    @Override
    public EmojiBean getItem(int position) {
        // Returns null only when the list is null, in which case getCount is 0.
        return mEmojis == null ? null : mEmojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_emoji, null);
            holder.emojiTv = convertView.findViewById(R.id.tv_emoji);
            // Captured once at inflation, before any cell changes the params; the cast needs the
            // text view's parent in item_emoji to be a FrameLayout.
            FrameLayout.LayoutParams initialParams = (FrameLayout.LayoutParams) holder.emojiTv.getLayoutParams();
            holder.initialWidth = initialParams.width;
            holder.initialHeight = initialParams.height;
            holder.initialTopMargin = initialParams.topMargin;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EmojiBean emojiBean = getItem(position);
        // A negative code point marks the delete cell, which clears the text and swaps to the
        // delete background with its own width, height and top margin.
        if (emojiBean.getUnicode() < 0) {
            holder.emojiTv.setText(null);
            holder.emojiTv.setBackgroundResource(R.drawable.nim_emoji_del);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.emojiTv.getLayoutParams();
            layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.dp_14);
            layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.dp_14);
            layoutParams.topMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
            holder.emojiTv.setLayoutParams(layoutParams);
        } else {
            // Removing the background and restoring the captured params undoes delete-cell styling
            // on a recycled view; without this an emoji could appear shrunk or over the delete
            // icon.
            holder.emojiTv.setBackgroundResource(0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.emojiTv.getLayoutParams();
            layoutParams.width = holder.initialWidth;
            layoutParams.height = holder.initialHeight;
            layoutParams.topMargin = holder.initialTopMargin;
            holder.emojiTv.setLayoutParams(layoutParams);
            String emojiText = new String(Character.toChars(getItem(position).getUnicode()));
            holder.emojiTv.setText(emojiText);
        }
        return convertView;
    }

    /**
     * Holds a cell's text view with the layout values captured when the cell was first inflated.
     */
    private static class ViewHolder {
        private TextView emojiTv;
        private int initialWidth;
        private int initialHeight;
        private int initialTopMargin;
    }
}
