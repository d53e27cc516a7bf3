/*
 * Small panel at the top of the screen offering to leave or minimise the room. Each of the two
 * taps dismisses the panel first. If a listener was set through setListener, the tap then reports
 * which choice was made. With no listener, a tap only closes the panel.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

/**
 *  退出或者最小化房间
 */

public class RoomOutOrMinDialog extends AppDialog {

    private OnClickActionListener listener;

    public static RoomOutOrMinDialog newInstance() {
        return new RoomOutOrMinDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_out_or_min,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NormalDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void initWindow(Window win) {
        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Unlike the bottom-anchored room dialogs, this panel is pinned to the top, at full width
        // and content height.
        attributes.gravity = Gravity.TOP;
        win.setAttributes(attributes);
    }

    @Override
    protected void initViewAndData(ViewGroup container) {
        super.initViewAndData(container);
    }

    @OnClick(R.id.v_out)
    void onClickMove(){
        // Dismissing with state loss allowed means the tap still closes the panel after the host
        // has saved its state.
        dismissAllowingStateLoss();
        if(listener!=null)
            listener.onClickOut();
    }

    @OnClick(R.id.v_min)
    void onClickUp(){
        dismissAllowingStateLoss();
        if(listener!=null)
            listener.onClickMin();
    }

    public interface OnClickActionListener{
        void onClickOut();
        void onClickMin();
    }

    /**
     * The listener is held until it is replaced. Passing null turns both taps into plain
     * dismissals.
     */
    public void setListener(OnClickActionListener listener) {
        this.listener = listener;
    }
}
