/*
 * A centered, full-width dialog for entering a report about a room. Cancel just dismisses it.
 * Report checks the trimmed text: when it is empty, it shows a toast and stays open; otherwise it
 * shows a different toast and dismisses.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

public class RoomReportDialog extends AppDialog {

    /**
     * Public no-argument constructor required for fragment recreation; use newInstance.
     */
    public RoomReportDialog() {
    }

    public static RoomReportDialog newInstance() {
        return new RoomReportDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_report_room, container, false);
    }


    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.CENTER);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @BindView(R.id.et_content)
    EditText et_content;

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_report)
    void onClickReport() {
        // Because of trimming, input made only of spaces counts as empty and is refused with a
        // toast, which leaves the dialog open for another try.
        String string = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            ToastHelper.showMsg("请填写举报理由");
            return;
        }

        ToastHelper.showMsg("已反馈给官方");
        dismissAllowingStateLoss();
    }
}
