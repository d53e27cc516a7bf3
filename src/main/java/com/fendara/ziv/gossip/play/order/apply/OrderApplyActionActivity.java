/*
 * Lets the user apply for a refund or a settlement on one order. start passes in the order and a
 * type. initViewAndData injects the repository and the upload helper, shows the fragment that
 * matches the type, and fills in the order summary. On commit a refund goes straight to
 * updateOrderStatus with status 11. A settlement is validated first, its pictures are uploaded one
 * by one, and the list of URLs is sent as JSON with status 7. A successful update closes the
 * screen with RESULT_OK.
 */
package com.fendara.ziv.gossip.play.order.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.play.model.OrderDetailModel;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 *   <p>Description: 订单申请
 */
public class OrderApplyActionActivity extends AppActivity {

    @BindView(R.id.page_title)
    TextView page_title;

    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.iv_game_logo)
    ImageView iv_game_logo;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    /**
     * The order received through the "data" extra. It is used for the summary display and supplies
     * the id in updateOrderStatus.
     */
    private OrderDetailModel model;
    /**
     * A value of 1 selects refund and 2 selects settlement. Any other value shows no form, and
     * commit then does nothing.
     */
    private int type;
    /**
     * Only the fragment field matching type is ever set, and onClickCommit reads only that one.
     */
    private ApplyForRefundFragment refundFragment;
    private ApplyForSettleFragment settleFragment;

    @Inject
    PlayRepository repository;

    @Inject
    AliOssHelper ossHelper;

    /**
     * Launches with request code 100 so the caller can check for RESULT_OK after a status update.
     * The order travels as a Serializable extra, which matches the getSerializableExtra call in
     * initViewAndData.
     */
    public static void start(Activity activity, OrderDetailModel model, int type) {
        Intent intent = new Intent(activity, OrderApplyActionActivity.class);
        intent.putExtra("data", model);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_play_order_apply_action;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        // Injection has to happen before repository or ossHelper is used; both are first used on
        // commit.
        AppInject.getAppComponent().inject(this);
        model = (OrderDetailModel) getIntent().getSerializableExtra("data");
        // A missing type defaults to 0, which selects no fragment.
        type = getIntent().getIntExtra("type", 0);

        if (type == 1) {
            page_title.setText("申请退款");
            refundFragment = new ApplyForRefundFragment();
            FragmentHelper.replace(R.id.fl_content, refundFragment, getSupportFragmentManager());
        } else if (type == 2) {
            page_title.setText("申请结算");
            settleFragment = new ApplyForSettleFragment();
            FragmentHelper.replace(R.id.fl_content, settleFragment, getSupportFragmentManager());
        }

        // Rounds the logo's corners by 10dp, converted to pixels for the screen density.
        GlideApp.with(this).load(model.getGame_logo())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(10))))
                .into(iv_game_logo);

        ViewUtils.setText(tv_game_name, model.getGame_name());
        ViewUtils.setText(tv_price, model.getPrice());
        ViewUtils.setText(tv_unit, model.getUnit());
        // Prefixes the quantity with x, so 3 shows as x3.
        tv_num.setText("x" + model.getNum());
        ViewUtils.setText(tv_order_num, model.getOrder_num());
        ViewUtils.setText(tv_create_time, model.getCreate_time());
        ViewUtils.setText(tv_all_money, model.getTotal_price());
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_commit)
    void onClickCommit() {
        // A refund needs no checks. An empty note is accepted and no pictures are sent, so pics is
        // null.
        if (type == 1) {
            updateOrderStatus(11, refundFragment.getSelectReason(),
                    refundFragment.getExtraContent(), null);
        } else if (type == 2) {
            final String reason = settleFragment.getSelectReason();
            final String extraContent = settleFragment.getExtraContent();

            // A settlement requires a non-blank note. The fragment has already trimmed it, so
            // whitespace alone counts as empty.
            if (TextUtils.isEmpty(extraContent)) {
                showToast("请添加补充说明");
                return;
            }

            final List<LocalMedia> pic = settleFragment.getPic();

            if (pic == null || pic.size() == 0) {
                showToast("请举例截图");
                return;
            }

            // Uploads every picture in order inside map, so the status update waits until the
            // whole list has been uploaded. If any single upload fails, the error consumer runs
            // and no update is sent.
            Observable.just(pic)
                    .map(new Function<List<LocalMedia>, String>() {
                        @Override
                        public String apply(List<LocalMedia> localMedia) throws Exception {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < localMedia.size(); i++) {
                                // From Android Q on, the file to upload is taken from getRealPath
                                // instead of getPath.
                                String picPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                        localMedia.get(i).getRealPath() :
                                        localMedia.get(i).getPath();
                                String url = ossHelper.uploadFile(picPath);
                                list.add(url);
                            }
                            // Serialises the URLs in picture order, so two uploads produce a JSON
                            // array of two strings.
                            return new Gson().toJson(list);
                        }
                    })
                    .compose(RxHelper.io_main())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String pics) throws Exception {
                            updateOrderStatus(7, reason, extraContent, pics);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastHelper.showMsg("上传图片异常, 请稍候再试");
                        }
                    });

        }
    }

    /**
     * Sends the order id together with the status code, the reason, the note and any picture URLs.
     * On success it shows the server's message, returns RESULT_OK to the caller and closes the
     * screen. On failure it shows the exception message and leaves the screen open so the user can
     * try again.
     */
    private void updateOrderStatus(int status, String reason, String extraContent, String pics) {
        repository.updateOrderStatus(model.getId(), status, pics, reason, extraContent)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        ToastHelper.showMsg(netResult.getMsg());
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMsg(throwable.getMessage());
                    }
                });
    }
}
