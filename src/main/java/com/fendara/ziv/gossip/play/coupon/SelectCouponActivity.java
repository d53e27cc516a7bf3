/*
 * Lets the user pick one coupon, or none, from a paged list and returns the choice to the caller.
 * start launches it for a result with the current coupon id and price. initViewAndData restores
 * them, sets up the list with a "no coupon" header row, and loads the first page. Clicking the
 * header or a row updates the shared coupon_id and coupon_price fields, the adapter's checkmark
 * and the price label. Submitting sends both fields back as RESULT_OK. Further pages load on
 * scroll until a page comes back empty or a request fails.
 */
package com.fendara.ziv.gossip.play.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.play.dialog.CouponDesDialog;
import com.fendara.ziv.gossip.play.model.CouponModel;
import com.fendara.ziv.gossip.play.model.CouponPageModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SelectCouponActivity extends AppActivity {
    /**
     * Request code passed to startActivityForResult, so the caller can match the returned result.
     */
    public static int CHOOSE_COUPON = 10;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;

    private int coupon_id;
    private int coupon_price;
    private PlayRepository repository;
    private CompositeDisposable mDisposable;
    private CouponSelectAdapter selectAdapter;
    /**
     * Next page to request; it advances only after a non-empty page has been added.
     */
    private int page = 1;

    public static void start(Activity context, int coupon_id, int coupon_price) {
        Intent intent = new Intent(context, SelectCouponActivity.class);
        intent.putExtra("coupon_id", coupon_id);
        intent.putExtra("coupon_price", coupon_price);
        // The caller receives the choice in onActivityResult under the same "coupon_id" and
        // "coupon_price" keys.
        context.startActivityForResult(intent, CHOOSE_COUPON);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_play_order_coupon;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter is used; the activity talks to the repository directly.
        return null;
    }

    @Override
    protected void initViewAndData() {
        repository = AppInject.getAppComponent().getPlayRepository();
        mDisposable = new CompositeDisposable();
        // A missing extra defaults to 0, which this screen treats as "no coupon selected".
        coupon_id = getIntent().getIntExtra("coupon_id", 0);
        coupon_price = getIntent().getIntExtra("coupon_price", 0);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration lineDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        lineDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.decoration_ver_8dp_transparent));
        recycler.addItemDecoration(lineDecoration);
        selectAdapter = new CouponSelectAdapter(coupon_id);
        recycler.setAdapter(selectAdapter);
        selectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recycler);
        // The header's checkmark lies outside the adapter's rows, so the click handlers below
        // toggle it by hand to keep it exclusive with the row selection.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_play_coupon_select_head, null);
        View v_check = headView.findViewById(R.id.v_check);
        headView.setOnClickListener(v -> {
            v_check.setSelected(true);
            coupon_id = 0;
            coupon_price = 0;
            selectAdapter.setCoupon_id(coupon_id);
            tv_coupon_money.setText(String.valueOf(coupon_price));
        });
        selectAdapter.addHeaderView(headView);
        // Unchecks the header and takes id and price from the clicked coupon, so the price label
        // and the returned result stay in sync with the checkmark.
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            v_check.setSelected(false);
            CouponModel model = selectAdapter.getData().get(position);
            coupon_id = model.getId();
            coupon_price = model.getPrice();
            selectAdapter.setCoupon_id(coupon_id);
            tv_coupon_money.setText(String.valueOf(coupon_price));
        });
        // Opening with id 0 (for example start(this, 0, 0)) shows the "no coupon" header as
        // chosen.
        if (coupon_id == 0) {
            v_check.setSelected(true);
        }
        tv_coupon_money.setText(String.valueOf(coupon_price));
        loadData();
    }

    @OnClick(R.id.iv_toolbar_back)
    void clickBack() {
        onBackPressed();
    }

    @OnClick(R.id.v_coupon_des)
    void onClickDes() {
        FragmentHelper.showDialog(CouponDesDialog.newInstance(), getSupportFragmentManager());
    }

    @OnClick(R.id.v_submit)
    void onCommit() {
        Intent intent = new Intent();
        intent.putExtra("coupon_id", coupon_id);
        intent.putExtra("coupon_price", coupon_price);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void loadData() {
        // Requests 20 coupons per page. For example, the first call asks for page 1; a non-empty
        // reply appends its rows and sets page to 2, and an empty reply ends load-more.
        Disposable subscribe = repository.getCouponList(page, 20).subscribe(new Consumer<CouponPageModel>() {
            @Override
            public void accept(CouponPageModel model) throws Exception {
                List<CouponModel> list = model.getTicket_list();
                if (CollectionUtil.isEmpty(list)) {
                    selectAdapter.loadMoreEnd(true);
                } else {
                    page++;
                    selectAdapter.addData(list);
                    selectAdapter.loadMoreComplete();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // A failure shows the error text and also ends load-more, so the list stops asking
                // for more pages rather than retrying.
                ToastHelper.showMessage(e.getMessage());
                selectAdapter.loadMoreEnd(true);
            }
        });
        // Each request is kept in mDisposable so onDestroy can cancel any still pending and its
        // callbacks no longer touch the adapter.
        mDisposable.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            // The null check covers a destroy that happens before initViewAndData has created the
            // container.
            mDisposable.dispose();
        }
    }
}
