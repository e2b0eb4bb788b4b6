/*
 * Posts a single status-bar notification through the system NotificationManager; tapping it opens
 * LoginActivity and dismisses it. getIntanse creates one shared instance on its first call and
 * keeps that call's Context. initNotify builds and posts the notification under the fixed id
 * NOTIFYID, so each post replaces the previous one.
 */
package com.pelvetra.intelligentcouplet.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.LoginActivity;

public class NotificationUtil {

    private static NotificationUtil notificationUtil;

    /**
     * Fixed id, so posting again with it replaces the current notification instead of adding
     * another.
     */
    public static int NOTIFYID = 100;

    /**
     * Static even though the constructor sets it, so constructing any further instance replaces
     * the Context the shared instance uses.
     */
    private static Context context;

    private android.support.v4.app.NotificationCompat.Builder mBuilder;

    private NotificationManager mNotificationManager;

    public NotificationUtil(Context context) {

        this.context = context;
        // The manager comes from the context passed here, and every later initNotify posts through
        // it.
        mNotificationManager = (NotificationManager) this.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    public static NotificationUtil getIntanse(Context context) {

        if (notificationUtil == null) {

            synchronized (NotificationUtil.class) {
                if (notificationUtil == null) {

                    // Only the first call's Context is used; later calls return the existing
                    // instance and ignore their argument.
                    notificationUtil = new NotificationUtil(context);
                }
            }
        }
        return notificationUtil;
    }

    public void initNotify(String title, String content) {

        // A new builder is made on each call, so nothing carries over from the previous
        // notification.
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(title)//设置通知栏标题
                .setContentText(content)
                .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL)) //设置通知栏点击意图
                .setTicker("测试通知来啦") //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setPriority(Notification.PRIORITY_DEFAULT) //设置该通知优先级
                .setAutoCancel(true)//设置这个标志当用户单击面板就可以让通知将自动取消
                .setOngoing(false)//ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与
                .setSmallIcon(R.drawable.jpush_notification_icon);

        //使用build()方法,将所有通知的所有信息组合到一起,创建一个Notification对象返回。
        //调用NotificationManager的notify()方法,将Notification对象显示在状态栏中.
        mNotificationManager.notify(NOTIFYID, mBuilder.build());
    }

    //    PendingIntent.FLAG_ONE_SHOT Flag有一次性的特殊功能。它说，创建后的PendingIntent仅使用一次。
//    PendingIntent.FLAG_NO_CREATE Flag有当它构造时却不创建PendingIntent的特殊功能。该Flag用来检索一个已存在的PendingIntent或当Intent不存在时返回null。
//    PendingIntent.FLAG_CANCEL_CURRENT Flag有创建新的PendingIntent前取消、销毁当前PendingIntent的特殊功能。如果当前PendingIntent预计返回不同的数据，当前PendingIntent通常会生成的。
//    PendingIntent.FLAG_UPDATE_CURRENT Flag有当创建的PendingIntent已存在时更新其额外数据的特殊功能。
    private PendingIntent getDefalutIntent(int flags) {

        // Uses request code 1 and an Intent with no extras, so the pending intent always launches
        // LoginActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, new Intent(context, LoginActivity.class), flags);
        return pendingIntent;

    }

}
