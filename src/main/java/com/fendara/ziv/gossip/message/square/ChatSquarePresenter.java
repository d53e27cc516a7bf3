/*
 * Runs the chat square screen for one fixed chat room. It enters the room in init and leaves it in
 * onDestroy. It passes bus events on to the view and sends text, expression, image and video
 * messages through imHelper. Text and expression sends share one five-second throttle. For an
 * image or video, a picker is opened with a request code and the pick comes back through
 * onActivityResult. The file is then uploaded with ossHelper on an io thread, and the returned URL
 * is sent on the main thread inside the remote extension of an empty text message. Every Rx
 * subscription goes into getDisposable().
 */
package com.fendara.ziv.gossip.message.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.fendara.ziv.gossip.im.NeteaseHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChatSquarePresenter extends AppPresenter<ChatSquareContract.View> implements ChatSquareContract.Presenter {

    private NeteaseHelper imHelper;
    private AliOssHelper ossHelper;

    /**
     * These request codes are matched in onActivityResult, so the host activity has to forward its
     * picker results to this presenter with the codes unchanged.
     */
    public static final int REQUEST_CODE_PIC = 1010;
    public static final int REQUEST_CODE_VIDEO = 1011;

    /**
     * The throttle window, in milliseconds, compared against differences of
     * System.currentTimeMillis().
     */
    private static final int INTERVAL_SEND_TIME = 5000;
    /**
     * Starts at 0, so the first send always passes. sendChatRoomMsg and sendExpressionMsg share
     * it, so an expression sent within 5 s of a text is refused too. Image and video sends never
     * read or set it.
     */
    private long lastSendTime;

    @Inject
    public ChatSquarePresenter(NeteaseHelper imHelper, AliOssHelper ossHelper) {
        this.imHelper = imHelper;
        this.ossHelper = ossHelper;
    }

    @Override
    protected void init() {
        super.init();
        // Uses the same room id literal that every send, history pull and exitChatRoom call uses.
        imHelper.enterChatRoom("4103931577");
    }

    @Override
    public void onDestroy() {
        imHelper.exitChatRoom("4103931577");
        super.onDestroy();
    }

    @Override
    public void registerMsgReceiver() {
        // Each call adds a new subscription to getDisposable(). Calling this twice would deliver
        // every bus event to the view twice.
        getDisposable().add(RxBus.getInstance().toObservable(SquareMsgModel.class).subscribe(new Consumer<SquareMsgModel>() {
            @Override
            public void accept(SquareMsgModel squareMsgModel) {// response to out receiver. like update ui.
                if (squareMsgModel != null) {
                    // A delete event carries only the uuid of the message to remove, and any other
                    // type is handed to the view whole. A null event is dropped.
                    if (squareMsgModel.getItemType() == SquareMsgModel.SquareMsgType.SQUARE_MSG_DELETE) {
                        mView.onDeleteRoomMsg(squareMsgModel.getUuid());
                    } else {
                        mView.onReceiveChatRoomMsg(squareMsgModel);
                    }
                }
            }
        }));
    }

    @Override
    public void sendChatRoomMsg(String content) {
        long now = System.currentTimeMillis();
        // Example: last send at 10,000 ms and now at 13,000 ms gives a gap of 3,000, which is
        // below 5,000. The toast shows and lastSendTime stays as it was, so the window is counted
        // from the last accepted send.
        if ((now - lastSendTime) < INTERVAL_SEND_TIME) {
            mView.showToast("您发送消息太频繁了，5秒后再发送。");
            return;
        }

        ChatRoomMessage roomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage("4103931577", content);
        imHelper.sendChatRoomMsg(roomMessage);
        // The timestamp is set only after the message is handed to imHelper. onSendMsgSuccess is
        // called right away, without waiting for any delivery result.
        lastSendTime = now;

        mView.onSendMsgSuccess();
    }

    @Override
    public void sendExpressionMsg(String expressionId) {
        long now = System.currentTimeMillis();
        if ((now - lastSendTime) < INTERVAL_SEND_TIME) {
            mView.showToast("您发送消息太频繁了，5秒后再发送。");
            return;
        }

        // The body text is empty and the payload travels in the remote extension. Its "type" is
        // the string "97", which equals SquareMsgType.SQUARE_MSG_EXPRESSION.
        ChatRoomMessage roomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage("4103931577", "");
        Map<String, Object> content = new HashMap<>();
        content.put("type", "97");
        content.put("emoji_id", expressionId);
        roomMessage.setRemoteExtension(content);
        imHelper.sendChatRoomMsg(roomMessage);
        lastSendTime = now;
    }

    public void pullIMHistoryMsg(int limit) {
        // Queries older text messages backwards from the current time, up to limit of them.
        // Nothing is returned here, and the results are left to imHelper.
        imHelper.getChatRoomHistoryMsg("4103931577", System.currentTimeMillis(), limit, QueryDirectionEnum.QUERY_OLD,
                new MsgTypeEnum[]{MsgTypeEnum.text});
    }

    /**
     * select an image.
     */
    public void selectImageFromIm() {
        // Single-selection gallery with camera and compression enabled. The result arrives in the
        // activity's onActivityResult under REQUEST_CODE_PIC and must be forwarded to
        // onActivityResult below. mView.getActivity() must be non-null when this is called.
        PictureSelector.create(mView.getActivity())
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)// 主题风格设置，具体参考 values/styles
                .selectionMode(PictureConfig.SINGLE)       // 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPageStrategy(true)                     // 是否开启分页模式 (默认false)
                .isSingleDirectReturn(true)               // 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isWeChatStyle(true)
                .isCamera(true)                           // 是否显示拍照按钮
                .isZoomAnim(true)                         // 图片列表点击 缩放效果 默认true
                .isWebp(false)                            // 是否显示webp图片 默认true
                .previewImage(true)                       // 是否可预览图片 默认true
                .hideBottomControls(false)                // 是否显示uCrop工具栏，默认不显示
                .isCompress(true)
                .compressFocusAlpha(true)                 // 压缩抗锯齿
                .isMultipleSkipCrop(true)                 // 多图裁剪模式下是否跳过裁剪
                .isMultipleRecyclerAnimation(true)        // 多图裁剪是否启用跳转动画
                .isOriginalImageControl(false)             // 是否显示原图控制按钮
                .isMaxSelectEnabledMask(true)             // 选择数到了最大阀值列表是否启用蒙层效果
                .isAutomaticTitleRecyclerTop(true)        // 连续点击标题栏RecyclerView是否自动回到顶部,默认true
                .forResult(REQUEST_CODE_PIC);//结果回调onActivityResult code
    }

    /**
     * select an video.
     */
    public void selectVideoFromIm() {
        // Video-only single selection with compression. queryMaxFileSize(90f) and
        // recordVideoSecond(15) cap gallery file size and camera recording in the picker library's
        // own units. The result returns under REQUEST_CODE_VIDEO.
        PictureSelector.create(mView.getActivity())
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.SINGLE)       // 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .queryMaxFileSize(90f)
                .recordVideoSecond(15)
                .isSingleDirectReturn(true)               // 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewVideo(true)
                .isWeChatStyle(true)
                .isCamera(true)                           // 是否显示拍照按钮
                .isCompress(true)
                .forResult(REQUEST_CODE_VIDEO);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick sends nothing, and unknown request codes fall through the
        // switch untouched.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_PIC:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Only the first selected item is sent, which matches the single-selection
                    // mode. The 1 marks it as an image for sendImageOrVideoFile.
                    sendImageOrVideoFile(selectList.get(0), 1);
                }
                break;
            case REQUEST_CODE_VIDEO:
                // Same handling as the image branch, but the 2 makes the message carry a "video"
                // URL.
                List<LocalMedia> selectVideoList = PictureSelector.obtainMultipleResult(data);
                if (selectVideoList != null && selectVideoList.size() > 0) {
                    //发送视频.
                    sendImageOrVideoFile(selectVideoList.get(0), 2);
                }
                break;
        }
    }

    /**
     * type 1 builds an image message, and every other value is treated as video.
     */
    private void sendImageOrVideoFile(LocalMedia localMedia, int type) { // 1 image  2 video
        String filePath;
        // From API 29 on, getRealPath is read instead of getPath, so the uploader receives that
        // path rather than the one getPath gives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            filePath = localMedia.getRealPath();
        } else {
            filePath = localMedia.getPath();
        }
        Logger.e("sendImageFile =" + filePath);

        // uploadFile runs inside map on the io scheduler and blocks there until it returns the
        // URL. Any exception it throws, or a null result (RxJava 2 rejects null from map), goes to
        // the error consumer below.
        Disposable disposable = Observable.just(filePath).map(new Function<String, String>() {
            @Override
            public String apply(String filePath) throws Exception {
                return ossHelper.uploadFile(filePath);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String url) throws Exception {
                // Runs on the main thread after the upload. The "type" strings "666" and "888"
                // equal SquareMsgType.SQUARE_MSG_PIC and SQUARE_MSG_VIDEO.
                ChatRoomMessage roomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage("4103931577", "");
                Map<String, Object> content = new HashMap<>();
                if (type == 1) {
                    content.put("type", "666");
                    content.put("image", url);
                } else {
                    content.put("type", "888");
                    content.put("video", url);
                }
                roomMessage.setRemoteExtension(content);
                imHelper.sendChatRoomMsg(roomMessage);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failure is only logged and shown as a toast. Nothing is retried and no message
                // is sent.
                Logger.e("sendImageFile error =" + throwable);
                mView.showToast("发送失败，请重试。");
            }
        });
        // Adding the subscription here lets disposing the presenter's container drop a pending
        // upload callback.
        getDisposable().add(disposable);
    }
}
