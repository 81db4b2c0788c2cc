/*
 * Shows and updates a single download-progress notification that is always posted under id 100.
 * The constructor registers a silent channel on Android 8.0 and later, builds an initial
 * notification at 0% and posts it. updateNotification then changes the kept builder and posts it
 * again under the same id, so it replaces the earlier one, and cancel removes it. If
 * initialization throws, the builder field stays null and later updates do nothing.
 */
package cn.calmebex.yoyocore.common;

import app.typing.CommonUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Build;
import android.util.Log;

import com.garsavel.kpos.utils.AppResUtils;

/**
 * 通知工具类
 */

public class NotificationHelper {

    private static final String TAG = "NotificationUtils";
    private NotificationManager notificationManager;
    private Context context;
    /**
     * Kept after initialization so each update only changes title, text and progress before
     * rebuilding. It stays null if initNotification threw before assigning it.
     */
    private AppResUtils builder;

    /**
     * 构造器
     *
     * @param context 当前context
     */
    public NotificationHelper(Context context) {
        // Must be set before initNotification runs, because that method reads the system service,
        // resources and package name from it.
        this.context = context;
        initNotification();
    }

    /**
     * 初始化通知栏
     */
    private void initNotification() {
        // Any exception is only logged, so the constructor still returns normally and the helper
        // is left without a builder.
        try {
            // 1.获取系统通知管理服务
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            int sdkInt = Build.VERSION.SDK_INT;
            // Notification channels exist only from API 26. On older versions the builder below
            // still receives the channel id, and no channel is registered.
            if (sdkInt >= Build.VERSION_CODES.O) {
                // 2.创建NotificationChannel
                String channelId = "download_channel";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel =
                        new NotificationChannel(channelId, "下载", importance);
                channel.enableLights(false); //不亮指示灯
                channel.enableVibration(false); //不振动
                channel.setSound(null, null);
                // 3.创建通知管理器，注册channel
                notificationManager.createNotificationChannel(channel);
            }
            // 4.创建notification，注册notification
            AppResUtils builder = new AppResUtils(context, "download_channel");
            Notification notification = builder.notification;
            this.builder = builder;

            // 标题最长5120个字符
            String title = "已下载(0%)";
            // The initial title is far shorter than 5120 characters, so it is used unchanged.
            builder.contentTitle = title.length() > 5120 ? title.subSequence(0, 5120) : title;
            notification.icon = context.getApplicationInfo().icon;
            //大图标
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    context.getApplicationInfo().icon));
            builder.priority = 2;
            // 点击后不自动取消
            builder.setFlag(16, false);

            notification.sound = null; //静音
            notification.audioStreamType = -1;
            // AudioAttributes exists only from API 21, so earlier devices keep just the null sound
            // and the stream type.
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                notification.audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
            }

            builder.contentText = "正在下载";
            // 进度条最大100，当前进度0，不确定false
            builder.progressMax = 100;
            builder.progress = 0;
            builder.progressIndeterminate = false;
            builder.contentIntent = createIntent();

            // 5.通过notificationManager发送notification
            notificationManager.notify(100, this.builder.build());
        } catch (Exception e) {
            Log.e(TAG, "initNotification error=" + e);
        }
    }

    /**
     * 发送下载消息
     *
     * @param progress 下载进度, 负数为下载失败，100为完成
     */
    public void updateNotification(int progress) {
        // Returns without posting when initialization failed.
        if (builder == null) {
            return;
        }
        // For progress 42 the title becomes "已下载(42%)" and the bar shows 42 of 100, while the text
        // stays "正在下载".
        if (progress >= 0) {
            String title = CommonUtils.concat("已下载(", progress, "%)");
            builder.contentTitle = title != null && title.length() > 5120 ? title.subSequence(0, 5120) : title;
            builder.progressMax = 100;
            builder.progress = progress;
            builder.progressIndeterminate = false;
        }
        // A negative value leaves the previous title and bar untouched and only replaces the text.
        if (progress < 0) {
            builder.contentText = "下载失败";
        } else if (progress == 100) {
            builder.contentText = "下载完成";
            // Turns on the flag that initialization turned off, so the finished notification
            // behaves differently on tap.
            builder.setFlag(16, true);
        }
        notificationManager.notify(100, builder.build());
    }

    /**
     * Builds a broadcast whose action is the package name plus ".upgrade.notification". setPackage
     * limits delivery to receivers in this app. FLAG_UPDATE_CURRENT makes a repeated call with
     * request code 0 update the existing PendingIntent instead of creating another.
     */
    private PendingIntent createIntent() {
        Intent notificationIntent = new Intent(context.getPackageName() + ".upgrade.notification");
        notificationIntent.setPackage(context.getPackageName());
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Removes the notification posted under id 100.
     */
    public void cancel() {
        notificationManager.cancel(100);
    }
}
