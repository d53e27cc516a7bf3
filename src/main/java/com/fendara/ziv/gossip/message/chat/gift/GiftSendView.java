/*
 * A gift panel for a one-to-one chat. It inflates its layout and fills a GiftDisplayAdapter with
 * the gift list as soon as it is built, and it loads the user's two balances each time
 * setVisibility is called with VISIBLE. The submit button sends the selected gift to chatUserId
 * through RoomRepository, reports success to the listener and subtracts the gift's prices from the
 * cached balances locally instead of reloading them. The recharge button only forwards to the
 * listener. Every subscription goes into one CompositeDisposable that is disposed when the view
 * leaves the window.
 */
package com.fendara.ziv.gossip.message.chat.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.commutils.ToastHelper;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.model.GiftModel;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class GiftSendView extends ConstraintLayout implements View.OnClickListener {
    private RecyclerView recycler;
    private View layout_lin_loading;
    private View layout_lin_empty;
    private Context context;
    private TextView tv_gold_num;
    private TextView tv_silver_num;
    private View v_to_recharge;
    private View btn_submit;

    private GiftDisplayAdapter adapter;
    private CompositeDisposable disposable;
    private GetCurrencyTask currencyTask;
    /**
     * Read only when the submit button is pressed, so setting it any time before that tap is
     * enough.
     */
    private String chatUserId;

    /**
     * Last balance snapshot from requestCurrency; it stays null until the first load, and while
     * null a successful send leaves the displayed numbers untouched.
     */
    private CurrencyModel currencyModel;
    private RoomRepository repository;

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    private OnGiftSendViewClickListener listener;

    public void setOnGiftSendViewClickListener(OnGiftSendViewClickListener listener) {
        this.listener = listener;
    }

    public GiftSendView(Context context) {
        this(context, null);
    }

    public GiftSendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so init runs exactly once per instance whether the
     * view is built in code or inflated from XML.
     */
    public GiftSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_im_gift_pannel, this, true);
        recycler = findViewById(R.id.recycler);
        layout_lin_loading = findViewById(R.id.layout_lin_loading);
        layout_lin_empty = findViewById(R.id.layout_lin_empty);
        tv_gold_num = findViewById(R.id.tv_gold_num);
        tv_silver_num = findViewById(R.id.tv_silver_num);
        v_to_recharge = findViewById(R.id.v_to_recharge);
        btn_submit = findViewById(R.id.btn_submit);
        disposable = new CompositeDisposable();
        currencyTask = new GetCurrencyTask(AppInject.getAppComponent().getUserRepository());
        repository = AppInject.getAppComponent().getRoomRepository();
        v_to_recharge.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        initRecyclerView();
        // The gift list is requested immediately on construction, whereas balances wait for
        // setVisibility(VISIBLE).
        requestGiftData();
    }

    private void initRecyclerView() {
        adapter = new GiftDisplayAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recycler.setAdapter(adapter);
    }

    private void requestCurrency() {
        // The task takes null as its parameter and delivers the result through a DefObserver that
        // is given the shared disposable container.
        currencyTask.execute(null, new DefObserver<CurrencyModel>(disposable) {
            @Override
            public void onNext(CurrencyModel model) {
                currencyModel = model;
                // Diamonds fill the gold counter and gold fills the silver counter, matching the
                // adapter's price labels.
                ViewUtils.setText(tv_gold_num, model.getDiamonds());
                ViewUtils.setText(tv_silver_num, model.getGold());
            }
        });
    }

    private void requestGiftData() {
        // The argument 8 is passed to getGiftList as it stands. A null result is ignored, so the
        // adapter keeps whatever it showed before, and an error only raises a toast with the
        // exception message.
        Disposable disposable = repository.getGiftList(8)
            .subscribe(new Consumer<List<GiftModel>>() {
                @Override
                public void accept(List<GiftModel> models) throws Exception {
                    if (models == null) {
                        return;
                    }
                    adapter.setNewData(models);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastHelper.showMessage(throwable.getMessage());
                }
            });
        // The local variable shadows the field, so the container has to be reached through this.
        this.disposable.add(disposable);
    }


    @Override
    public void onClick(View v) {

        if (v == v_to_recharge) {
            if (listener != null)
                listener.onConfirmRecharge();
            return;
        }

        if (v == btn_submit) {
            if (listener == null) {
                return;
            }

            // Guards getCheckedGift, which indexes the adapter data by the selected position and
            // has nothing to return for an empty list.
            if (adapter.getItemCount() == 0) {
                return;
            }
            // Captured as final so the success callback reports and charges the gift that was
            // actually sent, even if the selection changes while the request is in flight.
            final GiftModel checkedGift = adapter.getCheckedGift();
            Disposable disposable = repository.sendPrivateGift(checkedGift.getGift_id(), chatUserId)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        listener.onSendGiftSuccess(checkedGift);
                        if (currencyModel != null) {

                            // Balances are adjusted locally rather than refetched, and a result
                            // below zero is not applied. For example, 100 diamonds and a
                            // 30-diamond gift give 70, while 20 diamonds and the same gift would
                            // give -10, so the cached value and the label stay at 20.
                            int gold = currencyModel.getDiamonds() - checkedGift.getDiamonds();
                            if (gold >= 0) {
                                currencyModel.setDiamonds(gold);
                                ViewUtils.setText(tv_gold_num, gold);
                            }

                            // Silver is handled independently of gold, so one of the two can be
                            // updated while the other is skipped.
                            int silver = currencyModel.getGold() - checkedGift.getGold();

                            if (silver >= 0) {
                                currencyModel.setGold(silver);
                                ViewUtils.setText(tv_silver_num, silver);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });

            this.disposable.add(disposable);

        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only showing the panel triggers the balance request, so balances refresh on every show
        // and never while the panel is hidden.
        if (visibility == VISIBLE) {
            requestCurrency();
        }
    }

    /**
     * Callbacks for the host. Both run only when a listener is set, and onSendGiftSuccess fires
     * before the local balances are adjusted.
     */
    public interface OnGiftSendViewClickListener {
        void onConfirmRecharge();

        void onSendGiftSuccess(GiftModel model);
    }


    @Override
    protected void onDetachedFromWindow() {
        // Disposes the shared container, cancelling gift loads and gift sends still in flight.
        if (disposable != null) disposable.dispose();
        super.onDetachedFromWindow();
    }
}
