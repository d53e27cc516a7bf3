/*
 * Serves as the RunPosition for the GiftPlayer it creates, turning user ids into on-screen
 * rectangles and points. initSeatRect measures each seat's head and name views through the
 * ViewChangeListener and caches them by seat number. Later lookups map a user id to a seat number
 * and read that cache. setListener must be called before initSeatRect or any lookup, and lookups
 * return null until the cache is filled.
 */
package com.fendara.ziv.gossip.room.gift;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.msg.GiftBean;
import com.fendara.ziv.gossip.room.widget.RoomSeat;

/**
 * 描述：支持礼物接收动画的管理类
 */
public class GiftPlayerManager implements GiftPlayer.RunPosition{
    private GiftPlayer player;
    private ViewChangeListener listener;
    private boolean isInit =false;

    /**
     * title : 麦位礼物定位矩阵
     * remark : 计算并缓存当前房间视图中每个麦位相对于整个窗口的位置及边界
     */
    private SparseArray<Rect> mHeadRects = new SparseArray<>();//头像 送礼定位
    private SparseArray<Rect> mNameRects = new SparseArray<>();

    public GiftPlayerManager(FrameLayout bottomGiftLayout, FrameLayout centerGiftLayout) {
        this.player = new GiftPlayer(bottomGiftLayout, centerGiftLayout, this);
    }


    public void initSeatRect(){
        mHeadRects.clear();
        mNameRects.clear();
        // Seats are numbered from 1 to RoomHelper.ROOM_SEAT_NUM inclusive, and a seat with no view
        // is stored as null. Rectangles are taken at call time, so a layout change needs another
        // call.
        for (int i = 1; i <= RoomHelper.ROOM_SEAT_NUM; i++) {
            mHeadRects.put(i, getSeatHeaderRect(i));
        }
        for (int i = 1; i <= RoomHelper.ROOM_SEAT_NUM; i++) {
            mNameRects.put(i, getSeatNameRect(i));
        }
        isInit = true;
    }

    public void play(GiftBean giftBean) {
        player.play(giftBean);
    }

    public void onDestroy() {
        player.onDestroy();
    }


    //-------------------------------连麦位置定位-------------------------

    /**
     * 获取中心坐标
     */
    @Override
    public Point getSeatHeaderCenterPoint(String userId) {
        Rect rect = getSeatHeaderRectByUserId(userId);
        if (rect != null) {
            // For example, a head rect from (100, 200) to (160, 260) gives the point (130, 230).
            return new Point(rect.centerX(), rect.centerY());
        }
        return null;
    }

    @Override
    public Rect getSeatHeaderRectByUserId(String userId) {
        int seatNo = listener.getSeatNoByUserIdOnSeat(userId);
        // A seat number with no cached entry yields null, which GiftPlayer treats as not found.
        return mHeadRects.get(seatNo);
    }

    @Override
    public Rect getNameRectFromIdByUserId(String userId) {
        int seatNo = listener.getSeatNoByUserIdOnSeat(userId);
        return mNameRects.get(seatNo);
    }

    /**
     * 获取麦位头像区域
     */
    private Rect getSeatHeaderRect(int seatNo) {
        RoomSeat seatView = listener.getSeatView(seatNo);
        if(seatView!=null) {
            return DisplayUtil.getViewAbsoluteRectInScreen(seatView.getHeadView());
        }
        return null;
    }

    /**
     * 获取麦名称面积
     */
    private Rect getSeatNameRect(int seatNo) {
        RoomSeat seatView = listener.getSeatView(seatNo);
        if (seatView != null){
            // Falls back to the charm view's rectangle when the seat has no name view.
            if (seatView.getNameView() != null) {
                return DisplayUtil.getViewAbsoluteRectInScreen(seatView.getNameView());
            } else {
                return DisplayUtil.getViewAbsoluteRectInScreen(seatView.getCharmView());
            }
        }
        return null;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setListener(ViewChangeListener listener) {
        this.listener = listener;
    }

    public interface ViewChangeListener{
        int getSeatNoByUserIdOnSeat(String userId);
        RoomSeat getSeatView(int seatNo);
    }
}
