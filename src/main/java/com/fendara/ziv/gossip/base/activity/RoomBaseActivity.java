/*
 * Base for in-room screens that always hides the floating room window on start, so moving between
 * room screens leaves no window behind.
 */
package com.fendara.ziv.gossip.base.activity;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.room.window.WindowHelper;

/**
 * 房间基类，在房间内跳转时，不会遗留房间悬浮窗
 */
public class RoomBaseActivity<T extends IPresenter.Presenter> extends AppActivity {

    @Override
    protected void showFloatRoomWindow() {
        // Replaces AppActivity's room check; the window is dismissed even while a room is active.
        WindowHelper.getInstance(this).dismissRoomWindow();
    }

    @Override
    protected int initLayoutRes() {
        return 0;
    }

    @Override
    protected void initViewAndData() {

    }

    @Override
    protected T initPresenter() {
        return null;
    }
}
