/*
 * Lists the user's refund records page by page. The injected presenter is attached to this
 * activity in initPresenter and reports back through the contract callbacks. The first page loads
 * at start, and each load-more scroll asks for the next one. A non-empty page is appended and the
 * load-more footer reset, while an empty page or a failure ends loading so no further pages are
 * requested.
 */
package com.fendara.ziv.gossip.user.recharge.refund.record;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundRecordModel;

import java.util.List;

import javax.inject.Inject;

public class RefundRecordActivity extends AppActivity<RefundRecordContract.Presenter> implements RefundRecordContract.View{
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @Inject
    RefundRecordPresenter recordPresenter;

    private RefundRecordAdapter recordAdapter;

    /**
     * Launches this screen from any context; no extras are passed.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,RefundRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected RefundRecordContract.Presenter initPresenter() {
        // Attaches the view before returning the presenter, so its callbacks reach this activity.
        recordPresenter.attachView(this);
        return recordPresenter;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; each page is appended as it arrives.
        recordAdapter = new RefundRecordAdapter(null);
        recyclerView.setAdapter(recordAdapter);
        // Binding the adapter to the RecyclerView must come before setEmptyView with a layout id,
        // which inflates against that RecyclerView.
        recordAdapter.bindToRecyclerView(recyclerView);
        recordAdapter.setEmptyView(R.layout.app_layout_empty);
        // The first page is requested here; each load-more request fetches the next one.
        recordAdapter.setOnLoadMoreListener(() -> recordPresenter.loadData(), recyclerView);
        recordPresenter.loadData();
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onSuccess(List<RefundRecordModel> recordModelList) {
        recordAdapter.addData(recordModelList);
        // Re-arms load-more so the next scroll to the bottom calls loadData again.
        recordAdapter.loadMoreComplete();
    }

    @Override
    public void onEmpty() {
        // Passing true hides the load-more footer once there is nothing more to load.
        recordAdapter.loadMoreEnd(true);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastHelper.showMsg(msg);
        // Load-more is ended after a failure as well, so paging stops here.
        recordAdapter.loadMoreEnd(true);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_recharge_refund_record;
    }
}
