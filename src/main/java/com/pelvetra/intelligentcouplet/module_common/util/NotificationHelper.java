package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelvetra.intelligentcouplet.R;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The app's message notifications (one channel) and the launcher badge count.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "message";
    public static final int NOTIFICATION_ID = 1001;
    public static int notificationId = NOTIFICATION_ID;
    private static NotificationHelper instance;
    private final Context context;

    private NotificationHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Creates the notification channel. */
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH);
            manager().createNotificationChannel(channel);
        }
    }

    /** Shows a message notification that opens the app; a badge count above 0 goes to the launcher icon. */
    public void show(String title, String message, int badgeCount) {
        init();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pi = launch == null ? null : PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pi);
        manager().notify(notificationId, builder.build());
        if (badgeCount > 0) {
            ShortcutBadger.applyCount(context, badgeCount);
        }
    }
}
