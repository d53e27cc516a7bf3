/*
 * Shows the contact list as a bottom sheet. The dialog inflates a container layout and sizes its
 * window to the full screen width and 70% of the screen height, anchored at the bottom. It then
 * places a new ContactFragment into that container through the child fragment manager.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.message.contact.ContactFragment;

/**********************************
 * 通讯录
 */
public class RoomContactDialog extends AppDialog {

    public static RoomContactDialog newInstance() {
        return new RoomContactDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_contact, container, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NormalWithAnimDialog);
    }


    @Override
    public void initWindow(Window window) {
        //设置大小和位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, on a screen 2000 px tall this gives (int)(0.7f * 2000) = 1400 px; the cast
        // drops any fraction.
        params.height = (int) (0.7f * DisplayUtil.getScreenHeight(getContext()));
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void initViewAndData(ViewGroup contentView) {
        super.initViewAndData(contentView);
        // Using the child fragment manager ties the ContactFragment's lifecycle to this dialog
        // rather than to the hosting activity.
        FragmentHelper.replace(R.id.fl_fragment, new ContactFragment(), getChildFragmentManager());
    }
}
