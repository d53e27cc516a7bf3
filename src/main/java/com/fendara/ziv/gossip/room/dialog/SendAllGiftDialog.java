/*
 * Shows a centered confirmation dialog before sending all gifts. It displays the total count and
 * the recipient's ID and nickname. The confirm button dismisses the dialog and then calls the
 * SendAction callback. The cancel button, the back button and touches outside the dialog only
 * close it.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fendara.ziv.gossip.R;

public class SendAllGiftDialog extends Dialog {

    private Context context;
    private View view;
    private TextView tvCoinNum, tvReceiveName;
    private View ivCommit, ivCancel;
    private int allGiftCount;
    private String nickname, showId;
    private SendAction sendAction;

    /**
     * The constructor only stores its values. Views are created and filled later, in onCreate.
     */
    public SendAllGiftDialog(Context context, int allGiftCount, String nickname, String showId) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        this.allGiftCount = allGiftCount;
        this.nickname = nickname;
        this.showId = showId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so the window.setLayout call below is what sets
        // the full width.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_room_store_send_all, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        ivCommit = (View) view.findViewById(R.id.iv_commit);
        ivCancel = (View) view.findViewById(R.id.iv_cancel);
        tvCoinNum = (TextView) view.findViewById(R.id.tv_coin_num);
        tvReceiveName = (TextView) view.findViewById(R.id.tv_receive_name);
        ivCancel.setOnClickListener(view -> {
            dismiss();
        });
        ivCommit.setOnClickListener(view -> {
            // The dialog closes before the callback runs. If setSendAction was never called,
            // confirming just closes the dialog.
            dismiss();
            if (sendAction != null) {
                sendAction.onCommit();
            }
        });
        // Shows the count as a plain decimal number.
        tvCoinNum.setText(String.valueOf(allGiftCount));
        // Shows two lines, the ID first and the nickname second.
        tvReceiveName.setText("ID:" + showId + "\n昵称:" + nickname);
    }

    public void setSendAction(SendAction sendAction) {
        this.sendAction = sendAction;
    }

    /**
     * Called only when the user confirms, never when the dialog is cancelled.
     */
    public interface SendAction {
        void onCommit();
    }
}
