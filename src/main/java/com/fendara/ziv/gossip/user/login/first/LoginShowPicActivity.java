/*
 * Lets a user pick up to nine photos and upload them to an album. Picks arrive through onSelectPic
 * into picModels, which a three-column grid adapter shows; the large add button and the grid's add
 * cell both ask the presenter for more. On next, each picture becomes a PostPhotoEntity whose
 * thumbnail and full image are uploaded through ossHelper one after the other, and then
 * presenter.uploadPhotos sends that single entry. upLoadSuccess counts finished entries; once the
 * last arrives, it dismisses the wait dialog and closes the screen, going to the home screen only
 * when from is 0.
 */
package com.fendara.ziv.gossip.user.login.first;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.adapter.ChoosePicAdapter;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.user.data.PersonTagModel;
import com.luck.picture.lib.adapter.PostPhotoEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LoginShowPicActivity extends AppActivity<FirstLoginContract.Presenter> implements FirstLoginContract.View  {
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.pic_recycler)
    RecyclerView picRecycler;
    @BindView(R.id.iv_next)
    View ivNext;
    @BindView(R.id.v_tip)
    View v_tip;
    @Inject
    FirstLoginPresenter presenter;

    private ChoosePicAdapter picAdapter;
    /**
     * The adapter is built on this same list, so changes here must be followed by
     * notifyDataSetChanged.
     */
    private List<LocalMedia> picModels=new ArrayList<>();

    /**
     * Read from the "from" extra and 0 when absent. With 0, an empty selection skips straight to
     * the home screen and a finished upload also goes home. With 1, the tip view is hidden. Any
     * nonzero value makes an empty selection show a toast instead.
     */
    private int fromTask;

    @Inject
    AliOssHelper ossHelper;

    private ProgressDialog mProgressDialog;
    /**
     * Counts upLoadSuccess calls for the current batch; it is reset to 0 when the batch finishes
     * or when any upload fails.
     */
    private int uploadSize=0;

    public static void start(Context context){
        context.startActivity(new Intent(context, LoginShowPicActivity.class));
    }
    public static void start(Context context,int from){
        Intent intent=new Intent(context, LoginShowPicActivity.class);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    @Override
    protected FirstLoginContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
        fromTask=getIntent().getIntExtra("from",0);
        if(fromTask==1){
            v_tip.setVisibility(View.GONE);
        }
        picRecycler.setLayoutManager(new GridLayoutManager(this,3));
        DividerItemDecoration itemDecoration=new DividerItemDecoration(this,DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.decoration_hor_12dp_transparent));
        picRecycler.addItemDecoration(itemDecoration);
        // 9 is the adapter's maximum picture count, matching the 9 used in the add requests.
        picAdapter=new ChoosePicAdapter(this,picModels,9);
        picAdapter.setLayRes(R.layout.item_choose_pic_3);
        picAdapter.setTipRes(R.layout.item_choose_pic_tip_3);
        picRecycler.setAdapter(picAdapter);
        picAdapter.setListener(new ChoosePicAdapter.OnPicChangeListener() {
            @Override
            public void onAddClick() {
                // Requests only the remaining slots; for example, with 4 pictures chosen the
                // picker is asked for 5.
                presenter.onAddShowPic(LoginShowPicActivity.this,9-picModels.size());
            }

            @Override
            public void onEmpty() {
                ivAddPic.setVisibility(View.VISIBLE);
                picRecycler.setVisibility(View.GONE);
            }
        });

        // Built once here and reused for every upload batch.
        mProgressDialog = getWaitDialog(this, "相册上传中, 请勿关闭当前界面....");
    }

    @Override
    public void onPersonalLabel(List<PersonTagModel> list) {

    }

    @Override
    public void onSelectPic(List<LocalMedia> list) {
        // Appends rather than replaces, so repeated picks accumulate.
        picModels.addAll(list);
        picAdapter.notifyDataSetChanged();
        ivAddPic.setVisibility(View.GONE);
        picRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableHead(boolean enable) {
        ivAddPic.setEnabled(enable);
    }

    @OnClick(R.id.iv_add_pic)
    void addPic(){
        // The large add button is shown only while nothing is chosen, so all 9 slots are
        // requested.
        presenter.onAddShowPic(this,9);
    }

    @OnClick(R.id.iv_next)
    void toNext(){
        // With no pictures, a flow opened with from 0 goes straight to the home screen; any other
        // value makes the user choose at least one.
        if(CollectionUtil.isEmpty(picModels)){
            if(fromTask==0){
                HomeActivity.start(this);
                finish();
            }else{
                showToast("请选择图片");
            }
        }else{
            List<PostPhotoEntity> mImgUrlList = new ArrayList<>();
            for (int i = 0; i < picModels.size(); i++) {
                LocalMedia mLocalMedia = picModels.get(i);
                PostPhotoEntity mBean = new PostPhotoEntity();
                // Duration is divided by 1000 using integer division and stored as text; for
                // example, 3500 becomes "3".
                mBean.setDuration(mLocalMedia.getDuration()/1000L + "");
                mBean.setIs_free(1);
                mBean.setPrice("0");
                mBean.setUrl_type(1);
                // On API 29 and above the Android Q copy path and the real path are used; below
                // that, the compressed path and the original path. Both are local paths that the
                // uploads later replace with returned URLs.
                mBean.setThumb_url(Build.VERSION.SDK_INT >= 29 ? mLocalMedia.getAndroidQToPath() : mLocalMedia.getCompressPath());
                mBean.setUrl(Build.VERSION.SDK_INT >= 29 ? mLocalMedia.getRealPath() : mLocalMedia.getPath());
                mImgUrlList.add(mBean);
            }

            if (mImgUrlList.size() > 0) {
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                }
            }

            try {
                List<PostPhotoEntity> postList = new ArrayList<>();
                // Each picture starts its own chain, so several chains can be in flight at once
                // and their callbacks may finish in any order.
                for (int i = 0; i < mImgUrlList.size(); i++) {
                    postList.clear();
                    PostPhotoEntity mBean = mImgUrlList.get(i);
                    // Upload the thumbnail first, then the original, then submit the entry
                    Observable.just(mBean.getThumb_url())
                            .map(new Function<String, String>() {
                                @Override
                                public String apply(String path) throws Exception {
                                    return ossHelper.uploadFile(path);
                                }
                            })
                            .compose(RxHelper.io_main())
                            .subscribe(new DefObserver<String>(presenter.getDisposable()) {
                                @Override
                                public void onNext(String imgUrl) {

                                    // The value returned by uploadFile replaces the local
                                    // thumbnail path before the full image is uploaded.
                                    mBean.setThumb_url(imgUrl);

                                    Observable.just(mBean.getUrl())
                                            .map(new Function<String, String>() {
                                                @Override
                                                public String apply(String path) throws Exception {
                                                    return ossHelper.uploadFile(path);
                                                }
                                            })
                                            .compose(RxHelper.io_main())
                                            .subscribe(new DefObserver<String>(presenter.getDisposable()) {
                                                @Override
                                                public void onNext(String imgUrl) {
                                                    mBean.setUrl(imgUrl);
                                                    postList.add(mBean);

                                                    // Each entry is sent as a JSON array holding only
                                                    // this entity, together with the total number of
                                                    // pictures in the batch.
                                                    presenter.uploadPhotos(new Gson().toJson(postList),mImgUrlList.size());

                                                    // Cleared after sending, so the next chain to finish
                                                    // sends only its own entry.
                                                    postList.clear();
                                                    Logger.e("准备提交的单条消息 :"+ new Gson().toJson(mBean));
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    Logger.e("上传相册异常 " + e.toString());
                                                    // A failure of the full-image upload dismisses the
                                                    // dialog and resets the success counter.
                                                    onUploadFailed();
                                                }
                                            });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    Logger.e("上传相册异常 " + e.toString());
                                    ToastHelper.showMsg("部分图片获取失败, 请更换");
                                    // A failure of the thumbnail upload shows a toast, dismisses
                                    // the dialog and resets the counter, and the full image for
                                    // that picture is never uploaded.
                                    onUploadFailed();
                                }
                            });


                }
            }catch (Exception e){
                ToastHelper.showMsg("部分图片获取失败, 请更换");
            }

        }
    }

    @Override
    public void startToNext() {

    }

    @Override
    public void setHead(String path) {

    }

    @Override
    public void setNickName(String nickName) {

    }

    @Override
    public void upLoadSuccess(int count) {

        // Finishes when this call is the last of the batch. With count 3, the first two calls
        // raise uploadSize to 1 and then 2; the third sees 2 == 3-1, dismisses the dialog, resets
        // the counter to 0 and closes the screen. Closing also requires mProgressDialog to be
        // non-null.
        if(uploadSize==count-1){
            if(mProgressDialog!=null){
                mProgressDialog.dismiss();
                uploadSize=0;
                if(fromTask==0){
                    HomeActivity.start(this);
                }
                finish();
            }
        }else{
            uploadSize++;
        }
    }

    public ProgressDialog getWaitDialog(Context context, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // Touching outside does not close the dialog; a null or empty message leaves it without
        // text.
        progressDialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setMessage(msg);
        }
        return progressDialog;
    }

    private void onUploadFailed() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        uploadSize = 0;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_login_first_show_pic;
    }
}
