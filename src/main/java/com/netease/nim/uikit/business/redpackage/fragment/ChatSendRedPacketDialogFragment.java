/*
 * Dialog for sending a red packet of diamonds to one user, whose id arrives through the
 * newInstance arguments. While the view is built, it fetches the receiver's profile and the
 * sender's account balance. It also echoes the typed amount digit by digit into place-value
 * fields. On commit it validates the input, asks for confirmation and, when the account is
 * verified, asks for a password. It then signs the request fields and hands them to the presenter;
 * onSendPacketSuccess closes the dialog and reports the packet to the listener.
 */
package com.netease.nim.uikit.business.redpackage.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendara.commutils.NumberConvertUtil;
import com.fendara.commutils.Preconditions;
import com.fendara.commutils.ToastHelper;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.redpackage.contract.RedPacketContract;
import com.netease.nim.uikit.business.redpackage.model.OpenRedPacketModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketModel;
import com.netease.nim.uikit.business.redpackage.net.LocalRepository;
import com.netease.nim.uikit.business.redpackage.presenter.RedPacketPresenter;
import com.netease.nim.uikit.business.session.data.EarningsAccountInfo;
import com.netease.nim.uikit.business.session.http.HttpHelper;
import com.netease.nim.uikit.business.session.http.RequestCallback;
import com.netease.nim.uikit.business.session.interf.onSendRedPacketSuccessListener;
import com.netease.nim.uikit.support.AESBase64EncodeUtil;

/**
 * 发红包
 */

public class ChatSendRedPacketDialogFragment extends AppFragment<RedPacketContract.Presenter> implements RedPacketContract.View, View.OnClickListener {
    View tvPacketRecord;
    ImageView ivClose;
    EditText edDiamond;
    EditText edDiamondAgain;
    EditText edDesc;
    Button button;
    TextView tv_other_nickname;
    TextView tv_other_uid;
    TextView tv_my_diamond;
    /**
     * Place-value displays from the hundred-thousands down to the ones digit of the typed amount;
     * convert fills them and resetMoney clears them.
     */
    TextView tv1, tv10, tv100, tv1000, tv10000, tv100000;
    RedPacketPresenter sendPacketPresenter;
    private String userId;//收红包用户id
    private onSendRedPacketSuccessListener listener;
    /**
     * Both stay null until their requests succeed, and onClick refuses to send while either is
     * missing.
     */
    private EarningsAccountInfo accountInfo;
    private RedPacketUserInfo userInfo;

    @Override
    protected RedPacketContract.Presenter initPresenter() {
        // Returns the presenter built in initViewAndData; AppFragment calls this right after that
        // method, so the value is already set.
        return sendPacketPresenter;
    }

    @Override
    protected void initViewAndData(View view) {
        tvPacketRecord = view.findViewById(R.id.v_record);
        ivClose = view.findViewById(R.id.iv_close);
        edDiamond = view.findViewById(R.id.ed_diamond);
        edDiamondAgain = view.findViewById(R.id.ed_diamond_again);
        edDesc = view.findViewById(R.id.ed_desc);
        button = view.findViewById(R.id.btn_commit_packet);
        tv_other_nickname = view.findViewById(R.id.tv_other_nickname);
        tv_other_uid = view.findViewById(R.id.tv_other_uid);
        tv_my_diamond = view.findViewById(R.id.tv_my_diamond);
        tv100000 = view.findViewById(R.id.tv_100000_value);
        tv10000 = view.findViewById(R.id.tv_10000_value);
        tv1000 = view.findViewById(R.id.tv_1000_value);
        tv100 = view.findViewById(R.id.tv_100_value);
        tv10 = view.findViewById(R.id.tv_10_value);
        tv1 = view.findViewById(R.id.tv_1_value);
        ivClose.setOnClickListener(this);
        tvPacketRecord.setOnClickListener(this);
        button.setOnClickListener(this);
        // Created here so that initPresenter, which runs next, can hand the same instance to
        // AppFragment.
        sendPacketPresenter = new RedPacketPresenter(getActivity());
        sendPacketPresenter.attachView(this);
        // userId was read from the arguments in onCreate, which runs before the view is built.
        // Failures of either request are ignored, leaving the related text blank.
        HttpHelper.getReceiveUserInfo(userId, new RequestCallback<RedPacketUserInfo>() {
            @Override
            public void onSuccess(RedPacketUserInfo param) {
                userInfo = param;
                tv_other_nickname.setText(param.getNickname());
                tv_other_uid.setText("ID:" + param.getU_id());
            }

            @Override
            public void onFailure(int code, String errorMsg, Throwable e) {

            }
        });
        HttpHelper.getAccountMgrInfo(new RequestCallback<EarningsAccountInfo>() {
            @Override
            public void onSuccess(EarningsAccountInfo param) {
                accountInfo = param;
                tv_my_diamond.setText(String.valueOf(accountInfo.getDiamonds()));
            }

            @Override
            public void onFailure(int code, String errorMsg, Throwable e) {

            }
        });
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every place is cleared first, because convert only writes from the leading
                // non-zero digit down. Otherwise digits of a longer earlier amount would stay on
                // screen, for example after deleting a digit.
                resetMoney();
                String money = s.toString();
                if (TextUtils.isEmpty(money))
                    return;
                if (!TextUtils.isDigitsOnly(money)) {//非数字
                    return;
                }
                convert(money);
            }
        };
        edDiamond.addTextChangedListener(textWatcher);
        button.setEnabled(true);
        button.setText("塞进红包");
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.uikit_redpacket_send_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by newInstance, which checks the id with Preconditions before storing it.
        userId = getArguments().getString("userId");
    }

    public static ChatSendRedPacketDialogFragment newInstance(String userId) {
        Preconditions.checkStringNotEmpty(userId, "房间聊天室ID为空");
        ChatSendRedPacketDialogFragment chatDialogFragment = new ChatSendRedPacketDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        chatDialogFragment.setArguments(bundle);
        return chatDialogFragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.v_record) {//红包记录
            presenter.onRecord(userId);
        } else if (id == R.id.btn_commit_packet) {//发红包
            String diamond = edDiamond.getText().toString().trim();
            String desc = edDesc.getText().toString().trim();
            // The confirmation is compared untrimmed, so a trailing space there makes the two
            // entries differ.
            String diamondAgain = edDiamondAgain.getText().toString();
            if (TextUtils.isEmpty(diamond)) {
                ToastHelper.showMsg("金币个数不能为空");
                return;
            }
            if (!diamond.equals(diamondAgain)) {
                ToastHelper.showMsg("两次输入金币数量不一致");
                return;
            }
            // The same default text is applied again in onSendPacketSuccess, so the reported
            // description matches the one sent.
            if (TextUtils.isEmpty(desc))
                desc = "恭喜发财，大吉大利";
            if (accountInfo == null||userInfo==null) {
                ToastHelper.showMsg("账户信息未加载成功");
                return;
            }
            String finalDesc = desc;
            // Nothing is sent until the user confirms the amount and the receiver; an is_verify
            // value of 1 makes sendRedPacket ask for a payment password.
            showDialog(RedPacketTipDialog.newInstance(diamond, userInfo.getNickname() + "(ID:" + userInfo.getU_id() + ")", new RedPacketTipDialog.CallBack() {
                @Override
                public void sure() {
                    int is_verify = accountInfo.getIs_verify();
                    sendRedPacket(finalDesc, diamond, is_verify == 1);
                }
            }));
        }
    }

    public void sendRedPacket(String finalDesc, String diamond, boolean verified) {
        // Seconds since the epoch, as text. The signed value keeps its first 3 and last 5
        // characters, so "1234567890" becomes "12367890", while onCommit receives the full string.
        String timeStamp = "" + System.currentTimeMillis() / 1000;
        String timestamp = timeStamp.substring(0, 3) + timeStamp.substring(timeStamp.length() - 5);
        //计算签名
        String token = new LocalRepository(getContext()).getToken();
        // Without verification, the password key is signed with an empty value and null is passed
        // to onCommit.
        if (!verified) {//无需支付密码
            String sign = AESBase64EncodeUtil.encode("access_token=" + token + "&des=" + finalDesc + "&diamonds="
                    + diamond + "&password=" + "&timestamp=" + timestamp + "&user_id=" + userId + "&version=BuildConfig.VERSION_NAME");
            presenter.onCommit(userId, diamond, finalDesc, null, timeStamp, "BuildConfig.VERSION_NAME", sign);
        } else {
            // Only onPositive sends; onNegative abandons the packet.
            PasswordDialog passwordDialog = PasswordDialog.newInstance();
            passwordDialog.setDialogClickListener(new PasswordDialog.DialogClickListener() {
                @Override
                public void onPositive(String password) {
                    String sign = AESBase64EncodeUtil.encode("access_token=" + token + "&des=" + finalDesc + "&diamonds="
                            + diamond + "&password=" + password + "&timestamp=" + timestamp + "&user_id=" + userId + "&version=BuildConfig.VERSION_NAME");
                    presenter.onCommit(userId, diamond, finalDesc, password, timeStamp, "BuildConfig.VERSION_NAME", sign);
                }

                @Override
                public void onNegative() {
                }
            });
            // Casts the host to AppCompatActivity to reach its support fragment manager.
            passwordDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onOpenPacketSuccess(OpenRedPacketModel openRedPacketModel) {

    }

    @Override
    public void onOpenFailed(String des) {

    }

    @Override
    public void onSendPacketSuccess(RedPacketModel redPacketModel) {
        //发送红包成功,隐藏Dialog,发送消息
        dismissAllowingStateLoss();
        // Re-reads the description field with the same default as onClick, so the reported text
        // matches the one that was sent.
        String desc = edDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc))
            desc = "恭喜发财，大吉大利";
        // The listener must be set through setOnSendRedPacketSuccessListener before a send can
        // succeed.
        listener.onSendRedPacketSuccess(redPacketModel.getPacket_id(), desc, "2");
    }

    public void setOnSendRedPacketSuccessListener(onSendRedPacketSuccessListener listener) {
        this.listener = listener;
    }

    private void convert(String number) {
        int num = Integer.parseInt(number);

        // Peels off each place by dividing and then subtracting, so 123456 gives 1, 2, 3, 4, 5 and
        // 6. Amounts of a million or more leave num100000 above 9; for example, 1234567 gives 12
        // there.
        int num100000 = num / 100000;
        int num2 = num - (100000 * num100000);

        int num10000 = num2 / 10000;
        int num3 = num2 - (10000 * num10000);

        int num1000 = num3 / 1000;
        int num4 = num3 - (1000 * num1000);

        int num100 = num4 / 100;
        int num5 = num4 - (100 * num100);

        int num10 = num5 / 10;
        int num1 = num5 - (10 * num10);
        // Each flag records that a higher place was shown, so zeros below the leading digit are
        // still written. For 305, the hundreds, tens and ones show 3, 0 and 5, while the three
        // higher places stay blank. An amount of 0 writes nothing at all.
        boolean flag100000 = false;
        boolean flag10000 = false;
        boolean flag1000 = false;
        boolean flag100 = false;
        boolean flag10 = false;
        if (num100000 != 0) {
            tv100000.setText(NumberConvertUtil.convertMoneyNumber(num100000));
            flag100000 = true;
        }
        if (num10000 != 0 || flag100000) {
            tv10000.setText(NumberConvertUtil.convertMoneyNumber(num10000));
            flag10000 = true;
        }
        if (num1000 != 0 || flag10000) {
            tv1000.setText(NumberConvertUtil.convertMoneyNumber(num1000));
            flag1000 = true;
        }
        if (num100 != 0 || flag1000) {
            tv100.setText(NumberConvertUtil.convertMoneyNumber(num100));
            flag100 = true;
        }
        if (num10 != 0 || flag100) {
            tv10.setText(NumberConvertUtil.convertMoneyNumber(num10));
            flag10 = true;
        }
        if (num1 != 0 || flag10) {
            tv1.setText(NumberConvertUtil.convertMoneyNumber(num1));
        }
    }

    private void resetMoney() {
        tv100000.setText("");
        tv10000.setText("");
        tv1000.setText("");
        tv100.setText("");
        tv10.setText("");
        tv1.setText("");
    }
}
