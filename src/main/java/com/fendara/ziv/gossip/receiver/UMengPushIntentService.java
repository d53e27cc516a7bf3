/*
 * Turns Umeng push messages into system notifications. onMessage reads the JSON text in the
 * intent's "body" extra and parses it into a UMessage. It passes the title, text and extra map to
 * getNotification. getNotification picks a target screen from the map's "type" value, wraps it in
 * a PendingIntent, and posts a notification on the channel suited to the OS level.
 */
package com.fendara.ziv.gossip.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.splash.SplashActivity;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.orhanobut.logger.Logger;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

/**
 * 友盟推送消息转换服务
 */
public class UMengPushIntentService extends UmengMessageService {
    /**
     * @param map     自定义参数
     */
    public void getNotification(Context context, String title, String content, Map<String, String> map) {
        Logger.e("收到友盟推送......" + content);
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the current time in seconds. It serves as both the notification id and the
        // PendingIntent request code. Two pushes in the same second therefore share one id, and
        // the second one replaces the first.
        int notifyId = (int) (System.currentTimeMillis() / 1000);

        PendingIntent pendingIntent;
        Intent intent = new Intent(this, SplashActivity.class);
        // "type" is parsed with Integer.valueOf. A non-numeric value throws here, and the catch in
        // onMessage swallows it, so no notification is shown. Types 1, 4, 5 and 6 keep the splash
        // target with no flags set. Type 2 opens a chat with the sender taken from "send_user_id".
        // Type 3 opens a chat with a fixed account. Any other number opens the splash screen as a
        // reset new task.
        if (map != null && map.get("type") != null) {
            if (Integer.valueOf(map.get("type")) == 1) {
                // 打开启动页
            } else if (Integer.valueOf(map.get("type")) == 2) {
                String sendUserId = map.get("send_user_id");
                intent.setClass(this, P2PActivity.class);
                intent.putExtra("account", sendUserId);
            } else if (Integer.valueOf(map.get("type")) == 3) {
                intent.setClass(this, P2PActivity.class);
                intent.putExtra("account", "21");
            } else if (Integer.valueOf(map.get("type")) == 4) {
                // 打开启动页
            } else if (Integer.valueOf(map.get("type")) == 5) {
                // 打开启动页
            } else if (Integer.valueOf(map.get("type")) == 6) {
                // 打开启动页
            } else {
                intent.setClass(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
        } else {
            // With no map or no "type" key, the target stays the splash screen, launched as a
            // reset new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }

        // FLAG_UPDATE_CURRENT means that if a PendingIntent with the same request code already
        // exists, its extras are overwritten by this intent's extras.
        pendingIntent = PendingIntent.getActivity(this, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel. Creating a channel that already
            // exists with the same id has no effect, so doing it on every push is harmless.
            NotificationChannel notificationChannel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
            Notification.Builder builder = new Notification.Builder(context, "channel_id");
            builder.setSmallIcon(R.mipmap.app_logo)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo))
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            manager.notify(notifyId, builder.build());
        } else {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.mipmap.app_logo) // 状态栏内的小图标
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo))
                    .setContentTitle(title) // 通知栏信息标题
                    .setContentText(content) // 通知栏信息内容
                    .setAutoCancel(true) // 点击后通知消失
                    .setContentIntent(pendingIntent);
            // Notification.Builder.build() exists only from API 16. On older levels nothing is
            // posted.
            if (Build.VERSION.SDK_INT >= 16) {
                manager.notify(notifyId, builder.build());
            }
        }
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        // Copies the incoming intent and reads the JSON in its "body" extra. An empty or missing
        // body returns without a notification. Any parse or build failure, such as malformed JSON,
        // is printed and dropped, so the service never throws.
        try {
            Logger.e("收到友盟推送......onMessage");
            Intent intentSend = new Intent(intent);
            String message = intentSend.getStringExtra("body");
            if (TextUtils.isEmpty(message)) {
                return;
            }
            Logger.e("收到友盟推送......message = " + message);
            UMessage msg = new UMessage(new JSONObject(message));
            getNotification(context, msg.title, msg.text, msg.extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
