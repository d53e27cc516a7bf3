// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase):
// one row of the message list. The row holds the sender's avatar (left for received, right for sent
// messages), and the content view (the subclass's layout) in a bubble; middle items are centred with
// no avatar. Taps on the content go to onItemClick, taps on an avatar to the app's
// SessionEventListener.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    protected View.OnLongClickListener longClickListener;

    private LinearLayout row;
    private HeadImageView avatarLeft;
    private HeadImageView avatarRight;
    private FrameLayout contentContainer;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    protected void onItemClick() {
    }

    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /**
     * The content view in the bubble: the subclass's layout.
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getContentResId(), container, false);
    }

    /**
     * Builds the row (called once by the adapter).
     */
    public View createView(ViewGroup parent) {
        context = parent.getContext();
        int avatarSize = ScreenUtil.dip2px(40);
        int gap = ScreenUtil.dip2px(8);

        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(gap, gap, gap, gap);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        avatarLeft = new HeadImageView(context);
        avatarRight = new HeadImageView(context);
        contentContainer = new FrameLayout(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.leftMargin = gap;
        contentParams.rightMargin = gap;
        row.addView(avatarLeft, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        row.addView(contentContainer, contentParams);
        row.addView(avatarRight, new LinearLayout.LayoutParams(avatarSize, avatarSize));

        contentContainer.addView(createContentView(LayoutInflater.from(context), contentContainer));
        view = row;
        // Long-press on the content does nothing here and returns false, whereas the kit hands it
        // to the list's item event handling.
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        };
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        avatarLeft.setOnClickListener(avatarClick);
        avatarRight.setOnClickListener(avatarClick);
        avatarLeft.setOnLongClickListener(avatarLongClick);
        avatarRight.setOnLongClickListener(avatarLongClick);
        inflateContentView();
        return row;
    }

    /**
     * Shows message in the row (called by the adapter on every bind).
     */
    public void bind(IMMessage message) {
        this.message = message;
        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        boolean head = isShowHeadImage() && !middle;

        row.setGravity(middle ? Gravity.CENTER_HORIZONTAL : (received ? Gravity.START : Gravity.END));
        avatarLeft.setVisibility(head && received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(head && !received ? View.VISIBLE : View.GONE);
        if (head) {
            NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            (received ? avatarLeft : avatarRight).loadAvatar(info == null ? null : info.getAvatar());
        }

        int background = isShowBubble() && !middle ? (received ? leftBackground() : rightBackground()) : 0;
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        } else {
            contentContainer.setBackground(null);
        }

        bindContentView();
    }

    private final View.OnClickListener avatarClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (NimUIKit.getSessionListener() != null) {
                NimUIKit.getSessionListener().onAvatarClicked(context, message);
            }
        }
    };

    private final View.OnLongClickListener avatarLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (NimUIKit.getSessionListener() != null) {
                NimUIKit.getSessionListener().onAvatarLongClicked(context, message);
                return true;
            }
            return false;
        }
    };
}
