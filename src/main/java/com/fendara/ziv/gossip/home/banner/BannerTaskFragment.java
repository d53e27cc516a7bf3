/*
 * Shows a horizontally paged list of pending tasks (coupon, new-user authentication and invite
 * code), each drawn as a tappable CountDownTextView. Data comes from HomeRepository.toBeCompleted
 * on every onStart, and the subscription is dropped in onStop. Results are filtered by type and
 * flag, and the filtered list replaces the adapter's list. The fragment has no presenter, so
 * initViewAndData sets up the repository and adapter directly; it must run before onStart calls
 * loadData.
 */
package com.fendara.ziv.gossip.home.banner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.adapter.PagerLayoutManager;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.home.UserInviteActivity;
import com.fendara.ziv.gossip.home.mine.coupon.CouponListDialog;
import com.fendara.ziv.gossip.http.HomeRepository;
import com.fendara.ziv.gossip.widget.CountDownTextView;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BannerTaskFragment extends AppFragment {
    @BindView(R.id.banner)
    RecyclerView banner;

    private HomeRepository repository;
    private BannerPageAdapter adapter;
    /**
     * Held between onStart and onStop; onStop disposes it and sets it to null, so a stopped
     * fragment receives no further results and the next onStart subscribes again.
     */
    private Disposable disposable;

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_banner_task;
    }

    /**
     * No presenter is used; the fragment calls the repository itself.
     */
    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        repository = AppInject.getAppComponent()
            .getHomeRepository();
        initBanner();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    public void onStop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onStop();
    }

    private void loadData() {
        // Keeps a type 1 entry only when is_ticket is 1, and a type 2 or type 3 entry only when
        // is_auth or is_code is 0; entries of any other type are dropped. For [type 1 with
        // is_ticket 0, type 2 with is_auth 0, type 4], only the type 2 entry remains.
        disposable = repository.toBeCompleted().subscribe(new Consumer<List<ToBeCompleteModel>>() {
            @Override
            public void accept(List<ToBeCompleteModel> toBeCompleteModels) throws Exception {
                List<ToBeCompleteModel> tasks = new ArrayList<>();
                for (ToBeCompleteModel model : toBeCompleteModels) {
                    if (model.getType() == 1) {
                        if (model.getIs_ticket() == 1) {
                            tasks.add(model);
                        }
                    } else if (model.getType() == 2) {
                        if (model.getIs_auth() == 0) {
                            tasks.add(model);
                        }
                    } else if (model.getType() == 3) {
                        if (model.getIs_code() == 0) {
                            tasks.add(model);
                        }
                    }
                }
                // setNewData replaces the whole list, so an empty result clears the banner.
                adapter.setNewData(tasks);
            }
        }, throwable -> {
            // On failure the banner keeps its current list.
        });
    }

    public void initBanner() {
        // A PagerLayoutManager in horizontal orientation lays the tasks out in a single scrolling
        // row.
        PagerLayoutManager layoutManager = new PagerLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL);
        banner.setLayoutManager(layoutManager);
        adapter = new BannerPageAdapter();
        banner.setAdapter(adapter);
    }

    private void onClickCoupon() {
        // Taps that come too soon after the previous one, as judged by DoubleUtils, are ignored so
        // that only one coupon dialog opens.
        if (DoubleUtils.isFastDoubleClick()) return;
        showDialog(CouponListDialog.newInstance());
    }

    /**
     * An inner class, so its click handlers can call the fragment's onClickCoupon and getContext.
     */
    public class BannerPageAdapter extends BaseQuickAdapter<ToBeCompleteModel, BaseViewHolder> {

        public BannerPageAdapter() {
            super(R.layout.item_mine_task_banner);
        }

        @Override
        protected void convert(BaseViewHolder helper, ToBeCompleteModel item) {
            CountDownTextView tv = helper.getView(R.id.tv_banner);
            if (item.getType() == 1) {
                tv.setBackgroundResource(R.drawable.ic_mine_coupon);
                // Only coupons get a countdown. expire_time is multiplied by 1000 in long
                // arithmetic, so 1500 becomes 1500000.
                tv.initEndTime(item.getExpire_time() * 1000);
            } else if (item.getType() == 2) {
                tv.setBackgroundResource(R.mipmap.ic_mine_new_auth);
            } else if (item.getType() == 3) {
                tv.setBackgroundResource(R.mipmap.ic_mine_invite_code);
            }
            // The tap action uses the same type test as the background: type 1 opens the coupon
            // dialog, type 2 a web page, type 3 the invite screen; any other type keeps its
            // default background and does nothing on tap.
            tv.setOnClickListener(v -> {
                if (item.getType() == 1) {
                    onClickCoupon();
                } else if (item.getType() == 2) {
                    WebActivity.start(getContext(), "https://h5.example/h5/index.html#/newUser");
                } else if (item.getType() == 3) {
                    UserInviteActivity.start(getContext());
                }
            });
        }

    }
}
