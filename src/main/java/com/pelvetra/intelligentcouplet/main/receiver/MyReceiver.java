/*
 * Handles JPush broadcast intents. onReceive dispatches on the action string: registration,
 * connection and rich-push callbacks are only logged, and custom messages become a local
 * notification. A received notification bumps the launcher badge, may play a sound, sends a local
 * broadcast and posts notifications. An opened notification stops any playing sound, and
 * routeByExtra then parses its JSON extra to pick the screen to start. A static MediaPlayer is
 * shared across broadcasts so that a sound started on receipt can be stopped when the notification
 * is opened, and the badge count persists through SpUtils.
 */
package com.pelvetra.intelligentcouplet.main.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.complex.ComplexWebActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.detail.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.message.ui.list.MessageActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.BroadcastHelper;
import com.pelvetra.intelligentcouplet.module_common.util.DeviceUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.NotificationHelper;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

import java.util.Iterator;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    /**
     * A new receiver instance may serve each broadcast, so all cross-broadcast state lives in the
     * static mediaPlayer and in SpUtils. The outer catch turns any exception from a branch into a
     * log line, so a bad payload never escapes onReceive.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        LogUtil.d(intent.getAction());
        try {
            // On the first broadcast the shared player is created with the overtime sound. It is
            // not started here; it only gives the NOTIFICATION_OPENED branch a player to check.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(context, R.raw.overtime);
            }
            Bundle bundle = intent.getExtras();
            LogUtil.v("极光推送", (Object) ("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle)));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.v("极光推送", (Object) ("[MyReceiver] 接收Registration Id : " + regId));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String messageExtra = bundle.getString("cn.jpush.android.MESSAGE");
                LogUtil.v("极光推送", (Object) ("[MyReceiver] 接收到推送下来的自定义消息: =" + messageExtra + " \n type=" + bundle.getString("cn.jpush.android.CONTENT_TYPE")));

                NotificationHelper helper = NotificationHelper.getInstance(context);
                // Custom messages always pass 0 as the count, so they never touch the stored badge
                // number.
                helper.show("有消息", messageExtra, 0);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.v("极光推送", (Object) ("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID")));
                // The badge is incremented before showNotification so that the count shown by
                // NotificationHelper matches the value just saved. For example, a stored 3 becomes
                // 4 and is passed along.
                int count = incrementShortcutBadge( context );
                showNotification( context, bundle );

                String messageExtra = bundle.getString("cn.jpush.android.MESSAGE");
                // An empty or absent message falls back to a fixed text, so the notification body
                // is never blank.
                if( TextUtils.isEmpty(messageExtra)){
                    messageExtra = "有新工单";
                }
                NotificationHelper helper = NotificationHelper.getInstance(context);
                helper.show("有消息", messageExtra, count);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.v("极光推送", (Object) "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                try {
                    if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                        //停止正在播放的提示音
                        mediaPlayer.stop();
                    }
                } catch (Exception e) {
                    LogUtil.e("toActivity Exception:" + e.getLocalizedMessage());
                }

                String extras = bundle.getString("cn.jpush.android.EXTRA");
                routeByExtra(extras, context);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.v("极光推送", (Object) ("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA")));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.i("极光推送", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.v("极光推送", (Object) ("[MyReceiver] Unhandled intent - " + intent.getAction()));
            }
        } catch (Exception e){
            LogUtil.e( "Exception:" + e.getLocalizedMessage());
        }
    }

    //去依据不同类型跳转页面
    public static void routeByExtra( String extra, Context activity){
        LoginInfo loginInfo = MyApplication.getInstance().loginInfo;
        if( loginInfo != null ) {
            LogUtil.e( "EXTRA_EXTRA=" + extra + "\n  loginInfo.getId=" + loginInfo.getId() );
        }
        try {
            // Malformed JSON throws JSONException, which is caught below and logged. optString
            // returns an empty string for missing keys, so absent fields simply match no branch.
            JSONObject jsonObject = new JSONObject(extra);
            String jsonType = jsonObject.optString("type");
            if (TextUtils.equals(jsonType, "1")){
                String workOrderId = jsonObject.optString("workOrderId");
                String userIdString = jsonObject.optString("userid");
                String showType = jsonObject.optString("showType");
                if(MyApplication.getInstance().loginInfo != null )
                    LogUtil.d(userIdString + "=" + MyApplication.getInstance().loginInfo.getId());
                //1 原生的新工单信息页面
                if (TextUtils.equals("1",showType)){
                    Intent intent = new Intent(activity, WorkOrderInfoActivity.class);
                    intent.putExtra("workOrderId",workOrderId);
                    intent.putExtra("type",jsonType);
                    // If userid is missing, optString gives "", and Integer.valueOf then throws
                    // NumberFormatException. That is not a JSONException, so it propagates to the
                    // caller; from onReceive it lands in the outer catch.
                    intent.putExtra("userid",Integer.valueOf(userIdString));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("channel","1");

                    activity.startActivity(intent);
                }
                //2 维修模块的原生列表信息
                else if (TextUtils.equals("2",showType)){
                    // The number passed to navTo is not the showType: showType "2" passes 2, while
                    // showType "3" passes 1.
                    SimpleOrderActivity.navTo(activity,2);
                }
                //3 加气模块原生列表信息
                else if (TextUtils.equals("3",showType)){
                    SimpleOrderActivity.navTo(activity,1);
                }
                //4 server 系统通知
                else if (TextUtils.equals("4",showType)){
                    Intent systemIntent = new Intent(activity, MessageActivity.class);
                    // Zero unread counts are passed along with type 2, the same extras the type
                    // "2" branch below uses.
                    systemIntent.putExtra("type", 2);
                    systemIntent.putExtra("systemNum",0);
                    systemIntent.putExtra("broadcastNum",0);
                    systemIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    activity.startActivity(systemIntent);
                }
                //5. VUE H5APP 派工单详情
                else if (TextUtils.equals("5",showType)){
                    String businessType = jsonObject.optString("businessType");
                    // For example, businessType "abc" yields H5_BASE_URL +
                    // "indexskip?businessType=abc". Only "quality-complete-task" also puts the
                    // work order id in front of it.
                    String url = ApiConfig.H5_BASE_URL + "indexskip?businessType=" + businessType;
                    if (TextUtils.equals("quality-complete-task",businessType)){
                        url = ApiConfig.H5_BASE_URL + "indexskip?id=" +workOrderId + "&businessType=" + businessType;
                    }

                    Intent vueIntent = new Intent( activity, ComplexWebActivity.class);
                    vueIntent.putExtra("h5URL",url);
                    vueIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    activity.startActivity(vueIntent);
                }
                //6. 多功能流程 外部H5
                else if (TextUtils.equals("6",showType)){
                    String businessType = jsonObject.optString("businessType");
                    // businessType is inserted raw as the whole query after "app?", and the phone
                    // is appended as a second parameter. This dereferences loginInfo, so it needs
                    // a logged-in user; a null loginInfo throws NullPointerException, which is not
                    // caught here.
                    String url = ApiConfig.WEB_BASE_URL + "app?" +businessType + "&phone=" + MyApplication.getInstance().loginInfo.getTelephone() ;
                    WebViewActivity.startWeb(activity , url);
                }
            }else if( TextUtils.equals("2",jsonType) ){
                //跳转到消息中心布告列表
                Intent systemIntent = new Intent(activity, MessageActivity.class);
                // Same target and extras as showType "4" under type "1".
                systemIntent.putExtra("type", 2);
                systemIntent.putExtra("systemNum",0);
                systemIntent.putExtra("broadcastNum",0);
                systemIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(systemIntent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e( "JSONException:" + e.getLocalizedMessage() );
        }

    }

    /**
     * Static so that the player started by one broadcast can be reached by a later one. It is set
     * to null when a new sound replaces it, and stays null when the sound name matches no
     * resource.
     */
    private static MediaPlayer mediaPlayer;


     //小圆点小圆圈 数量统计
    private int incrementShortcutBadge( Context context ){
        int count = (int) SpUtils.get(context, "SHORTCUT_BADGER", 0);

        count ++;

        SpUtils.put(context, "SHORTCUT_BADGER",count);
        SpUtils.put(context, "NEW_ORDER_MSG",1);

        ShortcutBadger.applyCount(context, count);

        return count;
    }


    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Known int and boolean keys are read with their typed getters so their real values are
        // printed. All other keys are read as strings.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nKEY:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nKEY:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and skipped, so it adds no line to the result.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.d("极光推送", (Object) "This message has no Extra data");
                    continue;
                }

                try {
                    // The EXTRA JSON is expanded into one line per inner key. Invalid JSON only
                    // logs a warning and contributes nothing for that key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nKEY:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtil.w("极光推送", "Get message extra JSON error!");
                }
            } else {
                sb.append("\nKEY:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 播放推送指定的提示音，发送本地广播并显示通知
    private void showNotification(Context context, Bundle bundle) {

        // The builder gets only a small icon. The notification posted from it at the end carries
        // no title, text or content intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_jpush_notification);
        String message = bundle.getString("cn.jpush.android.MESSAGE");

        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String romType = bundle.getString("rom_type");

        // The user id is logged as null when no user is logged in.
        LoginInfo loginInfo = MyApplication.getInstance().loginInfo;
        LogUtil.i("极光推送", "UserID=" + (loginInfo != null ? loginInfo.getId() : null) +  "\n 自定义的消息 message =" + message + " \n 用户点击通知栏消息 extras= " + extras + " \n 手机推送类型 romType=" + romType);

        // This intent carries no extras. It is broadcast whether or not the sound logic below
        // succeeds, because the JSON catch sits inside the if.
        String CUSTOM_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
        //自定义被唤起intent
        Intent intent = new Intent(CUSTOM_ACTION);

        if (!DeviceUtil.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (extraJson.length() > 0) {
                    // getString throws JSONException when isVoice or sound is missing. In that
                    // case the catch skips playback but not the broadcast or the notification.
                    if (TextUtils.equals("1", extraJson.getString("isVoice"))) {
                        //播放音乐
                        String soundtype = extraJson.getString("sound");
                        LogUtil.d("soundtype" + soundtype);
                        // The previous player is released before a new one is chosen, so only one
                        // player is held at a time.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        if (TextUtils.equals(soundtype, "wk-common-bell.m4a")) {
                            mediaPlayer = MediaPlayer.create(context, R.raw.wk_common_bell);
                        } else if (TextUtils.equals(soundtype, "wk-fire-call-repair-grab.m4a")) {
                            mediaPlayer = MediaPlayer.create(context, R.raw.wk_fire_call_repair_grab);
                        } else if (TextUtils.equals(soundtype, "wk-fire-call-repair-notice.m4a")) {
                            mediaPlayer = MediaPlayer.create(context, R.raw.wk_fire_call_repair_notice);
                        } else if (soundtype.equals("overtime.m4a")) {
                            mediaPlayer = MediaPlayer.create(context, R.raw.overtime);
                        } else if (soundtype.equals("wk-alarm-grab-customer.m4a")) {
                            mediaPlayer = MediaPlayer.create(context, R.raw.customer);
                        } else if (soundtype.equals("wk-alarm-grab-nocustomer.m4a")) {
                            mediaPlayer = MediaPlayer.create(context, R.raw.nocustomer);
                        } else if (soundtype.equals("wk-alarm-energy.m4a")) {
                            // 此类型没有对应的提示音
                        }
                        // A sound name with no matching resource, including the alarm-energy type,
                        // leaves mediaPlayer null, so nothing plays and the later stop check finds
                        // no player.
                        if (mediaPlayer != null) {
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    LogUtil.d("mp play");
                                    mp.start();
                                }
                            });
                            // The player releases itself when playback finishes, but the static
                            // field still refers to it afterwards.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    LogUtil.d("mp release");
                                    mp.release();
                                }
                            });
                            // MediaPlayer.create returns an already prepared player, so playback
                            // begins with this direct start call.
                            mediaPlayer.start();
                        }
                    }
                }
            } catch (JSONException e) {
                LogUtil.e("JSONException==:" + e.getLocalizedMessage());
            }
        }
        BroadcastHelper broadcastHelper = BroadcastHelper.getInstance(context);
        broadcastHelper.sendBroadcast(intent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );
        // Posting with the fixed NotificationHelper.notificationId means each received
        // notification replaces the previous one with that id instead of stacking.
        notificationManager.notify( NotificationHelper.notificationId, builder.build() );
    }

}
