package com.garsavel.kpos.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.EditText;

/**
 * Statics shared with AppUtils (string resources, operation-mode flags), and a notification
 * builder: callers set the public fields (and the icon and sound on notification), then build().
 */
public class AppResUtils {

    public final Context context;
    public final String channelId;
    /**
     * Holds the icon, sound and flags the built notification gets.
     */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public Bitmap largeIcon;

    public AppResUtils(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public void setLargeIcon(Bitmap icon) {
        largeIcon = icon;
    }

    /**
     * Sets or clears one of the Notification.FLAG_* bits.
     */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setProgress(progressMax, progress, progressIndeterminate);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        built.sound = notification.sound;
        built.audioStreamType = notification.audioStreamType;
        built.audioAttributes = notification.audioAttributes;
        return built;
    }

    public static String getStringRes(int strId) {
        return AppUtils.getStringRes(strId);
    }

    public static boolean isLFlagSet() {
        return AppUtils.isLFlagSet();
    }

    public static boolean isLFlagZeroOrTwo() {
        return AppUtils.isLFlagZeroOrTwo();
    }

    public static boolean isSelfCheckoutEnabled() {
        return AppUtils.isSelfCheckoutEnabled();
    }

    public static boolean isPosModeEnabled() {
        return AppUtils.isPosModeEnabled();
    }

    public static void filterDecimalInput(EditText editText, CharSequence source, int amount, int dot_begin) {
        AppUtils.filterDecimalInput(editText, source, amount, dot_begin);
    }

    public static String[] getOrderTypeCodes() {
        return AppUtils.getOrderTypeCodes();
    }
}
