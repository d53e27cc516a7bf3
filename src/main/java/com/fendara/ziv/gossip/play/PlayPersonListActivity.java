/*
 * Shows a two-column, paged grid of players filtered by game, gender and optionally the user's own
 * city. The presenter loads the game list when it starts, then the first page; its view callbacks
 * fill the adapter and close the refresh spinner. Swipe-to-refresh, load-more and the selection
 * dialog all call presenter.getGangList with the filter fields kept here, so these fields must
 * hold the current filter before each call. A separate location flow handles permission, the GPS
 * check and LocationHelper. It fills selfCity, which becomes the city filter only when the user
 * picks "self" in the dialog.
 */
package com.fendara.ziv.gossip.play;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.commutils.PermissionUtils;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.PermissionDialog;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.LocationHelper;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.play.adapter.PlayPersonAdapter;
import com.fendara.ziv.gossip.play.dialog.PlayPersonSelectionDialog;
import com.fendara.ziv.gossip.play.model.GameIconModel;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * 约玩搜索 - 玩家国度
 */
public class PlayPersonListActivity extends AppActivity<PlayPersonListContract.Presenter>
        implements PlayPersonListContract.View, AMapLocationListener {
    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,PlayPersonListActivity.class));
    }
    @Inject
    PlayPersonListPresenter presenter;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.recycler_data)
    RecyclerView recycler_data;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    private PlayPersonAdapter infoAdapter;
    /**
     * selectCity null means no city filter; selfCity is the last located city and stays null until
     * a successful fix arrives.
     */
    private String selectCity, selfCity;
    /**
     * selectGameId is set from the first game in gameIcon and later from the dialog; selectSex
     * stays 0 until the user picks a gender, matching the 0 the presenter uses for its first load.
     */
    private int selectGameId, selectSex;
    private PlayPersonSelectionDialog selectionDialog;
    private LocationHelper locationHelper;
    @Override
    protected void initViewAndData() {
        // Fills the presenter field through the app component; the refresh and load-more listeners
        // below call that presenter.
        AppInject.getAppComponent().inject(this);
        recycler_data.setLayoutManager(new GridLayoutManager(this,2));
        // The two transparent dividers only add spacing, vertical and horizontal, between grid
        // cells.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.decoration_ver_16dp_transparent));
        recycler_data.addItemDecoration(itemDecoration);
        itemDecoration = new DividerItemDecoration(this,DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.decoration_hor_4dp_transparent));
        recycler_data.addItemDecoration(itemDecoration);
        infoAdapter = new PlayPersonAdapter();
        recycler_data.setAdapter(infoAdapter);
        // Load-more passes refresh=false, so the presenter moves to the next page with the same
        // filters.
        infoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getGangList(selectGameId,selectCity,selectSex,false);
            }
        },recycler_data);
        sw_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getGangList(selectGameId,selectCity,selectSex,true);
            }
        });
        // Channel code 9 picks the first title; any other code gets the second.
        if (AppInject.getAppComponent().getAppConfig().getChannel_code() == 9 ){
            tv_toolbar_title.setText("玩家国度");
        }else{
            tv_toolbar_title.setText("优质推荐");
        }
    }

    @Override
    protected PlayPersonListContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_play_person_list;
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Created before getPermission runs, because the permission and settings callbacks call
        // startLocation on it.
        locationHelper = new LocationHelper(this, true);
        // Location is requested at start only when this stored flag is true; otherwise it is
        // requested later through the dialog's noPermission callback.
        if (SPDataHelper.isHasLocationPermission()) {
            getPermission();
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    void onBack(){
        onBackPressed();
    }
    @OnClick(R.id.iv_select)
    void clickSelect(){
        if (selectionDialog == null){
            initSelectDialog();
        }
        // Gives the dialog the current gender, the located city and whether a city filter is
        // active, which is true when selectCity is non-null.
        selectionDialog.setLastState(selectSex,selfCity,selectCity != null);
        showDialog(selectionDialog);
    }
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                // Coordinates are formatted to four decimals, so 39.90923 becomes "39.9092"; they
                // are only used in the emptiness check below.
                String latitude = String.format("%.4f", aMapLocation.getLatitude());
                String longitude = String.format("%.4f", aMapLocation.getLongitude());
                aMapLocation.getAccuracy();//获取精度信息
                if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                    ToastHelper.showMsg("获取定位失败");
                } else {
                    // Only stores the city; the list is not reloaded, and the new value applies at
                    // the next "self" selection in the dialog.
                    this.selfCity = aMapLocation.getCity();
                }
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("gang AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void gameIcon(List<GameIconModel> list) {
        // The game list can arrive before the user ever opens the dialog, so the dialog is also
        // created lazily here.
        if (selectionDialog == null){
            initSelectDialog();
        }
        selectionDialog.setTypeDate(list);
        if (list.size() > 0){
            // The default game is the first entry, the same id the presenter uses for its first
            // load; an empty list leaves selectGameId at 0.
            this.selectGameId = list.get(0).getId();
        }
    }

    @Override
    public void getGangList(List<PlayDetailModel> list,boolean refresh) {
        // The spinner is cleared on every result, whether the call was a refresh or a load-more.
        sw_refresh.setRefreshing(false);
        if (refresh){
            infoAdapter.setNewData(list);
        }else{
            infoAdapter.addData(list);
        }
        // An empty page marks the end of the list, and this also holds for an empty refresh; any
        // non-empty page keeps load-more enabled.
        if (list.size() == 0){
            infoAdapter.loadMoreEnd();
        }else{
            infoAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getListFailed() {
        sw_refresh.setRefreshing(false);
        // The presenter has already stepped its page back, so the adapter's retry asks for the
        // same page again.
        infoAdapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViewEvent has created the
        // helper.
        if (locationHelper != null)
            locationHelper.stopLocation();
    }

    private void initSelectDialog(){
        selectionDialog = PlayPersonSelectionDialog.newInstance();
        selectionDialog.setListener(new PlayPersonSelectionDialog.CallBack() {
            @Override
            public void noPermission() {
                // Shows an explanation dialog; agreeing runs the permission flow again, and
                // refusing does nothing.
                PermissionDialog dialog = PermissionDialog.newInstance(new PermissionDialog.Action() {
                    @Override
                    public void agree() {
                        getPermission();
                    }

                    @Override
                    public void refuse() {

                    }
                });
                showDialog(dialog);
            }

            @Override
            public void select(int gender, boolean self, int gameId) {
                selectGameId = gameId;
                selectSex = gender;
                // Choosing "self" copies selfCity, which may still be null if no location fix has
                // arrived; in that case no city filter is applied.
                selectCity = self ? selfCity : null;
                // A filter change always reloads from page one.
                presenter.getGangList(selectGameId,selectCity,selectSex,true);
            }
        });
    }
    private void getPermission(){
        // From API 23 on, the runtime permission is requested; below that, the app permission
        // settings screen is opened.
        if (Build.VERSION.SDK_INT >=23){
            LocationManager lm = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);
            //判断是否开启GPS定位服务
            boolean isOPen =  lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isOPen) {
                new com.tbruyelle.rxpermissions2.RxPermissions(getActivity())
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                // Location starts only when the permission is granted; a denial is
                                // ignored silently.
                                if (aBoolean) {
                                    locationHelper.startLocation();
                                }
                            }
                        });
            }
            else {
                //提示用户打开GPS定位服务
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 68);
            }
        }else{
            PermissionUtils.startAppPermission(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location starts whenever the settings screen returns with code 68, whatever the
        // resultCode.
        if (requestCode == 68){
            locationHelper.startLocation();
        }
    }
}
