/*
 * A non-cancelable dialog that asks for a room password and reports the outcome to optional
 * callbacks set by the caller. It uses no presenter. Tapping cancel calls the Cancel callback,
 * while commit passes the raw entered text to the Confirm callback, and both paths then dismiss
 * the dialog.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;

public class RoomPwdInputDialog extends AppFragment {
    @BindView(R.id.et_pwd)
    EditText etPwd;

    private Cancel cancelListener;
    private Confirm confirmListener;

    public static RoomPwdInputDialog newInstance() {
        return new RoomPwdInputDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NormalNoCloseDialog);
        // Back press and outside touches cannot close it, so the user leaves through the two
        // buttons.
        setCancelable(false);
    }

    public void setCancelListener(Cancel cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(Confirm confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_room_pwd_input;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (cancelListener != null)
                    cancelListener.onClick();
                dismissAllowingStateLoss();
                break;
            case R.id.tv_commit:
                // The text is not trimmed. For example, "  " has length 2, passes the emptiness
                // check and is delivered as is; only a truly empty field returns early and keeps
                // the dialog open.
                String string = etPwd.getText().toString();
                if (TextUtils.isEmpty(string)) return;
                if (confirmListener != null)
                    confirmListener.onClick(string);
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface Cancel {
        void onClick();
    }

    public interface Confirm {
        void onClick(String pwd);
    }
}
