package com.netease.nim.uikit.business.session.actions;

import androidx.appcompat.app.AppCompatActivity;

import com.fendara.commutils.FragmentHelper;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.redpackage.fragment.ChatSendRedPacketDialogFragment;
import com.netease.nim.uikit.business.session.interf.onSendRedPacketSuccessListener;

public class RedPackageAction extends BaseAction implements onSendRedPacketSuccessListener {

    public RedPackageAction() {
        super(R.drawable.nim_message_plus_red_package_selector, R.string.input_panel_red_package);
    }

    /**
     * Opens the send dialog for the current account.
     */
    @Override
    public void onClick() {
        ChatSendRedPacketDialogFragment fragment = ChatSendRedPacketDialogFragment.newInstance(getAccount());
        // Throws ClassCastException unless the hosting activity is an AppCompatActivity.
        FragmentHelper.showDialog(fragment, ((AppCompatActivity) getActivity()).getSupportFragmentManager());
        fragment.setOnSendRedPacketSuccessListener(this);
    }

    @Override
    public void onSendRedPacketSuccess(String packetId, String token, String desc) {

    }
}
