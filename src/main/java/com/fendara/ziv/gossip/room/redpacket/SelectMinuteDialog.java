/*
 * Bottom sheet that lets the user pick 1, 3 or 5 minutes and hands the choice to a callback. The
 * three option views behave like a radio group through their selected state. initViewEvent
 * preselects 3, each option click selects itself and clears the other two, and the confirm button
 * reads that state back as a number. Close and confirm both dismiss the dialog.
 */
package com.fendara.ziv.gossip.room.redpacket;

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

public class SelectMinuteDialog extends AppDialog {

    /**
     * The callback is held only in a field, not in the arguments bundle, so a dialog the system
     * recreates has no listener, and confirm then only dismisses.
     */
    public static SelectMinuteDialog newInstance(CallBack callBack) {
        SelectMinuteDialog dialog = new SelectMinuteDialog();
        dialog.setListener(callBack);
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        return  (ViewGroup) inflater.inflate(R.layout.dialog_room_redpacket_select_minute, container, false);
    }

    /**
     * Anchors the sheet to the bottom edge at full width, with height set by its content.
     */
    @Override
    public void initWindow(Window window) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @BindView(R.id.v_1min)
    View v_1min;

    @BindView(R.id.v_3min)
    View v_3min;

    @BindView(R.id.v_5min)
    View v_5min;
    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        v_1min.setSelected(false);
        v_5min.setSelected(false);
        v_3min.setSelected(true);
    }

    @OnClick(R.id.close)
    void onClose(){
        dismissAllowingStateLoss();
    }


    // 选择：1分钟
    @OnClick(R.id.v_1min)
    void onSelectOne(){
        v_1min.setSelected(true);
        v_3min.setSelected(false);
        v_5min.setSelected(false);
    }
    // 选择：3分钟
    @OnClick(R.id.v_3min)
    void onSelectThree(){
        v_1min.setSelected(false);
        v_3min.setSelected(true);
        v_5min.setSelected(false);
    }
    // 选择：5分钟
    @OnClick(R.id.v_5min)
    void onSelectTwo(){
        v_1min.setSelected(false);
        v_3min.setSelected(false);
        v_5min.setSelected(true);
    }
    @OnClick(R.id.sure)
    void onClickSure(){
        if (listener != null) {
            // 3 is the fallback whenever neither 1 nor 5 is selected, which matches the preset;
            // for example, with v_5min selected, time becomes 5.
            int time = 3;
           if( v_1min.isSelected()){
               time=1;
           }else if(v_5min.isSelected()){
               time=5;
           }

            listener.select(time);
        }
        // Dismisses even when no listener is set, so confirm always closes the sheet.
        dismissAllowingStateLoss();
    }


    private CallBack listener;

    public void setListener(CallBack listener) {
        this.listener = listener;
    }

    public interface CallBack {
        void select(int time);
    }
}
