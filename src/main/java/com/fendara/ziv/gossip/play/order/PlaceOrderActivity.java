/*
 * Shows an order form for one listing: it loads the listing details and the user's diamond
 * balance, lets the user set a quantity, a remark and a coupon, and submits the order.
 * initViewAndData starts both loads, and getGangDetail fills the views and the coupon state. The
 * shared fields num, price and coupon_price drive refreshPage, and each click handler and the
 * coupon result in onActivityResult change them and call it again. Every subscription is collected
 * in mDisposable, which onDestroy disposes. A successful order opens a chat with the listing's
 * user and closes the screen.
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

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.exception.ApiException;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.play.coupon.SelectCouponActivity;
import com.fendara.ziv.gossip.play.dialog.OrderRemarkDialog;
import com.fendara.ziv.gossip.play.model.CouponPlaceModel;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PlaceOrderActivity extends AppActivity {

    private PlayRepository repository;
    private CompositeDisposable mDisposable;
    private GetCurrencyTask currencyTask;
    private PlayDetailModel detailModel;
    private RequestOptions avatarOptions;
    /**
     * Coupon sent with the order; 0 means none, both when the listing has no usable ticket and
     * when a coupon result carries no id.
     */
    private int coupon_id;
    /**
     * Amount subtracted from num * price; 0 when no coupon applies.
     */
    private int coupon_price;
    /**
     * Diamond count last reported by updateBalance; it stays 0 until that call succeeds, so
     * onClickCommit can reject an order before the balance arrives.
     */
    private double balance;
    /**
     * Unit price copied from the loaded details; 0 until getGangDetail succeeds.
     */
    private int price;
    /**
     * Quantity ordered; onClickMinus keeps it at 1 or more, and onClickPlus sets no upper limit.
     */
    private int num = 1;
    /**
     * Null until the remark dialog reports a value, and passed to placeOrder as it stands.
     */
    private String remark;

    /**
     * Launches the screen for one listing; the id travels under EXTRA_PLAY_ID, which
     * initViewAndData reads back with 0 as its default.
     */
    public static void start(Context context, int playId) {
        Intent intent = new Intent(context, PlaceOrderActivity.class);
        intent.putExtra("EXTRA_PLAY_ID", playId);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @BindView(R.id.tv_game_name)
    TextView tv_game_name;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_unit)
    TextView tv_unit;

    @BindView(R.id.iv_minus)
    ImageView iv_minus;

    @BindView(R.id.iv_plus)
    ImageView iv_plus;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_all_money)
    TextView tv_all_money;

    @BindView(R.id.v_coupon)
    View v_coupon;

    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;

    @BindView(R.id.tv_final_money)
    TextView tv_final_money;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_play_place_order;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter; the activity calls the repositories directly.
        return null;
    }

    @Override
    protected void initViewAndData() {
        // The container must exist before the two loads below, since both add their subscriptions
        // to it.
        mDisposable = new CompositeDisposable();
        currencyTask = new GetCurrencyTask(AppInject.getAppComponent().getUserRepository());
        repository = AppInject.getAppComponent().getPlayRepository();
        int playId = getIntent().getIntExtra("EXTRA_PLAY_ID",0);

        // The logo is center-cropped first and then has its corners rounded by 10 dp, so the
        // rounding applies to the cropped image.
        MultiTransformation multi = new MultiTransformation(new CenterCrop(),
                new RoundedCorners(DisplayUtil.dp2px(10)));
        avatarOptions = RequestOptions.bitmapTransform(multi);
        getGangDetail(playId);
        updateBalance();
    }

    /**
     * On success, keeps the listing in detailModel, fills the header views, copies the unit price
     * and chooses the coupon, then recomputes totals. On error it only shows a toast, so
     * detailModel can stay null and onClickCommit then does nothing.
     */
    protected void getGangDetail(int play_id){
        Disposable disposable = repository.getPlayDetail(play_id)
                .subscribe(new Consumer<PlayDetailModel>() {
                    @Override
                    public void accept(PlayDetailModel model) throws Exception {

                        detailModel = model;

                        GlideApp
                                .with(PlaceOrderActivity.this)
                                .load(detailModel.getHead_portrait())
                                .apply(AppInject.getAppComponent().getHeadOptions())
                                .into(iv_head);

                        GlideApp
                                .with(PlaceOrderActivity.this)
                                .load(detailModel.getGame_logo())
                                .apply(avatarOptions)
                                .into(iv_logo);

                        ViewUtils.setText(tv_name,detailModel.getNickname());
                        ViewUtils.setText(tv_game_name,detailModel.getGame_name());
                        ViewUtils.setText(tv_price,detailModel.getPrice()+"");
                        ViewUtils.setText(tv_unit,detailModel.getUnit());
                        price = detailModel.getPrice();

                        CouponPlaceModel tickt = model.getTicket();
                        // The listing's ticket is used only if it exists and has at least one
                        // left; a ticket with num 0 zeroes the coupon state and hides the coupon
                        // row.
                        if (tickt != null && tickt.getTicket_num() >= 1){
                            coupon_price = tickt.getTicket_price();
                            coupon_id = tickt.getTicket_id();
                            v_coupon.setVisibility(View.VISIBLE);
                        }else {
                            coupon_price = 0;
                            coupon_id = 0;
                            v_coupon.setVisibility(View.GONE);
                        }
                        refreshPage();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMsg(throwable.getMessage());
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * The observer receives mDisposable, so this request is tied to the same container. The method
     * runs from initViewAndData and again on each onResume, so the balance refreshes when the user
     * comes back from another screen.
     */
    protected void updateBalance(){
        currencyTask.execute(null, new DefObserver<CurrencyModel>(mDisposable) {
            @Override
            public void onNext(CurrencyModel currencyModel) {
                ViewUtils.setText(tv_balance,currencyModel.getDiamonds());
                balance = currencyModel.getDiamonds();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastHelper.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Recomputes the displayed amounts from num, price and coupon_price, clamping the final amount
     * at 0. For example, num 2, price 30 and coupon 80 show a total of 60, a discount of -80 and a
     * final amount of 0.
     */
    private void refreshPage(){
        tv_num.setText(String.valueOf(num));
        tv_all_money.setText(String.valueOf(num * price));
        tv_coupon_money.setText("-"+coupon_price);

        int onfinal = num * price - coupon_price;
        if (onfinal > 0) {
            tv_final_money.setText(String.valueOf(onfinal));
        }else {
            tv_final_money.setText("0");
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    void clickBack(){
        onBackPressed();
    }

    @OnClick(R.id.iv_minus)
    void onClickMinus(){
        // Quantity floor is 1; a tap at 1 leaves the page unchanged.
        if (num == 1) {
            return;
        }
        num--;
        refreshPage();
    }

    @OnClick(R.id.iv_plus)
    void onClickPlus(){
        num++;
        refreshPage();
    }

    @OnClick({R.id.tv_remark})
    void onClickRemark() {
        // The dialog opens with the current remark, and an empty result shows the placeholder text
        // in place of a remark.
        showDialog(OrderRemarkDialog.newInstance(remark, new OrderRemarkDialog.CallBack() {
            @Override
            public void updateRemark(String remarkStr) {
                remark = remarkStr;
                tv_remark.setText(TextUtils.isEmpty(remark) ? "无备注" : remark);
            }
        }));
    }

    @OnClick(R.id.v_coupon)
    void onSelectCoupon(){
        // Passes the current coupon to the chooser; the choice comes back through
        // onActivityResult.
        SelectCouponActivity.start(PlaceOrderActivity.this,coupon_id,coupon_price);
    }

    @OnClick(R.id.v_submit)
    void onClickCommit(){
        // The order needs ids from the listing details, so taps are ignored until they have
        // loaded.
        if (detailModel == null) {
            return;
        }

        // Local balance check before any request, using the amount from refreshPage without the
        // clamp. With num 1, price 50, coupon 20 and balance 25, 30 > 25, so the dialog shows and
        // nothing is sent.
        if (num * price - coupon_price > balance) {
            showDialog(NoticeSureDialog.newInstance("下单失败", "您的金币不足，请先完成充值", "取消", "确定", new NoticeSureDialog.CallBack() {
                @Override
                public void onClickLeft() {

                }

                @Override
                public void onClickRight() {

                }
            }));
            return;
        }

        // Sends the listing's game_auth_id, the quantity, the remark (possibly null) and the
        // coupon id (0 for none).
        Disposable disposable = repository
                .placeOrder(detailModel.getGame_auth_id(),
                        num,
                        remark,
                        coupon_id)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        // Shows the server's message, opens a chat with the listing's user and
                        // closes this screen.
                        ToastHelper.showMsg(netResult.getMsg());
                        P2PActivity.start(getContext(),detailModel.getUser_id());
                        finish();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Code 401 adds an insufficient-balance toast and 402 reloads the details;
                        // the exception message is toasted afterwards for every error.
                        if (throwable instanceof ApiException) {
                            ApiException netErr = (ApiException) throwable;
                            int code = netErr.getCode();

                            if (code == 401){
                                showToast("您的金币不足，请先完成充值");
                            }else if (code == 402){
                                getGangDetail(detailModel.getGame_auth_id());
                            }
                        }

                        ToastHelper.showMsg(throwable.getMessage());
                    }
                });
        mDisposable.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while currencyTask has not been created yet; otherwise the balance is reloaded
        // each time the screen comes back to the foreground.
        if (currencyTask != null) {
            updateBalance();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends pending requests, so their callbacks no longer run against this
        // activity's views.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable.clear();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the coupon chooser is applied; missing extras fall back to
        // 0, which clears the coupon.
        if (resultCode == RESULT_OK) {
            if (requestCode == SelectCouponActivity.CHOOSE_COUPON) {
                if (data == null) {
                    return;
                }
                coupon_id = data.getIntExtra("coupon_id",0);
                coupon_price = data.getIntExtra("coupon_price",0);
                refreshPage();
            }
        }
    }

}
