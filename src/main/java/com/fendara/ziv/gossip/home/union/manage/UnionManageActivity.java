/*
 * Shows a union's management screen and routes edits of its picture, name, description and
 * join-approval setting. The UnionInfo arrives in the intent, and name and description edits open
 * child screens. The picture goes through a permission request, gallery pick and crop, an upload
 * through ossHelper and a server update, while the approval switch saves directly. Successful
 * changes are announced as UnionChangeEvents on RxBus; this activity's own bus subscription
 * applies name, description and picture events back to its UnionInfo and views, and is disposed in
 * onDestroy.
 */
package com.fendara.ziv.gossip.home.union.manage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.home.union.model.UnionChangeEvent;
import com.fendara.ziv.gossip.home.union.model.UnionInfo;
import com.fendara.ziv.gossip.http.UnionRepository;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class UnionManageActivity extends AppActivity {
    public static void start(Context context, UnionInfo unionInfo) {
        Intent intent = new Intent(context, UnionManageActivity.class);
        intent.putExtra("UnionInfo", unionInfo);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_union_pic)
    ImageView iv_union_pic;
    @BindView(R.id.tv_union_name)
    TextView tv_union_name;
    @BindView(R.id.tv_union_des)
    TextView tv_union_des;
    @BindView(R.id.v_only_ceo)
    View v_only_ceo;
    @BindView(R.id.v_need_apply)
    View v_need_apply;
    @BindView(R.id.sw_need_apply)
    Switch sw_need_apply;
    @Inject
    UnionRepository repository;
    @Inject
    AliOssHelper ossHelper;
    /**
     * This screen's working copy; child screens receive it through their intents and report
     * changes back only through bus events.
     */
    private UnionInfo unionInfo;
    /**
     * Held so onDestroy can end the bus subscription; without it the subscriber would keep a
     * reference to this finished activity.
     */
    private Disposable unionChangeDisposable;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_union_manage;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        // Fills repository and ossHelper before anything uses them.
        AppInject.getAppComponent().inject(this);
        unionInfo = (UnionInfo) getIntent().getSerializableExtra("UnionInfo");
        // Only union type 3 shows the owner-only section and the approval row and loads the
        // picture, name, description and switch state; other types hide both sections and skip the
        // loading.
        if (unionInfo.getUnion_type() != 3) {
            v_only_ceo.setVisibility(View.GONE);
            v_need_apply.setVisibility(View.GONE);
        } else {
            v_only_ceo.setVisibility(View.VISIBLE);
            v_need_apply.setVisibility(View.VISIBLE);
            GlideApp.with(iv_union_pic)
                    .load(unionInfo.getUnion_pic())
                    .into(iv_union_pic);
            ViewUtils.setText(tv_union_name, unionInfo.getUnion_name());
            ViewUtils.setText(tv_union_des, unionInfo.getUnion_des());
            // The switch is on only when Is_apply is 1; any other value shows it off.
            sw_need_apply.setChecked(unionInfo.getIs_apply() == 1);
        }
    }

    @Override
    protected void initViewEvent() {
        sw_need_apply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (unionInfo == null) {
                    return;
                }
                // Maps the switch to 1 when on and 2 when off, then saves the whole UnionInfo.
                unionInfo.setIs_apply(isChecked ? 1 : 2);
                repository.setUnionInfo(unionInfo).subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        ToastHelper.showMessage(netResult.getMsg());
                        // Type 4 carries the flag as text, for example "1"; the subscriber below
                        // has no case for 4, so this event does not change this screen.
                        RxBus.getInstance().post(new UnionChangeEvent(4, String.valueOf(unionInfo.getIs_apply())));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });
            }
        });
        //更新数据
        unionChangeDisposable = RxBus.getInstance().toObservable(UnionChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UnionChangeEvent>() {
                    @Override
                    public void accept(UnionChangeEvent unionChangeEvent) throws Exception {
                        // Dispatches on event type: 1 sets the name, 2 the description, and 3 the
                        // picture URL followed by an image reload; other types leave everything
                        // unchanged. Events are observed on the main thread because they update
                        // views.
                        switch (unionChangeEvent.getType()) {
                            case 1:
                                unionInfo.setUnion_name(unionChangeEvent.getObject());
                                ViewUtils.setText(tv_union_name, unionInfo.getUnion_name());
                                break;
                            case 2:
                                unionInfo.setUnion_des(unionChangeEvent.getObject());
                                ViewUtils.setText(tv_union_des, unionInfo.getUnion_des());
                                break;
                            case 3:
                                unionInfo.setUnion_pic(unionChangeEvent.getObject());
                                GlideApp.with(iv_union_pic)
                                        .load(unionInfo.getUnion_pic())
                                        .into(iv_union_pic);
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposes before super.onDestroy so no event reaches the views after teardown; the null
        // check covers the case where the subscription was never created.
        if (unionChangeDisposable != null && !unionChangeDisposable.isDisposed()) {
            unionChangeDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(2131296890)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_union_pic)
    void onClickPic() {
        // Each click handler returns early when no UnionInfo is held.
        if (unionInfo == null) {
            return;
        }
        RxPermissions permissions = new RxPermissions(this);
        // The gallery opens only if every requested permission is granted; a denial shows a toast
        // instead.
        permissions.request(PhotoPicker.PHOTO_PICKER_PERMISSION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // Opens a single-image gallery with cropping and compression and without
                    // camera, GIF or WebP; request code 1011 is checked again in onActivityResult.
                    PictureSelector.create(UnionManageActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(1)
                            .isSingleDirectReturn(true)
                            .isWeChatStyle(true)
                            .isCamera(false)
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .isGif(false)
                            .isWebp(false)
                            .enableCrop(true)
                            .freeStyleCropEnabled(true)// 预览界面能拖动裁剪框
                            .scaleEnabled(false)
                            .isDragFrame(true)// 是否拖动裁剪框
                            .hideBottomControls(false)// 是否显示下方裁剪框调整控制
                            .isCompress(true)// 压缩
                            .compressFocusAlpha(true)
                            .isAutomaticTitleRecyclerTop(true)// 点击相册标题滚动内容到头部
                            .forResult(1011);
                } else {
                    showToast("缺少必要的权限，请打开");
                }
            }
        });
    }

    @OnClick(R.id.tv_union_name)
    void onClickChangeName() {
        if (unionInfo == null) {
            return;
        }
        UnionChangeNameActivity.start(this, unionInfo);
    }

    @OnClick(R.id.tv_union_des)
    void onClickChangeDes() {
        if (unionInfo == null) {
            return;
        }
        UnionChangeDesActivity.start(this, unionInfo);
    }

    @OnClick(R.id.v_apply)
    void onClickApply() {
        if (unionInfo == null) {
            return;
        }
        // The member application list needs only the union id, not the whole UnionInfo.
        ApplyMemberActivity.start(this, unionInfo.getUnion_id());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the gallery request started in onClickPic, and only when the user confirmed
        // a selection; cancelling does nothing.
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias != null && medias.size() > 0) {
                // Uses the compressed file path because the picker was configured with
                // isCompress(true); only the first item is taken.
                upLoadPic(medias.get(0).getCompressPath());
            } else {
                showToast("图片获取失败");
            }
        }
    }

    private void upLoadPic(String path) {
        // Chains the upload and the save. An empty path is filtered out, so nothing happens.
        // Otherwise ossHelper.uploadFile turns the local path into the picture URL, that URL is
        // stored in unionInfo, and setUnionInfo sends the record. A failure in either the upload
        // or the save reaches the error consumer and shows as a toast.
        Observable.just(path)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String o) throws Exception {
                        return !TextUtils.isEmpty(path);
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) throws Exception {
                        return ossHelper.uploadFile(path);
                    }
                })
                .compose(RxHelper.io_main())
                .flatMap(new Function<String, ObservableSource<NetResult>>() {
                    @Override
                    public ObservableSource<NetResult> apply(String pic_url) throws Exception {
                        // The picture field changes before the server reply; after success, the
                        // type 3 event makes the bus subscriber set it again and reload the image.
                        unionInfo.setUnion_pic(pic_url);
                        return repository.setUnionInfo(unionInfo);
                    }
                })
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        RxBus.getInstance().post(new UnionChangeEvent(3, unionInfo.getUnion_pic()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });
    }
}
