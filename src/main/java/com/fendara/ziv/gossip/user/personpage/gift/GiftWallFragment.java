/*
 * Shows a user's received gifts as a three-column grid. newInstance stores the user id in the
 * fragment's arguments. initViewAndData reads the id back and sets up the grid, adapter, spacing
 * and empty view. initPresenter creates the presenter and attaches this fragment as its view.
 * initViewEvent asks for the list once, so it relies on both the presenter and the user id already
 * being set. Results are appended to the adapter. Failure and empty results both close loading
 * without adding items.
 */
package com.fendara.ziv.gossip.user.personpage.gift;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.widget.GridSpacingItemDecoration;

import java.util.List;

/**
 * 礼物墙
 */

public class GiftWallFragment extends AppFragment<GiftWallContract.Presenter>
        implements GiftWallContract.View{
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;

    private WallGiftAdapter adapter;
    private GiftWallPresenter presenter;
    private String user_id;

    public static GiftWallFragment newInstance(String user_id) {
        Bundle bundle = new Bundle();
        // This key must match the one read in initViewAndData.
        bundle.putString("INTENT_EXTRA_USER_ID", user_id);
        GiftWallFragment fragment = new GiftWallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // The arguments exist only if the fragment was built through newInstance. Without them
        // getArguments() is null and this line throws.
        user_id = getArguments().getString("INTENT_EXTRA_USER_ID");
        // The swipe-to-refresh gesture is turned off, so the list is loaded only once, from
        // initViewEvent.
        sw_refresh.setEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // The adapter starts with no items. Rows come only from addData in onSuccess.
        adapter = new WallGiftAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(3, DisplayUtil.dp2px(8.0F), true, false, 0));
        // The empty layout shows while the adapter has no items: before the first result, and
        // after a failure or empty result.
        adapter.setEmptyView(R.layout.app_layout_empty_content, recyclerView);
    }

    @Override
    protected GiftWallContract.Presenter initPresenter() {
        presenter = new GiftWallPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        presenter.getUserGiftList(user_id);
    }

    @Override
    public void onSuccess(List<GiftWallModel> giftWallModels) {
        // A zero-size list is handled like onEmpty. A list of, say, five gifts adds five cells to
        // any already shown and marks loading complete.
        if (giftWallModels.size() == 0) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.addData(giftWallModels);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onFailure(String msg) {
        // The message is ignored, and items already shown stay in place.
        adapter.loadMoreEnd(true);
    }

    @Override
    public void onEmpty() {
        adapter.loadMoreEnd(true);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_sw_recycler;
    }

    class WallGiftAdapter extends BaseQuickAdapter<GiftWallModel, BaseViewHolder> {
        public WallGiftAdapter(List<GiftWallModel> data) {
            super(R.layout.item_person_page_gift_wall, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiftWallModel item) {
            ImageView imageView = helper.getView(R.id.iv_gift_thumb);
            // The gift image loads through Glide, while the icon below loads through GlideApp.
            Glide.with((Context) mContext).load(item.getGift_url()).into(imageView);
            helper.setText(R.id.tv_gift_name, item.getGift_name());
            // A count shows only above 1. A count of 1 gives a blank label, and a count of 4 shows
            // "4".
            if (item.getGift_num() > 1) {
                helper.setText(R.id.tv_gift_num, String.valueOf(item.getGift_num()));
            } else {
                helper.setText(R.id.tv_gift_num, "");
            }

            ImageView ivIcon = helper.getView(R.id.iv_icon);
            GlideApp.with((Context) mContext).load(item.getGift_icon()).into(ivIcon);
        }
    }
}
