/*
 * Shows a list of image URLs in a full-width dialog that the user swipes through, with a
 * page-counter title and an optional download button. The caller sets the URL list, start position
 * and download flag before the dialog is shown. onViewCreated uses them for the title and button;
 * onActivityCreated sizes the window and attaches the pager adapter only after the picker
 * permission is granted. GIFs load through Glide straight into a zoomable view, while other images
 * are first saved as JPEGs in the temp directory, shown from there and deleted in onDestroy.
 * Downloads run on a worker thread and report back through a Handler that shows a toast.
 */
package com.fendara.appcomm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.commutils.AppUtils;
import com.fendara.commutils.DateUtil;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ToastHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImagePagerViewFragment extends DialogFragment implements View.OnClickListener {
    private ImageView mIbtnBack;
    private TextView mTvTitle;
    private ImageView mIbtnDownload;
    private ProgressBar mProgressLoading;

    private Dialog mDialog;
    private Window mWindow;
    private ViewPager mViewPager;
    /**
     * URLs shown one per page; its size is the page count used by the adapter and the title.
     */
    private List<String> mImgUrlList = new ArrayList<>();
    /**
     * Index of the page on screen: set by the start methods, then by page changes, and read by the
     * download to pick its URL.
     */
    private int mPosition;

    private static final int MSG_WHAT_FAILCURE = 0;
    private static final int MSG_WHAT_SUCCESS = 1;
    /**
     * Created in onActivityCreated and cleared in onDestroy; a null value makes sendResult drop a
     * download result.
     */
    private Handler mHandler;
    // 是否可下载
    private boolean mDownloadable;
    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the layout is inflated so the no-title window feature is requested before
        // the dialog gets its content; getDialog must be non-null here.
        init();
        return inflater.inflate(R.layout.fragment_viewpager_image_browse, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIbtnBack = view.findViewById(R.id.iv_toolbar_left);
        mTvTitle = view.findViewById(R.id.tv_toolbar_title);
        mIbtnDownload = view.findViewById(R.id.iv_toolbar_right);
        mViewPager = view.findViewById(R.id.viewpager_photo_preview);
        mProgressLoading = view.findViewById(R.id.progress_loading);
        // Runs here, after the views are found, so the title and download button reflect the
        // values the caller set beforehand.
        initDialogView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // mWindow was captured in init, so the width is forced to the full screen width while the
        // height fills the parent.
        lp.width = DisplayUtil.getScreenWidth(mActivity);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The pager only gets its adapter once the permission is granted; if it is refused, a
        // toast is shown and the pager stays empty.
        rxPermissions.request(PhotoPicker.PHOTO_PICKER_PERMISSION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            initViewPager();
                        } else {
                            ToastHelper.showMessage("缺少必要的权限，请打开");
                        }
                    }
                });

        mIbtnBack.setOnClickListener(this);
        mIbtnDownload.setOnClickListener(this);
        mHandler = new MyHandler(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mIbtnBack) {
            dismiss();
        } else if (v == mIbtnDownload) {
            // downloadFile blocks on network and file I/O, so it runs on its own thread rather
            // than the main thread.
            new Thread() {
                @Override
                public void run() {
                    // Millisecond precision in the timestamp keeps names from two quick downloads
                    // apart.
                    String imageName = "IMG_" + DateUtil.formatDateToStr(new Date(),
                            "yyyyMMdd_HHmmss_SSS");
                    downloadFile(mImgUrlList.get(mPosition), AppConfig.IMG_DOWNLOAD_PATH, imageName);
                }
            }.start();
        }
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Dropping queued messages stops a result toast from arriving after the fragment is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // 清空缓存的图片资源
        File dir = new File(AppConfig.PATH_TEMP);
        // listFiles returns null when the directory does not exist, hence the check; only plain
        // files are deleted, not subdirectories.
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
        super.onDestroy();
    }

    private void initViewPager() {
        setViewPagerAdapter();
        addOnPageChangeListener();
        // The adapter must be set before selecting the start page, otherwise there is no item to
        // move to.
        mViewPager.setCurrentItem(mPosition);
    }

    private void setViewPagerAdapter() {
        PagerAdapter pageAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return mImgUrlList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only removes the page view while its position is still inside the list.
                if (position < mImgUrlList.size()) {
                    container.removeView((View) object);
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // One progress bar is shared by all pages, so whichever page load finishes first
                // hides it.
                mProgressLoading.setVisibility(View.VISIBLE);
                final String imgUrl = mImgUrlList.get(position);
                // The extension check is case-insensitive, so ".GIF" also takes the animated path.
                if (imgUrl.toLowerCase().endsWith(".gif")) {
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    PinchImageView gifImageView = new PinchImageView(mActivity);
                    gifImageView.setLayoutParams(lp);
                    gifImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    container.addView(gifImageView);
                    Glide.with(mActivity)
                            .load(imgUrl)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    mProgressLoading.setVisibility(View.GONE);
                                    // Returning false lets Glide go on with its normal handling of
                                    // the failure after the progress bar is hidden.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    mProgressLoading.setVisibility(View.GONE);
                                    // Returning false lets Glide still put the drawable into the
                                    // view itself.
                                    return false;
                                }
                            })
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .fitCenter())
                            .into(gifImageView);
                    return gifImageView;
                } else {
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Non-GIF images go into a subsampling view that can zoom from 0.01x up to
                    // 100x.
                    final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(mActivity);
                    imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                    imageView.setLayoutParams(lp);
                    imageView.setMinScale(0.01f);
                    imageView.setMaxScale(100f);
                    container.addView(imageView);
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(imgUrl)
                            .apply(new RequestOptions()
                                    .dontAnimate()
                                    .error(R.mipmap.img_placeholder_error))
                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
                                    mProgressLoading.setVisibility(View.GONE);
                                    // The bitmap is written to a timestamped JPEG in the temp
                                    // directory because the view is given a file URI rather than
                                    // the bitmap itself; onDestroy deletes these files.
                                    String savePath = AppConfig.PATH_TEMP
                                            + File.separator
                                            + DateUtil.formatDateToStr(new Date(), "yyyyMMdd_HHmmss_SSS")
                                            + ".jpg";
                                    // 临时目录不存在就创建
                                    File file = new File(AppConfig.PATH_TEMP);
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    // Quality 100 is passed when saving, so the temporary copy is
                                    // written at full JPEG quality.
                                    AppUtils.saveBitmapAsFile(loadedImage, 100, savePath);
                                    int scale = DisplayUtil.getScreenWidth(imageView.getContext()) / loadedImage.getWidth();  //初始缩放比例
                                    imageView.setImage(ImageSource.uri(savePath),
                                            new ImageViewState(scale, new PointF(0, 0), 0));
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    mProgressLoading.setVisibility(View.GONE);
                                    // Glide's error drawable cannot reach this view, so the
                                    // placeholder resource is set on it directly.
                                    imageView.setImage(ImageSource.resource(R.mipmap.img_placeholder_error));
                                }
                            });

                    // The page view itself is returned as the key, which is why isViewFromObject
                    // compares by identity.
                    return imageView;
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };

        mViewPager.setAdapter(pageAdapter);
    }

    private void addOnPageChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Storing the index keeps the title and the download button pointed at the page
                // being viewed.
                mPosition = position;
                updateTitle(position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        release();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        release();
    }

    /**
     * Replaces the contents with a single URL.
     */
    public void setImageUrl(String url) {
        mImgUrlList.clear();
        mImgUrlList.add(url);
    }

    public void setImageUrlList(List<String> imageUrlList) {
        // Keeps the caller's list object itself, so changes the caller makes to it later affect
        // this pager.
        this.mImgUrlList = imageUrlList;
    }

    public void setSingleImageUrl(String url) {
        // Appends to whatever the list already holds.
        mImgUrlList.add(url);
    }

    public void startWithUrl(String imgUrl) {
        // A URL that is not in the list falls back to the first page; for example, with [a, b, c],
        // "b" gives position 1 and "x" gives 0.
        int index = mImgUrlList.indexOf(imgUrl);
        mPosition = index == -1 ? 0 : index;
    }

    public void startWithPosition(int index) {
        // Only -1 is mapped to 0; any other index is stored unchecked.
        mPosition = index == -1 ? 0 : index;
    }

    public void setDownloadable(boolean downloadable) {
        this.mDownloadable = downloadable;
    }

    public void release() {
        // Called on both dismiss and cancel, and drops the dialog, window and activity references.
        mDialog = null;
        mWindow = null;
        mActivity = null;
    }

    private void init() {
        mDialog = getDialog();
        mWindow = mDialog.getWindow();
        // 去除标题栏
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去除背景边框
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 触摸外部不消失
        mDialog.setCanceledOnTouchOutside(false);
    }

    private void initDialogView() {
        updateTitle(mPosition);
        mIbtnDownload.setVisibility(mDownloadable ? View.VISIBLE : View.GONE);
    }

    private void updateTitle(int position) {
        // The counter is 1-based: position 0 of three images shows "1/3".
        mTvTitle.setText((position + 1) + "/" + mImgUrlList.size());
    }

    /**
     * 下载文件。此方法会阻塞线程，注意异步执行
     *
     * @param fileUrl  文件的完整链接
     * @param dirPath  文件存储的位置
     * @param fileName 文件名称
     */
    private void downloadFile(String fileUrl, String dirPath, String fileName) {
        InputStream is = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            fileUrl = URLDecoder.decode(fileUrl, "utf-8");
            fileUrl = URLDecoder.decode(fileUrl, "utf-8");
            fileUrl = URLEncoder.encode(fileUrl, "utf-8");
            fileUrl = fileUrl.replaceAll("\\+", "%20");//处理空格
            fileUrl = fileUrl.replaceAll("%3A", ":");
            fileUrl = fileUrl.replaceAll("%2F", "/");
            fileUrl = fileUrl.replaceAll("%3F", "?");
            fileUrl = fileUrl.replaceAll("%3D", "=");
            fileUrl = fileUrl.replaceAll("%26", "&");
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Data goes into a ".temp" file first, because the real extension is only known after
            // the downloaded bytes are inspected.
            file = new File(dir, fileName + ".temp");
            file.createNewFile();
            URL url = new URL(fileUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setConnectTimeout(5 * 1000);
            conn.connect();
            // Only a 200 response is saved; any other code is thrown as an IOException so the
            // catch block reports failure and deletes the partial file.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                fos = new FileOutputStream(file);
                byte[] buf = new byte[32768];
                int size;
                while ((size = is.read(buf)) != -1) {
                    fos.write(buf, 0, size);
                }
                fos.flush();
                fos.close();
                is.close();
            } else {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // The extension comes from the decoded image header, not from the URL.
            String ext = getExtNameFromMimeType(getImageMimeType(file.getAbsolutePath()));
            String newName = fileName + ext;
            File newFile = new File(dir, newName);
            file.renameTo(newFile);
            sendResult(MSG_WHAT_SUCCESS, newFile.getAbsolutePath());
        } catch (Exception e) {
            // The failure message is sent first, then the streams are closed and the temp file is
            // removed.
            sendResult(MSG_WHAT_FAILCURE, null);
            e.printStackTrace();
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (file != null && file.exists()) {
                file.delete();
            }
        }
    }

    private void sendResult(int what, Object obj) {
        // Copied to a local so a concurrent onDestroy setting the field to null cannot cause a
        // null dereference between the check and the send.
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }

    private String getExtNameFromMimeType(String mimetype) {
        // Any type other than PNG, GIF or BMP, including null, gets ".jpg".
        String type = ".jpg";
        if ("image/png".equalsIgnoreCase(mimetype)) {
            type = ".png";
        } else if ("image/gif".equalsIgnoreCase(mimetype)) {
            type = ".gif";
        } else if ("image/bmp".equalsIgnoreCase(mimetype)) {
            type = ".bmp";
        }
        return type;
    }

    private String getImageMimeType(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated; outMimeType stays null if the
        // file is not a decodable image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outMimeType;
    }

    /**
     * Holds the fragment weakly so a queued message does not keep it alive; it is built on the
     * main thread in onActivityCreated, so its toasts run there.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<ImagePagerViewFragment> mWeakRef;

        public MyHandler(ImagePagerViewFragment activity) {
            mWeakRef = new WeakReference<>(activity );
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ImagePagerViewFragment fragment = this.mWeakRef.get();
            // The fragment may have been collected by the time a download finishes; the message is
            // then ignored.
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case MSG_WHAT_SUCCESS:
                    ToastHelper.showMsg("文件已保存到" + msg.obj);
                    break;
                case MSG_WHAT_FAILCURE:
                    ToastHelper.showMsg("下载失败");
                    break;
            }

        }

    }
}
