/*
 * Dialog that shows the outcome of a claimed red packet. newInstance puts the RedPacketResult into
 * the arguments under "result". initViewEvent reads it back and fills in the sender's head image,
 * the nickname with a fixed suffix, and the diamonds count with a fixed suffix. The detail button
 * opens RedPacketDetailDialog for the same packet and closes this dialog, and cancel only closes
 * it.
 */
package com.fendara.ziv.gossip.room.redpacket.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.room.redpacket.detail.RedPacketDetailDialog;

public class RedPacketResultDialog extends AppDialog {

    public static RedPacketResultDialog newInstance(RedPacketResult result) {

        Bundle bundle = new Bundle();
        // Stored as a Serializable, so RedPacketResult must be Serializable and is restored from
        // the arguments when the fragment is recreated.
        bundle.putSerializable("result",result);

        RedPacketResultDialog fragment = new RedPacketResultDialog();
        fragment.setArguments(bundle);

        return fragment;
    }


    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;

    private RedPacketResult result;

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_redpacket_result, container, false);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();

        result = (RedPacketResult) getArguments().getSerializable("result");

        // With no result in the arguments the views keep their layout defaults and result stays
        // null.
        if (result == null)
            return;

        // Uses the same head-image options as the list rows.
        GlideApp.with(this).load(result.getHead_portrait()).apply(AppInject.getAppComponent().getHeadOptions()).into(iv_head);
        ViewUtils.setText(tv_content,(result.getNickname() + " 发出的红包"));
        ViewUtils.setText(tv_gold_num,(result.getDiamonds() + "金币"));
    }

//    -------------------------------------------------------------------------------------------- Click --------------

    @OnClick(R.id.v_cancel)
    void onClickCancel() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.to_detail)
    void onClickDetail() {
        // The detail dialog is shown through the parent fragment manager using the packet id from
        // the result read in initViewEvent, and then this dialog closes.
        FragmentHelper.showDialog(RedPacketDetailDialog.newInstance(result.getPacket_id()), getParentFragmentManager());
        dismissAllowingStateLoss();
    }

}
