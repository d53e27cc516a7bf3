/*
 * Mall tab: newInstance stores the item type in the arguments. initViewAndData reads it back,
 * injects the presenter, sets up a two-column grid and picks the display views that fit the type.
 * initViewEvent then asks the presenter for that type's list. The presenter answers through
 * updateView, which fills the grid and shows the first item; later taps show the tapped item
 * instead. displayModel holds the shown item and feeds the preview, buy and give dialogs.
 */
package com.fendara.ziv.gossip.mall.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.mall.adapter.VehicleAdapter;
import com.fendara.ziv.gossip.mall.buy.ShopBuyDialog;
import com.fendara.ziv.gossip.mall.buy.ShopGiveDialog;
import com.fendara.ziv.gossip.mall.model.ShopModel;
import com.fendara.ziv.gossip.mall.preview.VehiclePreviewDialog;
import com.fendara.ziv.gossip.widget.ImageHeadView;

import java.util.List;

import javax.inject.Inject;

/**
 * One tab of the mall: the items on sale (type 1 vehicles, type 2 avatar frames). The picked item
 * is shown on top; it can be previewed (vehicles), bought or given to another user.
 */
public class ShopFragment extends AppFragment<ShopContract.Presenter> implements ShopContract.View {

    public static ShopFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        // Read back in initViewAndData under the same "type" key; a missing value falls back to 1,
        // which is vehicles.
        bundle.putInt("type", type);
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_vehicle_name)
    TextView tv_vehicle_name;
    @BindView(R.id.iv_display_img)
    ImageView iv_display_img;
    @BindView(R.id.iv_display_head)
    ImageHeadView iv_display_head;
    @BindView(R.id.tv_display_price)
    TextView tv_display_price;
    @BindView(R.id.iv_preview)
    View iv_preview;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Inject
    ShopPresenter presenter;

    private VehicleAdapter adapter;
    private int type;
    /**
     * Null until the first non-empty list arrives, so the preview, buy and give buttons do nothing
     * before that.
     */
    private ShopModel displayModel;

    @Override
    protected ShopContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Injection fills presenter, which initPresenter and initViewEvent dereference.
        AppInject.getAppComponent().inject(this);
        type = getArguments().getInt("type", 1);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new VehicleAdapter();
        // The lambda's adapter parameter shadows the field, hence this.adapter. The grid's
        // highlight moves first, then the top display shows the same row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.setDisplay_position(position);
            setDisplayView(this.adapter.getData().get(position));
        });
        recycler.setAdapter(adapter);

        // Vehicles show their picture and can be previewed; frames are shown around the own head.
        if (type == 1) {
            iv_preview.setVisibility(View.VISIBLE);
            iv_display_img.setVisibility(View.VISIBLE);
            iv_display_head.setVisibility(View.GONE);
        } else {
            iv_preview.setVisibility(View.GONE);
            iv_display_img.setVisibility(View.GONE);
            iv_display_head.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_mall_shop;
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // The list is requested only here, after initViewAndData has built the adapter that
        // updateView writes into.
        presenter.getShopList(type);
    }

    @OnClick(R.id.iv_preview)
    void onClickPreview() {
        if (displayModel == null) return;
        VehiclePreviewDialog dialog = VehiclePreviewDialog.newInstance();
        dialog.setParams(displayModel);
        showDialog(dialog);
    }

    @OnClick(R.id.iv_buy)
    void onClickBuy() {
        if (displayModel == null) return;
        showDialog(ShopBuyDialog.newInstance(displayModel));
    }

    @OnClick(R.id.iv_give)
    void onClickGive() {
        if (displayModel == null) return;
        showDialog(ShopGiveDialog.newInstance(displayModel));
    }

    @Override
    public void updateView(List<ShopModel> list) {
        // A null or empty list leaves the grid and the display as they were.
        if (CollectionUtil.isEmpty(list)) return;
        adapter.setNewData(list);
        // The first item is highlighted and shown, so a list of three vehicles puts the first one
        // on top.
        adapter.setDisplay_position(0);
        setDisplayView(list.get(0));
    }

    private void setDisplayView(ShopModel model) {
        displayModel = model;
        // Name and price are shown as text; the price is the string as received, with no
        // formatting here.
        ViewUtils.setText(tv_vehicle_name, model.getName());
        ViewUtils.setText(tv_display_price, model.getPrice());
        // Type "2" draws the user's own avatar with the item's animation as its border; any other
        // type loads the item's picture with Glide.
        if (TextUtils.equals(model.getType(), "2")) {
            iv_display_head.setHeadAndBorder(AppInject.getAppComponent().getAppViewModel().getSelfUserData().getPic(), model.getAnimation());
        } else {
            GlideApp.with(iv_display_img).load(model.getImg()).into(iv_display_img);
        }
    }
}
