/*
 * Previews the media picked in a gallery picker and uploads it to the user's album. The
 * "selectList" intent extra of LocalMedia is turned by addDataToMyList into PostPhotoEntity
 * records holding type, duration, a free price, and local thumbnail and file paths. That one list
 * backs both the ViewPager and the horizontal gallery strip, and its checked flag marks the shown
 * item in both. Pressing OK uploads each entry's thumbnail, then its original, through ossHelper,
 * swaps in the returned addresses and posts the entry to repository.uploadPhoto; upLoadSuccess
 * counts the posts and closes the screen after the last. onDestroy disposes pending work and
 * empties the temp folder that holds video frame thumbnails.
 */
package com.fendara.ziv.gossip.user.personpage.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.fendara.appcomm.AppConfig;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.AppUtils;
import com.fendara.commutils.DateUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.http.UserRepository;
import com.luck.picture.lib.adapter.MyPictureWeChatPreviewGalleryAdapter;
import com.luck.picture.lib.adapter.PostPhotoEntity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class UploadImageActivity extends AppActivity implements View.OnClickListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView mIbtnBack;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_toolbar_right)
    ImageView mIbtnDownload;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.viewpager_photo_preview)
    PreviewViewPager mViewPager;
    @BindView(R.id.progress_loading)
    ProgressBar mProgressLoading;
    @BindView(R.id.rv_gallery)
    RecyclerView mRvGallery;
    private UploadImageAdapter mPagerAdapter;

    /**
     * Shared by the pager adapter (bindData) and the gallery adapter (setNewData); checked flags
     * changed here reach the gallery through notifyDataSetChanged.
     */
    private List<PostPhotoEntity> mImgUrlList = new ArrayList<>();
    private List<PostPhotoEntity> delList = new ArrayList<>();

    private MyPictureWeChatPreviewGalleryAdapter mGalleryAdapter;
    private CompositeDisposable mDisposable;
    /**
     * Index of the shown page; it starts at 0 and onPageSelected updates it. It sets the title and
     * the first checked item.
     */
    private int mPosition;

    @Inject
    UserRepository repository;
    @Inject
    AliOssHelper ossHelper;
    private ProgressDialog mProgressDialog;

    private List<String> diamondPriceList = new ArrayList<>();

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        // Must run before anything touches repository or ossHelper, which are only read in
        // onClick.
        AppInject.getAppComponent().inject(this);

        mDisposable = new CompositeDisposable();

        // 取得相册中选中的图片集合
        List<LocalMedia> list = getIntent().getParcelableArrayListExtra("selectList");
        // 将图片转化成上传的实体类PostPhotoEntity
        addDataToMyList(list);

        // Runs after the list is filled, because the title reads its size and the pager and
        // gallery bind the same list.
        initDialogView();
        initViewPager();
        initRecyclerView();

        mIbtnBack.setOnClickListener(this);
        mIbtnDownload.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        // Built last; onClick still checks it for null before showing it.
        mProgressDialog = getWaitDialog(this, "相册上传中, 请勿关闭当前界面....");
    }

    private void initRecyclerView() {
        mGalleryAdapter = new MyPictureWeChatPreviewGalleryAdapter();
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGallery.setLayoutManager(mLayoutManager);
        mRvGallery.addItemDecoration(new GridSpacingItemDecoration(Integer.MAX_VALUE, ScreenUtils.dip2px(this, 8), false));
        mRvGallery.setAdapter(mGalleryAdapter);
        // Clears every checked flag, moves the pager, then checks the tapped item. The pager's
        // onPageSelected then repeats the same flag update. position is used directly as an index
        // into mImgUrlList.
        mGalleryAdapter.setItemClickListener((position, media, v) -> {
            if (mViewPager != null && media != null) {
                for (int i = 0; i < mImgUrlList.size(); i++) {
                    mImgUrlList.get(i).setChecked(false);
                }
                mViewPager.setCurrentItem(position);
                mImgUrlList.get(position).setChecked(true);
                mGalleryAdapter.notifyDataSetChanged();
            }
        });
        mGalleryAdapter.setNewData(mImgUrlList);
        // Skips marking when mPosition is past the end, e.g. with an empty list, so nothing is
        // checked.
        if (mImgUrlList != null && mImgUrlList.size() > mPosition) {
            int size = mImgUrlList.size();
            for (int i = 0; i < size; i++) {
                mImgUrlList.get(i).setChecked(false);
            }
            mImgUrlList.get(mPosition).setChecked(true);
        }

    }

    /**
     * Counts posts that finished before the last one; upLoadSuccess resets it to 0 when it closes
     * the screen.
     */
    private int uploadSize = 0;

    @Override
    public void onClick(View v) {
        if (v == mIbtnBack) {
            finish();
        } else if (v == tvOk) {
            Logger.e("选中的数据打印L :" + new Gson().toJson(mImgUrlList));

            // With an empty list no dialog appears and the loop below does nothing, so the screen
            // stays open.
            if (mImgUrlList.size() > 0 && mProgressDialog != null) {
                mProgressDialog.show();
            }

            try {
                // 将一张图片的缩略图和原图分开网络请求
                List<PostPhotoEntity> postList = new ArrayList<>();
                // The loop only starts one chain per entry; the chains run on their own and may
                // finish in any order. postList is one list shared by all chains: each post adds a
                // single entry, serialises it and clears it again.
                for (int i = 0; i < mImgUrlList.size(); i++) {
                    postList.clear();
                    PostPhotoEntity mBean = mImgUrlList.get(i);

                    // 先上传缩略图
                    Observable.just(mBean.getThumb_url())
                            .map(new Function<String, String>() {
                                @Override
                                public String apply(String localPath) throws Exception {
                                    return ossHelper.uploadFile(localPath);
                                }
                            })
                            .compose(RxHelper.io_main())
                            .subscribe(new DefObserver<String>(mDisposable) {
                                @Override
                                public void onNext(String response) {
                                    // From here thumb_url holds the returned remote address
                                    // instead of the local path.
                                    mBean.setThumb_url(response);  // 阿里云上的地址

                                    // 再上传原图
                                    Observable.just(mBean.getUrl())
                                            .map(new Function<String, String>() {
                                                @Override
                                                public String apply(String localPath) throws Exception {
                                                    return ossHelper.uploadFile(localPath);
                                                }
                                            })
                                            .compose(RxHelper.io_main())
                                            .subscribe(new DefObserver<String>(mDisposable) {
                                                @Override
                                                public void onNext(String response) {
                                                    mBean.setUrl(response);

                                                    // The body is a JSON array holding just this one
                                                    // entry.
                                                    postList.add(mBean);
                                                    Disposable disposable = repository
                                                            .uploadPhoto(new Gson().toJson(postList))
                                                            .subscribe(new Consumer<NetResult>() {
                                                                @Override
                                                                public void accept(NetResult mPhotoModel) throws Exception {
                                                                    // Each successful post passes the total count, and
                                                                    // the screen closes on the post that matches it; see
                                                                    // upLoadSuccess.
                                                                    upLoadSuccess(mImgUrlList.size());
                                                                }
                                                            }, new Consumer<Throwable>() {
                                                                @Override
                                                                public void accept(Throwable e) throws Exception {
                                                                    Logger.e("上传相册异常 " + e.toString());
                                                                    // A failed post, like a failed upload below, shows
                                                                    // the toast and closes the screen; onDestroy then
                                                                    // disposes whatever is still running.
                                                                    ToastHelper.showMsg("部分图片获取失败, 请更换");
                                                                    finish();
                                                                }
                                                            });
                                                    // Kept in mDisposable so onDestroy can cancel the
                                                    // request.
                                                    mDisposable.add(disposable);
                                                    // 清空，准备下一次加入
                                                    postList.clear();

                                                    Logger.e("准备提交的单条消息 :" + new Gson().toJson(mBean));

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    Logger.e("上传相册异常 " + e.toString());
                                                    ToastHelper.showMsg("部分图片获取失败, 请更换");
                                                    finish();
                                                }
                                            });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    Logger.e("上传相册异常 " + e.toString());
                                    ToastHelper.showMsg("部分图片获取失败, 请更换");
                                    finish();
                                }
                            });
                }
            } catch (Exception e) {
                ToastHelper.showMsg("部分图片获取失败, 请更换");
            }
        }
    }

    private void addOnPageChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mPosition, the title and the gallery's checked flags in step with the page
                // shown.
                mPosition = position;
                updateTitle(position);
                for (int i = 0; i < mImgUrlList.size(); i++) {
                    mImgUrlList.get(i).setChecked(false);
                }
                mImgUrlList.get(position).setChecked(true);
                mGalleryAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Turns each picked LocalMedia into a PostPhotoEntity. Duration is in milliseconds and integer
     * division keeps whole seconds, so 65400 becomes "65". Every entry starts free (is_free 1,
     * price "0"). MIME group 2 becomes url_type 2 (video) and group 1 becomes url_type 1 (image).
     * Videos get a frame saved as a JPEG in the temp folder as their thumbnail.
     */
    private void addDataToMyList(List<LocalMedia> list) {
        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = list.get(i);
            PostPhotoEntity mBean = new PostPhotoEntity();
            // 时长
            mBean.setDuration(localMedia.getDuration() / 1000 + "");
            // 不收费
            mBean.setIs_free(1);
            mBean.setPrice("0");
            // 设置是视频(2)还是图片(1)
            if (PictureMimeType.getMimeType(localMedia.getMimeType()) == 2) {
                mBean.setUrl_type(2);
            } else if (PictureMimeType.getMimeType(localMedia.getMimeType()) == 1) {
                mBean.setUrl_type(1);
            }
            // 视频缩略图获取
            if (mBean.getUrl_type() == 2) {
                MediaMetadataRetriever media = new MediaMetadataRetriever();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    media.setDataSource(localMedia.getRealPath());
                } else {
                    media.setDataSource(localMedia.getPath());
                }

                // getFrameAtTime takes microseconds, so this asks for the sync frame nearest the
                // very start of the video.
                Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                try {
                    media.release();
                } catch (Exception e) {
                    Logger.e("release retriever " + e.toString());
                }
                // Each frame file is named by the current time down to the millisecond.
                String picPath = AppConfig.PATH_TEMP
                        + File.separator
                        + DateUtil.formatDateToStr(new Date(), "yyyyMMdd_HHmmss_SSS")
                        + ".jpg";

                // Creates the folder first, so the save below has a directory to write into.
                File file = new File(AppConfig.PATH_TEMP);
                if (!file.exists()) {
                    file.mkdirs();
                }

                AppUtils.saveBitmapAsFile(bitmap, 100, picPath);
                mBean.setThumb_url(picPath);
            } else {
                mBean.setThumb_url(Build.VERSION.SDK_INT >= 29 ? localMedia.getAndroidQToPath() : localMedia.getCompressPath());
            }
            // 实际存储路径
            mBean.setUrl((Build.VERSION.SDK_INT >= 29 ? localMedia.getRealPath() : localMedia.getPath()));

            mImgUrlList.add(mBean);
        }
    }

    /**
     * The adapter is bound before the listener is added and the page is set, so setCurrentItem has
     * pages to move to.
     */
    private void initViewPager() {
        setViewPagerAdapter();
        addOnPageChangeListener();
        mViewPager.setCurrentItem(mPosition);
    }

    private void setViewPagerAdapter() {
        mPagerAdapter = new UploadImageAdapter(getActivity());
        mPagerAdapter.bindData(mImgUrlList);
        mViewPager.setAdapter(mPagerAdapter);
    }

    private void initDialogView() {
        updateTitle(mPosition);
    }

    /**
     * Shows the 1-based position over the total, e.g. index 0 of 3 gives "1/3". The parameter
     * hides the field of the same name.
     */
    private void updateTitle(int mPosition) {
        mTvTitle.setText((mPosition + 1) + "/" + mImgUrlList.size());
    }

    /**
     * Example with size 3: the first call finds 0 != 2 and raises the count to 1, the second
     * raises it to 2, and the third sees 2 == 2, dismisses the dialog, resets the count and
     * finishes. Finishing depends on the dialog being non-null.
     */
    public void upLoadSuccess(int size) {
        Logger.e("上传图片数量对比: " + uploadSize + " : " + (size - 1));
        if (uploadSize == (size - 1)) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                uploadSize = 0;
                finish();
            }
        } else {
            uploadSize++;
        }
    }

    /**
     * Hands diamond prices to the pager adapter; it must not be called before setViewPagerAdapter
     * has created mPagerAdapter.
     */
    public void loadPhotoDiamonds(List<String> diamonds) {
        mPagerAdapter.bindDiamondPriceData(diamonds);
    }

    /**
     * A touch outside the dialog does not close it; the message is set only when it is not empty.
     */
    public ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Cancels any uploads and posts still pending before the screen goes away.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Deletes only plain files directly inside PATH_TEMP, not subfolders; listFiles returns
        // null when the folder is missing, hence the check.
        File file = new File(AppConfig.PATH_TEMP);
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_person_photo_upload;
    }

}
