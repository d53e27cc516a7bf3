/*
 * Shows a swipeable preview of album photos, passed in as a JSON list through the launching
 * intent, and lets the user mark a photo free or diamond-priced, delete it, or save it to the
 * device. initViewAndData parses the list, builds a MyViewPagerAdapter over that same list object,
 * and wires the listeners. mPosition is the shared index that page changes, the toggle, the price
 * popup, delete, download and payment all read or write. Downloads run on a new background thread
 * in downloadFile and report back through MyHandler, which shows a toast on the main thread. The
 * adapter calls moveToNext and payPhotos through its context, so it is built with this activity.
 */
package com.fendara.ziv.gossip.user.personpage.photo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendara.appcomm.AppConfig;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.DateUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.room.window.WindowHelper;
import com.fendara.ziv.gossip.square.img.MyPhotosModel;
import com.luck.picture.lib.widget.MainPopupView;
import com.luck.picture.lib.widget.togglebutton.ToggleButton;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;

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

/**
 * 编辑相册图片
 *
 * 可设置的图片预览展示页面，只能保存网络图片，不支持保存本地图片
 * 可以显示是否收费
 */
public class EditImageViewPagerActivity extends AppActivity implements View.OnClickListener {
    /**
     * The view fields below are assigned by EditImageViewPagerActivity_ViewBinding from the
     * layout, and unbind sets them back to null.
     */
    @BindView(R.id.iv_toolbar_left)
    ImageView mIbtnBack;//toolbar返回
    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitle;//toolbar标题
    @BindView(R.id.iv_toolbar_right)
    ImageView mIbtnDownload;//toolbar按钮,下载
    @BindView(R.id.tv_del)
    TextView tvDel;//删除按钮
    @BindView(R.id.viewpager_photo_preview)
    ViewPager mViewPager;//显示图片viewpager
    @BindView(R.id.progress_loading)
    ProgressBar mProgressLoading;//进度条
    @BindView(R.id.toggle)
    ToggleButton toggle;//钻石开关
    @BindView(R.id.ll_diamond)
    LinearLayout llDiamond;//钻石布局
    @BindView(R.id.tv_num)
    TextView tvDiamondNum;//钻石价格
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * 下载图片用
     */
    private static final int MSG_WHAT_FAILCURE = 0;
    private static final int MSG_WHAT_SUCCESS = 1;
    /**
     * Created in initViewAndData and set to null in onDestroy; downloadFile copies it into a local
     * before use, so a download that finishes after destroy sends no message.
     */
    private Handler mHandler;//下载图片的handler

    private MyViewPagerAdapter mPagerAdapter;//适配器
    /**
     * Filled from the intent; the adapter holds this same list object, so removals and field
     * changes made here show once notifyDataSetChanged rebuilds the pages.
     */
    private List<MyPhotosModel> mImgUrlList = new ArrayList<>();//图片链接集合
    /**
     * Index of the page on screen; onPageSelected updates it, and the toggle, price, delete, pay
     * and download actions all act on the photo at this index.
     */
    private int mPosition;//图片位置
    /**
     * Used for the download button's visibility in initDialogView; the check later in
     * initViewAndData sets that visibility again.
     */
    private boolean mDownloadable;//是否能下载
    /**
     * Scratch list that holds the single photo removed in deleteSuccess.
     */
    private List<MyPhotosModel> delList = new ArrayList<>();
    private boolean isOthers;//是否是其他人的相册

    /**
     * Price choices shown in the popup; it stays empty until loadPhotoDiamonds supplies them.
     */
    private List<String> diamondPriceList = new ArrayList<>();
    /**
     * Taken from the intent; when true, the floating room window is dismissed instead of shown.
     */
    private boolean isFromRoom;

    /**
     * Hides the floating room window when this screen was opened from a room; otherwise
     * AppActivity decides.
     */
    @Override
    protected void showFloatRoomWindow() {
        if (isFromRoom) {
            WindowHelper.getInstance(this).dismissRoomWindow();
        } else {
            super.showFloatRoomWindow();
        }
    }

    @Override
    protected void initViewAndData() {
        // Reads the launch extras: urlList is a JSON array of MyPhotosModel, and the start
        // position defaults to 0.
        String urlList = getIntent().getStringExtra("urlList");
        mPosition = getIntent().getIntExtra("mPosition", 0);
        mDownloadable = getIntent().getBooleanExtra("mDownloadable", false);
        isOthers = getIntent().getBooleanExtra("isOthers", false);
        isFromRoom = getIntent().getBooleanExtra("isFromRoom", false);

        // The TypeToken carries the generic List<MyPhotosModel> type, so Gson builds model objects
        // rather than maps.
        mImgUrlList = new Gson().fromJson(urlList, new TypeToken<List<MyPhotosModel>>() {
        }.getType());

        // Runs after parsing because updateTitle reads the list size.
        initDialogView();
        initViewPager();
        mIbtnBack.setOnClickListener(this);
        mIbtnDownload.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        mHandler = new MyHandler(EditImageViewPagerActivity.this);

        // Evaluated once, for the starting photo: download shows for a free photo (is_free 1), an
        // already paid one (is_pay 2), or any photo in the user's own album; page changes do not
        // run this check again.
        if (mImgUrlList.get(mPosition).getIs_free() ==1 || mImgUrlList.get(mPosition).getIs_pay() == 2 || !isOthers) {
            mIbtnDownload.setVisibility(View.VISIBLE);
        } else {
            mIbtnDownload.setVisibility(View.GONE);
        }
        // A long press offers the same save as the download button; returning false leaves the
        // event unconsumed.
        mViewPager.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new AlertDialog.Builder(getActivity()).setCancelable(true).setTitle("")
                        .setMessage("是否保存图片")
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Network and file work run off the main thread; the base name is
                                // IMG_ plus a timestamp down to milliseconds, so quick repeated
                                // saves get different names.
                                new Thread() {
                                    public void run() {
                                        String name = "IMG_"
                                                + DateUtil.formatDateToStr(new Date(),
                                                "yyyyMMdd_HHmmss_SSS");
                                        // mPosition is read when the thread runs, not when Save
                                        // was tapped.
                                        downloadFile(mImgUrlList.get(mPosition).getPhoto_url(),
                                                AppConfig.IMG_DOWNLOAD_PATH,
                                                name);
                                    }
                                }.start();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                return false;
            }
        });
        // Switching on marks the current photo priced (is_free 2) with a starting price of "10"
        // and refreshes the pages; switching off marks it free with price "0" and leaves the pages
        // as they are.
        toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                MyPhotosModel myPhotosModel = mImgUrlList.get(mPosition);
                if (on) {
                    llDiamond.setVisibility(View.VISIBLE);
                    myPhotosModel.setIs_free(2);
                    myPhotosModel.setPrice("10");
                    tvDiamondNum.setText(myPhotosModel.getPrice());
                    mPagerAdapter.notifyDataSetChanged();
                } else {
                    llDiamond.setVisibility(View.GONE);
                    myPhotosModel.setIs_free(1);
                    myPhotosModel.setPrice("0");

                }
            }
        });
        // Tapping the price area opens a popup under it listing diamondPriceList; the chosen entry
        // becomes both the label text and the current photo's price string.
        llDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出弹窗,调用价格集合

                new XPopup.Builder(EditImageViewPagerActivity.this)
                        .atView(llDiamond)
                        .hasShadowBg(false)
                        .offsetX(-24)
                        .asCustom(new MainPopupView(EditImageViewPagerActivity.this, diamondPriceList, new MainPopupView.popItemClickListener() {
                            @Override
                            public void result(int dim) {
                                MyPhotosModel myPhotosModel = mImgUrlList.get(mPosition);
                                tvDiamondNum.setText(diamondPriceList.get(dim));
                                myPhotosModel.setPrice(diamondPriceList.get(dim));

                            }
                        }))
                        .show();

            }
        });
    }

    /**
     * 加载价格集合
     * @param diamondPrice
     */
    public void loadPhotoDiamonds(List<String> diamondPrice) {
        // Replaces the reference; the popup reads the field each time it opens, so prices loaded
        // later still appear.
        diamondPriceList = diamondPrice;
    }

    /**
     * 添加组件点击监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v == mIbtnBack) {
            this.finish();
        } else if (v == mIbtnDownload) {
            // Same background save as the long-press dialog, for the photo at mPosition.
            new Thread() {
                public void run() {
                    String name = "IMG_"
                            + DateUtil.formatDateToStr(new Date(),
                            "yyyyMMdd_HHmmss_SSS");
                    downloadFile(mImgUrlList.get(mPosition).getPhoto_url(),
                            AppConfig.IMG_DOWNLOAD_PATH,
                            name);
                }
            }.start();
        } else if (v == tvDel) {
            // Deletes on the server by photo id and calls deleteSuccess in the subscribe callback;
            // exceptions thrown while starting the call are caught and ignored.
            try {
                if (mImgUrlList != null && mImgUrlList.get(mPosition) != null) {
                    AppInject.getAppComponent().getUserRepository()
                            .delPhotos(mImgUrlList.get(mPosition).getId() + "")
                            .subscribe((v1) -> {
                                deleteSuccess();//删除成功
                            });
                }
            } catch (Exception e) {

            }
        }
    }
    /**
     * Static nested handler that holds only a weak reference, so queued messages do not keep a
     * closed activity in memory; messages that arrive after the activity is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<EditImageViewPagerActivity> mWeakRef;

        public MyHandler(EditImageViewPagerActivity activity) {
            mWeakRef = new WeakReference<EditImageViewPagerActivity>(activity);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EditImageViewPagerActivity zoomImgActivity = mWeakRef.get();
            if (zoomImgActivity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_WHAT_FAILCURE:
                    ToastHelper.showMsg("下载失败");
                    break;
                case MSG_WHAT_SUCCESS: {
                    // obj holds the absolute path of the saved file, sent by downloadFile.
                    String path = (String) msg.obj;
                    ToastHelper.showMsg("文件已保存到" + path);
                    break;
                }
            }
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_person_photo_edit;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter; the delete call goes straight to the user repository.
        return null;
    }

    /**
     * 删除成功
     */
    public void deleteSuccess() {
        // With one photo left, the screen closes.
        if (mImgUrlList.size() == 1) {
            this.finish();
        }
        delList.clear();
        // removeAll drops every element equal to the deleted photo; the adapter then rebuilds all
        // pages and the title is recomputed, e.g. deleting page 2 of 3 leaves mPosition 1 and
        // shows 2/2.
        delList.add(mImgUrlList.get(mPosition));
        mImgUrlList.removeAll(delList);//删除
        mPagerAdapter.notifyDataSetChanged();
        updateTitle(mPosition);
    }


    /**
     * 释放资源并清空临时文件
     * 垃圾回收器可以自动释放，但是管不到handler里的Message
     */
    @Override
    public void onDestroy() {
        // Pending download messages are removed before the handler is dropped; a download still
        // running then finds null and sends nothing.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Deletes each plain file directly inside AppConfig.PATH_TEMP; subdirectories are left in
        // place.
        File path = new File(AppConfig.PATH_TEMP);
        File[] files = path.listFiles();
        if (files != null)
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile())
                    files[i].delete();
            }
        super.onDestroy();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The adapter must be set before setCurrentItem, so the pager opens on the photo chosen by
        // the intent.
        setViewPagerAdapter();
        addOnPageChangeListener();
        mViewPager.setCurrentItem(mPosition);
    }

    /**
     * 设置ViewPager的监听事件
     */
    private void addOnPageChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mPosition in step with the pager and makes the toggle and price area match
                // the new photo, where is_free 2 means priced.
                mPosition = position;
                updateTitle(position);
                MyPhotosModel myPhotosModel = mImgUrlList.get(position);
                Logger.e("当前条目的数据: " + new Gson().toJson(myPhotosModel));
                if (myPhotosModel.getIs_free() == 2) {
                    toggle.setToggleOn();
                    llDiamond.setVisibility(View.VISIBLE);
                    tvDiamondNum.setText(myPhotosModel.getPrice());

                } else {
                    toggle.setToggleOff();
                    llDiamond.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    /**
     * 设置ViewPager的适配器
     */
    private void setViewPagerAdapter() {
        // Passes the list object itself, so the activity and adapter share it.
        mPagerAdapter = new MyViewPagerAdapter(getActivity(),
                mImgUrlList, isOthers);
        mViewPager.setAdapter(mPagerAdapter);
    }


    /***********************************************************
     * 基本设置
     *********************************************************/

    /**
     * 只有一张图片显示
     *
     * @param list
     */
    public void setImageUrl(MyPhotosModel list) {
        // Changes the current list in place, so an adapter already holding it sees the change
        // after a refresh.
        mImgUrlList.clear();
        mImgUrlList.add(list);
    }


    /**
     * 设置图片集合
     *
     * @param list
     */
    public void setImageUrlList(List<MyPhotosModel> list) {
        // Replaces the reference; an adapter created earlier keeps the list it was given.
        mImgUrlList = list;
    }

    /**
     * 添加一张图片
     *
     * @param imgUrl
     */
    public void setSingleImageUrl(MyPhotosModel imgUrl) {
        mImgUrlList.add(imgUrl);
    }


    /**
     * 开始显示，如果没有的话从第一张显示
     *
     * @param url
     */
    public void startWithUrl(String url) {
        // Linear search by photo_url; the first match wins, and an unknown url starts at index 0.
        mPosition = -1;
        for (int i = 0; i < mImgUrlList.size(); i++) {
            if (TextUtils.equals(url, mImgUrlList.get(i).getPhoto_url())) {
                mPosition = i;
                break;
            }
        }
        if (mPosition == -1) {
            mPosition = 0;
        }
    }

    /**
     * 开始显示，根据位置
     *
     * @param position
     */
    public void startWithPosition(int position) {
        // -1 maps to 0; any other value is kept as given.
        mPosition = position == -1 ? 0 : position;
    }

    /**
     * 能否下载
     *
     * @param downloadable
     */
    public void setDownloadable(boolean downloadable) {
        mDownloadable = downloadable;
    }

    /***********************************************************
     * 内部方法
     *********************************************************/

    /**
     * 初始化弹出框视图
     */
    private void initDialogView() {
        updateTitle(mPosition);
        mIbtnDownload.setVisibility(mDownloadable ? View.VISIBLE : View.GONE);
    }


    /**
     * 更新标题
     *
     * @param position
     */
    private void updateTitle(int position) {
        // One-based counter, e.g. position 0 in a list of 5 shows 1/5.
        mTvTitle.setText((position + 1) + "/" + mImgUrlList.size());
    }


    /**
     * 下载文件
     */
    public void downloadFile(String fileUrl, String filePath, String fileName) {

        InputStream inputStream = null;
        FileOutputStream fos = null;
        File tempFile = null;
        try {
            // Decoding twice and then encoding once gives a single encoding for input encoded up
            // to twice; the replacements turn + back into %20 and restore : / ? = & so the string
            // still parses as a URL.
            String utf8url = URLEncoder.encode(URLDecoder.decode(
                    URLDecoder.decode(fileUrl, "utf-8"), "utf-8"), "utf-8");
            String url = utf8url.replaceAll("\\+", "%20").replaceAll("%3A", ":")
                    .replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
            File destDir = new File(filePath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // Bytes go to a .temp file first, because the image extension is known only after its
            // header is read.
            tempFile = new File(destDir, fileName + ".temp");
            tempFile.createNewFile();
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();//获取url地址连接请求
            conn.setRequestMethod("GET");//设置请求方式为get
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setConnectTimeout(5000); //设置连接超时的时间
            conn.connect();
            // Any status other than 200 is thrown as an IOException, so the catch sends the
            // failure message and deletes the temp file.
            if (conn.getResponseCode() == 200) {//判断当请求返回码是200的时候进行下载操作
                inputStream = conn.getInputStream();//获取输入流
                fos = new FileOutputStream(tempFile);//指定输出保存使用文件
                byte[] buf = new byte[32768];//创建一个字节缓冲数组
                int len = -1;
                while ((len = inputStream.read(buf)) != -1) {
                    fos.write(buf, 0, len);//循环下载，直至文件结束
                }
                fos.flush(); //关闭流
                fos.close();
                inputStream.close();
            } else {
                throw new IOException("response code " + conn.getResponseCode());
            }

            // Reads the image type from the downloaded bytes, then renames the temp file to the
            // timestamp name plus .png, .gif, .bmp or .jpg.
            String mimeType = getImageMimeType(tempFile.getAbsolutePath());
            fileName += getExtNameFromMimeType(mimeType);
            File file = new File(destDir, fileName);
            tempFile.renameTo(file);

            // Uses a local copy because onDestroy may set mHandler to null on the main thread
            // while this thread is still running.
            Handler handler = mHandler;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_WHAT_SUCCESS, file.getAbsolutePath()));
            }
        } catch (Exception e) {
            Handler handler = mHandler;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_WHAT_FAILCURE));
            }
            e.printStackTrace();
            // Closes the streams that are still open when the failure happened mid-copy.
            try {
                if (fos != null) {
                    fos.close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }

            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    /**
     * A null or unrecognised type, including a file that could not be decoded, falls back to .jpg.
     */
    private String getExtNameFromMimeType(String mimeType) {
        String extName;
        if ("image/png".equalsIgnoreCase(mimeType)) {
            extName = ".png";
        } else if ("image/gif".equalsIgnoreCase(mimeType)) {
            extName = ".gif";
        } else if ("image/bmp".equalsIgnoreCase(mimeType)) {
            extName = ".bmp";
        } else {
            extName = ".jpg";
        }
        return extName;
    }

    /**
     * With inJustDecodeBounds only the header is read and no bitmap is allocated; outMimeType
     * stays null if the file cannot be decoded.
     */
    private String getImageMimeType(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return options.outMimeType;
    }

    /**
     * 付款成功后刷新适配器
     */
    public void photoPaySuccess() {
        // Marks the current photo paid (is_pay 2); rebuilding the pages makes the adapter load it
        // without blur.
        mImgUrlList.get(mPosition).setIs_pay(2);
        mPagerAdapter.notifyDataSetChanged();
    }

    public void payPhotos() {

    }
    /**
     * 切换到下一个
     */
    public void moveToNext() {
        // On the last page the screen closes; otherwise it moves one page on, e.g. from index 2 of
        // 5 to index 3.
        if(mPosition==mImgUrlList.size()-1){
            finish();
        }else {
            mViewPager.setCurrentItem(mPosition+1);
        }
    }
}
