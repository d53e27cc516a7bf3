/*
 * Screen that lists a union's members. start passes a UnionInfo in the intent. initPresenter reads
 * it back and hands it to the injected presenter. The presenter then builds the list adapter and
 * gives it to the screen through bindAdapter, which attaches it to the RecyclerView.
 */
package com.fendara.ziv.gossip.home.union.member;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.home.union.model.UnionInfo;

import javax.inject.Inject;

public class UnionMembersActivity extends AppActivity<UnionMembersContract.Presenter>
        implements UnionMembersContract.View {

    /**
     * The extra key "UnionInfo" must match the one read in initPresenter.
     */
    public static void start(Context context, UnionInfo unionInfo) {
        Intent intent = new Intent(context, UnionMembersActivity.class);
        intent.putExtra("UnionInfo", unionInfo);
        context.startActivity(intent);
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Inject UnionMembersPresenter presenter;

    private UnionInfo unionInfo;

    @Override protected UnionMembersContract.Presenter initPresenter() {
        // The presenter field is only set by the inject call in initViewAndData, so that must have
        // run before this method, or attachView fails on null.
        unionInfo = (UnionInfo) getIntent().getSerializableExtra("UnionInfo");
        presenter.attachView(this, unionInfo);
        return presenter;
    }

    @Override protected void initViewAndData() {
        // Fills the presenter field through the app component.
        AppInject.getAppComponent().inject(this);
    }

    @Override public void bindAdapter(BaseQuickAdapter adapter) {
        // Sets a vertical linear layout manager before the adapter, so rows are laid out in a
        // single list.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @OnClick(R.id.iv_toolbar_back) void onClickBack() {
        onBackPressed();
    }

    @Override protected int initLayoutRes() {
        return R.layout.activity_union_menbers;
    }
}
