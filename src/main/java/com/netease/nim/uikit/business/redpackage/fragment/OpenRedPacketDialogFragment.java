/*
 * Shows an opened red packet's message and lets the user either close the dialog or tap the
 * background image to claim the packet. newInstance must be used to create it: it puts the packet
 * id and message into the arguments, which onCreate then reads into fields. initViewAndData binds
 * the views, creates a RedPacketPresenter and attaches this fragment as its view. The presenter
 * calls back with the result of the open request, and each result is forwarded to the listener set
 * through setOnOpenRedPacketSuccessListener.
 */
package com.netease.nim.uikit.business.redpackage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.redpackage.contract.RedPacketContract;
import com.netease.nim.uikit.business.redpackage.model.OpenRedPacketModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketModel;
import com.netease.nim.uikit.business.redpackage.presenter.RedPacketPresenter;
import com.netease.nim.uikit.business.session.interf.onOpenRedPacketSuccessListener;
import com.orhanobut.logger.Logger;

public class OpenRedPacketDialogFragment extends AppFragment<RedPacketContract.Presenter> implements RedPacketContract.View
        , View.OnClickListener {
    RedPacketPresenter sendPacketPresenter;

    @Override
    protected RedPacketContract.Presenter initPresenter() {
        return sendPacketPresenter;
    }

    ImageView ivClose;
    ImageView ivBg;
    TextView tv_content;
    private String packetId;
    private String content;

    @Override
    protected void initViewAndData(View view) {

        ivClose = view.findViewById(R.id.iv_close);
        ivBg = view.findViewById(R.id.iv_bg);
        tv_content = view.findViewById(R.id.tv_content);
        ivClose.setOnClickListener(this);
        ivBg.setOnClickListener(this);
        sendPacketPresenter = new RedPacketPresenter(getActivity());
        sendPacketPresenter.attachView(this);
        tv_content.setText(this.content);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.open_redpacket_send_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is non-null only when the fragment was built through newInstance.
        packetId = bundle.getString("packetId");
        content = bundle.getString("content");
    }

    public static OpenRedPacketDialogFragment newInstance(String packetId, String content) {

        OpenRedPacketDialogFragment fragment = new OpenRedPacketDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("packetId", packetId);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.iv_bg) {
            // Only the background image starts the open request; the result arrives later through
            // one of the callbacks below.
            presenter.openRedPacket(packetId);
        }
    }

    @Override
    public void onSendPacketSuccess(RedPacketModel sendRecordModel) {
        dismissAllowingStateLoss();
    }

    /**
     * On success, closes the dialog, reports status "1" to the listener, then routes to
     * "/app/detail" with the packet id and isDetail set to true.
     */
    @Override
    public void onOpenPacketSuccess(OpenRedPacketModel openRedPacketModel) {
        dismissAllowingStateLoss();
        // The listener is called without a null check, so it must be set before the open request
        // completes.
        listener.onOpenRedPacketSuccess(packetId, "1");
        ARouter.getInstance().build("/app/detail")
                .withString("INTENT_EXTRA_PACKET_ID", packetId)
                .withBoolean("isDetail", true)
                .navigation();
        Logger.e("SendRedPacketTask : 开红包成功");
    }

    /**
     * Reports status "3" for a timeout and leaves the dialog on screen, unlike the success and
     * failure paths.
     */
    @Override
    public void onOpenPacketTimeOut() {
        listener.onOpenRedPacketSuccess(packetId, "3");
    }

    /**
     * A failure only closes the dialog; the listener is not told.
     */
    @Override
    public void onOpenFailed(String msg) {
        dismissAllowingStateLoss();
    }

    private onOpenRedPacketSuccessListener listener;

    public void setOnOpenRedPacketSuccessListener(onOpenRedPacketSuccessListener listener) {
        this.listener = listener;
    }

}
