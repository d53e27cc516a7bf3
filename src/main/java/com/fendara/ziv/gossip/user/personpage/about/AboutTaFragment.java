/*
 * Shows a user's profile details as text fields, hobby and intent tags, a horizontal row of skill
 * logos and a three-column photo grid. bindData always stores the model, but it fills the views
 * only after initViewEvent has set isLoad, and initViewEvent replays a model that arrived earlier,
 * so the order of the two calls does not matter. While filling the views, bindData sets isOthers
 * by comparing the model's user id with the signed-in user's id. That flag decides whether the
 * photo edit entry shows and is passed to the skill dialog and the photo adapter. Picking photos
 * opens a gallery with request code 999, and onActivityResult hands the picks to
 * UploadImageActivity.
 */
package com.fendara.ziv.gossip.user.personpage.about;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.UserDialog;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.square.img.MyPhotosModel;
import com.fendara.ziv.gossip.user.personpage.photo.EditImageViewPagerActivity;
import com.fendara.ziv.gossip.user.personpage.photo.PersonPhotoAdapter;
import com.fendara.ziv.gossip.user.personpage.photo.UploadImageActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 关于ta
 */
public class AboutTaFragment extends AppFragment {

    /**
     * Tappable skill row that opens PersonSkillDialog; bindData hides it when the model has no
     * often-played entries.
     */
    @BindView(R.id.v_skill) View v_skill;
    @BindView(R.id.recycler_skill) RecyclerView recycler_skill;
    @BindView(R.id.recycler_photos) RecyclerView recycler_photos;
    @BindView(R.id.tv_profession) TextView tv_profession;
    @BindView(R.id.tv_income) TextView tv_income;
    @BindView(R.id.tv_stature) TextView tv_stature;
    @BindView(R.id.tv_address) TextView tv_address;
    @BindView(R.id.fl_hobby) TagFlowLayout fl_hobby; //爱好
    @BindView(R.id.fl_intent) TagFlowLayout fl_intent; //意向
    @BindView(R.id.v_edit_photo) View v_edit_photo; //编辑图片


    /**
     * Latest model given to bindData; it is null until then, and the bus handler, onClickSkill and
     * getPhotos all read it.
     */
    private UserModel userModel;
    /**
     * Becomes true in initViewEvent once the bound views exist; while it is false, bindData only
     * stores the model.
     */
    private boolean isLoad = false;
    /**
     * Starts true and stays true until bindData finds the model's user id equal to the signed-in
     * user's id, so no profile counts as the user's own before that check.
     */
    private boolean isOthers = true;
    /**
     * Subscription to the play-together bus event, disposed in onDestroyView so the handler stops
     * running after the views are gone.
     */
    private Disposable expandDisposable;

    public static AboutTaFragment newInstance() {
        return new AboutTaFragment();
    }

    /**
     * Created in initViewAndData and filled by bindData, so initViewAndData must run before the
     * first real bind.
     */
    private SkillLogoAdapter logoAdapter;
    @Override
    protected void initViewAndData() {
        // Skill logos scroll horizontally and photos form a three-column grid; the photo adapter
        // itself is attached later in getPhotos.
        super.initViewAndData();
        recycler_skill.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        logoAdapter = new SkillLogoAdapter();
        recycler_skill.setAdapter(logoAdapter);
        recycler_photos.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // For example, if bindData ran right after newInstance it only stored the model, and this
        // replay fills the views from it.
        isLoad = true;
        if(userModel != null) { bindData(userModel); }
        //展开一起玩时弹出技能列表
        expandDisposable = RxBus.getInstance().toObservable(UserDialog.PlayTogetherExpand.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserDialog.PlayTogetherExpand>() {
                    @Override
                    public void accept(UserDialog.PlayTogetherExpand playTogetherExpand) throws Exception {
                        // Nothing opens before a model is bound, or for a user whose often-played
                        // list is empty.
                        if(userModel == null) {return;}
                        if(CollectionUtil.isEmpty(userModel.getOften_play())) {return;}
                        PersonSkillDialog dialog = PersonSkillDialog.newInstance(userModel.getUser_id(), isOthers);
                        showDialog(dialog);
                    }
                });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_person_about_ta;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter; data arrives through bindData and direct repository calls.
        return null;
    }

    @OnClick(R.id.v_skill)
    void onClickSkill() {
        // A tap that DoubleUtils reports as a fast repeat returns early, so a double tap opens one
        // dialog, not two.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        PersonSkillDialog dialog = PersonSkillDialog.newInstance(userModel.getUser_id(), isOthers);
        showDialog(dialog);
    }

    @OnClick(R.id.v_edit_photo)
    void onClickEdit() {
        // The gallery opens only after the picker permission is granted; a refusal shows a toast
        // instead.
        new RxPermissions(getActivity())
                .request(PhotoPicker.PHOTO_PICKER_PERMISSION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if(granted) {
                            // Opens a gallery of images and videos with multiple selection, at
                            // most 9 of each, plus camera, compression and previews, and no
                            // cropping or GIFs; the picks come back to this fragment under request
                            // code 999.
                            PictureSelector.create(AboutTaFragment.this)
                                    .openGallery(PictureMimeType.ofAll())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .theme(R.style.picture_default_style)
                                    .selectionMode(2)
                                    .isPageStrategy(true)
                                    .isSingleDirectReturn(true)
                                    .isWeChatStyle(true)
                                    .isCamera(true)
                                    .isZoomAnim(true)
                                    .maxSelectNum(9)
                                    .minSelectNum(0)
                                    .maxVideoSelectNum(9)
                                    .minVideoSelectNum(0)
                                    .videoMaxSecond(16)
                                    .recordVideoSecond(15)
                                    .openClickSound(false)
                                    .previewEggs(true)
                                    .isGif(false)
                                    .previewImage(true)
                                    .previewVideo(true)
                                    .enableCrop(false)
                                    .cutOutQuality(100)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .isDragFrame(true)
                                    .hideBottomControls(false)
                                    .isCompress(true)
                                    .compressFocusAlpha(true)
                                    .videoQuality(1)
                                    .isMultipleSkipCrop(true)
                                    .isMultipleRecyclerAnimation(true)
                                    .isOriginalImageControl(false)
                                    .isWithVideoImage(true)
                                    .isMaxSelectEnabledMask(true)
                                    .isAutomaticTitleRecyclerTop(true)
                                    .forResult(999);
                        } else {
                            ToastHelper.showMsg("缺少必要权限");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("返回的code打印: " + requestCode + " : " + resultCode);
        // Only the gallery's code 999 is handled, and an empty pick list starts nothing.
        if (requestCode == 999) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList.size() > 0) {
                Intent intent = new Intent(getContext(), UploadImageActivity.class);
                // putParcelableArrayListExtra requires an ArrayList, hence the cast;
                // UploadImageActivity reads the list under the key "selectList".
                intent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectList);
                startActivity(intent);
            }
        }
    }

    /**
     * Fills every view from the model, then reloads photos; calling it again replaces the tags,
     * the skill logos and the photo adapter.
     */
    public void bindData(UserModel userModel) {
        this.userModel = userModel;
        if(!isLoad) return;
        String selfId = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getUser_id();
        // Example: model id "42" and self id "42" give isOthers false, which shows the edit entry.
        // TextUtils.equals also counts two nulls as equal.
        isOthers = !TextUtils.equals(userModel.getUser_id(), selfId);
        ViewUtils.setText(tv_profession, userModel.getProfession());
        ViewUtils.setText(tv_income, userModel.getIncome());
        ViewUtils.setText(tv_stature, userModel.getStature());
        ViewUtils.setText(tv_address, userModel.getCity());
        // Hobby and intent tags share one label layout; each adapter inflates one TextView per
        // string in its list.
        TagAdapter tagAdapter = new TagAdapter<String>(userModel.getHobby()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.tag_personal_label, fl_hobby, false);
                tv.setText(s);
                return tv;
            }
        };
        fl_hobby.setAdapter(tagAdapter);

        TagAdapter tagAdapter02 = new TagAdapter<String>(userModel.getIntent()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.tag_personal_label, fl_intent, false);
                tv.setText(s);
                return tv;
            }
        };
        fl_intent.setAdapter(tagAdapter02);
        List<String> skillList = userModel.getOften_play();
        boolean b = CollectionUtil.isEmpty(skillList);
        // When CollectionUtil reports the skill list empty, the row is hidden; otherwise the new
        // logos replace any earlier ones.
        if(b) { v_skill.setVisibility(View.GONE);} else {
            v_skill.setVisibility(View.VISIBLE);
            logoAdapter.setNewData(skillList); }
        // The edit entry shows only on the user's own profile; getPhotos can hide it again once
        // the photo cap is reached.
        v_edit_photo.setVisibility(isOthers ? View.GONE : View.VISIBLE);
        getPhotos();
    }

    /**
     * Photo count that hides the edit entry; 27 or more photos hide it even on the user's own
     * profile.
     */
    private static int MAX_PIC_NUM = 27;
    /**
     * Loads the bound user's photos and builds a fresh grid adapter on each call, passing isOthers
     * along.
     */
    private void getPhotos() {
        AppInject.getAppComponent().getUserRepository()
                .myPhotos(userModel.getUser_id())
                .subscribe(new Consumer<List<MyPhotosModel>>() {
                    @Override
                    public void accept(List<MyPhotosModel> list) throws Exception {
                        PersonPhotoAdapter photoAdapter = new PersonPhotoAdapter(list, isOthers);
                        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // The pager gets the whole list as JSON and the tapped position, so it
                            // can open at that photo and page through the rest.
                            Intent intent = new Intent(getActivity(), EditImageViewPagerActivity.class);
                            intent.putExtra("urlList", new Gson().toJson(list));
                            intent.putExtra("mPosition", position);
                            intent.putExtra("mDownloadable", true);
                            intent.putExtra("isOthers", isOthers);
                            startActivity(intent);
                        });
                        recycler_photos.setAdapter(photoAdapter);
                        // At the cap the add entry is hidden; below it, the visibility set in
                        // bindData stays.
                        if(photoAdapter.getData().size() >= MAX_PIC_NUM) {
                            v_edit_photo.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so no bus event reaches views that are being torn down.
        if (expandDisposable != null) {
            expandDisposable.dispose();
            expandDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Each often-played string is handed to Glide as the image source for one iv_logo.
     */
    class SkillLogoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SkillLogoAdapter() {
            super(R.layout.item_person_page_about_skill_logo);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_logo);
            Glide.with(imageView).load(item).into(imageView);
        }
    }
}
