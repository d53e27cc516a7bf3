/*
 * Shows a red-packet chat message as one of two cards, an outgoing one or an incoming one, and
 * handles taps on it. bindContentView reads the RedPacketAttachment from the message, stores it in
 * a field, and picks the icon and label from its is_opened value. onItemClick and
 * onOpenRedPacketSuccess both use that stored attachment, so they assume a bind has already run. A
 * tap either routes to the packet detail screen or opens OpenRedPacketDialogFragment. When that
 * dialog reports success, the new status is written back to the message, saved through MsgService,
 * and the card is rebound.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.redpackage.fragment.OpenRedPacketDialogFragment;
import com.netease.nim.uikit.business.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.business.session.interf.onOpenRedPacketSuccessListener;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.orhanobut.logger.Logger;

/**
 * 红包消息的展示UI组件
 */

public class MsgViewHolderRedPacket extends MsgViewHolderBase implements onOpenRedPacketSuccessListener {
    private TextView revContentText;
    /**
     * Reassigned from the current message on every bind and shared by the click and success
     * callbacks, so it always reflects the most recently bound message.
     */
    RedPacketAttachment attachment;

    private TextView sendContentText;
    private ImageView ivImageSend;
    private TextView sendType;
    private RelativeLayout sendView;
    private ImageView ivImageRev;
    private TextView revType;
    private RelativeLayout revView;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_red_packet;
    }

    @Override
    protected void inflateContentView() {
        // One layout holds both a send card and a receive card. Each bind shows one and hides the
        // other, which matters because a holder is reused across messages of either direction.
        sendView = findViewById(R.id.rl_send);
        sendContentText = (TextView) findViewById(R.id.tv_bri_mess_send);
        sendType = (TextView) findViewById(R.id.tv_bri_target_send);
        ivImageSend = (ImageView) findViewById(R.id.iv_image_send);

        revView = findViewById(R.id.rl_rev);
        revContentText = (TextView) findViewById(R.id.tv_bri_mess_rev);
        revType = (TextView) findViewById(R.id.tv_bri_target_rev);
        ivImageRev = (ImageView) findViewById(R.id.iv_image_rev);

    }

    @Override
    protected void bindContentView() {


        attachment = (RedPacketAttachment) message.getAttachment();

        Logger.e("bindContentView 消息打印L: " + attachment.toJson(true));
        if (message.getDirect() == MsgDirectionEnum.Out) {
            sendView.setVisibility(View.VISIBLE);
            revView.setVisibility(View.GONE);
            sendContentText.setText(attachment.getRpTitle());
            // Status "1" shows the opened icon with the claimed label, and "3" shows the opened
            // icon with the returned label. Null or any other value falls through to the unopened
            // icon and the claim prompt; for example, is_opened "2" shows "领取红包".
            if (attachment.getIs_opened() != null && attachment.getIs_opened().equals("1")) {
                ivImageSend.setImageResource(R.drawable.icon_send_red_packet_opened);
                sendType.setText("已领取");
            } else if (attachment.getIs_opened() != null && attachment.getIs_opened().equals("3")) {
                ivImageSend.setImageResource(R.drawable.icon_send_red_packet_opened);
                sendType.setText("已退回");
            } else {
                ivImageSend.setImageResource(R.drawable.icon_send_red_packet);
                sendType.setText("领取红包");
            }

        } else if (message.getDirect() == MsgDirectionEnum.In) {
            sendView.setVisibility(View.GONE);
            revView.setVisibility(View.VISIBLE);
            revContentText.setText(attachment.getRpTitle());
            // Same three-way status mapping as the outgoing card, using the receive-side icons.
            if (attachment.getIs_opened() != null && attachment.getIs_opened().equals("1")) {
                ivImageRev.setImageResource(R.drawable.icon_receive_red_packet_opened);
                revType.setText("已领取");
            } else if (attachment.getIs_opened() != null && attachment.getIs_opened().equals("3")) {
                ivImageRev.setImageResource(R.drawable.icon_receive_red_packet_opened);
                revType.setText("已退回");
            } else {
                ivImageRev.setImageResource(R.drawable.icon_receive_red_packet);
                revType.setText("领取红包");
            }
        }


    }

    @Override
    protected void onItemClick() {
        Logger.e("onItemClick 消息打印L: " + attachment.toJson(true));
        // Any exception in here, such as a context that is not an
        // AppCompatActivity, ends in the data-error toast instead of navigation or a dialog.
        try {
            // Outgoing packets always go to the detail screen, whatever their status, passing the
            // packet id and isDetail=true through the "/app/detail" route.
            if (message.getDirect() == MsgDirectionEnum.Out) {
                ARouter.getInstance().build("/app/detail").
                        withString("INTENT_EXTRA_PACKET_ID", attachment.getRpId())
                        .withBoolean("isDetail", true)
                        .navigation();
            } else {
                /**
                 * 接收
                 */
                if ("1".equals(attachment.getIs_opened())) {
                    // An incoming packet that is already claimed ("1") opens the detail screen,
                    // and one with status "3" does nothing on tap. Anything else, including a null
                    // status, opens the open-packet dialog.
                    ARouter.getInstance().build("/app/detail").
                            withString("INTENT_EXTRA_PACKET_ID", attachment.getRpId())
                            .withBoolean("isDetail", true)
                            .navigation();

                } else if (!"3".equals(attachment.getIs_opened())) {

                    // The dialog receives the packet id and title from the cached attachment, and
                    // the host context is cast to AppCompatActivity to reach its fragment manager.
                    OpenRedPacketDialogFragment dialogFragment = OpenRedPacketDialogFragment.newInstance(attachment.getRpId(), attachment.getRpTitle());
                    FragmentHelper.showDialog(dialogFragment, ((AppCompatActivity) context).getSupportFragmentManager());

                    // The listener is attached only after showDialog returns; a successful open
                    // then calls back into onOpenRedPacketSuccess on this holder.
                    dialogFragment.setOnOpenRedPacketSuccessListener(MsgViewHolderRedPacket.this);
                }

            }
        } catch (Exception e) {
            ToastHelper.showMessage("数据异常");
        }



    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    @Override
    public void onOpenRedPacketSuccess(String rpId, String isOpened) {
        // Marks the message as successful, puts the new status on the cached attachment and back
        // on the message, and persists it with updateIMMessageStatus. It then calls
        // bindContentView so the card switches icon and label at once; for example, isOpened "1"
        // turns the label into "已领取".
        message.setStatus(MsgStatusEnum.success);
        attachment.setIs_opened(isOpened);
        message.setAttachment(attachment);
        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        bindContentView();

    }

}
