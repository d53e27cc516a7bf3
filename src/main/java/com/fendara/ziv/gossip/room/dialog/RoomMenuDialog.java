/*
 * Bottom room-settings menu whose visible entries depend on the role level given to newInstance
 * and on whether the current user is broadcasting. Most entries dismiss the menu first and then
 * open another dialog on the parent fragment manager. Share and red packet need the page model
 * from setPageModel. initViewAndData keeps an unread badge in step with the app-wide message count
 * LiveData. Share loads the host avatar with Glide, turns it into PNG bytes for a ShareDataModel,
 * and opens RoomShareFragment before closing the menu.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.app.share.RoomShareFragment;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.home.data.model.AppMsgCount;
import com.fendara.ziv.gossip.room.model.RoomPageModel;
import com.fendara.ziv.gossip.room.music.MusicActivity;
import com.fendara.ziv.gossip.room.redpacket.RoomRedPacketDialog;
import com.fendara.ziv.gossip.room.service.UserRoomStatus;
import com.fendara.ziv.play.wxapi.model.ShareDataModel;

import java.io.ByteArrayOutputStream;

/**
 * 房间-设置菜单
 */
public class RoomMenuDialog extends AppDialog {

    @BindView(R.id.v_setting_txt) View v_setting_txt;// 需要设置权限的文字
    @BindView(R.id.v_only_owner) View view_only_owner;// 仅房主
    @BindView(R.id.v_admin_need) View view_admin_need;// 房主，管理员需要

    @BindView(R.id.menu_blacklist) View menu_blacklist;// 房主，黑名单菜单
    @BindView(R.id.menu_music) View menu_music;// 只有主播能够看到

    @BindView(R.id.tv_msg_count) TextView tv_msg_count;// 消息提示

    private int userLevel;// 当前用户房间等级
    /**
     * Supplies the room id for the red packet dialog, and the room name and host avatar URL for
     * sharing.
     */
    private RoomPageModel pageModel;

    /**
     * userLevel is stored only on the field, not in the fragment arguments, and onStart reads it.
     * A value of 1 is the owner, 2 is an admin, and any other value shows no setting entries.
     */
    public static RoomMenuDialog newInstance(int userLevel){
        RoomMenuDialog dialog = new RoomMenuDialog();
        dialog.userLevel = userLevel;
        return dialog;
    }

    /**
     * Set this before share or red packet is tapped. Both return early when it is null.
     */
    public void setPageModel(RoomPageModel pageModel) {
        this.pageModel = pageModel;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_menu, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NormalWithAnimDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Visibility is reapplied every time the dialog starts. The owner sees all three setting
        // groups. An admin loses the owner-only group and the blacklist entry, and everyone else
        // loses all three groups.
        if (userLevel == 1) {
            // 房主
            v_setting_txt.setVisibility(View.VISIBLE);
            view_only_owner.setVisibility(View.VISIBLE);
            view_admin_need.setVisibility(View.VISIBLE);

        } else if (userLevel == 2) {
            // 管理员
            v_setting_txt.setVisibility(View.VISIBLE);
            view_only_owner.setVisibility(View.GONE);
            view_admin_need.setVisibility(View.VISIBLE);
            menu_blacklist.setVisibility(View.GONE);

        } else {
            v_setting_txt.setVisibility(View.GONE);
            view_only_owner.setVisibility(View.GONE);
            view_admin_need.setVisibility(View.GONE);
        }
        // This method only ever shows the music entry and never hides it. For non-broadcasters it
        // keeps whatever visibility it already had.
        if(UserRoomStatus.getInstance().isBroadcaster()) {
            menu_music.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initWindow(Window window) {
        // Full width, height wrapped to the menu content, anchored to the bottom edge.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        super.initViewAndData(rootView);

        // The LiveData is shared through the app component. Observing with this dialog as
        // lifecycle owner stops the updates once the dialog is destroyed.
        MutableLiveData<AppMsgCount> mutableLiveData = AppInject.getAppComponent().getAppViewModel().getMsgCount();
        mutableLiveData.observe(this, new Observer<AppMsgCount>() {
            @Override
            public void onChanged(AppMsgCount appMsgCount) {
                setMsgCount(appMsgCount.getAllCount());
            }
        });
        // The current value is applied immediately as well. getValue must already hold a count
        // here, or getAllCount would throw on null.
        setMsgCount(mutableLiveData.getValue().getAllCount());
    }

    /**
     * Each settings entry uses the same order: dismiss this menu, then show the next dialog on the
     * parent manager, so the new dialog replaces the menu instead of stacking on it.
     */
    @OnClick(R.id.menu_info) void onClickInfo() {
        dismissAllowingStateLoss();
        FragmentHelper.showDialog(RoomInfoEditDialog.newInstance(), getParentFragmentManager());
    }

    @OnClick(R.id.menu_pwd) void onClickPwd() {
        dismissAllowingStateLoss();
        FragmentHelper.showDialog(RoomPwdDialog.newInstance(), getParentFragmentManager());
    }

    @OnClick(R.id.menu_model) void onClickModel() {
        dismissAllowingStateLoss();
        FragmentHelper.showDialog(RoomModelDialog.newInstance(), getParentFragmentManager());
    }

    @OnClick(R.id.menu_admin) void onClickAdmin() {
        dismissAllowingStateLoss();
        FragmentHelper.showDialog(RoomAdminDialog.newInstance(), getParentFragmentManager());
    }

    @OnClick(R.id.menu_theme) void onClickTheme() {
        dismissAllowingStateLoss();
        FragmentHelper.showDialog(RoomThemDialog.newInstance(), getParentFragmentManager());
    }

    @OnClick(R.id.menu_charm) void onClickCharm() {
        dismissAllowingStateLoss();
        FragmentHelper.showDialog(RoomCharmOpenDialog.newInstance(), getParentFragmentManager());
    }

    @OnClick(R.id.menu_blacklist) void onClickBlacklist() {
        dismissAllowingStateLoss();
        FragmentHelper.showDialog(RoomBlackListDialog.newInstance(), getParentFragmentManager());
    }

    @OnClick(R.id.menu_other) void onClickOther() {
        dismissAllowingStateLoss();
        FragmentHelper.showDialog(RoomOtherSettingDialog.newInstance(), getParentFragmentManager());
    }

    /**
     * Unlike the other entries, this one leaves the menu open and shows the red packet dialog on
     * top. It passes the room id from the page model.
     */
    @OnClick(R.id.menu_redpacket) void onClickRedPacket() {
        if (pageModel == null) return;
        FragmentHelper.showDialog(RoomRedPacketDialog.newInstance(pageModel.getRoom_data().getRoom_id()), getParentFragmentManager());
    }

    @OnClick(R.id.menu_music) void onClickMusic() {
        dismissAllowingStateLoss();
        MusicActivity.start(getContext());
    }

    @OnClick(R.id.menu_share) void onClickShare() {
        if (pageModel == null) return;
        // The host avatar URL serves both as the image Glide loads and as the logo field of the
        // share data.
        final String url = pageModel.getMaster_info().getPic();
        // Glide scales the avatar to 80×80 to keep the thumbnail small. If loading fails, the
        // share still goes ahead without a thumbnail. The load is tied to this dialog, so it is
        // cleared, with no callback, when the menu goes away first.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>(80, 80) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource,
                                        @Nullable Transition<? super Bitmap> transition) {
                // bitmap转PNG字节作为分享缩略图
                ByteArrayOutputStream baos = new ByteArrayOutputStream(resource.getByteCount());
                // PNG is lossless, so compress ignores the quality value 60. The stream is
                // presized to the bitmap's byte count to avoid regrowing.
                resource.compress(Bitmap.CompressFormat.PNG, 60, baos);
                ShareDataModel shareDataModel = getShareDataModel(baos.toByteArray(), url);
                showShareRoomDialog(shareDataModel);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ShareDataModel shareDataModel = getShareDataModel(null, url);
                showShareRoomDialog(shareDataModel);
            }
        });
    }

    @OnClick(R.id.menu_report) void onClickReport() {
        dismissAllowingStateLoss();
        FragmentHelper.showDialog(RoomReportDialog.newInstance(), getParentFragmentManager());
    }

    @OnClick(R.id.menu_msg) void onClickMsg() {
        dismissAllowingStateLoss();
        FragmentHelper.showDialog(RoomContactDialog.newInstance(), getParentFragmentManager());
    }

    private void setMsgCount(int count) {
        // The badge is visible only for a positive count; zero or a negative value hides it. The
        // text is set through ViewUtils with 99 as its limit argument.
        ViewUtils.setText(tv_msg_count, count, 99);
        ViewUtils.setVisible(tv_msg_count, count > 0);
    }

    /**
     * The title is null and the room name becomes the content. imgData is null when the avatar
     * failed to load. pageModel was already checked by onClickShare before the load started.
     */
    private ShareDataModel getShareDataModel(byte[] imgData, String url) {
        String roomName = pageModel.getRoom_data().getRoom_name();
        ShareDataModel model = new ShareDataModel();
        model.setTitleAndContent(null, roomName);
        model.setThumbData(imgData);
        model.setLogo(url);
        return model;
    }

    /**
     * The share dialog is shown before this menu is dismissed, while the parent fragment manager
     * can still be reached from this dialog.
     */
    private void showShareRoomDialog(ShareDataModel model) {
        RoomShareFragment fragment = RoomShareFragment.newInstance(model);
        FragmentHelper.showDialog(fragment, getParentFragmentManager());
        dismissAllowingStateLoss();
    }
}
