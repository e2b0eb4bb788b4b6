/*
 * Handles JPush callbacks. Tag and alias results go to RouteUtils, custom messages and
 * notifications are shown through NotificationHelper, and a tapped notification opens MainActivity
 * with its extras parsed into a MessageBean. Each arriving notification raises the badge count
 * kept in SpUtils under "SHORTCUT_BADGER" and applies it to the launcher icon. It then posts a
 * notification and, when the extras ask for it, plays a bundled sound. A single static MediaPlayer
 * is shared across deliveries, so a new sound releases the previous player first. Connection and
 * command callbacks only log.
 */
package com.pelvetra.intelligentcouplet.main.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageBean;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.module_common.util.DeviceUtil;
import com.pelvetra.intelligentcouplet.module_common.util.BroadcastHelper;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.NotificationHelper;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.util.RouteUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

/**
 * @desc: 极光推送 接收
 **/
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    /**
     * This field is shared by every receiver instance and holds the player for the latest voiced
     * notification.
     */
    private static MediaPlayer mMediaPlayer;

    /**
     * 标签相关api回调
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The result is routed to RouteUtils before the base class handles it; the check-tag and
        // alias callbacks below follow the same order.
        RouteUtils.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }


    /**
     * 查询标签相关api回调
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        RouteUtils.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * 别名相关操作回调
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        RouteUtils.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * 接收自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtil.printObject("极光推送", "onMessage 收到消息 \n" + customMessage.toString());
        String message = customMessage.message;
        // Custom messages pass 0 as the count, where notifications pass the current badge count.
        NotificationHelper.getInstance(context).show("有消息", message, 0);
    }

    /**
     *  接收通知
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtil.printObject("极光推送", "onNotifyMessageArrived 收到通知 \n" + notificationMessage.toString());
        // The count is raised before showing, so the value passed below already includes this
        // notification, e.g. a stored 2 becomes 3.
        int badgeCount = incrementBadgeCount(context);//增加通知数量
        showNotification(context, notificationMessage);//显示通知

        String message = notificationMessage.notificationContent;

        // Null or empty content falls back to a fixed text.
        if (TextUtils.isEmpty(message)) {
            message = "有新工单";
        }

        NotificationHelper.getInstance(context).show("有消息", message, badgeCount);
    }

    /**
     *  用户点击通知栏消息
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtil.printObject("极光推送", "onNotifyMessageOpened 点击通知栏 \n" + notificationMessage.toString());
        // The extras string becomes the MainActivity payload; parse failures are handled inside
        // openMainActivity.
        openMainActivity(notificationMessage.notificationExtras, context);//点击通知栏跳转相应的模块


    }

    /**
     * 连接状态回调
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        LogUtil.printObject("极光推送", "onConnected " + (isConnected ? "连接成功" : "连接失败"));
        LogUtil.printObject("极光推送", "onConnected RegistrationID = " + JPushInterface.getRegistrationID(context));
    }

    /**
     * 命令消息返回回调
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {

        super.onCommandResult(context, cmdMessage);
        // Only non-empty command messages are logged.
        if (!TextUtils.isEmpty(cmdMessage.msg)) {
            LogUtil.printObject("极光推送", "onCommandResult " + cmdMessage.msg);
        }

    }

    /**
     * @return 当前图标上显示的通知数
     */
    private int incrementBadgeCount(Context context) {
        //从本地获取到的通知数量
        int badgeCount = (int) SpUtils.get(context, "SHORTCUT_BADGER", 0);

        // The stored count defaults to 0, so the first notification with nothing stored yields 1.
        // "NEW_ORDER_MSG" is set to 1 alongside as a new-message flag.
        badgeCount = badgeCount + 1;
        //通知显示的数量更新到本地
        SpUtils.put(context, "SHORTCUT_BADGER", badgeCount);
        //标记有新的推送消息
        SpUtils.put(context, "NEW_ORDER_MSG", 1);
        //更新桌面激活应用 小红点消息
        ShortcutBadger.applyCount(context, badgeCount);

        // This is the same count just written to SpUtils and applied to the icon.
        return badgeCount;

    }

    private void showNotification(Context context, NotificationMessage notificationMessage) {
        // The builder only gets a small icon before it is posted at the end.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        String message = notificationMessage.notificationContent;
        String extra = notificationMessage.notificationExtras;
        builder.setSmallIcon(R.drawable.ic_jpush_notification);

        LogUtil.printTagged("极光推送", "UserID=" + (MyApplication.getInstance().loginInfo == null ? null : MyApplication.getInstance().loginInfo.getId()) + "\n 自定义的消息 message =" + message + " \n 用户点击通知栏消息 extras= " + extra + " \n 手机推送类型 romType=");


        // This intent carries no extras; it is broadcast after the sound logic whether or not a
        // sound played.
        Intent updateIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        try {
            // getString throws when "isVoice" or "sound" is missing. The outer catch absorbs that,
            // so the sound is skipped but the broadcast and notification still go out.
            if (!DeviceUtil.isEmpty(extra)) {
                JSONObject json = new JSONObject(extra);
                if (json.length() > 0) {
                    String isVoice = json.getString("isVoice");
                    if (TextUtils.equals("1", isVoice)) {
                        String soundtype = json.getString("sound");
                        try {
                            // Releasing the previous player first means only the newest voiced
                            // notification plays through this field. If release throws, the field
                            // is still cleared.
                            if (mMediaPlayer != null) {
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mMediaPlayer = null;
                        }
                        LogUtil.printMessage("soundtype" + soundtype);
                        // The "sound" value is matched against fixed file names to pick a bundled
                        // raw resource, e.g. "overtime.m4a" selects R.raw.overtime.
                        if (TextUtils.equals(soundtype, "wk-common-bell.m4a")) {//通用铃声
                            mMediaPlayer = MediaPlayer.create(context, R.raw.wk_common_bell);
                        } else if (TextUtils.equals(soundtype, "wk-fire-call-repair-grab.m4a")) {
                            mMediaPlayer = MediaPlayer.create(context, R.raw.wk_fire_call_repair_grab);

                        } else if (TextUtils.equals(soundtype, "wk-fire-call-repair-notice.m4a")) {
                            mMediaPlayer = MediaPlayer.create(context, R.raw.wk_fire_call_repair_notice);
                        } else if (soundtype.equals("overtime.m4a")) {//到期铃声
                            mMediaPlayer = MediaPlayer.create(context, R.raw.overtime);
                        } else if (soundtype.equals("wk-alarm-grab-customer.m4a")) {
                            mMediaPlayer = MediaPlayer.create(context, R.raw.customer);
                        } else if (soundtype.equals("wk-alarm-grab-nocustomer.m4a")) {
                            mMediaPlayer = MediaPlayer.create(context, R.raw.nocustomer);
                        } else if (soundtype.equals("wk-task-manage-urge.m4a")) {
                            mMediaPlayer = MediaPlayer.create(context, R.raw.wk_task_manage_urge);
                        } else if (soundtype.equals("wk-task-manage-todo.m4a")) {
                            mMediaPlayer = MediaPlayer.create(context, R.raw.wk_task_manage_todo);
                        } else if (soundtype.equals("wk-task-manage-finish.m4a")) {
                            mMediaPlayer = MediaPlayer.create(context, R.raw.wk_task_manage_finish);
                        } else if (soundtype.equals("wk-task-manage-common.m4a")) {
                            mMediaPlayer = MediaPlayer.create(context, R.raw.wk_task_manage_common);
                        } else if (soundtype.equals("wk-alarm-energy.m4a")) {
                        } else {
                        }
                        // Once playback ends, the listener releases the player it was called with.
                        mMediaPlayer.setOnCompletionListener(mediaPlayer -> releasePlayer(mediaPlayer));
                        mMediaPlayer.start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //把消息发送到 Application当中
        BroadcastHelper.getInstance(context).sendBroadcast(updateIntent);

        //消息管理器
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //显示通知
        notificationManager.notify(NotificationHelper.NOTIFICATION_ID, builder.build());
    }

    /**
     * 播放完成后释放播放器
     */
    private static void releasePlayer(MediaPlayer mediaPlayer) {
        // This releases the player passed in rather than reading the static field.
        mediaPlayer.release();
    }

    /**
     * 打开主界面
     */
    public static void openMainActivity(String msg, Context context) {

        try {
            LoginInfo loginInfo = MyApplication.getInstance().loginInfo;
            if (loginInfo != null) {
                LogUtil.printDetail("EXTRA_EXTRA=" + msg + "\n  loginInfo.getId=" + loginInfo.getId());
            }

            // fastjson maps the extras JSON onto MessageBean. A null result returns without
            // opening anything, and any exception only prints a stack trace.
            MessageBean jPushBean = JSON.parseObject(msg, MessageBean.class);
            if (null == jPushBean) {
                return;
            }
            Log.d("jiguang", "打开 MainActivity ");

            Intent mainactivity = new Intent(context, MainActivity.class);
            // NEW_TASK is required because the context may come from the receiver rather than an
            // activity.
            mainactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // MainActivity reads the parsed bean back under the key "messageBean".
            mainactivity.putExtra("messageBean", jPushBean);
            context.startActivity(mainactivity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
