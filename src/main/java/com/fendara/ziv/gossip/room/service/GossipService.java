/*
 * Keeps a voice room running in the background as a foreground service: it joins and leaves the
 * room's IM chat room, audio room and websocket together, and relays room events over RxBus.
 * Callers start it with a room id and then post a ServiceEvent. ENTER_ROOM stores EnterRoomParams
 * and joins all three channels. EXIT_ROOM, an IM kick-out or a ban tears them down, and stops the
 * service when a start id is cached for lastRoomId. Websocket text is parsed into attachments and
 * reposted on RxBus, where subscriptions made in onCreate split gift batches, move the user off a
 * lost seat, play an entry sound and record chat history. Static fields hold the current room
 * state for other classes.
 */
package com.fendara.ziv.gossip.room.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.LruCache;
import androidx.core.app.NotificationCompat;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.AppUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.BuglyHelper;
import com.fendara.ziv.gossip.helper.zego.AudioEventListener;
import com.fendara.ziv.gossip.helper.zego.ZegoAudioHelper;
import com.fendara.ziv.gossip.http.socket.MsgWebSocketClient;
import com.fendara.ziv.gossip.im.CustomAttachParser;
import com.fendara.ziv.gossip.im.IIm;
import com.fendara.ziv.gossip.im.IMEventListener;
import com.fendara.ziv.gossip.im.NeteaseHelper;
import com.fendara.ziv.gossip.im.msg.MsgTextEntity;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.msg.CouponEntity;
import com.fendara.ziv.gossip.room.msg.ExpressionEntity;
import com.fendara.ziv.gossip.room.msg.GiftBean;
import com.fendara.ziv.gossip.room.msg.GiftEntity;
import com.fendara.ziv.gossip.room.msg.GiftMultiEntity;
import com.fendara.ziv.gossip.room.msg.GiftNoticeEntity;
import com.fendara.ziv.gossip.room.msg.LuckyBagResultEntity;
import com.fendara.ziv.gossip.room.msg.LuckyBagTopEntity;
import com.fendara.ziv.gossip.room.msg.LuckyGiftEntity;
import com.fendara.ziv.gossip.room.msg.PersonEnterEntity;
import com.fendara.ziv.gossip.room.msg.SeatDownEntity;
import com.fendara.ziv.gossip.room.msg.StoreGiftEntity;
import com.fendara.ziv.gossip.room.msg.StoreGiftNotice;
import com.fendara.ziv.gossip.room.msg.TreasureEntity;
import com.fendara.ziv.gossip.room.msg.WelcomeMsgEntity;
import com.fendara.ziv.gossip.room.music.MusicPlayerHelper;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.fendara.ziv.gossip.room.window.RoomTitleBean;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import javax.security.auth.login.LoginException;

/**
 * 保证在后台能持续听到音频的服务
 */

public class GossipService extends Service {


    /**
     * Room id that exitRoom checks and uses as the key for the cached start id; exitRoom does
     * nothing while it is null, and clears it only after finding that key in serviceLruCache.
     */
    public static String lastRoomId;

    private ZegoAudioHelper zegoAudioHelper;
    private CompositeDisposable compositeDisposable;
    //连接socket
    private MsgWebSocketClient socketClient;

    private static final String TAG = "GossipService";
    /**
     * Shared by the placeholder and the room notification, so each startForeground call replaces
     * the notification shown before it.
     */
    private static final int ROOM_NOTIFICATION_ID = 3001;
    private static final String CHANNEL_ID = "huohuo_3001";
    private static final String CHANNEL_NAME = "前台服务";

    private GossipRoom gossipRoom;
    private NeteaseHelper neteaseHelper;
    /**
     * Parameters of the room being joined, set by the ENTER_ROOM event; it is static so
     * getEnterRoomParams can expose it, and exitRoom nulls it once the IM room is left, so readers
     * must handle null.
     */
    private static EnterRoomParams enterRoomParams;

    /**
     * Whether the user wants the mic open; upOrDownSeat applies it when the user takes a seat, and
     * exitRoom resets it to false.
     */
    public static boolean localMicEnabled;
    public static boolean positiveSeatOn;

    /**
     * Own user, fetched in onStartCommand; isSelfUser dereferences it, so seat and entry events
     * rely on the service having been started, not only bound.
     */
    private UserModel userModel;

    /**
     *  进房间提示音相关
     */
    private SoundPool soundPool;
    /**
     * Id returned by SoundPool.load for the entry sound, passed to play each time a qualifying
     * user enters.
     */
    private int soundId;

    /**
     * 音乐播放器
     */
    private MusicPlayerHelper playerHelper;

    /**
     * Maps a room id to the latest startId of a start request for that room; with capacity 2 only
     * the two most recently used room ids keep an entry, so exitRoom finds nothing to stop for an
     * evicted one.
     */
    private static LruCache serviceLruCache = new LruCache(2);

    /**
     * 当前房间信息
     */
    private static RoomTitleBean roomTitleBean;


    /**
     * Returned from onBind so clients in the same process can call the service directly, for
     * example to reach the music player.
     */
    public class ServiceBinder extends Binder {

        /**
         * 获取 GossipService实例
         * @return GossipService
         */
        public GossipService getService() {
            return GossipService.this;
        }
    }

    /**
     * Passes the room id so onStartCommand can cache its startId; from Android O the service must
     * be started as a foreground service, which showEmptyNotification satisfies by calling
     * startForeground in onCreate and onStartCommand.
     */
    public static ComponentName start(Context context, String roomId) {
        Intent intent = new Intent(context, GossipService.class);
        intent.putExtra("EXTRA_ROOM_ID", roomId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.startForegroundService(intent);
        } else {
            return context.startService(intent);
        }
    }

    /**
     * Stopping the service runs onDestroy, which in turn leaves any room through exitRoom.
     */
    public static void stop(Context context) {
        Intent intent = new Intent(context, GossipService.class);
        context.stopService(intent);
    }

    /**
     * BIND_WAIVE_PRIORITY keeps the binding from raising the service process's priority; the
     * extras bundle is attached only when one is given.
     */
    public static void bind(Context context, Bundle bundle, ServiceConnection conn) {
        Intent intent = new Intent(context, GossipService.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.bindService(intent, conn, Context.BIND_WAIVE_PRIORITY);
    }

    public static void unBind(Context context, ServiceConnection conn) {
        context.unbindService(conn);
    }

    @Override
    public IBinder onBind(Intent intent) {

        // The music player is created lazily on first bind, so getMusicPlayerHelper returns null
        // until a client has bound.
        if (playerHelper == null) {
            playerHelper = new MusicPlayerHelper();
        }
        return new ServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Posts the placeholder notification first, then wires helpers and listeners; every RxBus
        // subscription goes into compositeDisposable, which must exist before they register and is
        // disposed in onDestroy.
        showEmptyNotification();
        compositeDisposable = new CompositeDisposable();
        neteaseHelper = AppInject.getAppComponent().getNeteaseHelper();
        zegoAudioHelper = AppInject.getAppComponent().getZegoAudioHelper();
        gossipRoom = AppInject.getAppComponent().getGossipRoom();
        // Losing the IM session, by a login elsewhere or a ban, leaves the room and reports the
        // reason as a LoginException through the common error handler.
        neteaseHelper.setLoginListener(new IIm.Login() {
            @Override
            public void onIMLogin() {}

            @Override
            public void onIMKickOut() {
                exitRoom();
                RxHelper.handleDefError(new LoginException("您的账号在别处登录，请注意！"), null);
            }

            @Override
            public void onForbidden() {
                exitRoom();
                RxHelper.handleDefError(new LoginException("您的账号被封，如有疑问，请联系客服。"), null);
            }
        });

        zegoAudioHelper.init();

        //进房间提示音
        initSoundPool();
        //注册Service相关的Event
        registServiceEvent();
        //注册麦位相关信息的监听
        registerCommandListener();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        userModel = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
        // Each start request records its startId under its room id, replacing an earlier one for
        // the same room; a restart by the system under START_STICKY delivers a null intent, which
        // skips the caching.
        if (intent != null) {
            String roomId = intent.getStringExtra("EXTRA_ROOM_ID");
            if (roomId != null) {
                serviceLruCache.put(roomId, startId);
            }
        }
        // Uses the same notification id, so a repeated start replaces any room notification with
        // the generic one.
        showEmptyNotification();
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy 销毁");
        // Leaves the room before disposing subscriptions and releasing the sound pool and audio
        // engine, because exitRoom still uses the IM, audio and music helpers.
        exitRoom();
        if (compositeDisposable != null) compositeDisposable.dispose();
        if (soundPool != null) {
            soundPool.stop(soundId);
            soundPool.release();
        }
        if (zegoAudioHelper != null) zegoAudioHelper.destroy();
        super.onDestroy();
    }

    /**
     * 退出房间
     */
    private void exitRoom() {
        // Without a current room id nothing is torn down, not even the socket, IM room or
        // foreground state.
        if (lastRoomId == null) return;

        Log.e(TAG, "exitRoom 退出房间");

        if (socketClient != null) socketClient.closeConnect();

        // The IM room is left only if enter parameters exist; nulling them afterwards marks that
        // no room is joined.
        if (enterRoomParams != null) {
            neteaseHelper.exitChatRoom(String.valueOf(enterRoomParams.getImRoomId()));
            enterRoomParams = null;
        }

        if (playerHelper != null) {
            playerHelper.stop();
            playerHelper.clear();
        }
        gossipRoom.exitAudioRoom();
        gossipRoom.clearRoomHistoryMsg();
        // Passing true also removes the room notification.
        stopForeground(true);
        clearCurrentRoomInfo();
        UserRoomStatus.getInstance().reset();
        localMicEnabled = false;
        // The service stops only when this room's start id is cached. Android ignores
        // stopSelf(startId) if a later start request arrived: room A started with id 1 and room B
        // with id 2, so exiting A calls stopSelf(1) and the service keeps running.
        if (serviceLruCache.get(lastRoomId) != null) {
            Integer stopId = (Integer) serviceLruCache.get(lastRoomId);
            serviceLruCache.remove(lastRoomId);
            lastRoomId = null;
            stopSelf(stopId);
        }

    }

    /**
     * 进入房间
     */
    private void enterRoom() {
        // One failure message is shared by the IM and audio joins, so each failure callback fills
        // in its own code and reposts the same object; a subscriber can then see both codes if
        // both joins fail.
        EnterRoomFailedMsg failedMsg = new EnterRoomFailedMsg();
        enterIMRoom(failedMsg);
        enterAudioRoom(failedMsg);

        //socket
        socketClient = MsgWebSocketClient.Holder.createHolder(enterRoomParams.getRoomId(),
                new MsgWebSocketClient.SocketCallBack() {
                    @Override
                    public void Print(String msg) {
                        Logger.e("MsgWebSocketClient Print =" + msg);
                        // Each websocket text is parsed into an attachment and reposted on RxBus,
                        // so the subscriptions in registerCommandListener can pick it up by its
                        // type.
                        MsgAttachment attachment = new CustomAttachParser().parse(msg);
                        RxBus.getInstance().post(attachment);
                    }

                    @Override
                    public void error(int code) {
                        Logger.e("MsgWebSocketClient error");
                    }
                });
        socketClient.connect();
    }

    private void enterIMRoom(EnterRoomFailedMsg failedMsg) {
        // The listener is set before entering, so a failure reported for this entry reaches
        // failedMsg.
        neteaseHelper.setImEventListener(new IMEventListener() {
            @Override
            public void onExitRoom() {}

            @Override
            public void onEnterRoomSuccess() {

            }

            @Override
            public void onEnterRoomFailure(int errorCode) {
                failedMsg.setImFailedCode(errorCode);
                RxBus.getInstance().post(failedMsg);
            }
        });

        neteaseHelper.enterChatRoom(String.valueOf(enterRoomParams.getImRoomId()));
    }

    private void enterAudioRoom(EnterRoomFailedMsg failedMsg) {
        zegoAudioHelper.setAudioEventListener(new AudioEventListener() {
            @Override
            public void onJoinRoomSuccess() {
                // After a successful join the mic starts muted; broadcasters then begin
                // publishing, and the notification switches to one that reopens the room, which
                // needs roomTitleBean and enterRoomParams to be set.
                zegoAudioHelper.muteMicrophone(true);

                if (enterRoomParams.isBroadcaster()) {
                    gossipRoom.enablePublishingStream(true);
                }
                setServiceAsForeground();
            }

            @Override
            public void onJoinRoomFailure(int errorCode) {
                failedMsg.setAvFailedCode(errorCode);
                RxBus.getInstance().post(failedMsg);
            }

            @Override
            public void onSpeaking(String userID, float volume) {
                Logger.e("监听到说话语音");
                SpeakerVolume speakerVolume = new SpeakerVolume();
                speakerVolume.userId = userID;
                speakerVolume.volume = volume;
                DisposableObserver<SpeakerVolume> disposable = new DisposableObserver<SpeakerVolume>() {
                    @Override
                    public void onNext(SpeakerVolume speakerVolume1) {
                        RxBus.getInstance().post(speakerVolume1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        compositeDisposable.delete(this);
                        BuglyHelper.upException(e);
                    }

                    @Override
                    public void onComplete() {
                        compositeDisposable.delete(this);
                    }
                };
                compositeDisposable.add(disposable);
                Observable.just(speakerVolume)
                        .subscribeOn(Schedulers.computation())
                        .subscribe(disposable);
            }

            @Override
            public void onLeaveRoom() {
            }

            @Override
            public void onAudioEventLog(String error) {

            }
        });

        // Success or failure of this join arrives through the listener set above.
        zegoAudioHelper.enterAudioRoom(enterRoomParams.getUserId(), enterRoomParams.getRoomId());
    }

    /**
     * Events are handled on the main thread. ENTER_ROOM always replaces enterRoomParams but joins
     * only when its room id differs from the audio engine's current room, so entering the same
     * room again keeps the existing connections.
     */
    private void registServiceEvent() {
        Disposable disposable = RxBus.getInstance().toObservable(ServiceEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    switch (e.getType()) {
                        case ENTER_ROOM:
                            enterRoomParams = (EnterRoomParams) e.getData();
                            if (!enterRoomParams.getRoomId()
                                    .equals(zegoAudioHelper.getCurrentRoomId())) {
                                enterRoom();
                            }
                            break;
                        case EXIT_ROOM:
                            exitRoom();
                            break;
                        default:
                            break;
                    }
                }, BuglyHelper::upException);
        compositeDisposable.add(disposable);
    }

    /**
     * 麦位相关信息事件
     */
    private void registerCommandListener() {
        //下麦
        Disposable disposable = RxBus.getInstance().toObservable(SeatDownEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SeatDownEntity>() {
                    @Override
                    public void accept(SeatDownEntity seatDownEntity) throws Exception {
                        SeatDownEntity.Bean body = seatDownEntity.getBody();
                        // Events for another room, or arriving while the user holds no seat, are
                        // ignored.
                        if (!isThisRoom(body.getRoom_id())) return;
                        if (!UserRoomStatus.getInstance().isBroadcaster()) {
                            return;
                        }
                        // Scans the new seat list for the user's own id; if it is absent, the user
                        // was taken off the seat. Example: seats hold users A and B and self is C,
                        // so C is moved to the audience with seat -1.
                        boolean finded = false;
                        Iterator<SeatModel> iterator =
                                seatDownEntity.getBody().getRoom_seat().iterator();
                        while (iterator.hasNext()) {
                            SeatModel next = iterator.next();
                            if (isSelfUser(next.getUser_id())) {
                                finded = true;
                                break;
                            }
                        }
                        if (!finded) {
                            upOrDownSeat(false, -1);
                        }
                    }
                });
        compositeDisposable.add(disposable);

        //进房间
        Disposable disposable1 = RxBus.getInstance().toObservable(PersonEnterEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonEnterEntity>() {
                    @Override
                    public void accept(PersonEnterEntity personEnterEntity) throws Exception {
                        shoudPlayEnterSound(personEnterEntity);
                    }
                });
        compositeDisposable.add(disposable1);

        //礼物
        Disposable disposable2 = RxBus.getInstance().toObservable(StoreGiftEntity.class)
                .flatMap(new Function<StoreGiftEntity,
                        ObservableSource<GiftBean>>() {
                    @Override
                    public ObservableSource<GiftBean> apply(StoreGiftEntity storeGiftEntity)
                            throws Exception {
                        StoreGiftEntity.Bean body = storeGiftEntity.getBody();
                        // initWhole runs before getMsg_arr is read, so the batch is prepared
                        // before it is split into one GiftEntity per GiftBean.
                        body.initWhole();
                        return Observable.fromIterable(body.getMsg_arr());
                    }
                })
                .flatMap(new Function<GiftBean, ObservableSource<GiftEntity>>() {
                    @Override
                    public ObservableSource<GiftEntity> apply(GiftBean bean) throws Exception {
                        GiftEntity entity = new GiftEntity();
                        entity.setBody(bean);
                        return Observable.just(entity);
                    }
                })
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<GiftEntity>() {
                    @Override
                    public void accept(GiftEntity giftEntity) throws Exception {
                        // Reposting one GiftEntity per gift lets subscribers to single gifts
                        // handle batched gifts the same way.
                        RxBus.getInstance().post(giftEntity);
                    }
                });
        compositeDisposable.add(disposable2);

        //礼物通知
        Disposable disposable3 = RxBus.getInstance().toObservable(StoreGiftNotice.class)
                .flatMap(new Function<StoreGiftNotice, ObservableSource<GiftBean>>() {
                    @Override
                    public ObservableSource<GiftBean> apply(StoreGiftNotice storeGiftNotice)
                            throws Exception {
                        StoreGiftNotice.Bean body = storeGiftNotice.getBody();
                        // Gift notices are split the same way, one GiftNoticeEntity per GiftBean.
                        body.initWhole();
                        return Observable.fromIterable(body.getMsg_arr());
                    }
                })
                .flatMap(new Function<GiftBean, ObservableSource<GiftNoticeEntity>>() {
                    @Override
                    public ObservableSource<GiftNoticeEntity> apply(GiftBean bean) throws Exception {
                        GiftNoticeEntity entity = new GiftNoticeEntity();
                        entity.setBody(bean);
                        return Observable.just(entity);
                    }
                })
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<GiftNoticeEntity>() {
                    @Override
                    public void accept(GiftNoticeEntity giftNoticeEntity)
                            throws Exception {
                        RxBus.getInstance().post(giftNoticeEntity);
                    }
                });
        compositeDisposable.add(disposable3);

        //聊天室消息，添加到房间消息列表
        Disposable disposable4 = RxBus.getInstance().toObservable(CustomAttachment.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CustomAttachment>() {
                    @Override
                    public boolean test(CustomAttachment customAttachment) throws Exception {
                        // Only these attachment types are kept as room history; any other
                        // attachment type is dropped here.
                        if (customAttachment instanceof MsgTextEntity
                                || customAttachment instanceof ExpressionEntity
                                || customAttachment instanceof GiftEntity
                                || customAttachment instanceof GiftMultiEntity
                                || customAttachment instanceof LuckyBagResultEntity
                                || customAttachment instanceof LuckyBagTopEntity
                                || customAttachment instanceof CouponEntity
                                || customAttachment instanceof PersonEnterEntity
                                || customAttachment instanceof WelcomeMsgEntity
                                || customAttachment instanceof TreasureEntity
                                || customAttachment instanceof LuckyGiftEntity) {
                            return true;
                        }
                        return false;
                    }
                })
                .subscribe(new Consumer<CustomAttachment>() {
                    @Override
                    public void accept(CustomAttachment customAttachment) throws Exception {
                        // Messages are stored only while the room reports a current room id, so
                        // messages that arrive after leaving do not go into the cleared history.
                        if (gossipRoom.getCurrentRoomId() != null) {
                            gossipRoom.addRoomHistoryMsg(customAttachment);
                        }
                    }
                });
        compositeDisposable.add(disposable4);
    }

    private void showEmptyNotification() {
        // Below Android O nothing is shown, since start does not use startForegroundService there;
        // from O a silent, minimum-importance channel is created and a generic running
        // notification is made foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel =
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                            NotificationManager.IMPORTANCE_MIN);
            notificationChannel.getGroup();
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            manager.createNotificationChannel(notificationChannel);
            String appName = AppUtils.getAppName(this);
            NotificationCompat.Builder mNotificationBuilder =
                    new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(R.mipmap.app_logo)
                            .setContentTitle(appName)
                            .setContentText(appName + "正在运行服务")
                            .setDefaults(8)
                            .setWhen(System.currentTimeMillis())
                            .setVibrate(new long[]{0})
                            .setSound(null);
            Notification notification = mNotificationBuilder.build();
            notification.flags = notification.flags | Notification.FLAG_FOREGROUND_SERVICE;
            startForeground(ROOM_NOTIFICATION_ID, notification);
        }
    }

    /**
     * Replaces the placeholder, under the same id, with a notification whose tap opens
     * RoomActivity with the room id and password nested in an EXTRA_BUNDLE bundle; unlike
     * showEmptyNotification it also calls startForeground below Android O.
     */
    public void setServiceAsForeground() {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel =
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                            NotificationManager.IMPORTANCE_MIN);
            mChannel.canBypassDnd();
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mChannel.getGroup();
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mChannel.setVibrationPattern(new long[]{0});
            mChannel.setSound(null, null);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mNotificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.app_logo)
                        .setContentTitle(AppUtils.getAppName(GossipService.this))
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(8)
                        .setVibrate(new long[]{0})
                        .setSound(null);
        // roomTitleBean must have been saved through saveCurrentRoomInfo before the audio join
        // succeeds, since it is dereferenced here.
        mNotificationBuilder.setContentText("点击返回“" + roomTitleBean.getRoomName() + "”房间");
        Intent roomIntent = new Intent(this, RoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ROOM_ID", enterRoomParams.getRoomId());
        bundle.putString("EXTRA_ROOM_PWD", enterRoomParams.getRoomPassword());
        roomIntent.putExtra("EXTRA_BUNDLE", bundle);
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras, so the notification points at the latest room.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 100, roomIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotificationBuilder.setContentIntent(pendingIntent);
        Notification notification = mNotificationBuilder.build();
        notification.flags = notification.flags | Notification.FLAG_FOREGROUND_SERVICE;

        startForeground(ROOM_NOTIFICATION_ID, notification);
    }

    private boolean isThisRoom(String roomId) {
        // TextUtils.equals treats two nulls as equal, so a message with a null room id matches
        // while lastRoomId is null.
        return TextUtils.equals(lastRoomId, roomId);
    }

    private boolean isSelfUser(String userId) {
        return TextUtils.equals(userModel.getUser_id(), userId);
    }

    private void upOrDownSeat(boolean broadcaster, int seatNo) {

        // Leaving a seat stops any music. With RoomHelper.VIEW_CAN_SEE set, the method returns
        // before touching the stream or UserRoomStatus. Taking a seat publishes audio, applies
        // localMicEnabled to the mic and records the seat number; leaving stops publishing and
        // sets the seat to -1.
        if (!broadcaster && playerHelper != null) {
            playerHelper.stop();
        }

        if (RoomHelper.VIEW_CAN_SEE) return;

        gossipRoom.enablePublishingStream(broadcaster);
        if (broadcaster) {

            if (localMicEnabled) {
                openMic();
            } else {
                closeMic();
            }

            UserRoomStatus.getInstance().setBroadcaster(true);
            UserRoomStatus.getInstance().setSeatNo(seatNo);
        } else {
            UserRoomStatus.getInstance().setBroadcaster(false);
            UserRoomStatus.getInstance().setSeatNo(-1);
        }
    }

    private void openMic() {
        zegoAudioHelper.muteMicrophone(false);
    }

    private void closeMic() {
        zegoAudioHelper.muteMicrophone(true);
    }

    /**
     * 是否播放用户进房间的提示音
     */
    private void shoudPlayEnterSound(PersonEnterEntity personEnterEntity) {
        // The sound plays only when the tip-voice setting is 1, the entrant is someone else, the
        // user's enter parameters grant room admin authority, and the entrant's user level is not
        // 4; each failed check returns early.
        if (AppInject.getAppComponent().getSystemSetting().getTip_voice() != 1) return;
        PersonEnterEntity.Bean body = personEnterEntity.getBody();
        if (isSelfUser(body.getEnter_user_id())) return;
        if (enterRoomParams == null || !enterRoomParams.isRoomAdminAuthority()) return;
        if (body.getUser_level() == 4) return;
        playEnterSound();
    }

    private void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            // Up to three sounds can overlap on the music stream; load runs asynchronously, so
            // playing before loading finishes can produce no sound.
            builder.setMaxStreams(3);
            AudioAttributes.Builder builder1 = new AudioAttributes.Builder();
            builder1.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(builder1.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }
        soundId = soundPool.load(this, R.raw.user_enter_sound, 1);
    }

    private void playEnterSound() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentMusicVolue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Raises the music stream to three quarters of its maximum if it is lower and never lowers
        // it: with a maximum of 15, 15*3/4 is 11 in integer math, so a volume of 8 becomes 11 and
        // a volume of 12 stays.
        int musicVolue = maxVolume * 3 / 4;
        if (currentMusicVolue < musicVolue) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolue, 0);
        }
        // Plays at full left and right volume, priority 0, without looping, at normal rate.
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }



    /**
     * Null before any ENTER_ROOM event and after exitRoom.
     */
    public static EnterRoomParams getEnterRoomParams() { return enterRoomParams; }

    /**
     * 保存房间信息
     */
    public static void saveCurrentRoomInfo(String roomId, String roomName,
                                           String roomTheme, String roomBackground,
                                           String number) {
        // The saved title supplies the room name in the room notification, and exitRoom clears it.
        roomTitleBean = new RoomTitleBean(roomId, roomName, roomTheme, roomBackground, number);
    }

    /**
     * 获取保存的房间信息
     */
    public static RoomTitleBean getCurrentRoomInfo() {
        return roomTitleBean;
    }

    /**
     * 清除保存的房间信息
     */
    public static void clearCurrentRoomInfo() {
        roomTitleBean = null;
    }

    public MusicPlayerHelper getMusicPlayerHelper() {
        return playerHelper;
    }
}
