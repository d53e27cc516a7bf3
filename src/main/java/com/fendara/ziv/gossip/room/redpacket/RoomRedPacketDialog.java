/*
 * Dialog fragment for sending a red packet into a room chat: coins per packet, packet count, an
 * optional blessing and an expiry in minutes. A text watcher keeps the send button enabled,
 * labelled with the total, only while both numbers are non-zero. Pressing it opens a confirmation
 * dialog whose right button calls the presenter's onCommit. onSendPacketSuccess then closes the
 * dialog. The room chat id is read from the arguments that newInstance sets, so the fragment must
 * be built through newInstance.
 */
package com.fendara.ziv.gossip.room.redpacket;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.Preconditions;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.room.redpacket.record.RedPacketRecordDialog;

import javax.inject.Inject;

public class RoomRedPacketDialog extends AppFragment<RoomRedPacketContract.Presenter> implements RoomRedPacketContract.View {

    @BindView(R.id.ed_diamond)
    EditText edDiamond;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_desc)
    EditText edDesc;
    @BindView(R.id.btn_commit_packet)
    Button btn_commit_packet;
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    
    /**
     * initPresenter dereferences this field, so it must already be injected when initPresenter is
     * called.
     */
    @Inject
    RoomRedPacketPresenter sendPacketPresenter;
    private String chatId;
    /**
     * Expiry passed to onCommit. It starts at 3 and is changed through SelectMinuteDialog.
     */
    private int minute;

    public static RoomRedPacketDialog newInstance(String chatId) {
        // Rejects an empty room chat id when the dialog is created.
        Preconditions.checkStringNotEmpty(chatId, "房间聊天室ID为空");
        Bundle args = new Bundle();
        args.putString("EXTRA_ROOM_ID", chatId);
        RoomRedPacketDialog fragment = new RoomRedPacketDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RoomRedPacketContract.Presenter initPresenter() {
        sendPacketPresenter.attachView(this);
        return sendPacketPresenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only set when the fragment comes from newInstance.
        this.chatId = getArguments().getString("EXTRA_ROOM_ID");
        
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // One watcher serves both fields and re-reads both texts on each change, so editing either
        // field updates the button.
        TextWatcher listenText = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String coinstr = edDiamond.getText().toString();
                String countstr = edNumber.getText().toString();
                if (!TextUtils.isEmpty(coinstr) && !TextUtils.isEmpty(countstr)) {
                    Integer coin = Integer.valueOf(coinstr);
                    Integer counts = Integer.valueOf(countstr);
                    // For example, 10 coins and 5 packets label the button "发出红包(50金币)". A zero in
                    // either field disables the button and clears its text.
                    if (coin != 0 && counts != 0) {
                        btn_commit_packet.setText(String.format("发出红包(%d金币)", coin * counts));
                        btn_commit_packet.setEnabled(true);
                    } else {
                        btn_commit_packet.setEnabled(false);
                        btn_commit_packet.setText("");
                    }
                } else {
                    btn_commit_packet.setEnabled(false);
                    btn_commit_packet.setText("");
                }
            }
        };
        edDiamond.addTextChangedListener(listenText);
        edNumber.addTextChangedListener(listenText);
        //默认不可点击
        btn_commit_packet.setEnabled(false);
        btn_commit_packet.setText("");

        // Default expiry, shown until the user picks another value.
        minute = 3;
        tv_countdown.setText(minute + "分钟");
    }

    @OnClick({R.id.tv_countdown, R.id.iv_close, R.id.v_record, R.id.btn_commit_packet})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.v_record:
                // Opens the record list through the parent fragment manager, then closes this
                // dialog.
                FragmentHelper.showDialog(RedPacketRecordDialog.newInstance(), getParentFragmentManager());
                dismissAllowingStateLoss();
                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_countdown:
                // The callback stores the chosen minutes for the next commit and refreshes the
                // label.
                showDialog(SelectMinuteDialog.newInstance(new SelectMinuteDialog.CallBack() {
                    @Override
                    public void select(int minute0) {
                        minute = minute0;
                        tv_countdown.setText(minute + "分钟");
                    }
                }));
                break;
            case R.id.btn_commit_packet:
                //点击后发出红包
                String inputdiamond = edDiamond.getText().toString().trim();
                String redpacketcount = edNumber.getText().toString().trim();
                String redpacketdesc = edDesc.getText().toString().trim();
                // The click re-checks the trimmed text on its own rather than trusting the
                // button's enabled state.
                if (!TextUtils.isEmpty(inputdiamond) && !TextUtils.isEmpty(redpacketcount)) {
                    if (TextUtils.isEmpty(redpacketdesc)) {
                        redpacketdesc = "恭喜发财，大吉大利";
                    }
                    Integer c0 = Integer.valueOf(inputdiamond);
                    Integer c1 = Integer.valueOf(redpacketcount);
                    // The prompt is built in pieces so the highlight spans start and end on piece
                    // boundaries. With 10 coins × 5 packets, v2 is "您确认要消耗50金币", highlighted from
                    // offset 4 (just after "您确认要") to its end. The second span covers just "5个",
                    // between v4 and v5.
                    String v0 = "您确认要消耗";
                    String v1 = String.valueOf(c0 * c1) + "金币";
                    String v2 = v0 + v1;
                    String v3 = "，发出";
                    String v4 = v2 + v3;
                    String v5 = v4 + redpacketcount + "个";
                    String v6 = v5 + "红包吗？红包发出后金币将从你的账户扣除并且行为不可逆哦~";
                    Spannable spannableString = new SpannableStringBuilder(v6);
                    // 高亮"消耗...金币"和红包个数
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EA3832")), 4, v2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EA3832")), v4.length(), v5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A final copy, so the anonymous callback can capture the description after
                    // the default may have replaced it.
                    String finalRedpacketdesc = redpacketdesc;
                    showDialog(NoticeSureDialog.newInstance("温馨提示", spannableString, "取消", "确认并发出", new NoticeSureDialog.CallBack() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {
                            // Passes the trimmed strings rather than the parsed numbers. minute is
                            // read when the user confirms, not when the prompt opened.
                            presenter.onCommit(chatId, inputdiamond, redpacketcount, minute, finalRedpacketdesc);
                        }
                    }));
                } else {
                    ToastHelper.showMsg("金币和红包个数均不能为空");
                }
                break;
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_room_redpacket_send;
    }


    @Override
    public void onSendPacketSuccess() {
        // Closes the dialog, then shows the success toast.
        dismissAllowingStateLoss();
        showToast("发送成功");
    }
}
