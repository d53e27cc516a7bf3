/*
 * Shows the items in the user's prop bag as a two-column grid, loaded in one request from the mall
 * repository with no paging. Tapping an item with shop type 2 or 3 opens PropUseDialog; other
 * types do nothing. Only the type 2 dialog gets a confirm callback. That callback calls useProp,
 * and on success shows PropUseSuccessDialog and reloads the bag. Errors from either request are
 * shown as a toast.
 */
package com.fendara.ziv.gossip.mall.coupon;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.http.MallRepository;
import com.fendara.ziv.gossip.mall.adapter.PropAdapter;
import com.fendara.ziv.gossip.mall.model.PropModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PropFragment extends AppFragment {

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    MallRepository repository;
    private PropAdapter adapter;

    public static PropFragment newInstance() {
        PropFragment fragment = new PropFragment();
        return fragment;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();

        // Pull-to-refresh is turned off; the list is reloaded only by loadData.
        sw_refresh.setEnabled(false);

        repository = AppInject.getAppComponent().getMallRepository();

        // 12dp of horizontal padding on the list keeps the two grid columns away from the screen
        // edges.
        recycler.setPadding(DisplayUtil.dp2px(12),0,DisplayUtil.dp2px(12),0);
        recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new PropAdapter();
        recycler.setAdapter(adapter);

        adapter.setEmptyView(R.layout.app_layout_empty_content,recycler);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The item is read from the field adapter's current data when the tap happens; the
            // lambda's own adapter1 parameter is not used.
            PropModel model = adapter.getData().get(position);
            if (model.getShop_type() == 2){
                PropUseDialog dialog = PropUseDialog.newInstance(model);
                dialog.setCallBack(new PropUseDialog.CallBack() {
                    @Override
                    public void onSure() {

                        // Uses this item by its shop id, with 1 as the second argument.
                        repository.useProp(model.getShop_id(),1)
                                .subscribe(new Consumer<NetResult>() {
                                    @Override
                                    public void accept(NetResult netResult) throws Exception {
                                        PropUseSuccessDialog dialog = PropUseSuccessDialog.newInstance();
                                        showDialog(dialog);

                                        // Reloads the bag after a successful use, so the grid
                                        // reflects what is left.
                                        loadData();

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastHelper.showMessage(throwable.getMessage());
                                    }
                                });
                    }
                });
                showDialog(dialog);
            }else if (model.getShop_type() == 3){
                PropUseDialog dialog = PropUseDialog.newInstance(model);
                dialog.setLayoutRes(R.layout.dialog_mall_prop_use_2);
                showDialog(dialog);
            }
        });

        loadData();

    }

    /**
     * setNewData replaces the whole list on each success. On failure, only a toast is shown and
     * the grid keeps what it had.
     */
    final void loadData(){
        repository.myPropBag().subscribe(new Consumer<List<PropModel>>() {
            @Override
            public void accept(List<PropModel> models) throws Exception {
                adapter.setNewData(models);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMessage(throwable.getMessage());
            }
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_sw_recycler;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

}
