/*
 * A gift panel for a chat: a button opens a horizontal list of gifts fetched from the server, and
 * tapping a gift sends it to the current chat user. Construction inflates the layout, wires the
 * clicks and immediately requests the gift list, which is appended to the adapter when it arrives.
 * A tap goes through an optional confirm dialog into sendGift, whose server result is routed to
 * the host through OnGiftSendViewClickListener. setChatUserId must be called before a gift is
 * tapped, and the view must sit in an AppCompatActivity so the dialog can be shown.
 */
package com.netease.nim.uikit.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.adapter.GiftDiaplayAdapter;
import com.netease.nim.uikit.business.session.data.GiftModel;
import com.netease.nim.uikit.business.session.data.SPDataHelper;
import com.netease.nim.uikit.business.session.http.HttpHelper;
import com.netease.nim.uikit.business.session.http.RequestCallback;
import com.orhanobut.logger.Logger;

import java.util.List;

public class GiftSendView extends ConstraintLayout implements View.OnClickListener {
    private ImageButton iBtnGiftSend;
    private LinearLayout layLinGift;
    private ImageButton iBtnGiftClose;
    private RecyclerView rvGift;
    private BaseQuickAdapter adapter;
    private String chatUserId;//送礼的对象id
    private OnGiftSendViewClickListener listener;
    private Context context;

    public GiftSendView(Context context) {
        this(context, null);
    }

    public GiftSendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the gift request starts however the view is created,
        // including from XML.
        init(context);
    }

    public void setChatUserId(String userId) {
        chatUserId = userId;
    }

    public void setOnGiftSendViewClickListener(OnGiftSendViewClickListener listener) {
        this.listener = listener;
    }

    public void close() {
        layLinGift.setVisibility(GONE);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below find the panel's children.
        LayoutInflater.from(context).inflate(R.layout.imchat_layout_gift_pannel, this, true);
        iBtnGiftSend = findViewById(R.id.ibtn_gift_send);
        layLinGift = findViewById(R.id.lay_lin_gift);
        iBtnGiftClose = layLinGift.findViewById(R.id.ibtn_gift_close);
        rvGift = findViewById(R.id.rv_gift);

        iBtnGiftSend.setOnClickListener(this);
        iBtnGiftClose.setOnClickListener(this);

        initRecyclerView();
        requestGiftData();
    }

    private void initRecyclerView() {
        // Starts empty, and items only appear after requestGiftData succeeds.
        adapter = new GiftDiaplayAdapter(null);
        rvGift.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvGift.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Captures the adapter field, because the callback's own parameter of the same name
            // hides it.
            final BaseQuickAdapter interAdapter = adapter;

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                GiftModel giftModel = (GiftModel) interAdapter.getItem(position);
                // When shouldGiftConfirm() returns true the gift is sent at once. Otherwise the
                // user is asked first.
                if (SPDataHelper.shouldGiftConfirm()) {
                    sendGift(chatUserId, giftModel);
                } else {
                    ChoiceDialog dialog = ChoiceDialog.newInstance("本次消费需要支付：" + giftModel.getDiamonds() + "金币。\n确认支付吗？");
                    dialog.setChoiceItemClickListener(new ChoiceDialog.OnItemClickListener() {
                        @Override
                        public void onClickChoice(int index) {
                            // Both choices send the gift, but only the first also calls
                            // SPDataHelper.neverGiftConfirm() beforehand. Cancel sends nothing.
                            if(index == 0){
                                SPDataHelper.neverGiftConfirm();
                            }
                            sendGift(chatUserId, giftModel);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    // The cast fails with ClassCastException if the view's context is not an
                    // AppCompatActivity.
                    FragmentHelper.showDialog(dialog, ((AppCompatActivity) (getContext())).getSupportFragmentManager());
                }
            }
        });
    }

    private void requestGiftData() {
        HttpHelper.getGiftList(new RequestCallback<List<GiftModel>>() {
            @Override
            public void onSuccess(List<GiftModel> param) {
                // A null list is ignored. Data is appended, so a second successful call would add
                // items after the existing ones.
                if (null == param) return;
                adapter.addData(param);
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                Logger.e("聊天 请求礼物接口失败 :" + msg);
                if (null != e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void sendGift(String chatUserId, GiftModel giftModel) {
        // There are three outcomes. Success passes the same model to onSendGiftSuccess, and code
        // 401 calls onConfirmRecharge. Any other code shows the server message as a toast, and a
        // request failure shows its message too.
        HttpHelper.sendGift(chatUserId, giftModel.getId(), new RequestCallback<NetResult>() {
            @Override
            public void onSuccess(NetResult param) {
                if (param.isSuccess()) {
                    if (null != listener) {
                        listener.onSendGiftSuccess(giftModel);
                    }
                } else if (param.getCode() == 401) {// 需要充值
                    if(null != listener){
                        listener.onConfirmRecharge();
                    }
                }else {
                    ToastHelper.showMsg(param.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastHelper.showMsg(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Compares view references, not ids. Opening also notifies onOpen, while closing here or
        // through close() notifies nobody.
        if (v == iBtnGiftSend) {
            layLinGift.setVisibility(VISIBLE);
            if (null != listener) listener.onOpen();
        } else if (v == iBtnGiftClose) {
            layLinGift.setVisibility(GONE);
        }
    }

    public interface OnGiftSendViewClickListener {
        void onOpen();

        void onSendGiftSuccess(GiftModel giftModel);
        
        void onConfirmRecharge();
    }
}
