/*
 * Contract between the room screen and its presenter. The view shows dialogs and reacts to enter
 * and exit results. The presenter runs the enter, exit and switch-room requests.
 */
package com.fendara.ziv.gossip.room;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.room.model.RoomPageModel;

public interface RoomContract {

    interface View extends IView {

        void doExit();

        void showPasswordInputDialog();

        void onEnterRoom(RoomPageModel roomPageModel);

        void onExitRoom();

        void onExitEnterRoom(String roomId);

        void onAudioMICFail();

        void updateRoomTheme(String themeUri);

    }

    interface Presenter extends IPresenter.Presenter<View> {

        /**
         * Called from the screen's "out" choice. RoomActivity's doExit then runs the actual exit.
         */
        void onExit();

        /** 退出房间 */
        void exitRoom(String currentRoomId);

        /** 退出房间，进入新房间 */
        void exitThenEnterRoom(String currentRoomId, String enterRoomId);

        /** 进入房间 */
        void enterRoom(String currentRoomId, String roomPwd, int roomFrom);
    }
}
