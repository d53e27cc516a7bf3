/*
 * Runs the screen for composing and posting a moment. It keeps the picked photos or the single
 * picked video, the last located coordinates, and the view's text, city and remind string, and it
 * posts them through the repository's shareMoments. On commit it first uploads any media through
 * the OSS helper. init must run before anything else, because it creates the photo adapter over
 * the shared picPaths list, the location helper and the wait dialog that later methods use. Media
 * picking goes from selectMedia through a permission request and the picker activity to
 * onActivityResult. Location goes from getPermission or openLocation through startLocation to
 * onLocationChanged, which fills lat and lon for the next commit.
 */
package com.fendara.ziv.gossip.dynamic.send;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.commutils.PermissionUtils;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.adapter.ChoosePicAdapter;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.fendara.ziv.gossip.helper.LocationHelper;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.http.DynamicRepository;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.JumpUtils;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class DynamicSendPresenter extends AppPresenter<DynamicSendContract.View> implements DynamicSendContract.Presenter, AMapLocationListener {
    /**
     * Displays picPaths itself, so onActivityResult appends to that list and then only notifies
     * this adapter of the inserted range.
     */
    private ChoosePicAdapter tipAdapter;
    /**
     * Request codes handed to forResult or startActivityForResult; onActivityResult branches on
     * them.
     */
    public static final int REQUEST_CODE_PIC = 1010;
    public static final int REQUEST_CODE_VIDEO = 1011;
    public static final int REQUEST_CODE_LOCATION = 1012;
    /**
     * Cap on photos per post. selectPic refuses to open the picker at the cap, and otherwise asks
     * only for the free slots: with 4 picked, the picker allows 9 - 4 = 5 more.
     */
    public static final int MAX_PIC_SIZE = 9;
    /**
     * Photos in pick order. The adapter holds this same list instance, so it is only appended to
     * and never reassigned.
     */
    private List<LocalMedia> picPaths = new ArrayList<>();
    /**
     * The single picked video, or null when none is picked; commitDynamic with shareType 1 reads
     * it directly.
     */
    private LocalMedia videoPath;
    /**
     * Set by the members injector after the constructor returns, so these fields are still null
     * inside the constructor.
     */
    @Inject
    DynamicRepository dynamicRepository;
    @Inject
    AliOssHelper ossHelper;
    private LocationHelper locationHelper;
    /**
     * Four-decimal strings from the last successful fix. They stay null until the first fix and
     * are sent only when commit is called with openLocation true.
     */
    private String lon = null, lat = null;
    private boolean isGpsPermissionOK;
    /**
     * Created in init; the null checks around show and dismiss cover calls made before init.
     */
    private ProgressDialog mProgressDialog;

    @Inject
    public DynamicSendPresenter() {}

    @Override
    protected void init() {
        tipAdapter = new ChoosePicAdapter(mView.getContext(), picPaths, MAX_PIC_SIZE);
        tipAdapter.setLayRes(R.layout.item_choose_pic_2);
        tipAdapter.setTipRes(R.layout.item_choose_pic_tip_2);
        mView.bindAdapter(tipAdapter);
        locationHelper = new LocationHelper(this, true);
        // Location starts on its own only when the stored preference says permission was granted
        // before; otherwise the user has to go through openLocation.
        if (SPDataHelper.isHasLocationPermission()) {
            getPermission();
        }
        mProgressDialog = getWaitDialog(mView.getContext(), "正在发布...");
    }

    /**
     * mediaType 0 opens the photo picker and any other value opens the video picker, after the
     * picker permissions are requested. If permission is refused, only a toast is shown and
     * nothing is picked.
     */
    @Override
    public void selectMedia(int mediaType) {
        RxPermissions rxPermissions = new RxPermissions(mView.getActivity());
        rxPermissions
                .request(PhotoPicker.PHOTO_PICKER_PERMISSION)
                .subscribe(new DefObserver<Boolean>(getDisposable()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (mediaType == 0) {
                                selectPic();
                            } else {
                                selectVideo();
                            }
                        } else {
                            mView.showToast("缺少必要的权限，请打开");
                        }
                    }
                });
    }

    /**
     * Shows the wait dialog and builds one of three chains from shareType. 1 uploads the video and
     * posts it with type 2 and the video URL. 0 uploads every photo and posts the URLs as JSON
     * with type 1. Any other value posts text only with type 1. Each chain runs through
     * RxHelper.io_main and dismisses the dialog on success and on error. On success it shows the
     * server message and calls commitSuccess.
     */
    @Override
    public void commitDynamic(String text, int shareType, String location, boolean openLocation, final String remind) {
        if (mProgressDialog != null) mProgressDialog.show();
        Disposable disposable = null;
        final String content = text;
        final String city = location;
        // Coordinates are copied now, so a location fix that arrives during the upload does not
        // change what this post sends. With openLocation false, both are null.
        final String postLon = openLocation ? lon : null;
        final String postLat = openLocation ? lat : null;

        if (shareType == 1) {
            // API 29 and later use getRealPath and older versions use getPath; previewVideo and
            // the photo loop follow the same rule.
            final String videoPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? this.videoPath.getRealPath() : this.videoPath.getPath();
            // The upload happens inside map, so a thrown upload error goes to the error consumer
            // and shareMoments is never called.
            disposable = Observable.just(videoPath)
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String localMedia) throws Exception {
                            return ossHelper.uploadFile(localMedia);
                        }
                    })
                    .flatMap(new Function<String, ObservableSource<NetResult>>() {
                        @Override
                        public ObservableSource<NetResult> apply(String videoUrl) throws Exception {
                            return dynamicRepository.shareMoments(content, null, videoUrl, 2, postLon, postLat, city, remind);
                        }
                    })
                    .compose(RxHelper.<NetResult>io_main())
                    .subscribe(new Consumer<NetResult>() {
                        @Override
                        public void accept(NetResult netResult) throws Exception {
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            mView.showToast(netResult.getMsg());
                            mView.commitSuccess();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            RxHelper.handleDefError(throwable, mView);
                        }
                    });
        } else if (shareType == 0) {
            // Photos are uploaded one after another in list order, so three photos mean three
            // uploadFile calls before a single post. Any failed upload aborts the whole post.
            disposable = Observable.just(picPaths)
                    .map(new Function<List<LocalMedia>, String>() {
                        @Override
                        public String apply(List<LocalMedia> localMedia) throws Exception {
                            List<String> pics = new ArrayList<>();
                            for (int i = 0; i < localMedia.size(); i++) {
                                String picPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? localMedia.get(i).getRealPath() : localMedia.get(i).getPath();
                                pics.add(ossHelper.uploadFile(picPath));
                            }
                            // Gson gives a JSON array of the returned URLs, or "[]" when the list
                            // is empty.
                            return new Gson().toJson(pics);
                        }
                    })
                    .flatMap(new Function<String, ObservableSource<NetResult>>() {
                        @Override
                        public ObservableSource<NetResult> apply(String picsJson) throws Exception {
                            return dynamicRepository.shareMoments(content, picsJson, null, 1, postLon, postLat, city, remind);
                        }
                    })
                    .compose(RxHelper.<NetResult>io_main())
                    .subscribe(new Consumer<NetResult>() {
                        @Override
                        public void accept(NetResult netResult) throws Exception {
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            mView.showToast(netResult.getMsg());
                            mView.commitSuccess();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            RxHelper.handleDefError(throwable, mView);
                        }
                    });
        } else {
            disposable = dynamicRepository.shareMoments(content, null, null, 1, postLon, postLat, city, remind)
                    .compose(RxHelper.<NetResult>io_main())
                    .subscribe(new Consumer<NetResult>() {
                        @Override
                        public void accept(NetResult netResult) throws Exception {
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            mView.showToast(netResult.getMsg());
                            mView.commitSuccess();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            RxHelper.handleDefError(throwable, mView);
                        }
                    });
        }
        // Added to the presenter's disposable container together with its other subscriptions.
        getDisposable().add(disposable);
    }

    /**
     * Picks one video from the gallery or the camera. The result arrives in onActivityResult under
     * REQUEST_CODE_VIDEO.
     */
    private void selectVideo() {
        PictureSelector.create(mView.getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .queryMaxFileSize(90)
                .recordVideoSecond(15)        // 视频录制秒数
                .isSingleDirectReturn(true) // 单选模式下是否直接返回
                .isPreviewVideo(true)                       // 是否可预览视频
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isCamera(true)// 是否显示拍照按钮
                .isCompress(true)// 是否压缩
                .forResult(REQUEST_CODE_VIDEO);
    }

    /**
     * At the cap it shows a toast and returns without opening the picker.
     */
    private void selectPic() {
        if (MAX_PIC_SIZE == picPaths.size()) {
            Toast.makeText(mView.getContext(), "图片最大数量不超过" + MAX_PIC_SIZE, Toast.LENGTH_SHORT).show();
            return;
        }
        PictureSelector.create(mView.getActivity())
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)// 主题样式设置
                .selectionMode(PictureConfig.MULTIPLE)
                .isPageStrategy(true)// 是否开启分页策略
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isCamera(true)
                .isZoomAnim(true)
                .isWebp(false)
                .maxSelectNum(MAX_PIC_SIZE - picPaths.size())
                .minSelectNum(0)
                .previewImage(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .isMultipleSkipCrop(true)
                .isMultipleRecyclerAnimation(true)
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙遮效果
                .isAutomaticTitleRecyclerTop(true)// 连续点击标题栏RecyclerView是否自动回到顶部
                .forResult(REQUEST_CODE_PIC);
    }

    /**
     * Only drops the stored video; it does not refresh the view or the commit state.
     */
    @Override
    public void clearVideo() {
        videoPath = null;
    }

    /**
     * Does nothing when no video is picked; the player reads the path from the "videoPath" bundle
     * key.
     */
    public void previewVideo() {
        if (videoPath == null) return;
        String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? this.videoPath.getRealPath() : this.videoPath.getPath();
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", path);
        JumpUtils.startPictureVideoPlayActivity(mView.getContext(), bundle, PictureConfig.PREVIEW_VIDEO_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. The video branch needs it, while the photo and
        // location-settings branches run whatever the result code is.
        if (requestCode == REQUEST_CODE_VIDEO && resultCode == -1) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                videoPath = selectList.get(0);
                mView.showSelectedVideo(videoPath);
            }
        } else if (requestCode == REQUEST_CODE_PIC) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                picPaths.addAll(selectList);
                // Reports only the newly appended rows. For example, 2 existing photos plus 3
                // picked gives notifyItemRangeInserted(2, 3).
                tipAdapter.notifyItemRangeInserted(picPaths.size() - selectList.size(), selectList.size());
            }
        } else if (requestCode == REQUEST_CODE_LOCATION) {
            // Returning from the system location settings restarts location, whether or not GPS
            // was switched on there.
            locationHelper.startLocation();
        }
        // Runs after every result, including unrelated request codes, so the view's commit state
        // follows the current media.
        if (picPaths.size() == 0 && videoPath == null) {
            mView.emptyMedia();
        } else {
            mView.controlCommit();
        }
    }

    /**
     * Used when the user asks for location. On API 23 and later, if GPS is on it requests fine
     * location; if GPS is off it opens the system location settings, and their return is handled
     * in onActivityResult. Below API 23 it opens the app permission screen instead.
     */
    @Override
    public void openLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager lm = (LocationManager) mView.getActivity().getSystemService(Context.LOCATION_SERVICE);
            boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isGpsPermissionOK = ok;
            if (ok) {
                RxPermissions rxPermissions = new RxPermissions(mView.getActivity());
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (!aBoolean) {
                            mView.closeLocation();
                        } else {
                            locationHelper.startLocation();
                        }
                    }
                });
            } else {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mView.getActivity().startActivityForResult(intent, REQUEST_CODE_LOCATION);
            }
        } else {
            PermissionUtils.startAppPermission(mView.getActivity());
        }
    }

    /**
     * Called from init. Unlike openLocation, a disabled GPS provider only closes the location
     * view, and below API 23 location starts without any request.
     */
    private void getPermission() {
        LocationManager lm = (LocationManager) mView.getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isGpsPermissionOK = ok;
        if (ok) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermissions = new RxPermissions(mView.getActivity());
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (!aBoolean) {
                            mView.closeLocation();
                        } else {
                            locationHelper.startLocation();
                        }
                    }
                });
            } else {
                locationHelper.startLocation();
            }
        } else {
            mView.closeLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();
                // Locale.US keeps a dot as the decimal separator whatever the device locale is;
                // for example, 39.904211 becomes "39.9042".
                String lat = String.format(Locale.US, "%.4f", amapLocation.getLatitude());
                String lon = String.format(Locale.US, "%.4f", amapLocation.getLongitude());
                double accuracy = amapLocation.getAccuracy();
                Logger.e("dyn 定位坐标打印: " + lat + " : " + lon);
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) return;
                this.lat = lat;
                this.lon = lon;
                Logger.e("dyn 定位坐标打印: " + amapLocation.getLocationType() + amapLocation.getProvince() + amapLocation.getCity());
                // Without a city the location view is closed, so the coordinates just stored are
                // not sent with the post.
                if (TextUtils.isEmpty(amapLocation.getCity())) {
                    mView.closeLocation();
                } else {
                    mView.setLocation(amapLocation.getCity());
                }
            } else {
                Log.e("dyn AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Stops location updates and closes a dialog that is still showing, so it does not outlive the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) locationHelper.stopLocation();
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
    }


    /**
     * The dialog ignores touches outside it; the message is set only for a non-empty tip.
     */
    public ProgressDialog getWaitDialog(Context context, String tip) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(tip)) {
            pd.setMessage(tip);
        }
        return pd;
    }
}
