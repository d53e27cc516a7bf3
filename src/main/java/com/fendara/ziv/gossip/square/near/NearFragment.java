/*
 * Shows a paged list of nearby people whose first page loads once a location fix arrives. A
 * FirstLocation bus event starts the permission flow: stored consent or a dialog, then a GPS
 * check, then a runtime permission request. Once permission is settled, the location helper
 * starts, each fix is reported to the server, and the first fix loads the list. After that,
 * pull-to-refresh, load-more and selectionChange request pages with the last coordinates. The
 * presenter answers through the refresh, load-more, failure or empty handlers. A permission panel
 * replaces the list while location is unavailable.
 */
package com.fendara.ziv.gossip.square.near;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.PermissionUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.PermissionDialog;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.EventImpl;
import com.fendara.ziv.gossip.helper.LocationHelper;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.square.adapter.NearPeopleAdapter;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class NearFragment extends AppFragment<NearContract.Presenter> implements NearContract.View, AMapLocationListener {

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;

    @Inject
    NearPresenter presenter;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.ll_permission)
    LinearLayout ll_permission;

    private NearPeopleAdapter adapter;

    private LocationHelper locationHelper;

    /**
     * Holds the page last requested. Refresh and selectionChange reset it to 1 and load-more
     * increments it. The presenter treats page 1 as a replace and any other page as an append.
     * After a failed request it keeps that page until the next reset.
     */
    private int page = 1;
    /**
     * Filter value sent with every request until selectionChange replaces it.
     */
    private int sex = 3;

    /**
     * Coordinates of the latest fix as four-decimal strings. They stay null until
     * onLocationChanged sets them, and refresh, load-more and selectionChange send them as they
     * are.
     */
    private String lon = null;
    private String lat = null;

    /**
     * Per-instance flag, so only the first successful fix loads the list; later fixes only report
     * the location.
     */
    private boolean isFirst = true;

    public static NearFragment newInstance() {
        return new NearFragment();
    }

    @Override
    protected NearContract.Presenter initPresenter() {
        // Attaches this view before the presenter is returned, so the presenter's callbacks have a
        // target; this depends on the injected field already being set.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);
        locationHelper = new LocationHelper(this,false);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NearPeopleAdapter();
        recycler.setAdapter(adapter);
        // Refresh always asks for page 1 with 20 items and resets page, so the next load-more asks
        // for page 2.
        sw_refresh.setOnRefreshListener(() -> {
            page = 1;
            presenter.getNearPersonList(lon,lat,sex,1,20);
        });
        adapter.setEmptyView(R.layout.app_layout_empty,recycler);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before requesting: after a refresh, page goes from 1 to 2 and page 2
                // is requested, and the result is appended in onLoadMoreData.
                NearFragment.this.page ++;
                presenter.getNearPersonList(lon,lat,sex,page,20);
            }
        },recycler);
        // Without the stored consent flag, the permission panel takes the list's place until a
        // permission result changes it.
        if(!SPDataHelper.isHasLocationPermission()){
            ll_permission.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Receives FirstLocation events on the main thread; the subscription is kept in the
        // presenter's disposable container.
        Disposable disposable = RxBus.getInstance().toObservable(FirstLocation.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FirstLocation>() {
                    @Override
                    public void accept(FirstLocation s) throws Exception {
                        // The flag is static, so all fragment instances share it. Only the first
                        // event handled starts the location flow, and later events are ignored.
                        if(FirstLocation.isFirst){
                            initLocationData();
                            FirstLocation.isFirst = false;
                        }
                    }
                });
        presenter.getDisposable().add(disposable);
    }

    @OnClick(R.id.iv_to_open)
    public void onToOpenPermission(){
        // From API 23 on, location needs a runtime grant; on older versions the app's permission
        // settings are opened instead.
        if(Build.VERSION.SDK_INT >= 23){
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // is the GPS provider enabled
            boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // With GPS on, the result of the fine-location request decides whether the list or the
            // panel shows, and a grant starts location updates.
            if (isGpsProvider){
                Disposable disposable = new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean permission) {
                                if (!permission) {
                                    ll_permission.setVisibility(View.VISIBLE);
                                    recycler.setVisibility(View.GONE);
                                }else{
                                    ll_permission.setVisibility(View.GONE);
                                    recycler.setVisibility(View.VISIBLE);
                                    locationHelper.startLocation();
                                }
                            }
                        });
                presenter.getDisposable().add(disposable);
            }else {
                // With GPS off, the system location settings are opened. Request code 68 brings
                // control back through onActivityResult, which runs getPermission again.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 68);
            }
        }else{
            PermissionUtils.startAppPermission(getActivity());
        }
    }

    /**
     * With stored consent this goes straight to getPermission; otherwise PermissionDialog is shown
     * first.
     */
    private void initLocationData() {
        if(SPDataHelper.isHasLocationPermission()){
            getPermission();
        }else{
            showDialog(PermissionDialog.newInstance(new PermissionDialog.Action() {
                @Override
                public void agree() {
                    getPermission();
                    // Records consent so later calls skip the dialog.
                    SPDataHelper.locationPermission();
                }

                // Refusal changes nothing, so the panel stays as initViewAndData left it.
                @Override
                public void refuse() {

                }
            }));
        }
    }

    /**
     * Shows the list and starts location updates only when GPS is on and, from API 23 on, fine
     * location is granted. Every other outcome shows the permission panel.
     */
    private void getPermission(){
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // is the GPS provider enabled
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGpsProvider){
            if(Build.VERSION.SDK_INT >= 23){
                Disposable disposable = new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean permission) {
                                if (!permission) {
                                    ll_permission.setVisibility(View.VISIBLE);
                                    recycler.setVisibility(View.GONE);
                                }else{
                                    ll_permission.setVisibility(View.GONE);
                                    recycler.setVisibility(View.VISIBLE);
                                    locationHelper.startLocation();
                                }
                            }
                        });
                presenter.getDisposable().add(disposable);
            }else{
                // Below API 23 the permission is granted at install time, so updates start without
                // a request.
                ll_permission.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                locationHelper.startLocation();
            }
        }else {
            ll_permission.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_near;
    }

    @Override
    public void onRefreshData(List data) {
        // Stops the refresh spinner and replaces the adapter's contents with the first page.
        sw_refresh.setRefreshing(false);
        adapter.setNewData(data);
    }

    @Override
    public void onLoadMoreData(List data) {
        // Appends the page. An empty page ends load-more; otherwise the footer is reset for the
        // next request.
        adapter.addData(data);
        if(data.size() == 0){
            adapter.loadMoreEnd(true);
        }else{
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Ends load-more after an error, so no further page is requested until a refresh; page is
        // not rolled back.
        sw_refresh.setRefreshing(false);
        adapter.loadMoreEnd(true);
    }

    @Override
    public void onLoadEmpty() {
        sw_refresh.setRefreshing(false);
        adapter.loadMoreEnd(true);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only results with error code 0 are used; null or failed results are ignored.
        if(amapLocation != null){
            if(amapLocation.getErrorCode() == 0){
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                // Locale.US keeps a dot as the decimal separator and %.4f rounds to four places,
                // so 31.230416 becomes "31.2304".
                String latitude = String.format(Locale.US,"%.4f",amapLocation.getLatitude());//获取纬度
                String longitude = String.format(Locale.US,"%.4f",amapLocation.getLongitude());//获取经度
                Logger.e("NearFragment 定位坐标打印: "+latitude+" : "+longitude );
                if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)){
                    // Keeps the coordinates for later refresh, load-more and selectionChange
                    // requests.
                    lon = longitude;
                    lat = latitude;
                    String address = amapLocation.getCity();

                    //将数据上传到服务器
                    presenter.reportLocation(longitude,latitude,address);

                    // The city from this fix is sent with the coordinates and also published to
                    // the app view model.
                    AppInject.getAppComponent().getAppViewModel().setAddressData(address);

                    if(isFirst){
                        isFirst = false;
                        // The first fix requests the current page value, which is 1 unless
                        // load-more has already run.
                        presenter.getNearPersonList(longitude,latitude,sex,page,20);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used when the settings screen was opened. On return, the GPS
        // and permission checks run again whatever the result code is.
        if(requestCode == 68){
            getPermission();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates; the helper is null if initViewAndData never ran.
        if(locationHelper != null){
            locationHelper.stopLocation();
        }
    }

    /**
     * Switches the filter and reloads from page 1 with the last known coordinates, so the
     * presenter replaces the list.
     */
    public void selectionChange(int sex) {
        this.sex = sex;
        page = 1;
        presenter.getNearPersonList(lon,lat,sex,page,20);
    }

    /**
     * Bus event type. Its static flag lasts across instances, so the location flow starts only
     * once while the class stays loaded.
     */
    public static class FirstLocation implements EventImpl{
        static boolean isFirst = true;
    }
}
