/*
 * Drives the refund binding step. It reads and writes a RefundModel held in a RefundViewModel
 * shared at activity scope, fills the card image views from that model, and lets the user pick,
 * upload and store front and back card images. init must run before the other methods, because it
 * fetches the view model they all use. An image pick runs from onImgOnClick or onImgOffClick
 * through a permission request, the picker and onActivityResult to onGetPhoto, which uploads off
 * the main thread and writes the returned path back. After the form fields are saved, or after an
 * upload finishes, a MinorBindState(1) is posted on RxBus.
 */
package com.fendara.ziv.gossip.user.recharge.refund.bind;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.commutils.dao.disk.DiskLruCache;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.fendara.ziv.gossip.user.recharge.refund.RefundViewModel;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class RefundBindPresenter extends AppPresenter<RefundBindContract.View> implements RefundBindContract.Presenter {

    /**
     * Request codes passed to the picker. onActivityResult matches them to tell which card side a
     * result is for.
     */
    public static final int REQUEST_CODE_IMG_ON = 1010;
    public static final int REQUEST_CODE_IMG_OFF = 1011;
    private LocalRepository localRepository;
    private RefundViewModel drawBackViewModel;
    private AliOssHelper ossHelper;
    /**
     * Set only after the photo permission is granted. onGetPhoto drops the upload while this is
     * still null.
     */
    private DiskLruCache cache;

    @Inject
    public RefundBindPresenter(LocalRepository localRepository, AliOssHelper ossHelper) {

        this.localRepository = localRepository;
        this.ossHelper = ossHelper;
    }

    @Override
    protected void init() {
        super.init();

        // The view model is scoped to the activity, so fragments of the same activity get the same
        // RefundViewModel and see one shared RefundModel.
        drawBackViewModel = ViewModelProviders.of(mView.getActivity()).get(RefundViewModel.class);
        RefundModel value = drawBackViewModel.getMinorModel().getValue();
        // When no model is stored, no image is shown. Empty URLs are skipped, so an empty URL is
        // never passed to the view.
        if (value != null) {
            String cardImgOnUrl = value.getCard_img_on();
            String cardImgOff = value.getCard_img_off();
            if (!TextUtils.isEmpty(cardImgOnUrl)) {
                mView.setCardImgOn(cardImgOnUrl);
            }
            if (!TextUtils.isEmpty(cardImgOff)) {
                mView.setCardImgOff(cardImgOff);
            }

        }

        // Listens for RefundModel events, delivered on the main thread because the view is
        // updated. Only the two card image URLs are copied into the shared model, while the view
        // receives the whole event model.
        Disposable disposable = RxBus.getInstance().toObservable(RefundModel.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RefundModel>() {
                    @Override
                    public void accept(RefundModel model) throws Exception {
                        drawBackViewModel.getMinorModel().getValue().setCard_img_on(model.getCard_img_on());
                        drawBackViewModel.getMinorModel().getValue().setCard_img_off(model.getCard_img_off());
                        mView.setMinorView(model);
                    }
                });
        // Kept in the presenter's disposable container, alongside the permission and upload
        // subscriptions.
        getDisposable().add(disposable);

    }

    /**
     * Copies the eight form values into the shared model without any checks, then posts
     * MinorBindState(1). Nothing is sent to a server here.
     */
    @Override
    public void buildBindRequest(String custodianName, String custodianId, String zhf, String bankId, String bankName,
                                 String bankLocation, String custodianPhone, String smsCode) {
        drawBackViewModel.getMinorModel().getValue().setCustodian_name(custodianName);
        drawBackViewModel.getMinorModel().getValue().setCustodian_id(custodianId);
        drawBackViewModel.getMinorModel().getValue().setZhf(zhf);
        drawBackViewModel.getMinorModel().getValue().setBank_id(bankId);
        drawBackViewModel.getMinorModel().getValue().setBank_name(bankName);
        drawBackViewModel.getMinorModel().getValue().setBank_location(bankLocation);
        drawBackViewModel.getMinorModel().getValue().setCustodian_phone(custodianPhone);
        drawBackViewModel.getMinorModel().getValue().setSmsCode(smsCode);

        RxBus.getInstance().post(new MinorBindState(1));

    }


    public void onImgOnClick(Fragment fragment) {
        hasPermission(REQUEST_CODE_IMG_ON, fragment);
    }

    public void onImgOffClick(Fragment fragment) {
        hasPermission(REQUEST_CODE_IMG_OFF, fragment);
    }

    /**
     * Requests PhotoPicker.PHOTO_PICKER_PERMISSION. The code and the fragment are carried through,
     * so the picker result comes back to the fragment with the right request code.
     */
    private void hasPermission(int code, Fragment fragment) {
        final RxPermissions rxPermissions = new RxPermissions(mView.getActivity());
        rxPermissions.request(PhotoPicker.PHOTO_PICKER_PERMISSION)
                .subscribe(new DefObserver<Boolean>(getDisposable()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The disk cache is fetched only here, and its presence is what later
                            // lets onGetPhoto go ahead.
                            cache = localRepository.getDiskLruCache();
                            selectImg(code, fragment);
                        } else {
                            // When permission is denied, a toast asks the user to grant the
                            // missing permission and no picker opens.
                            mView.showToast("缺少必要的权限，请打开");
                        }
                    }

                });
    }

    /**
     * Opens the gallery for images only, with camera capture and compression turned on. The result
     * arrives through the fragment's onActivityResult with the given requestCode.
     */
    private void selectImg(int requestCode, Fragment fragment) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(1)
                .isPageStrategy(true)
                .isSingleDirectReturn(false)
                .isWeChatStyle(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isWebp(false)
                .previewImage(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .isMultipleSkipCrop(true)
                .isMultipleRecyclerAnimation(true)
                .isOriginalImageControl(false)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(requestCode);

    }

    /**
     * Only the two card request codes are handled, and only the first selected item is used. An
     * empty or missing result list leads to no upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_IMG_ON) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia != null && localMedia.size() > 0) {
                LocalMedia file = localMedia.get(0);
                // 操作图片存储
                onGetPhoto(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? file.getRealPath() : file.getPath(), REQUEST_CODE_IMG_ON);
            }
        } else if (requestCode == REQUEST_CODE_IMG_OFF) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null && localMedias.size() > 0) {
                LocalMedia file = localMedias.get(0);
                // 操作图片存储
                onGetPhoto(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? file.getRealPath() : file.getPath(), REQUEST_CODE_IMG_OFF);
            }
        }
    }


    /**
     * Uploads the file at path with ossHelper.uploadFile on the io scheduler and handles the
     * returned string on the main thread. For example, type 1010 updates the front image and
     * card_img_on; any other type updates the back image and card_img_off.
     */
    private void onGetPhoto(String path, int type) {

        Observable.just(path)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String path) throws Exception {
                        // An empty path, or a cache that has not been set yet, ends the chain with
                        // no upload and no onNext.
                        return !TextUtils.isEmpty(path) && cache != null;
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) throws Exception {
                        // The string returned by the upload, not the local path, is what the view
                        // shows and the model stores.
                        return ossHelper.uploadFile(path);
                    }
                })
                .compose(RxHelper.io_main())
                .subscribe(new DefObserver<String>(getDisposable()) {
                    @Override
                    public void onNext(String path) {

                        if (type == REQUEST_CODE_IMG_ON) {
                            mView.setCardImgOn(path);
                            drawBackViewModel.getMinorModel().getValue().setCard_img_on(path);
                        } else {
                            mView.setCardImgOff(path);
                            drawBackViewModel.getMinorModel().getValue().setCard_img_off(path);
                        }
                        // Posted after either side is uploaded, so that subscribers see the bind
                        // data has changed.
                        RxBus.getInstance().post(new MinorBindState(1));
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // After the default handling, handleException also receives the upload
                        // failure.
                        handleException(error);
                    }
                });
    }

    public void showBeforeList() {

    }


}
