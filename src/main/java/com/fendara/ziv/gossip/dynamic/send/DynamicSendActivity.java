/*
 * Collects a text, either a set of pictures or one video, an optional city label and @-mentions,
 * and hands them to the presenter through commitDynamic. Taps and text edits go to the presenter,
 * which answers through the View callbacks such as bindAdapter, showSelectedVideo, setLocation and
 * commitSuccess. Three pieces of state are shared across the methods: resourceType, the selected
 * flag of tv_city (location shown or not) and the enabled flag of the submit view. The enabled
 * flag is recomputed by controlCommit on every text change and whenever media is cleared, and both
 * back paths read it as "there is something to lose".
 */
package com.fendara.ziv.gossip.dynamic.send;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.AppConfig;
import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.AppUtils;
import com.fendara.commutils.DateUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.adapter.ChoosePicAdapter;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.dynamic.dialog.RemindDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;

/**
 * Implements OnPicChangeListener so the picture adapter passed to bindAdapter reports add taps
 * (onAddClick) and becoming empty (onEmpty) straight to this screen.
 */
public class DynamicSendActivity extends AppActivity<DynamicSendContract.Presenter>
        implements DynamicSendContract.View, ChoosePicAdapter.OnPicChangeListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, DynamicSendActivity.class);
        context.startActivity(intent);
    }

    /**
     * Assigned by the AppInject call in initViewAndData through
     * DynamicSendActivity_MembersInjector.
     */
    @Inject
    DynamicSendPresenter presenter;

    @BindView(R.id.v_submit)
    View iv_commit;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.coverImg)
    ImageView coverImg;
    @BindView(R.id.tv_city)
    TextView tv_city;

    private RemindManager remindManager;
    private SelectMediaDialog selectMediaDialog;

    //-1：无类型
    //0：图片
    //1：视频
    private int resourceType = -1;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_dynamic_send;
    }

    @Override
    protected DynamicSendContract.Presenter initPresenter() {
        // The view is attached before the presenter is handed back, so the presenter can already
        // call the View methods.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        // The manager is created before the watcher is added, so it exists for the first text
        // event.
        AppInject.getAppComponent().inject(this);
        remindManager = new RemindManager();
        // Submit starts disabled: the text is empty and resourceType is -1, which is what
        // controlCommit would also decide.
        iv_commit.setEnabled(false);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (remindManager != null) {
                    remindManager.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit state is refreshed before the mention manager sees the change; the
                // three callbacks are forwarded to remindManager in the editor's before, on, after
                // order.
                controlCommit();
                if (remindManager != null) {
                    remindManager.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (remindManager != null) {
                    remindManager.afterTextChanged(et_content);
                }
            }
        });
    }

    @Override
    protected void initViewEvent() {

    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        // An enabled submit means there is text or chosen media, so leaving asks first; "continue
        // editing" does nothing here and "discard" finishes the screen.
        if (iv_commit.isEnabled()) {
            ConfirmDialog dialog = ConfirmDialog.newInstance("您要放弃发布吗？");
            dialog.setPositiveBtnText("继续编辑");
            dialog.setNegativeBtnText("放弃");
            dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                @Override
                public void onPositive() {

                }

                @Override
                public void onNegative() {
                    finish();
                }
            });
            showDialog(dialog);
        } else {
            finish();
        }
    }

    @OnClick(R.id.coverImg)
    void onClickPreview() {
        presenter.previewVideo();
    }

    @OnClick(R.id.cover_delete)
    void deleteCover() {
        // The presenter drops the video, then emptyMedia brings back the picture grid and resets
        // resourceType to -1 so the next add shows the type chooser again.
        presenter.clearVideo();
        emptyMedia();
    }

    @OnClick(R.id.ll_location)
    void clickLocation() {
        // The selected flag of tv_city records whether a location is shown: a tap clears it
        // locally, otherwise the presenter is asked and the label changes only when it calls
        // setLocation.
        if (tv_city.isSelected()) {
            closeLocation();
        } else {
            presenter.openLocation();
        }
    }

    @OnClick(R.id.tv_remind)
    void clickRemind() {
        RemindDialog dialog = RemindDialog.newInstance();
        dialog.setCallBack(new RemindDialog.CallBack() {
            @Override
            public void remindUser(UserModel userModel) {
                // A negative result from insertEditText is treated as a repeated mention of the
                // same user, and a toast says it cannot be added twice.
                if (remindManager.insertEditText(et_content, userModel) < 0) {
                    showToast("不能重复@");
                }
            }
        });
        showDialog(dialog);
    }

    @OnClick(R.id.v_submit)
    void clickCommit() {
        // A fast repeat tap is ignored so one post is not submitted twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The city text is sent only while location is selected; otherwise locationName stays null
        // and the flag passed next is false.
        String locationName = null;
        if (tv_city.isSelected()) {
            locationName = tv_city.getText().toString();
        }
        String content = et_content.getText().toString();
        presenter.commitDynamic(content, resourceType, locationName, tv_city.isSelected(), remindManager.getRemind());
    }

    @Override
    public void commitSuccess() {
        finish();
    }

    @Override
    public void bindAdapter(ChoosePicAdapter choosePicAdapter) {
        // Pictures show in a three-column grid with a transparent 4dp divider drawable between
        // items.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(choosePicAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayout.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.decoration_hor_4dp_transparent));
        recycler.addItemDecoration(dividerItemDecoration);
        choosePicAdapter.setListener(this);
    }

    @Override
    public void onEmpty() {
        // Becoming empty clears the media type, so with blank text submit turns disabled again.
        resourceType = -1;
        controlCommit();
    }

    @Override
    public void onAddClick() {
        // With no media yet the user picks a type in the chooser, which is built once and reused;
        // the choice sets resourceType before the presenter opens the picker.
        if (resourceType == -1) {
            if (selectMediaDialog == null) {
                selectMediaDialog = new SelectMediaDialog();
                selectMediaDialog.setAction(new SelectMediaDialog.Action() {
                    @Override
                    public void selectVideo() {
                        resourceType = 1;
                        presenter.selectMedia(1);
                    }

                    @Override
                    public void selectPic() {
                        resourceType = 0;
                        presenter.selectMedia(0);
                    }
                });
            }
            showDialog(selectMediaDialog);
        } else {
            // Once a type is set, further adds ask only for that type, so pictures and a video are
            // never offered together until the media is cleared.
            presenter.selectMedia(resourceType);
        }
    }

    @Override
    public void showSelectedVideo(LocalMedia media) {
        // In video mode the picture grid is hidden and a single cover image takes its place.
        recycler.setVisibility(View.GONE);
        rlCover.setVisibility(View.VISIBLE);
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            // On Android Q and above the real path is used as the data source, below it the plain
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                metadataRetriever.setDataSource(media.getRealPath());
            } else {
                metadataRetriever.setDataSource(media.getPath());
            }
            // The time is in microseconds, so this asks for the sync frame closest to the start of
            // the video.
            bitmap = metadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            // Release runs even when reading the frame throws, and an exception from release
            // itself is dropped so it does not replace the earlier one.
            try {
                metadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        // The name is the temp directory plus a timestamp of date, time and milliseconds joined by
        // underscores, so covers saved in quick succession get distinct files.
        String fileName = AppConfig.PATH_TEMP + File.separator + DateUtil.formatDateToStr(new Date(), "yyyyMMdd_HHmmss_SSS") + ".jpg";
        File dir = new File(AppConfig.PATH_TEMP);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The frame is written at quality 100 and Glide then loads the saved file into the cover
        // view.
        AppUtils.saveBitmapAsFile(bitmap, 100, fileName);
        GlideApp.with(this).load(fileName).into(coverImg);
    }

    @Override
    public void setLocation(String locationName) {
        tv_city.setText(locationName);
        // Setting selected marks location as shown, which clickLocation and clickCommit read.
        tv_city.setSelected(true);
    }

    @Override
    public void closeLocation() {
        tv_city.setText("不显示定位");
        tv_city.setSelected(false);
    }

    @Override
    public void emptyMedia() {
        rlCover.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        // Resetting the type also lets the next add show the picture-or-video chooser.
        resourceType = -1;
        controlCommit();
    }

    @Override
    public void controlCommit() {
        // Example: text "   " trims to empty, so submit is enabled only when resourceType is 0 or
        // 1; any non-blank text enables it whatever the media.
        String content = et_content.getText().toString().trim();
        if (content == null || content.length() == 0) {
            //没有内容
            if (resourceType == -1) {
                //并且没有资源
                iv_commit.setEnabled(false);
            } else {
                //并且有资源
                iv_commit.setEnabled(true);
            }
        } else {
            //有内容
            iv_commit.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Same discard check as the toolbar back button; with nothing entered the normal back
        // handling runs.
        if (iv_commit.isEnabled()) {
            ConfirmDialog dialog = ConfirmDialog.newInstance("您要放弃发布吗？");
            dialog.setPositiveBtnText("继续编辑");
            dialog.setNegativeBtnText("放弃");
            dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                @Override
                public void onPositive() {

                }

                @Override
                public void onNegative() {
                    finish();
                }
            });
            showDialog(dialog);
        } else {
            super.onBackPressed();
        }

    }
}
