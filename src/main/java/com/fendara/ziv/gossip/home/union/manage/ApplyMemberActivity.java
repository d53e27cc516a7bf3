/*
 * Screen that lists one union's join requests and lets a manager agree to or refuse them, one row
 * at a time or in batch. The injected presenter owns the adapter and all the logic. The activity
 * passes the union id from its intent to the presenter and receives the adapter through
 * bindAdapter. It shows or hides the batch toolbar when the presenter calls openBatch or
 * closeBatch. initPresenter dereferences the injected presenter field, so it relies on inject
 * having already run.
 */
package com.fendara.ziv.gossip.home.union.manage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;

import javax.inject.Inject;

/**
 * 公会成员申请管理页面
 */
public class ApplyMemberActivity extends AppActivity<ApplyMemberContract.Presenter>
implements ApplyMemberContract.View{

    @Inject
    ApplyMemberPresenter presenter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_batch)
    TextView tv_batch;
    @BindView(R.id.v_batch)
    View v_batch;
    @BindView(R.id.cb_all)
    CheckBox cb_all;

    /**
     * The union id travels as an int extra under the key "union_id".
     */
    public static void start(Context context,int union_id){
        Intent intent = new Intent(context, ApplyMemberActivity.class);
        intent.putExtra("union_id",union_id);
        context.startActivity(intent);
    }

    @Override
    protected ApplyMemberContract.Presenter initPresenter() {
        // A missing extra yields 0, which is still passed to the presenter as the union id.
        int union_id = getIntent().getIntExtra("union_id",0);
        presenter.attachView(this,union_id);
        return presenter;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_union_menber_apply;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack(){
        onBackPressed();
    }

    @Override
    public void bindAdapter(BaseQuickAdapter adapter) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @OnClick(R.id.tv_batch)
    void onClickBatch(){
        // The presenter decides the new mode and calls back openBatch or closeBatch.
        presenter.switchModel();
    }

    @Override
    public void openBatch() {
        v_batch.setVisibility(View.VISIBLE);
        tv_batch.setText("取消批量");
    }

    @Override
    public void closeBatch() {
        v_batch.setVisibility(View.GONE);
        tv_batch.setText("批量");
    }

    @OnClick(R.id.cb_all)
    void onClickCheck(){
        // The box has already toggled when this runs, so its new checked state is applied to every
        // loaded row.
        presenter.checkAll(cb_all.isChecked());
    }

    @OnClick(R.id.v_refuse)
    void onClickRefuse(){
        // 2 means refuse and 1 means agree, matching the presenter's batchAction codes.
        presenter.batchAction(2);
    }

    @OnClick(R.id.v_agree)
    void onClickAgree(){
        presenter.batchAction(1);
    }
}
