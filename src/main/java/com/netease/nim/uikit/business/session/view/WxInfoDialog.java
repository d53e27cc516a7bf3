/*
 * Shows a floating dialog with a circle-cropped avatar loaded by Glide and a wx number, with a
 * close action and a copy action. newInstance hands the values over through setters into plain
 * fields, not arguments, and onViewCreated reads those fields. So the setters must run before the
 * view is created, and a fragment recreated by the system starts with them null.
 */
package com.netease.nim.uikit.business.session.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.ClipBoardUtil;
import com.fendara.commutils.ToastHelper;
import com.netease.nim.uikit.R;

public class WxInfoDialog extends DialogFragment {

    private String wxNumber, headUrl, nickName;
    ImageView ivHead;
    TextView tvNickname;

    public static WxInfoDialog newInstance(String wxNumber, String headUrl, String nickName) {
        WxInfoDialog dialog = new WxInfoDialog();
        dialog.setWxNumber(wxNumber);
        dialog.setHeadUrl(headUrl);
        dialog.setNickName(nickName);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dialog_other_wx_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ivHead = view.findViewById(R.id.iv_head);
        tvNickname = view.findViewById(R.id.tv_nickname);

        // Glide is bound to this fragment, so the load ends with the fragment's lifecycle; the
        // circle crop turns the head image into a round avatar.
        GlideApp.with(this)
                .load(headUrl)
                .circleCrop()
                .into(ivHead);
        // The nickname view shows wxNumber, the same value the copy action puts on the clipboard.
        tvNickname.setText(wxNumber);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the number and shows a toast; the dialog stays open until close is
                // tapped.
                ClipBoardUtil.copy(getContext(), wxNumber);
                ToastHelper.showMessage("已复制到粘贴板");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialog_Floating);
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
