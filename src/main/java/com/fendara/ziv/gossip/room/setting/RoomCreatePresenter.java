/*
 * Loads the current user's room at init, keeps it in baseModel, and writes edits back through the
 * repository. Each submit method checks that the room loaded, changes fields on that same
 * baseModel, sends the whole object and calls submitSuccess when the save returns. Choosing a
 * cover asks for photo permission and opens a single-image picker. On the picker's result, the
 * compressed file is uploaded and the returned path is stored as room_pic, so it goes out with the
 * next submit.
 */
package com.fendara.ziv.gossip.room.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.commutils.dao.disk.DiskLruCache;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.model.RoomBaseModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

/**
 * 设置房间属性
 */
public class RoomCreatePresenter extends AppPresenter<RoomCreateContract.View> implements RoomCreateContract.Presenter {

    /**
     * Passed to the picker and matched in onActivityResult; results with any other code are
     * ignored there.
     */
    private static final int REQUEST_CODE_PIC = 1011;

    private RoomRepository repository;
    private AliOssHelper ossHelper;
    //本地缓存对象
    private DiskLruCache cache;
    /**
     * Room as loaded in init, edited in place by every submit method. It stays null until that
     * request succeeds, and the submits refuse to run while it is null.
     */
    private RoomBaseModel baseModel;
    private String roomId;

    @Inject
    public RoomCreatePresenter(RoomRepository repository, AliOssHelper helper){
        this.repository = repository;
        this.ossHelper = helper;
    }

    @Override
    protected void init() {
        super.init();
        this.roomId = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getRoom_id();
        // Only the success path sets baseModel. On failure it stays null, so later submits show
        // the load-failure toast.
        Disposable disposable = this.repository.getRoomInfo(roomId)
                .subscribe(new Consumer<RoomBaseModel>() {
                    @Override
                    public void accept(RoomBaseModel result) throws Exception {
                        baseModel = result;
                        mView.bindView(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * 选择房间头像
     */
    @Override
    public void selectCover() {
        //申请权限
        RxPermissions permissions = new RxPermissions(mView.getActivity());
        // On grant, the cache is fetched and the picker opens for whichever host the view is. On
        // denial, a toast asks the user to enable the permission.
        permissions.request(PhotoPicker.PHOTO_PICKER_PERMISSION).subscribe(new DefObserver<Boolean>(getDisposable()){
            @Override
            public void onNext(Boolean granted) {
                //启动选择器
                if(granted){
                    // onGetPhoto filters out every upload while cache is null, so a picked photo
                    // is uploaded only after this grant branch has run.
                    cache = AppInject.getAppComponent().getLocalRepository().getDiskLruCache();
                    // A view that is neither an Activity nor a Fragment opens no picker and shows
                    // no message.
                    if(mView instanceof Activity){
                        openSelect((Activity)mView);
                    }else if(mView instanceof Fragment){
                        openSelect((Fragment)mView);
                    }
                }else {
                    mView.showToast("缺少必要的权限，请打开");
                }
            }
        });
    }

    //打开图片选择器
    private void openSelect(Activity ac){
        // Picks one image from the gallery with no camera entry, GIF or WebP, then allows free
        // cropping and compresses the result. onActivityResult uploads the compressed path.
        PictureSelector.create(ac)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isGif(false)
                .isWebp(false)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .scaleEnabled(false)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(REQUEST_CODE_PIC);
    }

    private void openSelect(Fragment fragment){
        // Same options as the Activity version, but the result is delivered to the fragment.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isGif(false)
                .isWebp(false)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .scaleEnabled(false)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(REQUEST_CODE_PIC);
    }

    /**
     * 提交编辑信息
     */
    @Override
    public void submitInfo(String name, String signature, int label, boolean displayLocation, int roomType) {
        // Without the loaded room there is nothing to apply the edit to, so it is dropped with a
        // toast.
        if(baseModel == null){
            mView.showToast("房间信息获取失败");
            return;
        }
        // Fields change on baseModel before the request, so they stay changed even if the save
        // fails.
        baseModel.setRoom_name(name);
        baseModel.setRoom_signature(signature);
        baseModel.setLabel_id(label);
        // true becomes 1 and false 0, the same encoding that bindView reads.
        baseModel.setIs_display_location(displayLocation?1:0);
        baseModel.setRoom_type(roomType);
        // Sends the whole model, including any cover already uploaded through onGetPhoto.
        Disposable disposable = this.repository.setRoomInfo(baseModel)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        // Any emitted NetResult counts as success; its contents are not checked
                        // here.
                        mView.submitSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * 提交编辑信息
     */
    public void submitInfo(String pass) {
        if(baseModel == null){
            mView.showToast("房间信息获取失败");
            return;
        }
        // Only the password changes, but the full model is saved, so earlier edits held in
        // baseModel are sent too.
        baseModel.setPwd(pass);
        Disposable disposable = this.repository.setRoomInfo(baseModel)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.submitSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * 提交编辑信息
     */
    public void submitInfo(int displayLocation) {
        if(baseModel == null){
            mView.showToast("房间信息获取失败");
            return;
        }
        // The int is stored as given, for example 1 or 0, with no conversion.
        baseModel.setIs_display_location(displayLocation);
        Disposable disposable = this.repository.setRoomInfo(baseModel)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.submitSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * 提交编辑信息
     */
    public void submitRoomType(int roomType) {
        if(baseModel == null){
            mView.showToast("房间信息获取失败");
            return;
        }
        // The same flow for the room type alone; success also reaches submitSuccess.
        baseModel.setRoom_type(roomType);
        Disposable disposable = this.repository.setRoomInfo(baseModel)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.submitSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes return silently.
        if(requestCode == REQUEST_CODE_PIC && resultCode == Activity.RESULT_OK){
            List<LocalMedia> array = PictureSelector.obtainMultipleResult(data);
            if(array!=null && array.size()>0){
                LocalMedia media = array.get(0);
                // The compressed path is uploaded, not the original file, and only the first item
                // is used.
                onGetPhoto(media.getCompressPath());
            }else {
                mView.showToast("图片获取失败");
            }
        }
    }

    private void onGetPhoto(final String path){
        // Tests the captured path, which equals s. An empty path or a null cache yields no item,
        // so onNext never runs and the user sees nothing.
        Observable.just(path).filter(new Predicate<String>() {
            @Override
            public boolean test(String s) throws Exception {
                return !TextUtils.isEmpty(path) && cache!=null;
            }
        })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // The upload runs inside map and returns the path that becomes room_pic;
                        // an exception thrown here reaches onError.
                        String picPath = ossHelper.uploadFile(s);
                        return picPath;
                    }
                })
                .compose(RxHelper.<String>io_main())
                .subscribe(new DefObserver<String>(getDisposable()){
                    @Override
                    public void onNext(String s) {
                        // The view shows the uploaded cover, and baseModel keeps its path for the
                        // next submit.
                        mView.setCoverImg(s);
                        baseModel.setRoom_pic(s);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The observer's own error handling runs first, then the presenter's
                        // shared exception handling.
                        super.onError(e);
                        handleException(e);
                    }
                });
    }
}
