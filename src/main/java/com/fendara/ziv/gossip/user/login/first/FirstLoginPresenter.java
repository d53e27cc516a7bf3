/*
 * Drives the first-login setup steps: picking and uploading an avatar, picking show photos, and
 * saving nickname, sex and labels through UserRepository. Each picker entry point goes through
 * hasPermission, which may show a one-time consent dialog, and then requestPermission, which on a
 * grant loads the disk cache and runs the callback that opens PictureSelector. Picked images come
 * back through onActivityResult, keyed by REQUEST_CODE_HEAD or REQUEST_CODE_PIC. The avatar is
 * uploaded through ossHelper in onGetPhoto and then saved as the user's head. Subscriptions are
 * either added to getDisposable() or given it through DefObserver, and results and errors go to
 * mView.
 */
package com.fendara.ziv.gossip.user.login.first;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fendara.appcomm.AppConfig;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.commutils.ToastHelper;
import com.fendara.commutils.dao.disk.DiskLruCache;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.PermissionDialog;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.user.data.PersonalLabelModel;
import com.fendara.ziv.gossip.user.domain.GetUserInfoTask;
import com.luck.picture.lib.PictureSelector;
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

public class FirstLoginPresenter extends AppPresenter<FirstLoginContract.View> implements FirstLoginContract.Presenter {

    private AppConfig appConfig;
    private AliOssHelper ossHelper;
    /**
     * Set only after a storage permission grant in requestPermission; onGetPhoto uploads nothing
     * while it is null.
     */
    private DiskLruCache cache;
    private String cutPath;//所选头像压缩后的路径

    private LocalRepository localRepository;
    private UserRepository userRepository;

    private GetUserInfoTask userInfoTask;

    //选择头像与选择照片的请求码
    public static final int REQUEST_CODE_HEAD = 1010;
    public static final int REQUEST_CODE_PIC = 1011;

    //是否首次请求权限
    public static boolean is_first_permission = true;

    @Inject
    public FirstLoginPresenter(AliOssHelper ossHelper,
                               LocalRepository localRepository,
                               UserRepository userRepository){
        this.ossHelper = ossHelper;
        this.localRepository = localRepository;
        this.userRepository = userRepository;

        // Built once per presenter around the same repository, and used by updateUserInfo.
        userInfoTask = new GetUserInfoTask(userRepository);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void attachView(FirstLoginContract.View view) {
        super.attachView(view);
    }

    /**
     * Gate for both pickers. When SPDataHelper has no record of storage consent, the first call in
     * the process shows the consent dialog and clears the static is_first_permission flag. Later
     * calls only show a toast until consent is recorded. Agreeing records consent and then asks
     * the system. When consent is already recorded, the system is asked directly.
     */
    private void hasPermission(final PermissionCallBack callBack){
        if(!SPDataHelper.isHasStoragePermission()){
            if(is_first_permission){
                PermissionDialog dialog = PermissionDialog.newInstance(new PermissionDialog.Action() {
                    @Override
                    public void agree() {
                        SPDataHelper.storagePermission();
                        requestPermission(callBack);
                    }
                });
                dialog.setLayout_res(R.layout.dialog_permission_storage);
                mView.showDialog(dialog);
                // Cleared as soon as the dialog is shown, not when the user answers. Because the
                // flag is static, a dismissed dialog leaves only the toast path for the rest of
                // the process.
                is_first_permission = false;
            }else{
                mView.showToast("\u8bf7\u5141\u8bb8\u5e94\u7528\u5b58\u50a8\u4e0e\u76f8\u673a\u6743\u9650");
            }
        }else{
            requestPermission(callBack);
        }
    }

    /**
     * Asks the system for PhotoPicker.PHOTO_PICKER_PERMISSION on the view's activity. A grant
     * loads the disk cache once, which onGetPhoto requires, and then runs callBack if one was
     * given. A denial shows a toast, and the picker is not opened.
     */
    private void requestPermission(final PermissionCallBack callBack){
        RxPermissions rxPermissions = new RxPermissions(mView.getActivity());
        rxPermissions.request(PhotoPicker.PHOTO_PICKER_PERMISSION).subscribe(new DefObserver<Boolean>(getDisposable()) {
            @Override
            public void onNext(Boolean aBoolean) {
                if(aBoolean){
                    if(cache == null)
                        cache = localRepository.getDiskLruCache();
                    if(callBack != null)
                        callBack.hasPermission();
                }else{
                    mView.showToast("\u7f3a\u5c11\u5fc5\u8981\u7684\u6743\u9650\uff0c\u8bf7\u6253\u5f00");
                }
            }
        });
    }

    /**
     * Fetches the user's profile, merges it into the self user held by the app view model, and
     * shows the fetched nickname. A null result changes nothing.
     */
    public void updateUserInfo(){
        userInfoTask.execute(new GetUserInfoTask.RequestValues(null),new DefObserver<UserModel>(getDisposable()) {
            @Override
            public void onNext(UserModel userModel) {
                if(userModel == null)
                    return;
                // Merges the fetched data into the locally held copy, then stores that copy back.
                UserModel local = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
                local.upData(userModel);
                AppInject.getAppComponent().getAppViewModel().setSelfData(local);

                mView.setNickName(userModel.getNickname());

            }
        });
    }

    @Override
    public void updateNickname(String nickname) {
        UserModel model = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
        if(TextUtils.equals(model.getNickname(),nickname)){
            mView.startToNext();
            return;
        }
        Disposable disposable = userRepository.changeNickname(nickname, 1).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult netResult) {
                mView.startToNext();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RxHelper.handleDefError(throwable,mView);
            }
        });
        getDisposable().add(disposable);
    }

    @Override
    public void updateSex(int sex) {
        Disposable disposable = userRepository.changeSex(sex, 1)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult o) throws Exception {
                        mView.startToNext();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable,mView);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void getPersonalLabels() {
        Disposable disposable = userRepository.getPersonalLabelList()
                .subscribe(new Consumer<PersonalLabelModel>() {
                    @Override
                    public void accept(PersonalLabelModel o) throws Exception {
                        mView.onPersonalLabel(o.getLabel_list());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable,mView);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void uploadLabels(String label_ids) {
        Disposable disposable = userRepository.changePersonLabel(label_ids, 1)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.startToNext();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable,mView);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void uploadPhotos(String photoPath, final int max_item) {
        Disposable disposable = userRepository.uploadPhoto(photoPath)
                .compose(RxHelper.<NetResult>io_main())
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) {
                        if(netResult.isSuccess()){
                            mView.upLoadSuccess(max_item);
                        }else{
                            ToastHelper.showMsg(netResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxHelper.handleDefError(throwable,mView);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void onHeadClick(final Activity activity) {
        hasPermission(new PermissionCallBack() {
            @Override
            public void hasPermission() {
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(1)
                        .isSingleDirectReturn(true)
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isGif(true)// 是否显示gif图片
                        .isWebp(false)
                        .enableCrop(true)// 是否裁剪
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .scaleEnabled(false)// 裁剪是否可放大缩小图片
                        .isDragFrame(true)
                        .hideBottomControls(false)
                        .isCompress(true)
                        .compressFocusAlpha(true)
                        .isAutomaticTitleRecyclerTop(true)
                .forResult(REQUEST_CODE_HEAD);
            }
        });

    }

    @Override
    public void onAddShowPic(final Activity activity, int max_item) {
        hasPermission(new PermissionCallBack() {
            @Override
            public void hasPermission() {
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .selectionMode(2)
                        .isPageStrategy(true)
                        .isSingleDirectReturn(true)
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isWebp(false)
                        .maxSelectNum(max_item)
                        .minSelectNum(0)
                        .previewImage(true)// 是否可预览图片
                        .hideBottomControls(false)
                        .isCompress(true)
                        .compressFocusAlpha(true)
                        .isMultipleSkipCrop(true)
                        .isMultipleRecyclerAnimation(true)
                        .isOriginalImageControl(false)
                        .isMaxSelectEnabledMask(true)
                        .isAutomaticTitleRecyclerTop(true)
                        .forResult(REQUEST_CODE_PIC);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE_HEAD && resultCode == Activity.RESULT_OK){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if(list != null && list.size() > 0){
                cutPath = list.get(0).getCompressPath();
                onGetPhoto(cutPath);
            }else{
                mView.showToast("\u56fe\u7247\u83b7\u53d6\u5931\u8d25");
            }

        }if(requestCode == REQUEST_CODE_PIC){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if(list.size() > 0){
                mView.onSelectPic(list);
            }
        }
    }

    /**
     * Uploads the local avatar file, then saves the returned path as the user's head. A null path
     * becomes an empty string so that just() has a value, and the filter then drops it. The filter
     * also drops the path while cache is null, so nothing is uploaded in either case. On success
     * the view shows the new path before changeHead is sent. The result of changeHead is ignored,
     * and only its errors are reported.
     */
    private void onGetPhoto(final String path){
        Observable.just(path == null ? "" : path).filter(new Predicate<String>() {
            @Override
            public boolean test(String s) {
                return !TextUtils.isEmpty(path) && cache != null;
            }
        }).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // Returns the remote path that the view loads and that changeHead stores.
                String photoPath = ossHelper.uploadFile(s);
                return photoPath;
            }
        }).compose(RxHelper.<String>io_main()).subscribe(new DefObserver<String>(getDisposable()) {
            @Override
            public void onNext(String s) {
                mView.setHead(s);
                Disposable disposable = userRepository.changeHead(s)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                            } //更新头像无需回调
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                RxHelper.handleDefError(throwable,mView);
                            }
                        });
                getDisposable().add(disposable);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                handleException(t);
            }
        });
    }

    /**
     * Called once permission is granted. Each picker passes a callback that opens PictureSelector.
     */
    interface PermissionCallBack{
        void hasPermission();
    }
}
