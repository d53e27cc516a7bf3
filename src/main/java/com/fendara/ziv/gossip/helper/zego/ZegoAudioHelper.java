/*
 * Drives a ZEGO Express voice chat room. init creates the engine for the chatroom scenario with
 * echo cancellation and noise suppression on, auto gain off and sound-level monitoring on.
 * enterAudioRoom logs in lazily, creating the engine if needed. Engine events then start or stop
 * remote playback and turn sound levels into onSpeaking callbacks. The room ID waits in tempRoomId
 * until LOGINED copies it to currentRoomId; kick-out, logout and exitAudioRoom clear it. The
 * instance is @PerApp, so every caller shares the engine, media player and listener.
 */
package com.fendara.ziv.gossip.helper.zego;

import android.text.TextUtils;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.commutils.Utils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.helper.BuglyHelper;
import com.orhanobut.logger.Logger;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

@PerApp
public class ZegoAudioHelper {
    /**
     * Single listener slot, replaced by setAudioEventListener; every callback null-checks it.
     */
    private AudioEventListener audioEventListener;
    private ZegoExpressEngine engine;
    /**存储当前生效的ID*/
    private String currentRoomId;
    /**房间临时记录*/
    private String tempRoomId;
    /**
     * Created lazily by getMediaPlayer and destroyed in exitAudioRoom.
     */
    private ZegoMediaPlayer mediaPlayer;
    /**
     * 日志标签
     */
    private static final String TAG = "ZegoAudioHelper";

    @Inject
    public ZegoAudioHelper() {
    }
    /**
     * If creation throws, engine stays null and the failure goes to BuglyHelper, so methods that
     * check engine return early.
     */
    public void init(){
        ZegoEngineProfile profile = new ZegoEngineProfile();
        // 请通过官网注册获取,格式为:1234567890L
        profile.appID = 0L;
        // 请通过官网注册获取,格式为:"0123456789012345678901234567890123456789012345678901234567890123"（共64个字符）
        profile.appSign = "YOUR_APP_SIGN";
        //语聊接入
        profile.scenario = ZegoScenario.STANDARD_CHATROOM;
        profile.application = Utils.getApp();
        try {
            // The handler is an inner class, so its callbacks read and write this helper's fields
            // directly.
            engine = ZegoExpressEngine.createEngine(profile, new ZegoEventHandler());
            engine.enableAEC(true);
            engine.enableAGC(false);
            engine.enableANS(true);
            // Sound-level monitoring is what drives onCapturedSoundLevelUpdate and
            // onRemoteSoundLevelUpdate.
            engine.startSoundLevelMonitor();
        } catch (Exception e) {
            BuglyHelper.upException(new RuntimeException("ZegoExpressEngine创建失败", e));
            e.printStackTrace();
        }
    }

    /**
     * 进入房间
     */
    public void enterAudioRoom(String userId , String roomId){
        // Recorded before the engine check so the LOGINED callback can promote it; if several
        // calls come before success, the latest room ID wins.
        tempRoomId = roomId;
        // Lazy creation; the second check returns silently if creation failed.
        if (engine == null)init();
        if (engine == null)return;
        // 进行登录步骤
        ZegoUser user = new ZegoUser(userId);
        ZegoRoomConfig config = new ZegoRoomConfig();
        // Enables user join and leave notifications, which arrive in onRoomUserUpdate.
        config.isUserStatusNotify = true;
        // The login callback is empty; the outcome is delivered through onRoomStateChanged
        // instead.
        engine.loginRoom(roomId, user, config, (errorCode, extendedData) -> {
        });
    }

    /**
     * Null until the login is confirmed, and null again after logout, kick-out or exitAudioRoom.
     */
    public String getCurrentRoomId() {
        return currentRoomId;
    }

    public ZegoMediaPlayer getMediaPlayer(){
        if(engine == null){
            return null;
        }
        // The cached player is reused until exitAudioRoom or destroy clears it.
        if (mediaPlayer != null) return mediaPlayer;
        //创建mediaplayer
        mediaPlayer = engine.createMediaPlayer();
        //创建成功提示
        if(null != mediaPlayer){
            Logger.d(TAG, "createMediaPlayer create sucess");
        }else{
            Logger.d(TAG, "createMediaPlayer create fail");
        }

        return mediaPlayer;
    }

    /**
     * 麦克风关闭，开启
     */
    public void muteMicrophone(boolean enable){
        engine.muteMicrophone(enable);
    }

    /**
     * 拉流音量开启和关闭
     */
    public void muteSpeaker(boolean enable){
        engine.muteSpeaker(enable);
    }

    public void setAudioEventListener(AudioEventListener audioEventListener) {
        this.audioEventListener = audioEventListener;
    }

    /**
     * 控制推流
     */
    public void enablePublishingStream(boolean enable , String userId , String streamId){
        if (enable){
            Logger.e("enablePublishingStream = "+ userId+"_"+streamId);
            // The stream ID is userId + "_" + streamId, for example "42_room7";
            // onRemoteSoundLevelUpdate splits on "_" to recover "42" as the speaker.
            engine.startPublishingStream(userId+"_"+streamId);
        }else {
            engine.stopPublishingStream();
        }

    }

    /**
     * 控制拉流
     */
    public void enablePlayingStream(boolean enable , String streamId){
        if (enable){
            engine.startPlayingStream(streamId);
        }else {
            engine.stopPlayingStream(streamId);
        }

    }
    /**
     * 离开房间
     */
    public void exitAudioRoom(){
        // Does nothing before an engine exists.
        if (engine == null)return;

        if (mediaPlayer != null){
            // The player is destroyed before logout and its reference cleared, so getMediaPlayer
            // builds a fresh one next time.
            engine.destroyMediaPlayer(mediaPlayer);
            mediaPlayer = null;
        }

        engine.logoutRoom();
        // Cleared immediately rather than waiting for the LOGOUT callback, which clears it as
        // well.
        currentRoomId = null;
    }


    public void destroy(){
        // Dropping the engine and player references lets the next enterAudioRoom call create them
        // again.
        ZegoExpressEngine.destroyEngine(null);
        engine = null;
        mediaPlayer = null;
    }

    // 事件回调
    private class ZegoEventHandler extends IZegoEventHandler {

        @Override
        public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason,
                                       int errorCode, JSONObject extendedData) {
            // Every state change is logged to the listener before the reason is handled.
            if (audioEventListener != null) audioEventListener.onAudioEventLog("ZegoAudioHelper onRoomStateChanged roomID = "+roomID +" errorCode = "+errorCode);

            // 开始登录
            if (reason == ZegoRoomStateChangedReason.LOGINING) {

            }
            // 登录成功
            else if (reason == ZegoRoomStateChangedReason.LOGINED) {
                // Promotes the pending room ID now that the server has confirmed the login.
                currentRoomId = tempRoomId;
                if (audioEventListener != null) audioEventListener.onJoinRoomSuccess();

            }
            // 登录失败
            else if (reason == ZegoRoomStateChangedReason.LOGIN_FAILED) {
                // A failed login leaves currentRoomId as it was.
                if (audioEventListener != null) audioEventListener.onJoinRoomFailure(errorCode);
            }
            // 登录重试状态
            else if (reason == ZegoRoomStateChangedReason.RECONNECTING
                    || reason == ZegoRoomStateChangedReason.RECONNECTED
                    || reason == ZegoRoomStateChangedReason.RECONNECT_FAILED) {
            }
            // 被踢出房间
            else if (reason == ZegoRoomStateChangedReason.KICK_OUT) {
                // Kick-out is handled the same way as a logout: the room ID is cleared and
                // onLeaveRoom is sent.
                currentRoomId = null;
                if (audioEventListener != null) audioEventListener.onLeaveRoom();
            }
            // 登出
            else if (reason == ZegoRoomStateChangedReason.LOGOUT) {
                currentRoomId = null;
                if (audioEventListener != null) audioEventListener.onLeaveRoom();

            }
            // 登出失败
            else if (reason == ZegoRoomStateChangedReason.LOGOUT_FAILED) {
            }
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType,
                                     ArrayList<ZegoUser> userList) {
            // User changes are only logged and are not forwarded any other way.
            boolean isAdd = updateType == ZegoUpdateType.ADD;
            for (ZegoUser user : userList) {
                if (audioEventListener != null)  audioEventListener.onAudioEventLog("ZegoAudioHelper 用户状态更新 roomID = "+roomID + " isAdd = "+isAdd + " userID = "+user.userID);
            }
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType,
                                       ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            for (ZegoStream stream : streamList) {
                //收到流后，执行拉流操作
                enablePlayingStream(updateType == ZegoUpdateType.ADD,stream.streamID);
                if (audioEventListener != null)  audioEventListener.onAudioEventLog("ZegoAudioHelper 流状态更新 roomID = "+roomID + " isAdd = "+(updateType == ZegoUpdateType.ADD) + " StreamID = "+stream.streamID);
            }
        }

        /**
         * 麦克风的声浪
         * 声浪低于10过滤
         * @param soundLevel
         */
        @Override
        public void onCapturedSoundLevelUpdate(float soundLevel) {
            // Levels below 10 are dropped; the local level is reported under the user's own ID
            // taken from the app view model.
            if (soundLevel < 10)return;
            if (audioEventListener != null)audioEventListener.onSpeaking(AppInject.getAppComponent().getAppViewModel().getSelfUserData().getUser_id(),soundLevel);
        }

        @Override
        public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
            if (audioEventListener == null) return;
            //此公会聊天返回的是流id
            if (soundLevels != null){
                // Keys are stream IDs. For "42_room7" the speaker is "42"; a key without "_" is
                // used whole, and empty keys or levels below 10 are skipped.
                for (Map.Entry<String, Float> entry : soundLevels.entrySet()) {
                    String streamID = entry.getKey();
                    Float soundLevel = entry.getValue();
                    if (soundLevel < 10)continue;
                    if (TextUtils.isEmpty(streamID)) continue;
                    String[] part = streamID.split("_");
                    if (!TextUtils.isEmpty(part[0])) audioEventListener.onSpeaking(part[0],soundLevel);
                }
            }

        }
    }
}
