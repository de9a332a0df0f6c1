/*
 * Keeps the launcher badge in one notification with the fixed id 1001. Each call therefore
 * replaces the previous one rather than adding another, and a count of 0 cancels it.
 */
package com.bravavik.android.od;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Sets the launcher badge the platform's own way: a notification that carries the count, which the
 * launcher shows as the badge number. A count of 0 cancels it, which clears the badge.
 */
public class LauncherBadge {
    public static final LauncherBadge INSTANCE = new LauncherBadge();

    private static final String CHANNEL_ID = "badge";
    private static final int NOTIFICATION_ID = 1001;

    public void setCount(Context context, int num, int icon, String activityClassName) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Negative counts are treated like 0.
        if (num <= 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder;
        // From Android O a notification needs a channel. Creating a channel whose id already
        // exists does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Tapping the notification opens the activity named by its class name within this app's
        // package.
        Intent intent = new Intent().setComponent(new ComponentName(context, activityClassName));
        // Android 12 and later require FLAG_IMMUTABLE. FLAG_UPDATE_CURRENT reuses the pending
        // intent with request code 0 and updates it.
        PendingIntent open = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification on tap, which also clears the badge.
        builder.setSmallIcon(icon)
                .setNumber(num)
                .setContentIntent(open)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
