/*
 * Input-panel action for red packets. onClick opens the send dialog for the current chat account
 * and registers this action as its success listener. When the dialog reports success, the packet
 * data is wrapped in a RedPacketAttachment and sent to the same account as a one-to-one custom
 * message.
 */
package com.netease.nim.uikit.business.session.actions;

import androidx.appcompat.app.AppCompatActivity;

import com.fendara.commutils.FragmentHelper;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.redpackage.fragment.ChatSendRedPacketDialogFragment;
import com.netease.nim.uikit.business.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.business.session.interf.onSendRedPacketSuccessListener;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class RedPackageAction extends BaseAction implements onSendRedPacketSuccessListener {

    public RedPackageAction() {
        super(R.drawable.nim_message_plus_red_package_selector, R.string.input_panel_red_package);
    }

    @Override
    public void onClick() {
        ChatSendRedPacketDialogFragment fragment = ChatSendRedPacketDialogFragment.newInstance(getAccount());
        // The host activity is cast to AppCompatActivity to reach the support fragment manager; a
        // host of any other type throws ClassCastException here.
        FragmentHelper.showDialog(fragment, ((AppCompatActivity) getActivity()).getSupportFragmentManager());
        fragment.setOnSendRedPacketSuccessListener(this);
    }

    /**
     * The sent packet goes into the chat as a red-packet message, as the dialog reports it: its id,
     * its wish and its state.
     */
    @Override
    public void onSendRedPacketSuccess(String packetId, String desc, String isOpened) {
        // 110 is the same value as CustomAttachmentType.RedPacket; the attachment carries the
        // packet id, wish and opened state exactly as the dialog passed them.
        RedPacketAttachment attachment = new RedPacketAttachment(110);
        attachment.setRpId(packetId);
        attachment.setRpTitle(desc);
        attachment.setIs_opened(isOpened);
        sendMessage(MessageBuilder.createCustomMessage(getAccount(), SessionTypeEnum.P2P, "发来了一个红包", attachment));
    }
}
