/*
 * Bottom sheet of actions for a user chosen from the room's message list. newInstance stores the
 * user id, seated flag and admin flag directly on the dialog object, and initViewAndData uses the
 * two flags to decide whether the up-seat entry is shown. Each action first dismisses the dialog
 * and then forwards to the OnClickMenuListener registered through setOnClickMenuListener. Cancel
 * has no callback. Without a listener, every entry only closes the dialog.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.http.RoomRepository;

/**
 *  消息列表的用户弹窗
 */

public class RoomMsgUserMenuDialog extends AppDialog {


    @BindView(R.id.tv_upseat)
    TextView tvUpSeat;
    private String userId;
    private boolean adminAuthority;
    private boolean seated;
    private RoomRepository roomRepository;

    private OnClickMenuListener listener;

    public static RoomMsgUserMenuDialog newInstance(String userId,boolean seated,boolean adminAuthority) {
        RoomMsgUserMenuDialog dialog = new RoomMsgUserMenuDialog();
        dialog.userId = userId;
        dialog.seated = seated;
        dialog.adminAuthority = adminAuthority;
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_user_menu,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
        roomRepository = AppInject.getAppComponent().getRoomRepository();

    }

    /**
     * Full-width, content-height window pinned to the bottom of the screen.
     */
    @Override
    public void initWindow(Window win) {
        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        win.setAttributes(attributes);
    }

    @Override
    protected void initViewAndData(ViewGroup container) {
        super.initViewAndData(container);
        // Only seated=false with adminAuthority=true keeps the entry visible. For example,
        // seated=true with admin, or seated=false without admin, both hide it.
        if(seated || !adminAuthority){
            //有管理权限且用户未上座时才显示
            tvUpSeat.setVisibility(View.GONE);
        }
    }

    public void setOnClickMenuListener(OnClickMenuListener listener){
        this.listener = listener;
    }

    /**
     * Callbacks for the three menu actions that lead elsewhere. Cancel has none.
     */
    public interface OnClickMenuListener{
        void onClickUpSeat();
        void onClickDialog();
        void onClickGift();
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel(){
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_dialog)
    void onClickDialog(){
        // The dialog is dismissed first, with state loss allowed, so the tap still closes it after
        // the host has saved its state. The listener then runs while the dialog is already
        // closing.
        dismissAllowingStateLoss();
        if(listener!=null)
            listener.onClickDialog();
    }

    @OnClick(R.id.tv_gift)
    void onClickGift(){
        dismissAllowingStateLoss();
        if(listener!=null)
            listener.onClickGift();
    }

    @OnClick(R.id.tv_upseat)
    void onClickUpSeat(){
        dismissAllowingStateLoss();
        if(listener!=null)
            listener.onClickUpSeat();
    }
}
