/*
 * Shows a bottom sheet with a room's signature card: the owner's avatar, the room name, the
 * owner's ID, the signature text and a collect toggle. newInstance copies fields from a
 * RoomPageModel into the arguments and also keeps a reference to the model. initViewAndData then
 * reads the arguments back into fields and fills the views. The click handlers use those fields to
 * preview the avatar, copy the ID, or ask the repository to toggle collection, and the result is
 * written back into the shared model. showAndHide shows the dialog and starts a timer that closes
 * it. onDismiss posts a RoomActiveEvent and stops that timer.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.ImagePagerViewFragment;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.ClipBoardUtil;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.home.flipped.RoomActiveEvent;
import com.fendara.ziv.gossip.room.model.RoomPageModel;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RoomSignatureDialog extends AppDialog {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_uid)
    TextView tv_uid;
    @BindView(R.id.v_collection)
    View v_collection;
    private String coverUrl;
    private String uidStr;
    private String room_id;
    /**
     * A value of 1 means the room is collected, and the toggle is selected only then. Any other
     * value shows it unselected.
     */
    private int is_collection = 0;
    /**
     * This is held only as a field and is not stored in the arguments. If the dialog is recreated
     * from saved state it is null, which is why the collect callback checks it before writing
     * back.
     */
    private RoomPageModel pageModel;
    /**
     * Holds the auto-dismiss timer from showAndHide. It stays null if the dialog is shown any
     * other way, and onDismiss disposes it.
     */
    private Disposable subscribe;

    public void setPageModel(RoomPageModel pageModel) {
        this.pageModel = pageModel;
    }

    /**
     * Calls getRoom_data() and getMaster_info() without null checks, so both must be present on
     * the model.
     */
    public static RoomSignatureDialog newInstance(RoomPageModel roomPageModel) {

        Bundle args = new Bundle();
        args.putString("room_id", roomPageModel.getRoom_data().getRoom_id());
        args.putString("url", roomPageModel.getMaster_info().getPic());
        args.putString("content", roomPageModel.getRoom_data().getRoom_signature());
        args.putString("name", roomPageModel.getRoom_data().getRoom_name());
        args.putString("uid", roomPageModel.getMaster_info().getUid());
        args.putInt("is_collection", roomPageModel.getRoom_data().getIs_collect_room());

        RoomSignatureDialog fragment = new RoomSignatureDialog();
        fragment.setArguments(args);
        // The model is kept so that a collect result reaches the caller's copy, which the
        // arguments alone could not update.
        fragment.setPageModel(roomPageModel);
        return fragment;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_signature_style_2, parent, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    @Override
    protected void initViewAndData(ViewGroup v) {
        super.initViewAndData(v);
        room_id = getArguments().getString("room_id");
        coverUrl = getArguments().getString("url");
        String content = getArguments().getString("content");
        String name = getArguments().getString("name");
        uidStr = getArguments().getString("uid");
        is_collection = getArguments().getInt("is_collection", 0);

        // The image is cropped first and the corners rounded second, so the 10dp radius (converted
        // to pixels) applies to the final cropped frame rather than to the source image.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtil.dp2px(10.0F))));
        GlideApp.with(this).load(coverUrl).apply(requestOptions).into(iv_head);
        ViewUtils.setText(tv_name, name);
        ViewUtils.setText(tv_uid, "ID:" + uidStr);
        ViewUtils.setText(tv_content, content);

        v_collection.setSelected(is_collection == 1);
        // The signature text can be longer than the view, so it scrolls inside the sheet.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());// 设置滚动
    }

    @Override
    public void initWindow(Window window) {
        // The sheet sits at the bottom of the screen, spans the full width, and is as tall as its
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.v_cancel)
    void onClickCancel() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.iv_head)
    void onShowHeaderImg() {
        // If there is no cover URL, a tap on the avatar does nothing.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImagePagerViewFragment fragment = new ImagePagerViewFragment();
            fragment.setImageUrl(coverUrl);
            // The preview is added to the parent's fragment manager, not to this dialog's child
            // manager.
            FragmentHelper.showDialog(fragment, getParentFragmentManager());
        }
    }

    @OnClick(R.id.tv_uid)
    void onClickCopy() {
        // Copies the bare uid, without the "ID:" prefix shown in tv_uid.
        if (TextUtils.isEmpty(uidStr)) return;
        ClipBoardUtil.copy(getContext(), uidStr);
        ToastHelper.showMessage("已复制ID到粘贴板");
    }

    @OnClick(R.id.v_collection)
    void onClickCollect() {
        if (TextUtils.isEmpty(room_id)) {
            return;
        }
        // A second tap in quick succession is dropped, so two toggle requests are not sent back to
        // back.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The server response carries the new collect state. The field, the view and the shared
        // model are all set from it, rather than flipping the current value locally.
        AppInject.getAppComponent().getRoomRepository().collectRoom(room_id).subscribe(new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel emptyModel) throws Exception {
                is_collection = emptyModel.getIs_collect();
                // The response can arrive after the views are unbound, which leaves v_collection
                // null.
                if (v_collection != null)
                    v_collection.setSelected(is_collection == 1);
                if (pageModel != null) {
                    pageModel.getRoom_data().setIs_collect_room(is_collection);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMessage(throwable.getMessage());
            }
        });
    }

    public void showAndHide(FragmentManager manager) {
        FragmentHelper.showDialog(this, manager);
        // The interval emits 0 after one second, then 1, 2 and 3. Value 3 arrives about four
        // seconds after showing, and that is when the dialog dismisses itself.
        subscribe = Observable.interval(1, TimeUnit.SECONDS).compose(RxHelper.io_main()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (aLong == 3) {
                    dismissAllowingStateLoss();
                }
            }
        });

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posted on every dismissal path: the cancel button, the timer, or the user closing the
        // dialog.
        RxBus.getInstance().post(new RoomActiveEvent());

        super.onDismiss(dialog);
        // Stops the timer so it cannot fire dismissAllowingStateLoss again after the dialog has
        // closed.
        if (subscribe != null && !subscribe.isDisposed())
            subscribe.dispose();
    }
}
