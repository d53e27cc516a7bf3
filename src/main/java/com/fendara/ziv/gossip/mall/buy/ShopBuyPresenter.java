/*
 * Drives the buy and give dialog. It keeps the item passed to attachView and the selected price
 * entry, loads the user's currency balance in init, and pushes the item to the view. Selecting a
 * duration stores checkPrice, which both purchase paths need. Buying for oneself uses the
 * logged-in user's show id, while giving first looks up the recipient, asks for confirmation, and
 * then sends the same purchase request with the recipient's id. Every subscription is added to the
 * composite from getDisposable().
 */
package com.fendara.ziv.gossip.mall.buy;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.commutils.Preconditions;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.MallRepository;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.mall.model.PriceModel;
import com.fendara.ziv.gossip.mall.model.ShopModel;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.gossip.user.recharge.RechargeActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ShopBuyPresenter extends AppPresenter<ShopBuyContract.View> implements ShopBuyContract.Presenter {

    private GetCurrencyTask currencyTask;

    private MallRepository repository;
    private UserRepository userRepository;

    private ShopModel model;
    /**
     * Null until onSpDayClick runs. While it is null, onGiveClick ignores clicks silently and
     * buyVehicle routes the missing selection to handleException.
     */
    private PriceModel checkPrice;


    @Inject
    public ShopBuyPresenter(GetCurrencyTask task, MallRepository repository, UserRepository userRepository) {
        this.currencyTask = task;
        this.repository = repository;
        this.userRepository = userRepository;
    }

    @Override
    public void attachView(ShopBuyContract.View viewModel, ShopModel vehicleModel) {
        // The model is set before super.attachView, so it is already in place for init and
        // onSpDayClick.
        this.model = vehicleModel;
        super.attachView(viewModel);
    }

    @Override
    protected void init() {
        super.init();
        onGetCurrency();
        mView.bindShopMode(model);
    }

    public void onGetCurrency() {
        // The task runs with a null parameter. Errors take the observer's default handling first
        // and then go to handleException.
        currencyTask.execute(null, new DefObserver<CurrencyModel>(getDisposable()) {
            @Override
            public void onNext(CurrencyModel userModel) {
                mView.updateCurrency(userModel);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                handleException(throwable);
            }
        });
    }

    @Override
    public void onBuyClick() {
        // Buying for oneself sends the current user's show id as the recipient.
        String selfShowId = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getShowId();
        buyVehicle(selfShowId);
    }


    @Override
    public void onRechargeClick() {
        RechargeActivity.start(mView.getContext());
    }

    @Override
    public void onCancelClick() {
        mView.dismissAllowingStateLoss();
    }

    @Override
    public void onSpDayClick(int position) {
        // position indexes the model's price list. The dialog passes only 0 or a popup position
        // built from that same list.
        checkPrice = model.getPrice_list().get(position);
        mView.selectDay(checkPrice);
    }


    @Override
    public void onGiveClick(final String showId) {
        // Without a selected duration the give click does nothing and no user lookup is made.
        if (checkPrice == null) {
            return;
        }
        // The recipient's profile is fetched first so the confirmation can show their nickname.
        // The purchase itself starts only from the dialog's right button.
        Disposable disposable = userRepository.getSimpleUserInfo(showId).subscribe(new Consumer<UserModel>() {
            @Override
            public void accept(UserModel userModel) throws Exception {
                String shopName = model.getName();
                int day = checkPrice.getDay();
                String otherName = userModel.getNickname();

                String msg = "确定将【" + shopName + "】赠送给【" + otherName + "】ID【" + showId + "】" + day + "天吗？";
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(msg);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#09B794"));
                // Span offsets count characters of the fixed text around the inserted values. The
                // first span covers the bracketed item name; the second runs from the bracket
                // before the nickname through the bracket after the show id. For example, with
                // item name "Car", nickname "xy" and id "12", the first span is 3 to 8 and the
                // second is 11 to 21.
                spanBuilder.setSpan(foregroundColorSpan, 3, 5 + shopName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#09B794"));
                spanBuilder.setSpan(foregroundColorSpan2, 8 + shopName.length(), 14 + shopName.length() + otherName.length() + showId.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only the right button acts. buyVehicle reads checkPrice again when it is
                // pressed, so the selection at that moment is the one bought.
                final NoticeSureDialog dialog = NoticeSureDialog.newInstance(null, spanBuilder, "取消", "确定", new NoticeSureDialog.CallBack() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        buyVehicle(showId);
                    }
                });

                dialog.setLayoutRes(R.layout.dialog_notice_mall_sure);
                mView.showDialog(dialog);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleException(throwable);
            }
        });
        getDisposable().add(disposable);
    }


    private void buyVehicle(String showId) {
        try {
            // Any IllegalArgumentException or NullPointerException raised while checking or
            // building the request goes to handleException through the catch below instead of
            // escaping the click handler.
            Preconditions.checkNotNull(checkPrice, "您还没选中要购买的时长");
            // The request carries the item id and type, the selected days and price, and the
            // recipient's show id.
            Disposable disposable = repository.buyShop(model.getId(),
                    checkPrice.getDay(), checkPrice.getPrice(), model.getType(), showId).subscribe(new Consumer<NetResult>() {
                @Override
                public void accept(NetResult netResult) throws Exception {
                    // On success the server's message is shown and the dialog closes. Failures go
                    // to handleException instead.
                    mView.showToast(netResult.getMsg());
                    mView.dismissAllowingStateLoss();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleException(throwable);
                }
            });

            getDisposable().add(disposable);
        } catch (IllegalArgumentException | NullPointerException exception) {
            handleException(exception);
        }

    }
}
