/*
 * Shows one play order's detail screen and forwards taps on its action buttons, head, complaint
 * and chat entries to OrderDetailPresenter. The order id and a from-chat flag travel as Intent
 * extras built by start. initPresenter reads them and passes the id to the presenter through
 * attachView. bindDetailData and setMessageNum are the view callbacks that fill the screen, and
 * bindDetailData first runs controlStatusView to pick the tip box, progress icon and the labels,
 * visibility and enabled state of the two action buttons from the order state and whether the
 * viewer placed the order. A RESULT_OK from a child screen makes the presenter refetch the detail.
 */
package com.fendara.ziv.gossip.play.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.play.model.OrderDetailModel;

import javax.inject.Inject;

public class OrderDetailActivity extends AppActivity<OrderDetailContract.Presenter>
        implements OrderDetailContract.View {

    // 从聊天页进入时为true，点击聊天入口直接关闭当前页面
    private boolean from_chat;

    /**
     * Filled through the app component in initViewAndData. initPresenter calls attachView on this
     * field, so injection must have happened before initPresenter runs or that call hits a null
     * reference.
     */
    @Inject
    OrderDetailPresenter presenter;

    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.tv_left_action)
    TextView tv_left_action;
    @BindView(R.id.tv_right_action)
    TextView tv_right_action;

    @BindView(R.id.v_progress)
    View v_progress;
    @BindView(R.id.iv_status)
    ImageView iv_status;

    @BindView(R.id.v_tip)
    View v_tip;
    @BindView(R.id.tv_tip_status)
    TextView tv_tip_status;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;

    @BindView(R.id.iv_game_logo)
    ImageView iv_game_logo;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;

    // 申诉
    @BindView(R.id.v_complain)
    View v_complain;
    // 代金券
    @BindView(R.id.v_coupon)
    View v_coupon;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;

    /**
     * The extra keys EXTRA_ORDER_ID and from_chat must match the keys read in initPresenter; a
     * mismatch quietly yields the defaults 0 and false.
     */
    public static void start(Context context, int orderId, boolean from_chat) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("EXTRA_ORDER_ID", orderId);
        intent.putExtra("from_chat", from_chat);
        context.startActivity(intent);
    }

    @Override
    protected OrderDetailContract.Presenter initPresenter() {
        // Falls back to 0 when the extra is absent, and that 0 is handed to the presenter
        // unchanged.
        int orderId = getIntent().getIntExtra("EXTRA_ORDER_ID", 0);
        from_chat = getIntent().getBooleanExtra("from_chat", false);
        // The order id reaches the presenter only through this call; the activity keeps no copy of
        // it.
        presenter.attachView(this, orderId);
        return presenter;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_play_order_detail;
    }

    @Override
    protected void initViewAndData() {
        // Injects the presenter field from the app-wide component; see the ordering rule on that
        // field.
        AppInject.getAppComponent().inject(this);
    }

    @Override
    public void setMessageNum(int unNum) {
        // Caps the badge text: 7 shows 7, 99 shows 99, and 100 or more shows 99+. Zero or negative
        // counts hide the badge instead of showing a number.
        tv_msg_num.setText(unNum < 100 ? String.valueOf(unNum) : "99+");
        tv_msg_num.setVisibility(unNum > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call overwrites the text and images, so rebinding after a refresh replaces the earlier
     * values. The complaint entry is the exception: it is shown here but never hidden.
     */
    @Override
    public void bindDetailData(OrderDetailModel data) {
        // 订单状态
        controlStatusView(data);
        // 头像
        GlideApp.with(this)
                .load(data.getHead_portrait())
                .apply(AppInject.getAppComponent().getHeadOptions())
                .into(iv_head);
        // 昵称
        ViewUtils.setText(tv_user_name, data.getNickname());
        // 游戏图标
        GlideApp.with(this)
                .load(data.getGame_logo())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(10.0F))))
                .into(iv_game_logo);
        // 游戏名
        ViewUtils.setText(tv_game_name, data.getGame_name());
        // 价格
        ViewUtils.setText(tv_price, data.getPrice());
        // 单位
        ViewUtils.setText(tv_unit, data.getUnit());
        // 数量
        tv_num.setText("x" + data.getNum());
        // 单号
        ViewUtils.setText(tv_order_num, data.getOrder_num());
        // 备注
        tv_remark.setText(TextUtils.isEmpty(data.getRemark()) ? "无备注" : data.getRemark());
        // 总金额
        ViewUtils.setText(tv_all_money, data.getTotal_price());

        // The complaint entry appears only for the placer (is_place_order 1) who has not yet
        // complained (is_complaint 0). Nothing here sets it back to hidden, so in every other case
        // it keeps its earlier visibility.
        if (data.getIs_place_order() == 1 && data.getIs_complaint() == 0) {
            v_complain.setVisibility(View.VISIBLE);
        }

        // A positive ticket price shows the coupon row with a minus sign, so 5 becomes -5; zero or
        // a negative value hides the row.
        if (data.getTicket_price() > 0) {
            v_coupon.setVisibility(View.VISIBLE);
            tv_coupon_money.setText("-" + data.getTicket_price());
        } else {
            v_coupon.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the numeric order state to the progress bar and icon, the tip box and the two action
     * buttons, with separate texts for the placer and the taker of the order.
     */
    private void controlStatusView(OrderDetailModel data) {
        int status = data.getState();
        // Only the value 1 counts as the placer; any other value takes the taker branch in every
        // case below.
        boolean is_place_order = data.getIs_place_order() == 1;
        // Read only by the taker branches of states 5 and 6, where it enables or disables the
        // right button.
        boolean can_apply = data.getApply_finish() == 1;

        // Both buttons are re-enabled first because states 1 and 11 disable the right one and
        // states 5 and 6 may. Without this reset, a disabled button would stay disabled after the
        // data is rebound with a new state.
        tv_left_action.setEnabled(true);
        tv_right_action.setEnabled(true);

        // There is no default branch, so a state outside 1 to 13 leaves the progress, tip and
        // button views exactly as they were.
        switch (status) {
            case 1://待接单
                v_progress.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_wait);
                v_tip.setVisibility(View.GONE);//不显示订单提示
                tv_left_action.setVisibility(View.VISIBLE);
                tv_right_action.setVisibility(View.VISIBLE);
                // The placer sees the right button shown but disabled while the order waits; the
                // taker gets it enabled.
                if (is_place_order) {//发单人
                    tv_left_action.setText("取消订单");
                    tv_right_action.setText("完成订单");
                    tv_right_action.setEnabled(false);
                } else {//接单人
                    tv_left_action.setText("拒绝此单");
                    tv_right_action.setText("确认接单");
                    tv_right_action.setEnabled(true);
                }
                break;
            case 2://已取消
                // States 2, 3, 4, 9 and 10 hide the progress bar without setting iv_status, and
                // hide the left button for both roles. Only the placer keeps a visible right
                // button, relabelled 再次下单.
                v_progress.setVisibility(View.GONE);
                v_tip.setVisibility(View.VISIBLE);
                tv_tip_status.setText("订单已取消");
                tv_left_action.setVisibility(View.INVISIBLE);
                if (is_place_order) {//发单人
                    tv_tip_content.setText("您已取消订单");
                    tv_right_action.setText("再次下单");
                    tv_right_action.setVisibility(View.VISIBLE);
                } else {//接单人
                    tv_tip_content.setText("对方已取消订单，订单已关闭");
                    tv_right_action.setVisibility(View.INVISIBLE);
                }
                break;
            case 3://已拒绝
                v_progress.setVisibility(View.GONE);
                v_tip.setVisibility(View.VISIBLE);
                tv_tip_status.setText("订单已关闭");
                tv_left_action.setVisibility(View.INVISIBLE);
                if (is_place_order) {//发单人
                    tv_tip_content.setText("对方已拒绝您的订单，金币已退回您的账户");
                    tv_right_action.setText("再次下单");
                    tv_right_action.setVisibility(View.VISIBLE);
                } else {//接单人
                    tv_tip_content.setText("您已拒绝对方的订单");
                    tv_right_action.setVisibility(View.INVISIBLE);
                }
                break;
            case 4://已过期
                v_progress.setVisibility(View.GONE);
                v_tip.setVisibility(View.VISIBLE);
                tv_tip_status.setText("订单已关闭");
                tv_left_action.setVisibility(View.INVISIBLE);
                if (is_place_order) {//发单人
                    tv_tip_content.setText("对方长时间未确认，系统已自动拒绝，金币已退回您的账户");
                    tv_right_action.setText("再次下单");
                    tv_right_action.setVisibility(View.VISIBLE);
                } else {//接单人
                    tv_tip_content.setText("由于长时间未确认，系统已自动拒绝");
                    tv_right_action.setVisibility(View.INVISIBLE);
                }
                break;
            case 5://进行中
                v_progress.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_ing);
                v_tip.setVisibility(View.GONE);
                tv_left_action.setVisibility(View.VISIBLE);
                tv_right_action.setVisibility(View.VISIBLE);
                // In state 5 the placer's right button stays enabled from the reset above; the
                // taker's follows can_apply.
                if (is_place_order) {//发单人
                    tv_left_action.setText("申请退款");
                    tv_right_action.setText("完成订单");
                } else {//接单人
                    tv_left_action.setText("退款此订单");
                    tv_right_action.setText("申请结算");
                    tv_right_action.setEnabled(can_apply);
                }
                break;
            case 6://退款拒绝
                v_progress.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_ing);
                v_tip.setVisibility(View.VISIBLE);
                tv_left_action.setVisibility(View.VISIBLE);
                tv_right_action.setVisibility(View.VISIBLE);
                // In state 6 the tip box is shown with role-specific texts, and both buttons stay
                // visible for both roles.
                if (is_place_order) {//发单人
                    tv_tip_status.setText("退款失败");
                    tv_tip_content.setText("对方拒绝退款请求");
                    tv_left_action.setText("联系客服");
                    tv_right_action.setText("完成订单");
                } else {//接单人
                    tv_tip_status.setText("拒绝退款");
                    tv_tip_content.setText("您已拒绝对方的退款申请，如有需要点击下方[退款订单]主动退款");
                    tv_left_action.setText("退款此订单");
                    tv_right_action.setText("申请结算");
                    tv_right_action.setEnabled(can_apply);
                }
                break;
            case 7://结算审核中
                v_progress.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_ing);
                v_tip.setVisibility(View.VISIBLE);
                tv_left_action.setVisibility(View.VISIBLE);
                tv_tip_status.setText("结算审核中");
                // Left visibility is set before this branch and set again inside it; the value set
                // in the branch is the one that takes effect.
                if (is_place_order) {//发单人
                    tv_tip_content.setText("您也可以主动完成订单，如有疑问请联系客服");
                    tv_left_action.setVisibility(View.VISIBLE);
                    tv_right_action.setVisibility(View.VISIBLE);
                    tv_left_action.setText("联系客服");
                    tv_right_action.setText("完成订单");
                } else {//接单人
                    tv_tip_content.setText("您已提交审核，请耐心等待，通过后系统将直接结算收益");
                    tv_left_action.setVisibility(View.INVISIBLE);
                    tv_right_action.setVisibility(View.INVISIBLE);
                }
                break;
            case 8://结算拒绝
                v_progress.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_ing);
                v_tip.setVisibility(View.VISIBLE);
                tv_tip_status.setText("结算审核失败");
                tv_left_action.setVisibility(View.VISIBLE);
                tv_right_action.setVisibility(View.VISIBLE);
                if (is_place_order) {//发单人
                    tv_tip_content.setText("您也可以主动完成订单，如有疑问请联系客服");
                    tv_left_action.setText("联系客服");
                    tv_right_action.setText("完成订单");
                } else {//接单人
                    // The taker's tip text comes from the order's own remark rather than a fixed
                    // string. The taker's right button is left enabled by the reset, not by
                    // can_apply.
                    tv_tip_content.setText(data.getOrder_remark());
                    tv_left_action.setText("退款此订单");
                    tv_right_action.setText("申请结算");
                }
                break;
            case 9://主动退款成功
                v_progress.setVisibility(View.GONE);
                v_tip.setVisibility(View.VISIBLE);
                tv_left_action.setVisibility(View.INVISIBLE);
                if (is_place_order) {//发单人
                    tv_tip_status.setText("大神退款成功");
                    tv_tip_content.setText("退款成功，订单已关闭，金币已退回您的账户");
                    tv_right_action.setText("再次下单");
                    tv_right_action.setVisibility(View.VISIBLE);
                } else {//接单人
                    tv_tip_status.setText("主动退款成功");
                    tv_tip_content.setText("您已主动退款，订单已关闭，金币已退回对方账户");
                    tv_right_action.setVisibility(View.INVISIBLE);
                }
                break;
            case 10://同意退款成功
                v_progress.setVisibility(View.GONE);
                v_tip.setVisibility(View.VISIBLE);
                tv_left_action.setVisibility(View.INVISIBLE);
                if (is_place_order) {//发单人
                    tv_tip_status.setText("申请退款成功");
                    tv_tip_content.setText("退款成功，订单已关闭，金币已退回您的账户");
                    tv_right_action.setText("再次下单");
                    tv_right_action.setVisibility(View.VISIBLE);
                } else {//接单人
                    tv_tip_status.setText("退款成功");
                    tv_tip_content.setText("您已同意退款，订单已关闭，金币已退回对方账户");
                    tv_right_action.setVisibility(View.INVISIBLE);
                }
                break;
            case 11://退款中
                v_progress.setVisibility(View.GONE);
                v_tip.setVisibility(View.VISIBLE);
                tv_right_action.setVisibility(View.VISIBLE);
                tv_tip_status.setText("玩家退款中");
                // Both roles see the 24-hour notice. The placer gets only a disabled right button,
                // while the taker gets both buttons, labelled 拒绝 and 同意.
                if (is_place_order) {//发单人
                    tv_tip_content.setText("若对方未进行操作，系统将在24小时后自动同意");
                    tv_left_action.setVisibility(View.INVISIBLE);
                    tv_right_action.setText("完成订单");
                    tv_right_action.setEnabled(false);
                } else {//接单人
                    tv_tip_content.setText("若未进行操作，系统将在24小时后自动退款");
                    tv_right_action.setVisibility(View.VISIBLE);
                    tv_left_action.setVisibility(View.VISIBLE);
                    tv_left_action.setText("拒绝");
                    tv_right_action.setText("同意");
                }
                break;
            case 12://已完成
                // Completed orders show the complete icon and no tip; only the placer gets a right
                // button.
                v_progress.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_complete);
                v_tip.setVisibility(View.GONE);
                tv_left_action.setVisibility(View.INVISIBLE);
                if (is_place_order) {//发单人
                    tv_right_action.setText("再次下单");
                    tv_right_action.setVisibility(View.VISIBLE);
                } else {//接单人
                    tv_right_action.setVisibility(View.INVISIBLE);
                }
                break;
            case 13://结算审核成功
                v_progress.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_p2p_play_order_status_complete);
                v_tip.setVisibility(View.VISIBLE);
                tv_left_action.setVisibility(View.INVISIBLE);
                // Uses the same complete icon as state 12 but also shows a tip whose texts depend
                // on the role.
                if (is_place_order) {//发单人
                    tv_tip_status.setText("结算审核成功");
                    tv_tip_content.setText("对方已通过审核结算，订单已关闭");
                    tv_right_action.setText("再次下单");
                    tv_right_action.setVisibility(View.VISIBLE);
                } else {//接单人
                    tv_tip_status.setText("结算申请成功");
                    tv_tip_content.setText("您已结算成功，订单已关闭");
                    tv_right_action.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @OnClick(R.id.tv_left_action)
    void onClickLeft() {
        presenter.leftAction();
    }

    @OnClick(R.id.tv_right_action)
    void onClickRight() {
        presenter.rightAction();
    }

    @OnClick(R.id.iv_head)
    void onClickHead() {
        presenter.clickHead();
    }

    @OnClick(R.id.v_complain)
    void onClickComplaint() {
        presenter.complaint();
    }

    @OnClick(R.id.tv_msg_num)
    void onClickChat() {
        // from_chat is read once in initPresenter, so it reflects the Intent that started this
        // page.
        if (from_chat) {
            finish();
        } else {
            presenter.clickChat();
        }
    }

    @OnClick(R.id.v_back)
    void onClickBack() {
        // Sends the on-screen back view through the normal back handling rather than calling
        // finish directly.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so RESULT_OK from any screen this activity started triggers
        // a refetch; other result codes leave the shown data unchanged.
        if (resultCode == RESULT_OK) {
            // 返回成功后重新获取订单详情
            presenter.getOrderDetail();
        }
    }
}
