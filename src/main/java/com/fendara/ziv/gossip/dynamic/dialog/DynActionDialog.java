/*
 * Bottom action sheet for a post that shows either a delete option or a report option, plus
 * cancel; the isSelf flag passed to newInstance decides which. Delete and report forward to the
 * Action listener set through setActionListener, if any, and then close the dialog.
 */
package com.fendara.ziv.gossip.dynamic.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

/**
 * 动态操作选项弹窗
 * @删除
 * @举报
 * @取消
 */
public class DynActionDialog extends AppDialog {

    private Action actionListener;

    @BindView(R.id.tv_delete)
    View tv_delete;

    @BindView(R.id.tv_report)
    View tv_report;

    /**
     * True shows delete and hides report; false does the opposite.
     */
    private boolean isSelf;

    private static final String ARG_IS_SELF = "is_self";

    /**
     * isSelf is also kept in the arguments so it survives recreation.
     */
    public static DynActionDialog newInstance(boolean isSelf){
        DynActionDialog dynActionDialog=new DynActionDialog();
        dynActionDialog.setSelf(isSelf);
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SELF, isSelf);
        dynActionDialog.setArguments(args);

        return dynActionDialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_dynamic_action,parentView,false);
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        if (getArguments() != null) {
            // The argument value wins over the field, which serves only as the default when the
            // key is missing.
            isSelf = getArguments().getBoolean(ARG_IS_SELF, isSelf);
        }
        if(isSelf){
            tv_delete.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.GONE);
        }else{
            tv_delete.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_delete)
    void onClickDelete(){
        if (actionListener != null) {
            actionListener.delete();
        }
        // Closes even when no listener is set; dismissAllowingStateLoss avoids an exception if
        // state has already been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_report)
    void onClickReport(){
        if (actionListener != null) {
            actionListener.report();
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel)
    void onClickCancel(){
        dismissAllowingStateLoss();
    }

    /**
     * Set this before the user picks an option; without it, delete and report only close the
     * dialog.
     */
    public void setActionListener(Action actionListener) {
        this.actionListener = actionListener;
    }

    private void setSelf(boolean self) {
        isSelf = self;
    }

    /**
     * delete is reachable only when isSelf is true, and report only when it is false.
     */
    public interface Action {
        void delete();

        void report();
    }
}
