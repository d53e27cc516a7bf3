// Stand-in for XPopup's confirm popup (com.lxj.xpopup.impl.ConfirmPopupView, library not served).
// Shows the layout given to bindLayout, centred. The layout's views are found by id name:
// tv_title (hidden when the title is empty), tv_content, tv_cancel (closes) and tv_confirm (runs the
// OnConfirmListener, then closes); any of them may be left out of the layout.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    private int bindLayoutId;
    private CharSequence title;
    private CharSequence content;
    private OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    /** The layout this popup shows. */
    public ConfirmPopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    public void setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
    }

    public void setListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        TextView tvTitle = findByName("tv_title");
        if (tvTitle != null) {
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
        }
        TextView tvContent = findByName("tv_content");
        if (tvContent != null) {
            tvContent.setText(content);
        }
        View tvCancel = findByName("tv_cancel");
        if (tvCancel != null) {
            tvCancel.setOnClickListener(v -> dismiss());
        }
        View tvConfirm = findByName("tv_confirm");
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }
}
