/*
 * Personal-theme tab for a room: it loads the user's uploaded backgrounds into a two-column grid,
 * lets the user preview one, and applies it to the room. Injection runs in initViewEvent before
 * the adapter is built, and loadData then fills themeModels, the same list the adapter holds. The
 * add cell opens a single-image picker, and onActivityResult passes the chosen path to updatePic,
 * which uploads the file through ossHelper on an io thread, registers the returned value with the
 * repository and reloads the list. Tapping an applied theme sets background_id and shows the
 * preview overlay; use sends that id for the current room and dismisses the parent dialog, while
 * cancel clears it.
 */
package com.fendara.ziv.gossip.room.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.model.RoomThemeModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 房间主题-个人主题
 */
public class RoomThemePrivateFragment extends AppFragment {

    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    public static final int REQUEST_CODE_PIC = 1011;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.v_preview)
    View v_preview;

    @BindView(R.id.iv_preview)
    ImageView iv_preview;

    private RoomThemePrivateAdapter adapter;

    @Inject
    AliOssHelper ossHelper;
    @Inject
    RoomRepository repository;
    @Inject
    AppViewModel appViewModel;

    /**
     * Shared with the adapter by reference; loadData replaces its contents in place so the adapter
     * sees the new rows.
     */
    private List<RoomThemeModel> themeModels = new ArrayList<>();
    /**
     * Kept so onDestroyView can dispose the pending list request.
     */
    private Disposable listDisposable;

    public static RoomThemePrivateFragment newInstance() {
        Bundle args = new Bundle();
        RoomThemePrivateFragment fragment = new RoomThemePrivateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_room_theme_private;
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Must come before loadData below, because repository and the other injected fields stay
        // null until this runs.
        AppInject.getAppComponent().inject(this);
        //recycler设置
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        DividerItemDecoration ver_divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        ver_divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.decoration_ver_30dp_transparent));
        DividerItemDecoration hor_divider = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        hor_divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.decoration_hor_50dp_transparent));
        recycler.addItemDecoration(ver_divider);
        adapter = new RoomThemePrivateAdapter(getContext(), themeModels);
        recycler.setAdapter(adapter);
        adapter.setListener(new RoomThemePrivateAdapter.OnPicChangeListener() {
            @Override
            public void onAddClick() {
                onAddPic();
            }

            @Override
            public void onItemClick(int position) {
                RoomThemeModel model = themeModels.get(position);
                // Only themes whose apply_state is 1 can be chosen; taps on any other theme are
                // ignored without feedback.
                if(model.getApply_state() != 1){
                    return;
                }
                // Clears is_set on every theme and then sets it on the tapped one, so a single
                // check badge remains after the redraw.
                for(RoomThemeModel themeModel : themeModels){
                    themeModel.setIs_set(0);
                }
                model.setIs_set(1);
                adapter.notifyDataSetChanged();

                GlideApp.with(iv_preview).load(model.getTheme_url()).into(iv_preview);
                v_preview.setVisibility(View.VISIBLE);
                // Remembered for onClickUse, which acts only when this id is nonzero.
                background_id = model.getId();
            }
        });

        loadData();
    }

    /**
     * Id of the previewed theme; 0 means nothing is previewed, and onClickUse returns early while
     * it is 0.
     */
    private int background_id;

    @OnClick(R.id.v_use)
    void onClickUse(){
        if(background_id == 0){
            return;
        }

        // Sends the self user's room id and the theme id as a string, so id 42 becomes "42". On
        // success the parent fragment is cast to DialogFragment and dismissed with state loss
        // allowed; on failure the error message is shown as a toast.
        repository.setBackground(appViewModel.getSelfUserData().getRoom_id(),background_id+"")
                .subscribe(new Consumer<NetResult>() {
                               @Override
                               public void accept(NetResult netResult) throws Exception {
                                   if(getParentFragment() != null) {
                                       ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastHelper.showMessage(throwable.getMessage());
                            }
                        });
    }

    @OnClick(R.id.v_cancel_preview)
    void onClickCancel(){
        // Hides the overlay, clears the image and resets background_id, so a later use tap is
        // ignored.
        v_preview.setVisibility(View.GONE);
        iv_preview.setImageResource(0);
        background_id = 0;
    }

    private void loadData() {
        listDisposable = repository.getBackgroundList(2)
                .subscribe(new Consumer<List<RoomThemeModel>>() {
                               @Override
                               public void accept(List<RoomThemeModel> list) throws Exception {
                                   // Replaces the list contents with the server result and
                                   // redraws; on error only a toast is shown and the old rows
                                   // stay.
                                   themeModels.clear();
                                   themeModels.addAll(list);
                                   adapter.notifyDataSetChanged();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastHelper.showMessage(throwable.getMessage());
                            }
                        });
    }

    @Override
    public void onDestroyView() {
        // Disposing keeps a late list response from touching the adapter after the view is gone.
        if (listDisposable != null) {
            listDisposable.dispose();
            listDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Chains two steps. The upload runs on an io thread, and the string it returns is passed to
     * uploadBackground. Results come back on the main thread, where success reloads the list and
     * an error from either step is shown as a toast.
     */
    private void updatePic(String picPath) {
        //上传图片到阿里云
        Observable.just(picPath)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        return Observable.just(ossHelper.uploadFile(s));
                    }
                })
                .flatMap(new Function<String, ObservableSource<NetResult>>() {
                    @Override
                    public ObservableSource<NetResult> apply(String s) throws Exception {
                        return repository.uploadBackground(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        loadData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });
    }

    private void onAddPic() {
        // Opens a single-select gallery of images only, with the camera off and compression and
        // preview on; the pick comes back to onActivityResult under REQUEST_CODE_PIC.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .isPageStrategy(true)
                .isSingleDirectReturn(false)
                .isWeChatStyle(true)
                .isCamera(false)
                .isZoomAnim(true)
                .minSelectNum(0)
                .previewImage(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .isOriginalImageControl(true)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(REQUEST_CODE_PIC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PIC) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; an empty selection does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    // On Android Q (API 29) and later getRealPath is passed, and on older versions
                    // getPath; either string goes to updatePic as the file to upload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        updatePic(media.getRealPath());
                    } else {
                        updatePic(media.getPath());
                    }
                }
            }
        }
    }

}
