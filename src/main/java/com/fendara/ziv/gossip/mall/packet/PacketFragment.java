/*
 * Shows a grid of owned shop items and a detail panel for the selected item, with buttons to
 * preview, equip, unequip or renew it. The tab type comes from the arguments bundle and decides
 * whether the panel shows an item image or the user's avatar with a border. At startup the
 * presenter fetches the list. Each reply replaces the grid and selects its first item, and tapping
 * a grid cell changes the selection. Every button acts on displayModel and does nothing until an
 * item has been shown.
 */
package com.fendara.ziv.gossip.mall.packet;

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
import com.fendara.ziv.gossip.mall.adapter.PacketAdapter;
import com.fendara.ziv.gossip.mall.buy.ShopBuyDialog;
import com.fendara.ziv.gossip.mall.model.ShopModel;
import com.fendara.ziv.gossip.mall.preview.VehiclePreviewDialog;
import com.fendara.ziv.gossip.widget.ImageHeadView;

import java.util.List;

import javax.inject.Inject;

public class PacketFragment extends AppFragment<PacketContract.Presenter> implements PacketContract.View {

    /**
     * Stores the tab type in the arguments bundle so it survives fragment recreation;
     * initViewAndData reads it back with a default of 1.
     */
    public static PacketFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        PacketFragment fragment = new PacketFragment();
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
    @BindView(R.id.iv_use)
    View iv_use;
    @BindView(R.id.iv_use_cancel)
    View iv_use_cancel;
    @BindView(R.id.iv_renew)
    View iv_renew;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Inject
    PacketPresenter presenter;

    private PacketAdapter adapter;
    private int type;

    /**
     * Dereferences the injected presenter field, so member injection must already have run by the
     * time this is called.
     */
    @Override
    protected PacketContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);
        // A missing argument falls back to 1, which selects the item-image layout below.
        type = getArguments().getInt("type",1);
        recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new PacketAdapter();
        // The lambda's first parameter shadows the adapter field, hence the explicit this.adapter;
        // the adapter records the tapped position before the panel is redrawn for that item.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.setDisplay_position(position);
            setDisplayView((ShopModel) this.adapter.getData().get(position));
        });
        recycler.setAdapter(adapter);

        // Type 1 shows the item picture and the preview button; any other type hides both and
        // shows the avatar view instead.
        if(type == 1){
            iv_preview.setVisibility(View.VISIBLE);
            iv_display_img.setVisibility(View.VISIBLE);
            iv_display_head.setVisibility(View.GONE);
        }else{
            iv_preview.setVisibility(View.GONE);
            iv_display_img.setVisibility(View.GONE);
            iv_display_head.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_mall_vehicle;
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // The int is boxed and passed as Object; the reply arrives asynchronously in updateView.
        presenter.getShopList(type);
    }

    /**
     * Each click handler returns early while displayModel is null, which holds until the first
     * non-empty list has been shown.
     */
    @OnClick(R.id.iv_preview)
    void onClickPreview(){
        if(displayModel == null) return;
        VehiclePreviewDialog dialog = VehiclePreviewDialog.newInstance();
        dialog.setParams(displayModel);
        showDialog(dialog);
    }

    @OnClick(R.id.iv_use)
    void onClickUse(){
        if(displayModel == null) return;
        // On success the presenter reloads the list, which selects the first item again.
        presenter.useShop(displayModel);
    }

    @OnClick(R.id.iv_use_cancel)
    void onClickUseCancel(){
        if(displayModel == null) return;
        presenter.cancelShop(displayModel);
    }

    @OnClick(R.id.iv_renew)
    void onClickBuy(){
        if(displayModel == null) return;
        showDialog(ShopBuyDialog.newInstance(displayModel));
    }

    @Override
    public void updateView(List<ShopModel> list) {
        // A null or empty list leaves the grid and the panel as they were.
        if(CollectionUtil.isEmpty(list)) return;
        adapter.setNewData(list);
        // Always selects index 0 after a load, so after an equip or unequip the panel moves back
        // to the first item.
        setDisplayView(list.get(0));
    }

    /**
     * The item the panel and all four buttons currently act on; null until setDisplayView first
     * runs.
     */
    private ShopModel displayModel;
    private void setDisplayView(ShopModel model){
        displayModel = model;
        ViewUtils.setText(tv_vehicle_name,model.getName());
        ViewUtils.setText(tv_display_price,model.getPrice());
        // An is_dress value of 1 swaps the use button for the cancel button; any other value shows
        // use and hides cancel.
        if(displayModel.getIs_dress() == 1){
            iv_use.setVisibility(View.GONE);
            iv_use_cancel.setVisibility(View.VISIBLE);
        }else{
            iv_use.setVisibility(View.VISIBLE);
            iv_use_cancel.setVisibility(View.GONE);
        }
        // Renew is hidden only when remain_time equals this exact literal; TextUtils.equals treats
        // a null remain_time as unequal, so renew stays visible.
        if(TextUtils.equals(displayModel.getRemain_time(),"永久")){
            iv_renew.setVisibility(View.GONE);
        }else{
            iv_renew.setVisibility(View.VISIBLE);
        }

        // The item's own type picks the rendering: "1" loads its image through Glide, "2" draws
        // the current user's picture from the app view model with the item's animation as border,
        // and any other value leaves both views unchanged.
        if(TextUtils.equals(displayModel.getType(), "1")){
            GlideApp.with(iv_display_img).load(model.getImg()).into(iv_display_img);
        }else if(TextUtils.equals(displayModel.getType(), "2")){
            iv_display_head.setHeadAndBorder(AppInject.getAppComponent().getAppViewModel().getSelfUserData().getPic(),model.getAnimation());
        }
    }
}
