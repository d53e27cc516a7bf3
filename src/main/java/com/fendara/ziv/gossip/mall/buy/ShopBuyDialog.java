/*
 * Shows a dialog-style fragment for buying one shop item for a chosen number of days. The item
 * arrives serialized in the arguments under "Model", is read in onCreate and is handed to the
 * presenter with this view. Buy, cancel and recharge clicks are forwarded to the presenter, while
 * the duration label opens a local popup whose choice is reported back through onSpDayClick. The
 * presenter answers through updateCurrency, bindShopMode and selectDay, which fill in the balance,
 * the item image and name, and the price.
 */
package com.fendara.ziv.gossip.mall.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.Preconditions;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.mall.model.PriceModel;
import com.fendara.ziv.gossip.mall.model.ShopModel;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.luck.picture.lib.widget.MainPopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ShopBuyDialog extends AppFragment<ShopBuyContract.Presenter> implements ShopBuyContract.View,
        View.OnClickListener {

    @BindView(R.id.tv_diamond_num)
    TextView tvDiamondNum;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_need_price)
    TextView tv_need_price;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.btn_cancel)
    View btnCancel;
    @BindView(R.id.btn_commit)
    View btnCommit;
    ShopModel model;

    @Inject
    ShopBuyPresenter buyPresenter;


    /**
     * Rejects a null model up front, so onCreate has an item to read. The key must match the one
     * read there.
     */
    public static ShopBuyDialog newInstance(ShopModel model) {
        Preconditions.checkNotNull(model);
        ShopBuyDialog dialog = new ShopBuyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Model", model);
        dialog.setArguments(bundle);
        return dialog;
    }

    public ShopBuyDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // requireNonNull fails fast when the fragment was created without newInstance and so has
        // no arguments.
        model = (ShopModel) Objects.requireNonNull(args).getSerializable("Model");
    }

    @Override
    protected ShopBuyContract.Presenter initPresenter() {
        // Hands the model read in onCreate to the presenter together with this view, so the
        // presenter can show it and index its price list.
        buyPresenter.attachView(this, model);
        return buyPresenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Fills buyPresenter through the application component.
        AppInject.getAppComponent().inject(this);
    }

    @Override
    public void updateCurrency(CurrencyModel userModel) {
        ViewUtils.setText(tvDiamondNum, userModel.getDiamonds());
    }

    @Override
    public void bindShopMode(ShopModel vehicleModel) {
        GlideApp.with(this).load(vehicleModel.getImg()).into(iv_shop);
        ViewUtils.setText(tv_shop_name, vehicleModel.getName());
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        ViewUtils.addDoubleClick(btnCommit, this);
        ViewUtils.addDoubleClick(btnCancel, this);
        ViewUtils.addDoubleClick(tvRecharge, this);
        ViewUtils.addDoubleClick(tv_day, this);

        // Preselects the first duration, so a price is shown and the presenter holds a selection
        // even if the popup is never opened. With an empty list nothing is selected and the label
        // keeps its layout text.
        List<PriceModel> priceModels = model.getPrice_list();
        if (!CollectionUtil.isEmpty(priceModels)) {
            // The label is the day count followed by 天; for example, a first entry of 30 days
            // shows "30天".
            tv_day.setText(priceModels.get(0).getDay() + "天");
            presenter.onSpDayClick(0);
        }

    }

    @Override
    public void onClick(View v) {
        // Every listener registered in initViewEvent is this fragment, so the view id picks the
        // action. Ids not listed fall through with no effect.
        switch (v.getId()) {
            case R.id.btn_commit:
                presenter.onBuyClick();
                break;
            case R.id.btn_cancel:
                presenter.onCancelClick();
                break;
            case R.id.tv_recharge:
                presenter.onRechargeClick();
                break;

            case R.id.tv_day:
                showChooseDayDialog();
                break;
        }
    }

    /**
     * Offers a choice only when there are at least two durations. With none or one, the initial
     * selection is already the only option, so the click does nothing.
     */
    private void showChooseDayDialog() {
        List<PriceModel> priceModels = model.getPrice_list();
        if (CollectionUtil.isEmpty(priceModels) || priceModels.size() ==1) {
            return;
        }
        List<String> items = new ArrayList<>();
        // Items keep the order of the price list, so a popup position maps straight back to the
        // same index here and in the presenter's copy of the list.
        for (PriceModel priceModel : priceModels) {
            items.add(priceModel.getDay() + "天");
        }

        new XPopup.Builder(getContext())
                .atView(tv_day)
                .hasShadowBg(false)
                .offsetX(-24)
                .asCustom(new MainPopupView(getContext(), items, new MainPopupView.popItemClickListener() {
                    @Override
                    public void result(int position) {
                        tv_day.setText(priceModels.get(position).getDay() + "天");
                        presenter.onSpDayClick(position);
                    }
                })).show();

    }


    @Override
    public void selectDay(PriceModel priceModel) {
        // Shows the price of the entry the presenter stored for the chosen duration.
        ViewUtils.setText(tv_need_price, priceModel.getPrice());
    }


    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_mall_vehicle_buy;
    }


}
