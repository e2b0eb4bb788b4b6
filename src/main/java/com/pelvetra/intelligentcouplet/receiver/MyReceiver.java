/*
 * Handles JPush broadcasts by action. Registration, connection and rich-push events are only
 * logged, and custom messages become a local notification. Received notifications bump the
 * launcher badge, post a notification and may play an alert sound. Opened notifications stop that
 * sound and open a screen chosen from the extras JSON. The player is a static field, so a later
 * broadcast handled by a new receiver instance can still stop or replace a player started earlier.
 * Every branch runs inside one try, so any exception, including a missing extras bundle, is logged
 * and not thrown.
 */
package com.pelvetra.intelligentcouplet.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.MessageActivity;
import com.pelvetra.intelligentcouplet.activity.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.activity.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.util.JPUtil;
import com.pelvetra.intelligentcouplet.util.LocalBroadcastManager;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.NotificationUtil;
import com.pelvetra.intelligentcouplet.util.SPUtil;

import java.util.Iterator;

import cn.jpush.android.api.JPushInterface;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    public static final String USERID="userid";
    private static final String WORKORDERID="workOrderId";
    private static final String SHOWTYPE = "showType";
    private static final String TYPE="type";
    /**
     * Extras keys: isVoice equal to "1" turns on a sound, and sound names which raw resource to
     * play.
     */
    private static final String ISVOICE="isVoice";
    private static final String SOUND="sound";


    /**
     * Holds whichever player was last created, so the notification-opened branch can stop it.
     */
    private static MediaPlayer mp=null;
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
            // Lazily creates a player with the overtime sound on the first broadcast, or after
            // processCustomMessage released the old one without matching a new sound. Only
            // processCustomMessage ever starts a player.
            if(mp==null)
                mp = MediaPlayer.create(context, R.raw.overtime);
        try {
            Bundle bundle = intent.getExtras();
            LogUtils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                String message= bundle.getString(JPushInterface.EXTRA_MESSAGE);//内容里的message
                String type= bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);//消息的内容类型
               LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: ="+message+" \n type="+type );
                // Custom messages are shown through NotificationUtil with a fixed title and the
                // message body as the text.
                NotificationUtil.getIntanse(context).initNotify("有消息",message);

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
                // The badge is bumped once per received notification, before the notification
                // itself is posted.
                handlerRedDot(context);//显示角标
                processCustomMessage(context, bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

                LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");

                // Stops a sound still playing from a received notification once the user opens it.
                if(mp!=null&&mp.isPlaying())
                    mp.stop();
                String s=bundle.getString(JPushInterface.EXTRA_EXTRA);
                //打开自定义的Activity
                toActivity(s,context);

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to "+connected);
            } else {
                LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            LogUtils.e("Exception:"+e.getLocalizedMessage());
        }

    }
    /**
     * Routes on the extras JSON. Type "1" picks a screen by showType "1" to "4", and type "2"
     * opens the message screen. Any other type or showType opens nothing. The loginInfo lookups
     * only feed the logs.
     */
    public static void toActivity(String str,Context context){
        LoginInfo loginInfo=MyApplication.getInstance().loginInfo;

        if(loginInfo!=null){
            LogUtils.e("EXTRA_EXTRA="+str+"\n  loginInfo.getId="+loginInfo.getId());
        }
        try {
            JSONObject obj=new JSONObject(str);
            String type=obj.optString("type");
            if(TextUtils.equals(type,"1")){
                String workOrderId=obj.optString("workOrderId");
                String userid=obj.optString("userid");
                String showType=obj.optString("showType");
                if(MyApplication.getInstance().loginInfo!=null)
                    LogUtils.d(userid+"="+ MyApplication.getInstance().loginInfo.getId());
                if(TextUtils.equals("1",showType)){
                    //进入到工单详情界面

                    Intent i = new Intent(context, WorkOrderInfoActivity.class);
                    i.putExtra(WORKORDERID,workOrderId);
                    i.putExtra(TYPE,type);
                    // userid must be numeric. optString yields "" when it is missing, and
                    // Integer.valueOf then throws NumberFormatException. The JSONException catch
                    // below does not handle that, so it reaches the caller; from onReceive, the
                    // outer catch logs it.
                    i.putExtra(USERID,Integer.valueOf(userid));
                    // FLAG_ACTIVITY_NEW_TASK is needed because this context belongs to a receiver,
                    // not an activity. SINGLE_TOP reuses the screen if it is already on top.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    i.putExtra("channel", "1");
                    context.startActivity(i);

                }else if(TextUtils.equals("2",showType)){
                    //进入到到工单列表界面,跳转到转单 界面
                    SimpleOrderActivity.navTo(context, 2);

                }else if(TextUtils.equals("3",showType)){

                    SimpleOrderActivity.navTo(context, 1);


                }else if(TextUtils.equals("4",showType)){
                    //进入到消息界面
                    Intent i = new Intent(context, MessageActivity.class);
                    // Both counts start at zero when the message screen is opened from a push.
                    i.putExtra("systemNum",0);
                    i.putExtra("broadcastNum",0);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(i);

                }
            }else if(TextUtils.equals("2",type)){
                //进入到消息界面
                Intent i = new Intent(context, MessageActivity.class);
                i.putExtra("systemNum",0);
                i.putExtra("broadcastNum",0);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(i);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("JSONException:"+e.getLocalizedMessage());
        }


    }
    /**
     * 消息红点
     */
    private void handlerRedDot(Context context) {
        // The badge count is kept in preferences and incremented there: a stored 4 becomes 5, is
        // saved, and 5 is shown on the launcher icon. The cast assumes the value was stored as an
        // int.
        int shortcut_badger = (int) SPUtil.getData(context, "SHORTCUT_BADGER", 0);
        shortcut_badger = shortcut_badger + 1;

        SPUtil.saveData(context, "SHORTCUT_BADGER", shortcut_badger);
        SPUtil.saveData(context, "NEW_ORDER_MSG", 1);
        ShortcutBadger.applyCount(context, shortcut_badger);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Known keys are read with their real types, the notification id as an int and the
        // connection state as a boolean, and every other key is read as a string. Extras JSON is
        // expanded one line per field, so {"type":"1"} adds "[type - 1]". Empty extras are
        // skipped, and malformed JSON is logged while the loop continues.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nKEY:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nKEY:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nKEY:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nKEY:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 处理自定义消息
    private void processCustomMessage(Context context, Bundle bundle) {

        // The notification text comes from the push title and alert fields.
        // NotificationUtil.NOTIFYID is reused, so each new notification replaces the previous one
        // in the shade.
        NotificationCompat.Builder builder= new NotificationCompat.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE))
                .setContentText(bundle.getString(JPushInterface.EXTRA_ALERT));
        String message=bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String romType=bundle.getString("rom_type");
        LoginInfo loginInfo=MyApplication.getInstance().loginInfo;
        LogUtils.w("jpush","UserID="+ (loginInfo!=null ? loginInfo.getId() : null)
                +"\n 自定义的消息 message ="+message
                +" \n 用户点击通知栏消息 extras= "+extras
                +" \n 手机推送类型 romType="+romType);


        // This broadcast carries no extras and is sent whether or not the extras parse, so
        // listeners only learn that a message arrived.
        Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        if (!JPUtil.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (extraJson.length() > 0) {
                   // getString throws JSONException when isVoice is absent, which skips the sound.
                   // The broadcast and the notification below still go out.
                   String sound= extraJson.getString(ISVOICE);
                    if(TextUtils.equals("1",sound)){
                        //代表有声音
                        String soundtype=extraJson.getString(SOUND);
                        // The previous player is released before a new one is made, so at most one
                        // is held. If the sound name matches nothing, or is the energy alarm, mp
                        // stays null and nothing plays.
                        if(mp!=null) {
                            mp.release();
                            mp=null;
                        }
                       if(TextUtils.equals(soundtype,"wk-common-bell.m4a")){
                           mp=MediaPlayer.create(context,R.raw.wk_common_bell);
                       }else  if(TextUtils.equals(soundtype,"wk-fire-call-repair-grab.m4a")){
                           mp=MediaPlayer.create(context,R.raw.wk_fire_call_repair_grab);
                       }else  if(TextUtils.equals(soundtype,"wk-fire-call-repair-notice.m4a")){
                           mp=MediaPlayer.create(context,R.raw.wk_fire_call_repair_notice);
                       }else  if(soundtype.equals("overtime.m4a")){
                           mp=MediaPlayer.create(context,R.raw.overtime);
                       }else  if(soundtype.equals("wk-alarm-grab-customer.m4a")){
                           mp=MediaPlayer.create(context,R.raw.customer);
                       }else  if(soundtype.equals("wk-alarm-grab-nocustomer.m4a")){
                           mp=MediaPlayer.create(context,R.raw.nocustomer);
                       }else  if(soundtype.equals("wk-alarm-energy.m4a")){
                       }
                        if(mp!=null) mp.start();
                    }
                }
            } catch (JSONException e) {
                LogUtils.e("JSONException==:"+e.getLocalizedMessage());
            }
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        NotificationManager  manager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NotificationUtil.NOTIFYID,builder.build());
    }


}
