/*
 * Shows one red packet: the id taken from the launch bundle is passed to the presenter's
 * loadDetail, and its onDetail answer fills four text views. Whether the packet was sent or
 * received decides how the other side's name is worded. The state wording comes from stateText,
 * which the record list's rows also use, so both screens name a state the same way.
 */
package com.netease.nim.uikit.business.redpackage.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fendara.appcomm.RouteContants;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.redpackage.contract.RedPacketRecordContract;
import com.netease.nim.uikit.business.redpackage.fragment.ProgressDialog;
import com.netease.nim.uikit.business.redpackage.model.RedPacketSendRecordModel;
import com.netease.nim.uikit.business.redpackage.presenter.RedPacketRecordPresenter;

/**
 * 红包详情: one private red packet (extra INTENT_EXTRA_PACKET_ID), sent or received by the user:
 * the other side, the wish, the diamonds and whether it was opened.
 */
@Route(path = RouteContants.RED_PACKAGE_DETAIL)
public class RedPacketDetailActivity extends AppActivity<RedPacketRecordContract.Presenter>
        implements RedPacketRecordContract.View {
    private String packetId;
    private TextView tvNickname;
    private TextView tvDesc;
    private TextView tvDiamond;
    private TextView tvState;

    @Override
    protected void initParams(Bundle bundle) {
        // Null when the extra is absent; the presenter's search then matches no packet and ends in
        // the 红包不存在 toast instead of onDetail.
        packetId = bundle.getString("INTENT_EXTRA_PACKET_ID");
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.uikit_redpacket_detail;
    }

    @Override
    protected void initViewAndData() {
        tvNickname = findViewById(R.id.tv_nickname);
        tvDesc = findViewById(R.id.tv_desc);
        tvDiamond = findViewById(R.id.tv_diamond);
        tvState = findViewById(R.id.tv_state);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected RedPacketRecordContract.Presenter initPresenter() {
        RedPacketRecordPresenter presenter = new RedPacketRecordPresenter(this);
        // attachView gives the presenter this screen as the view it reports to, so it is done
        // before the presenter is returned and used.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewEvent() {
        presenter.loadDetail(packetId);
    }

    @Override
    public void onDetail(RedPacketSendRecordModel.PacketBean packet, boolean sent) {
        // Sent packets name the receiver and received ones the sender, e.g. nickname 小明 gives 发给小明
        // when sent and 小明的红包 when received.
        tvNickname.setText(sent ? "发给" + packet.getNickname() : packet.getNickname() + "的红包");
        tvDesc.setText(packet.getDes());
        // The diamonds count is shown with the 金币 unit, e.g. 20 gives 20金币.
        tvDiamond.setText(packet.getDiamonds() + "金币");
        tvState.setText(stateText(packet.getState()));
    }

    /**
     * The packet's state as the chat's red-packet message names it.
     */
    static String stateText(int state) {
        // Any state other than 1 or 3, including 0 and unknown codes, reads 待领取.
        if (state == 1) {
            return "已领取";
        } else if (state == 3) {
            return "已退回";
        }
        return "待领取";
    }

    @Override
    protected DialogFragment getLoadingDialog() {
        return new ProgressDialog();
    }
}
