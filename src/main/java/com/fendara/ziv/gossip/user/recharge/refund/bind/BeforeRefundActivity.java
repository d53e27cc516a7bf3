/*
 * Loads a list of RefundModel records from EarningsRepository.getBeforeRefund and shows them in a
 * single-selection list. When the user taps Save with a row chosen, the activity posts that record
 * on RxBus and closes. initViewEvent uses the adapter and repository that initViewAndData creates
 * and injects, so it depends on running after it. The save button is enabled only once a row has
 * been tapped.
 */
package com.fendara.ziv.gossip.user.recharge.refund.bind;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class BeforeRefundActivity extends AppActivity {
    /**
     * Starts the screen with a plain Intent carrying no extras, so all data comes from the
     * repository call.
     */
    public static void start(Context c){
        c.startActivity(new Intent(c,BeforeRefundActivity.class));
    }

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @Inject EarningsRepository repository;
    private BeforeRefundAdapter adapter;

    @OnClick(R.id.iv_toolbar_back)
    void onBack(){ onBackPressed();}

    @OnClick(R.id.tv_save)
    void onSave(){
        // This is null until a row has been tapped, and then Save closes nothing and posts
        // nothing.
        RefundModel minor = adapter.getCurrentMinor();
        if (minor==null){
            return ;
        }
        // Any RxBus subscriber listening for RefundModel receives the same object that the adapter
        // holds.
        RxBus.getInstance().post(minor);
        onBackPressed();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_recharge_refund_before;
    }

    @Override
    protected void initViewAndData() {
        // This must come before initViewEvent, which dereferences repository when it subscribes.
        AppInject.getAppComponent().inject(this);
        // The adapter starts with null data, and setNewData later replaces it with the loaded
        // list.
        adapter = new BeforeRefundAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The adapter is bound to the RecyclerView before setEmptyView(int), because the layout-id
        // form inflates the empty layout against the bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.app_layout_empty);
    }

    @Override
    protected void initViewEvent() {
        // The lambda's own adapter parameter shadows the field, hence this.adapter below.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            tvSave.setEnabled(true);
            this.adapter.setCurrent_position(position);
        });

        // The loaded list replaces whatever rows are shown, and the selection index is not reset
        // here.
        repository.getBeforeRefund().subscribe(new Consumer<List<RefundModel>>() {
            @Override
            public void accept(List<RefundModel> refundModels) {
                adapter.setNewData(refundModels);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // load errors are reported so they are not mistaken for an empty list
                RxHelper.handleDefError(throwable, BeforeRefundActivity.this);
            }
        });
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // This screen uses no presenter and works with the repository directly.
        return null;
    }
}
