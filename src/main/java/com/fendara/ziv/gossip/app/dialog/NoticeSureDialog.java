/*
 * Shows a two-button confirm dialog with a title, content text and left and right buttons, all
 * taken from fields filled by newInstance or the setters before the view is built. setLayoutRes
 * can swap the layout, but the new one must still hold title, content, left and right views, since
 * the binding requires them. Each button calls its matching CallBack method when one is set, then
 * dismisses.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.ViewUtils;

public class NoticeSureDialog extends AppDialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    TextView right;

    /**
     * Read in setContentView, so setLayoutRes only has an effect before the view is inflated.
     */
    private int layoutRes = R.layout.app_dialog_notice_sure;

    private String titleStr;
    /**
     * Kept as a CharSequence, so styled text with spans reaches the TextView through setText
     * unchanged.
     */
    private CharSequence contentStr;
    private String leftStr;
    private String rightStr;

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }


    public void setContentStr(CharSequence contentStr) {
        this.contentStr = contentStr;
    }


    public void setLeftStr(String leftStr) {
        this.leftStr = leftStr;
    }


    public void setRightStr(String rightStr) {
        this.rightStr = rightStr;
    }

    /**
     * A plain field, so it is lost if the system recreates the dialog.
     */
    private CallBack callBack;

    public static NoticeSureDialog newInstance(String titleStr, CharSequence contentStr, String leftStr, String rightStr, CallBack callBack) {
        NoticeSureDialog dialog = new NoticeSureDialog();
        dialog.setTitleStr(titleStr);
        dialog.setContentStr(contentStr);
        dialog.setLeftStr(leftStr);
        dialog.setRightStr(rightStr);
        dialog.setCallBack(callBack);
        return dialog;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(layoutRes, container, false);
    }

    @Override
    protected void initViewAndData(ViewGroup contentView) {
        super.initViewAndData(contentView);
        ViewUtils.setText(title, titleStr);
        if (content != null) {
            content.setText(contentStr);
        }
        ViewUtils.setText(left, leftStr);
        ViewUtils.setText(right, rightStr);
        // Both buttons dismiss after the callback even when no CallBack is set, so a dialog
        // without one still closes.
        contentView.findViewById(R.id.left).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickLeft();
            }
            dismissAllowingStateLoss();
        });
        contentView.findViewById(R.id.right).setOnClickListener(v -> {

            if (callBack != null) {
                callBack.onClickRight();
            }

            dismissAllowingStateLoss();
        });
    }


    public interface CallBack {
        void onClickLeft();

        void onClickRight();
    }
}
