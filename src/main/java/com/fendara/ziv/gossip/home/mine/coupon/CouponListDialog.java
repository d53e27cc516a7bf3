/*
 * Shows a full-width dialog at the bottom of the screen that lists coupons page by page.
 * initViewAndData sets up the list, the load-more and use-button handlers, and then fetches the
 * first page. Each successful fetch updates the count label, stores a room id, appends the coupons
 * and advances the page counter. An empty page or an error ends loading. The use button enters the
 * stored room, and the description view opens a CouponDesDialog in the child fragment manager.
 */
package com.fendara.ziv.gossip.home.mine.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.play.dialog.CouponDesDialog;
import com.fendara.ziv.gossip.play.model.CouponModel;
import com.fendara.ziv.gossip.play.model.CouponPageModel;
import com.fendara.ziv.gossip.room.RoomHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * desc ï¼šmine ticket coupon list dialog
 */
public class CouponListDialog extends AppDialog {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;


    private CouponListAdapter listAdapter;
    private PlayRepository repository;
    /**
     * This is the next page to request, starting at 1. It advances only after a non-empty page
     * arrives, so an empty or failed request never skips a page.
     */
    private int page = 1;
    /**
     * This holds the room id from the latest response. It stays null until a page loads, so the
     * use button checks it before entering a room.
     */
    private String randRoomId;

    public static CouponListDialog newInstance(){
        return new CouponListDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_coupon_list,container,false);
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.v_coupon_des)
    void onClickDes(){
        FragmentHelper.showDialog(CouponDesDialog.newInstance(),getChildFragmentManager());
    }

    @Override
    protected void initViewAndData(ViewGroup contentView) {
        super.initViewAndData(contentView);

        repository = AppInject.getAppComponent().getPlayRepository();

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        // The default divider drawable is replaced with decoration_ver_8dp_transparent between
        // rows.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.decoration_ver_8dp_transparent));
        recycler.addItemDecoration(itemDecoration);

        listAdapter = new CouponListAdapter();
        recycler.setAdapter(listAdapter);
        // When the list scrolls to its end, the adapter asks for another page, and loadData
        // requests whatever value page currently holds.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recycler);

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.v_use){
                    // If no page has loaded yet, or the response gave no room id, a toast is shown
                    // and no room opens.
                    if(TextUtils.isEmpty(randRoomId)){
                        ToastHelper.showMessage("\u5f53\u524d\u6ca1\u6709\u53ef\u8fdb\u5165\u7684\u623f\u95f4");
                        return;
                    }
                    RoomHelper.gotoRoom(getContext(),randRoomId,1);
                }
            }
        });

        loadData();
    }

    private void loadData() {
        // This requests 20 coupons for the current page. The subscription is added to mDisposable,
        // the dialog's shared disposable container.
        Disposable disposable = repository.getCouponList(page, 20)
                .subscribe(new Consumer<CouponPageModel>() {
                    @Override
                    public void accept(CouponPageModel couponPageModel) throws Exception {


                        // The label shows the total from the response in brackets, so 3 becomes
                        // "(3)". It is refreshed on every page, and randRoomId is overwritten each
                        // time, so the latest response wins.
                        ViewUtils.setText(tv_coupon_num,"("+couponPageModel.getTicket_num()+")");

                        randRoomId = couponPageModel.getRand_room_id();

                        List<CouponModel> list = couponPageModel.getTicket_list();

                        // A null or empty list ends load-more with true, which hides the load-more
                        // footer in BaseQuickAdapter. page stays unchanged.
                        if (CollectionUtil.isEmpty(list)) {
                            listAdapter.loadMoreEnd(true);
                            return;
                        }

                        // After page 1 returns rows, page becomes 2, so the next load-more asks
                        // for the following page.
                        page++;
                        listAdapter.addData(list);
                        listAdapter.loadMoreComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error message is toasted and load-more is ended.
                        ToastHelper.showMessage(throwable.getMessage());
                        listAdapter.loadMoreEnd(true);
                    }
                });
        mDisposable.add(disposable);
    }
}
