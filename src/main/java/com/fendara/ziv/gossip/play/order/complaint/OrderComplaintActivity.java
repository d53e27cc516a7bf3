/*
 * Lets a user file a complaint about one order. The order shown at the top comes from the intent
 * extra, a complaint type is picked from labels loaded through the repository, and up to
 * MAX_PIC_SIZE pictures are chosen as evidence. Picture picks come back through onActivityResult
 * and are appended to picModels, the list picAdapter was built with. On commit, each picture is
 * uploaded through ossHelper and the returned URLs are joined into a JSON array. That array is
 * sent with the type, extra text and contact, and the screen closes once the reply arrives.
 */
package com.fendara.ziv.gossip.play.order.complaint;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.adapter.ChoosePicAdapter;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.play.model.OrderDetailModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderComplaintActivity extends AppActivity {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_game_logo)
    ImageView iv_game_logo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;

    @BindView(R.id.recycler_type)
    RecyclerView recycler_type;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @BindView(R.id.et_extra_content)
    EditText et_extra_content;
    @BindView(R.id.tv_extra_num)
    TextView tv_extra_num;
    @BindView(R.id.et_contact)
    EditText et_contact;
    private ChoosePicAdapter picAdapter;
    /**
     * Passed to picAdapter at construction, appended to in onActivityResult, and read by
     * onClickCommit for both the evidence check and the uploads.
     */
    private List<LocalMedia> picModels = new ArrayList<>();
    private ComplaintTypeAdapter typeAdapter;
    @Inject
    PlayRepository repository;
    @Inject
    AliOssHelper ossHelper;

    /**
     * Set from the "data" extra in initViewAndData; the header views and the ids sent on commit
     * all come from it, so the activity expects to be opened through start.
     */
    private OrderDetailModel detailModel;

    /**
     * The order is read back with getSerializableExtra under the same "data" key, so it travels as
     * a Serializable.
     */
    public static void start(Context context, OrderDetailModel detailModel) {
        Intent intent =new Intent(context,OrderComplaintActivity.class);
        intent.putExtra("data",detailModel);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_play_order_complaint;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter; this screen calls repository directly.
        return null;
    }

    @Override
    protected void initViewAndData() {
        // Injection must run first, because the label request at the end of this method uses
        // repository.
        AppInject.getAppComponent().inject(this);
        detailModel = (OrderDetailModel) getIntent().getSerializableExtra("data");
        recycler_pic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new ChoosePicAdapter(this, picModels, 9);
        picAdapter.setLayRes(R.layout.item_choose_pic_2);
        picAdapter.setTipRes(R.layout.item_choose_pic_tip_2);
        picAdapter.setListener(new ChoosePicAdapter.OnPicChangeListener() {
            @Override
            public void onAddClick() {
                // Asks the picker only for the slots still free; for example, with 4 pictures
                // already chosen it allows 9 - 4 = 5 more.
                onAddPic(MAX_PIC_SIZE -picModels.size());
            }

            @Override
            public void onEmpty() {

            }
        });
        recycler_pic.setAdapter(picAdapter);

        GlideApp.with(this).load(detailModel.getHead_portrait()).apply(AppInject.getAppComponent().getHeadOptions()).into(iv_head);
        ViewUtils.setText(tv_user_name,detailModel.getNickname());
        GlideApp.with(this).load(detailModel.getGame_logo()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(10)))).into(iv_game_logo);
        ViewUtils.setText(tv_game_name,detailModel.getGame_name());
        ViewUtils.setText(tv_price,detailModel.getPrice()+"");
        ViewUtils.setText(tv_unit,detailModel.getUnit());
        // Shows the quantity with an x prefix; for example, a num of 3 becomes "x3".
        tv_num.setText("x"+detailModel.getNum());
        ViewUtils.setText(tv_order_time,detailModel.getCreate_time());
        ViewUtils.setText(tv_order_num,detailModel.getOrder_num());

        et_extra_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Shows the typed count against 200; for example, 37 characters give "37/200".
                tv_extra_num.setText(length+"/"+200);
            }
        });

        recycler_type.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new ComplaintTypeAdapter();
        recycler_type.setAdapter(typeAdapter);
        // Labels replace the adapter's data when they arrive. On failure only a toast is shown and
        // the list stays empty, so commit later stops at the type check.
        repository.complaintLabel().subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Exception {
                typeAdapter.setNewData(strings);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMsg(throwable.getMessage());
            }
        });
    }

    /**
     * Opens the gallery for images only, with multi-select of at most num picks and compression
     * on; results return to onActivityResult under REQUEST_CODE_PIC.
     */
    private void onAddPic(int num) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPageStrategy(true)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isWebp(false)
                .maxSelectNum(num)
                .minSelectNum(0)
                .previewImage(true)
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
    public static final int REQUEST_CODE_PIC = 1011;
    public static final int MAX_PIC_SIZE = 9;

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_commit)
    void onClickCommit() {
        // Returns null while no labels are loaded, so the empty check below also covers a failed
        // label request.
        String typeStr =typeAdapter.getCurrentStr();
        if (TextUtils.isEmpty(typeStr)) {
            showToast("请选择投诉类型");
            return;
        }
        // At least one picture is required as evidence before anything is uploaded.
        if (picModels.size() < 1) {
            showToast("请提供相关证据");
            return;
        }
        String extra_content = et_extra_content.getText().toString().trim();

        String contractStr = et_contact.getText().toString().trim();

        // Uploads happen inside map through the synchronous ossHelper.uploadFile call, one file
        // after another, before compose(RxHelper.io_main()) and flatMap. Any upload error skips
        // the request and goes straight to the error consumer.
        Observable.just(picModels).map(new Function<List<LocalMedia>, String>() {
            @Override
            public String apply(List<LocalMedia> strings) throws Exception {
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++) {
                    String path;
                    // From Android Q on, the real path of each pick is used; older versions use
                    // the picker's path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = strings.get(i).getRealPath();
                    } else {
                        path = strings.get(i).getPath();
                    }
                    String uploadUrl = ossHelper.uploadFile(path);
                    urlList.add(uploadUrl);
                }
                // The URLs keep pick order; for example, two pictures become a JSON array of two
                // URL strings.
                return new Gson().toJson(urlList);
            }
        }).compose(RxHelper.io_main()).flatMap(new Function<String, ObservableSource<NetResult>>() {
            @Override
            public ObservableSource<NetResult> apply(String s) throws Exception {
                // Sends the play user id and order id from detailModel together with the URL JSON,
                // the chosen label, the extra text and the contact; the last two may be empty
                // strings after trim.
                return repository.orderComplaint(detailModel.getPlay_user_id(),detailModel.getId(),s,typeStr,extra_content,contractStr);
            }
        }).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult netResult) throws Exception {
                ToastHelper.showMsg(netResult.getMsg());
                // Closes the screen after any reply that reaches this consumer, showing the
                // reply's message first.
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMsg(throwable.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled here; other codes reach super alone.
        switch (requestCode) {
            case REQUEST_CODE_PIC:
                List<LocalMedia> results = PictureSelector.obtainMultipleResult(data);
                if (results.size() > 0) {
                    // Appends rather than replaces, so earlier picks stay. The total stays within
                    // MAX_PIC_SIZE because onAddPic caps each pick at the free slots.
                    picModels.addAll(results);
                    picAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
