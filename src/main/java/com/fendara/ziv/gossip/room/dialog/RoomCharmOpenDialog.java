package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.Observable;

/**********************************
 * 魅力值设置
 */
public class RoomCharmOpenDialog extends AppDialog {

    /**
     * Both switches start from the room's flags and are sent on submit: the owner seat as type 1,
     * the seats as type 2.
     */
    @BindView(R.id.sw_owner_charm)
    Switch sw_owner_charm;//所有人是否显示魅力值
    @BindView(R.id.sw_seat_charm)
    Switch sw_seat_charm;//麦位是否显示魅力值

    private GossipRoom gossipRoom;
    private RoomRepository roomRepository;

    public static RoomCharmOpenDialog newInstance() {
        return new RoomCharmOpenDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_charm_switch, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NormalWithAnimDialog);
    }

    @Override
    protected void initViewAndData(ViewGroup contentView) {
        super.initViewAndData(contentView);
        roomRepository = AppInject.getAppComponent().getRoomRepository();
        // Both are fetched from the app component whenever the view is built. gossipRoom must be
        // non-null before the switches are set from it.
        gossipRoom = AppInject.getAppComponent().getGossipRoom();
        //显示设置
        sw_owner_charm.setChecked(gossipRoom.isOwnerSeatCharmDisplay());
        sw_seat_charm.setChecked(gossipRoom.isSeatCharmDisplay());
    }

    @Override
    public void initWindow(Window window) {
        //设置大小和位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @OnClick(R.id.v_cancel)
    void onClickBack() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.v_submit)
    void onClickSubmit() {
        // This drops a tap that comes too soon after the previous one, so one press sends one
        // request.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        //所有人是否显示
        int isOwner = sw_owner_charm.isChecked() ? 1 : 0;

        //麦位是否显示
        int isSeat = sw_seat_charm.isChecked() ? 1 : 0;
        // Each flag is sent as 1 when checked and 0 when unchecked: type 1 is the owner seat,
        // type 2 the seats, one request after the other.
        Observable<NetResult> netResultObservable = Observable.concat(
                roomRepository.setCharmDisplay(gossipRoom.getCurrentRoomId(), 1, isOwner),
                roomRepository.setCharmDisplay(gossipRoom.getCurrentRoomId(), 2, isSeat));
        // An empty NetResult is emitted before the server replies, so onNext runs at least three
        // times and ignores them all. Success is judged only in onComplete, which runs after both
        // requests end without error.
        Observable.concat(Observable.just(new NetResult()), netResultObservable)
                .compose(RxHelper.io_main())
                .subscribe(new DefObserver<NetResult>(mDisposable) {
                    @Override
                    public void onNext(NetResult netResult) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the error text is shown and the dialog stays open; onComplete
                        // never follows onError.
                        ToastHelper.showMessage(e.getMessage());
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastHelper.showMessage("设置成功");
                        dismissAllowingStateLoss();
                    }
                });

    }


}
