/*
 * Declares the model-view-presenter contract for the voice room main screen. View is the screen
 * side: it renders room, rich-user and red-packet info, builds and updates seats, plays gift,
 * vehicle and expression animations, shows or hides the action buttons, and reports gift results.
 * Presenter is the logic side: it answers role checks, handles seat and menu clicks, the
 * microphone and remote sound, text and expression messages, and every kind of gift sending.
 * Presenter extends IPresenter.Presenter typed on this View, so each presenter is tied to this
 * screen's View and no other.
 */
package com.fendara.ziv.gossip.room.room;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;
import com.fendara.ziv.gossip.room.expression.ExpressionBean;
import com.fendara.ziv.gossip.room.model.GiftModel;
import com.fendara.ziv.gossip.room.model.RoomEmoticonModel;
import com.fendara.ziv.gossip.room.model.RoomPageModel;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.msg.ExpressionEntity;
import com.fendara.ziv.gossip.room.msg.GiftBean;
import com.fendara.ziv.gossip.room.widget.RoomSeat;

import java.util.List;

public interface RoomMainContract {

    /**
     * Besides display updates, the screen exposes lookups (seat view, seat model, seat number by
     * user id, seated user ids), so seat state that the screen holds can be queried through this
     * interface.
     */
    interface View extends IView{
        /**包房主界面显示房间信息**/
        void updateRoomInfo(RoomPageModel model);
        /**
         * Takes the nested Rich type of RoomPageModel rather than the whole page model.
         */
        void updateRichInfo(RoomPageModel.Rich model);
        /**
         * The countdown arrives as a long; its unit is not fixed by this interface.
         */
        void updateRedPacket(long countdown);

        /**
         * Takes only the number of seats; the data for each single seat is supplied separately
         * through initSeatView.
         */
        void initRoomSeatView(int maxSeat);
        /**初始化该麦位信息**/
        void initSeatView(SeatModel seatInfo);
        /**
         * Seat and microphone status are passed as plain ints, keyed by seat number.
         */
        void updateSeatStatus(int seatNo,int seatStatus, int micStatus);
        void playVolumeWave(int seatNo , float volume);
        void setSeatCharmValue(int seatNo, int value);

        /**显示菜单**/
        void showRoomMenuDialog(int roleType);
        /**
         * Receives the admin user id list together with the seat, so the menu can be built for
         * that seat's user.
         */
        void showSeatAdminMenu(List<String> adminList, SeatModel seatItem);
        /**主持人进或出房间**/
        void onOwnerEnterOrExit(boolean enter);

        RoomSeat getSeatView(int seatNo);
        SeatModel getSeatBySeatNO(int seatNo);
        /**
         * Maps a user id to the number of the seat that user occupies.
         */
        int getSeatNoByUserIdOnSeat(String userId);
        List<String> getSeatUserIds();

        void playGiftAnimation(GiftBean giftBean);
        void playGiftLuckyAnimation();
        void playVehicleAnimation(String url);
        void playExpression(ExpressionEntity msg);
        void openGiftWin(SeatModel curSeat);

        void loadExpression(List<RoomEmoticonModel> dataList);
        /**在线人数**/
        void onPersonNumber(int onlinePerson);
        /**开麦按钮 和 申请上麦按钮**/
        void showMicroButton(boolean isShow, boolean isMicOpen);
        /**
         * Passes a network state int along with the visibility flag.
         */
        void showSeatApplyButton(boolean isShow, int netState);
        /**显示表情按钮**/
        void showExpressionButton(boolean isShow);
        /**显示开宝箱按钮**/
        void showOpenBoxButton(boolean isShow);

        void showSeatCharm();
        void showOwnerSeatCharm();

        void onMsgUnread(int count);
        void onSendMsgSuccess();
        void loadSendAllGiftUserInfo(UserModel userModel);
        /**
         * Gift results come back through these callbacks: a success carrying a continue flag, a
         * separate success for sending to everyone, or a failure with a message string.
         */
        void onGiftSuccess(boolean isContinue);
        void onGiftAllSuccess();
        void onGiftFailure(String mag);
        void setContinueGift();
        void stopContinueGift();
        /**连送礼物**/
        void showContinueGift();
        void hideContinueGift();
        void playContinueGiftAnimation(GiftBean giftBean);

        void onChangeRoomSetting(RoomIndexModel roomIndexModel);
    }

    /**
     * Role checks come first; the other methods take user actions from the screen.
     */
    interface Presenter extends IPresenter.Presenter<View> {
        boolean isOwner();
        boolean isAdministrator();
        boolean isBroadcaster();
        boolean isAudience();

        /**
         * Hands the presenter the room page model that the screen received.
         */
        void injectRoomInfo(RoomPageModel model);
        /**点击动作**/
        void handleMenuItemClick(String userId,SeatModel mySeat);
        void clickSeat(SeatModel seatModel);
        void clickUpSeat(int seatNo);
        void clickDownSeat(int seatNo);
        void clickOwner(SeatModel ownerSeat);
        void clickRicher();
        /**麦克风**/
        void openMicrophone();
        void closeMicrophone();
        /**远端声音**/
        void closeRemoteSound();
        void openRemoteSound();
        /**推送上麦**/
        void pushOnSeat(String userId,String roomId, int seatNo);

        void sendExpression(ExpressionBean cmdItemData);
        void sendTxtMsg(String text);
        void showUserDialog(String selfId, SeatModel seatModel);
        /**送礼物**/
        void sendStoreGift(int userCharges, int userGiftAmount, String targetUserId);
        void sendCommonGift(int userCharges, int userGiftAmount, String targetUserId);
        void sendCommonMultiGift(int userCharges, int userGiftAmount, String targetUserId);
        void sendLuckyGift(int userCharges, int userGiftAmount, String targetUserId);
        void sendLuckyBag(int userCharges, int userGiftAmount, String targetUserId);
        void sendLuckyStar(int userCharges, int userGiftAmount, String targetUserId);
        void sendCouponProp(GiftModel gift, int nums, String targetUserId);
        void sendStoreAll(String targetUserId);
        /**
         * continueGift repeats a send to the target, and clearContinueGiftData drops whatever
         * continued-send data has been kept.
         */
        void continueGift(String targetUserId);
        void clearContinueGiftData();
        void openTreasure(int userCharges, int openNum, String targetUserId);

        /**
         * Takes no role, unlike View.showRoomMenuDialog(int roleType), so the role has to be
         * worked out on the presenter side.
         */
        void showRoomMenuDialog();
    }

}
