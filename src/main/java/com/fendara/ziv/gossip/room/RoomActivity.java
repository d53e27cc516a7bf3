/*
 * Room screen. initParams reads the room id, password and entry source from the bundle that
 * RoomHelper packs. initViewAndData keeps the screen on, injects the presenter, starts
 * GossipService and loads RoomMainFragment. initViewEvent asks for audio and phone-state
 * permissions, and only when both are granted does it call the presenter's enterRoom. The
 * presenter then answers through the RoomContract.View callbacks: enter, password prompt, exit,
 * switch room, mic failure and theme change. The static RoomHelper.VIEW_CAN_SEE flag is shared
 * with other code as a marker that this screen is showing.
 */
package com.fendara.ziv.gossip.room;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.PermissionUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.app.dialog.NoticeDialog;
import com.fendara.ziv.gossip.base.activity.RoomBaseActivity;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.room.dialog.RoomOutOrMinDialog;
import com.fendara.ziv.gossip.room.dialog.RoomPwdInputDialog;
import com.fendara.ziv.gossip.room.dialog.RoomSignatureDialog;
import com.fendara.ziv.gossip.room.model.RoomPageModel;
import com.fendara.ziv.gossip.room.room.RoomMainFragment;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 房间 主页面
 */
public class RoomActivity extends RoomBaseActivity<RoomContract.Presenter> implements RoomContract.View {
    private RoomMainFragment mainFragment;
    private String roomId;
    private String roomPassword;
    /**
     * Defaults to 1 when the launching bundle has no source. For example, gotoRoomWithPwd never
     * sets EXTRA_ROOM_FROM, so rooms entered that way use 1.
     */
    private int roomFrom = 1;

    @BindView(R.id.iv_background)
    ImageView iv_background;

    @Inject
    RoomPresenter roomPresenter;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_room;
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        // Both RoomHelper launchers put this nested bundle. Without it, bl is null and the next
        // line throws.
        Bundle bl = bundle.getBundle(RoomHelper.EXTRA_BUNDLE);
        roomId = bl.getString(RoomHelper.EXTRA_ROOM_ID);
        roomPassword = bl.getString(RoomHelper.EXTRA_ROOM_PWD);
        roomFrom = bl.getInt(RoomHelper.EXTRA_ROOM_FROM, 1);
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();

        //常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // roomPresenter is only assigned by this injection, so initPresenter depends on this call
        // having run before it.
        AppInject.getAppComponent().inject(this);

        GossipService.start(RoomActivity.this, roomId);
        // Static flag that other code can read to tell whether the room screen is showing.
        // finish sets it back to false, whichever way the screen is left.
        RoomHelper.VIEW_CAN_SEE = true;
        mainFragment = RoomMainFragment.newInstance(roomId);
        FragmentHelper.replace(R.id.fg_container, mainFragment, getSupportFragmentManager());
    }

    @Override
    protected RoomContract.Presenter initPresenter() {
        roomPresenter.attachView(this);
        return roomPresenter;
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        requestPermissions();
    }

    private void requestPermissions() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.RECORD_AUDIO);
        list.add(Manifest.permission.READ_PHONE_STATE);

        String[] perArr = new String[list.size()];
        list.toArray(perArr);
        // RxPermissions emits a single true only when every requested permission is granted, and
        // false if any one is denied.
        new RxPermissions(this)
                .request(perArr)
                .subscribe(
                        RoomActivity.this::requestEnterRoom);
    }

    private void requestEnterRoom(boolean granted) {
        // The denial dialog cannot be dismissed. Both buttons close the room; the positive button
        // first opens the app's permission settings.
        if (!granted) {
            ConfirmDialog dialog = ConfirmDialog.newInstance("缺少必要的权限，请在设置中打开。");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                @Override
                public void onNegative() {
                    finish();
                }

                @Override
                public void onPositive() {
                    PermissionUtils.startAppPermission(RoomActivity.this);
                    finish();
                }
            });
            showDialog(dialog);
        } else
            roomPresenter.enterRoom(roomId, roomPassword, roomFrom);
    }

    /**
     * "Out" hands the exit to the presenter. "Minimise" sets the window-permission flag and leaves
     * the screen through onBackPressed, without calling exitRoom.
     */
    public void quitOrMin() {
        RoomOutOrMinDialog dialog = RoomOutOrMinDialog.newInstance();
        dialog.setListener(new RoomOutOrMinDialog.OnClickActionListener() {
            @Override
            public void onClickOut() {
                roomPresenter.onExit();
            }

            @Override
            public void onClickMin() {
                SPDataHelper.setCanApplyWindowPermission(true);
                onBackPressed();
            }
        });
        showDialog(dialog);
    }

    @Override
    public void doExit() {
        // Called back by the presenter to perform the actual exit for the current room id.
        roomPresenter.exitRoom(roomId);
    }

    @Override
    public void showPasswordInputDialog() {
        RoomPwdInputDialog dialog = RoomPwdInputDialog.newInstance();
        dialog.setCancelListener(new RoomPwdInputDialog.Cancel() {
            @Override
            public void onClick() {
                finish();
            }
        });

        dialog.setConfirmListener(new RoomPwdInputDialog.Confirm() {
            @Override
            public void onClick(String roomPassword) {
                // The typed password goes straight to the retry. The roomPassword field keeps the
                // value from the launch bundle.
                roomPresenter.enterRoom(roomId, roomPassword, roomFrom);
            }
        });
        showDialog(dialog);
    }

    @Override
    public void onEnterRoom(RoomPageModel roomPageModel) {
        try {
            // If the theme fails, whether from a load error or a null theme, the background falls
            // back to the placeholder. Exceptions are ignored so that entry continues.
            GlideApp.with(this).load(roomPageModel.getTheme().getTheme_uri())
                    .error(R.mipmap.placeholder_room_bg)
                    .into(iv_background);
        } catch (Exception e) {
        }

        mainFragment.setRoomInfo(roomPageModel);
        // The signature dialog is shown only when this room differs from GossipService.lastRoomId,
        // so reopening the same room skips it.
        if (!TextUtils.equals(roomId, GossipService.lastRoomId)) {
            RoomSignatureDialog dialog = RoomSignatureDialog.newInstance(roomPageModel);
            dialog.showAndHide(getSupportFragmentManager());
        }
    }

    @Override
    public void onExitRoom() {
        finish();
    }

    @Override
    public void onExitEnterRoom(String enterRoomId) {
        // The current screen always closes. A new room is opened, with source 1, only when a
        // target id is given.
        finish();
        if (TextUtils.isEmpty(enterRoomId))
            return;
        RoomHelper.gotoRoom(this, enterRoomId, 1);
    }

    /** 切换房间 */
    public void exitThenEnterRoom(String enterRoomId){
        // The presenter exits roomId, then reports back through onExitEnterRoom with the target
        // id.
        roomPresenter.exitThenEnterRoom(roomId, enterRoomId);
    }

    @Override
    public void onAudioMICFail() {
        // A non-cancelable notice; closing it leaves the room screen.
        NoticeDialog noticeDialog = NoticeDialog.newInstance("麦克风被其他应用占用，请先关闭后再试。");
        noticeDialog.setCancelable(false);
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.setNoticeClickListener(new NoticeDialog.NoticeClickListener() {
            @Override
            public void onClose() {
                finish();
            }
        });
        showDialog(noticeDialog);
    }

    @Override
    public void updateRoomTheme(String themeUri) {
        try {
            GlideApp.with(this).load(themeUri)
                    .error(R.mipmap.placeholder_room_bg)
                    .into(iv_background);
        }catch (Exception e){}
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RoomHelper.VIEW_CAN_SEE = false;
    }

    @Override
    public void finish() {
        super.finish();
        RoomHelper.VIEW_CAN_SEE = false;
    }

    @Override
    protected void onDestroy() {
        try {
            // Exceptions thrown during the base class teardown are swallowed so that destruction
            // never crashes.
            super.onDestroy();
        } catch (Exception e) {
        }
    }
}
