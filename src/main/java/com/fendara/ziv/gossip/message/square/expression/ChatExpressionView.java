package com.fendara.ziv.gossip.message.square.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.dynamic.widget.emoji.EmojiFrameLayout;
import com.fendara.ziv.gossip.room.expression.ExpressionBean;
import com.fendara.ziv.gossip.room.expression.ExpressionBuilder;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;

/**
 * Expression panel of the chat square: the square's stickers (the list in R.raw.expression, shown
 * from assets chatsquare_expression/group1/{id}.png), and the emoji keyboard when withEmoji is set.
 * A picked sticker is reported as category "group1" and name "{id}.png", an emoji as its text
 * ("/DEL" for the delete cell).
 */
public class ChatExpressionView extends LinearLayout {

    private static final String STICKER_CATEGORY = "group1";
    private static final String STICKER_PATH = "file:///android_asset/chatsquare_expression/" + STICKER_CATEGORY + "/";

    private EmojiFrameLayout emojiView;
    private RecyclerView stickerRecycler;
    private StickerAdapter stickerAdapter;
    private IEmoticonSelectedListener listener;
    private boolean withEmoji = true;
    /**
     * The IM kit's own sticker categories; none ship with the app, so only the square's stickers
     * are offered either way.
     */
    private boolean withSticker = true;

    public ChatExpressionView(Context context) {
        this(context, null);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_chat_expression, this, true);
        emojiView = findViewById(R.id.emoticon_picker_view);
        stickerRecycler = findViewById(R.id.recycler_sticker);
        emojiView.setOnEmojiClickListener(emojiText -> {
            if (listener != null) {
                listener.onEmojiSelected(emojiText);
            }
        });
    }

    public void setWithEmoji(boolean withEmoji) {
        this.withEmoji = withEmoji;
    }

    public void setWithSticker(boolean withSticker) {
        this.withSticker = withSticker;
    }

    /**
     * Fills the panel (the sticker list once) and reports picks to the listener.
     */
    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        emojiView.setVisibility(withEmoji ? VISIBLE : GONE);
        if (stickerAdapter == null) {
            stickerAdapter = new StickerAdapter();
            stickerAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (this.listener != null) {
                    ExpressionBean bean = stickerAdapter.getItem(position);
                    this.listener.onStickerSelected(STICKER_CATEGORY, bean.getId() + ".png");
                }
            });
            stickerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
            stickerRecycler.setAdapter(stickerAdapter);
            stickerAdapter.setNewData(ExpressionBuilder.getInstance(getContext()).getList());
        }
    }

    private static class StickerAdapter extends BaseQuickAdapter<ExpressionBean, BaseViewHolder> {

        StickerAdapter() {
            super(R.layout.item_chat_expression);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpressionBean item) {
            ImageView iv_sticker = helper.getView(R.id.iv_sticker);
            GlideApp.with(iv_sticker).load(STICKER_PATH + item.getId() + ".png").into(iv_sticker);
        }
    }
}
