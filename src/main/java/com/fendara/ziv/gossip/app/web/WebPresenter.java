/*
 * Serves JavaScript bridge requests from the web page. getToken answers with the signed-in user's
 * token. The two share methods parse a JSON payload into shareDataModel, load its logo as a
 * bitmap, attach it as thumbnail bytes and hand it to the inherited WeChat share flow. When that
 * flow reports success, onShareSuccess passes the model to the view. shareDataModel is read again
 * by the image callback and by onShareSuccess, so it always holds the most recent share request.
 */
package com.fendara.ziv.gossip.app.web;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.app.share.BaseSharePresenter;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.domain.ShareToWXTask;
import com.fendara.ziv.play.wxapi.model.ShareDataModel;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

public class WebPresenter extends BaseSharePresenter<WebContract.View> implements WebContract.Presenter {
    /**
     * These values pick the branch in onResourceReady; only 2 and 3 lead to a share.
     */
    private static final int SHARE_TYPE_QQ = 1;
    private static final int SHARE_TYPE_WX = 2;
    private static final int SHARE_TYPE_WX_COMMUNITY = 3;
    private Gson gson;
    private ShareDataModel shareDataModel;
    private final UserModel loginModel;

    @Inject
    public WebPresenter(AppViewModel viewModel, ShareToWXTask task) {
        super(task);
        // The user is captured once at construction, so getToken answers only if a user was
        // present then. When it is null, the bridge callback is never invoked.
        this.loginModel = viewModel.getSelfUserData();
        gson = new Gson();
    }


    @Override
    public void getToken(String data, CallBackFunction function) {
        if (loginModel != null) {
            function.onCallBack(loginModel.getToken());
        }
    }

    @Override
    public void showUserDialog(String data, CallBackFunction function) {
        JSONObject object = JSON.parseObject(data);
        String userId = object.getString("user_id");
        if (TextUtils.isEmpty(userId)) {

        }

    }


    @Override
    protected void onShareSuccess() {
        // Reports the model from the latest buildShareData call.
        mView.shareSuccess(shareDataModel);
    }

    @Override
    public void shareToWechat(String data, CallBackFunction function) {
        // The bridge callback is not used by either share method; completion reaches the view
        // through onShareSuccess instead.
        buildShareData(data, SHARE_TYPE_WX);
    }

    @Override
    public void shareToTimeLine(String data, CallBackFunction function) {
        buildShareData(data, SHARE_TYPE_WX_COMMUNITY);
    }

    private void buildShareData(String data, int type) {
        // Gson returns null for null or empty input, which ends the request before any image load.
        // Malformed JSON throws instead.
        shareDataModel = gson.fromJson(data, ShareDataModel.class);
        if (shareDataModel == null) {
            return;
        }
        // Tying the load to the view's activity lets Glide cancel it along with that activity's
        // lifecycle.
        Glide.with(mView.getActivity())
                .asBitmap()
                .load(shareDataModel.getLogo())
                .into(new SimpleTarget<Bitmap>(80, 80) {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Presized to the raw pixel size, which is 80 × 80 × 4 = 25,600 bytes for
                        // an ARGB_8888 bitmap, so the PNG output normally fits without regrowing.
                        ByteArrayOutputStream output = new ByteArrayOutputStream(resource.getByteCount());
                        // 把位图的压缩信息写入到字节数组输出流中
                        resource.compress(Bitmap.CompressFormat.PNG, 80, output);
                        // PNG is lossless and ignores the quality argument of 80, so the bytes
                        // hold the full downsized image.
                        shareDataModel.setThumbData(output.toByteArray());
                        switch (type) {
                            case SHARE_TYPE_QQ:
                                break;
                            case SHARE_TYPE_WX: {
                                // setSession(true) is the only difference between this branch and
                                // the timeline branch below; both build the same request
                                // otherwise.
                                shareDataModel.setSession(true);
                                ShareToWXTask.RequestValues requestValues = new ShareToWXTask.RequestValues(shareDataModel);
                                shareToWX(requestValues);
                                break;
                            }
                            case SHARE_TYPE_WX_COMMUNITY: {
                                shareDataModel.setSession(false);
                                ShareToWXTask.RequestValues requestValues = new ShareToWXTask.RequestValues(shareDataModel);
                                shareToWX(requestValues);
                                break;
                            }
                        }
                    }
                });
    }
}
