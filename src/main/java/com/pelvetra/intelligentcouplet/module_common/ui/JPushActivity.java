/*
 * A JPush test screen. initViews shows the device IMEI, app key, package name, device id and
 * version. Its buttons call JPushInterface to init, stop or resume push and to read the
 * registration id. A BroadcastReceiver registered through BroadcastHelper in onCreate and removed
 * in onDestroy takes custom messages and writes them into an edit text. A static flag records
 * whether the screen is between onResume and onPause.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.util.DeviceUtil;
import com.pelvetra.intelligentcouplet.module_common.util.BroadcastHelper;

public class JPushActivity extends Activity implements View.OnClickListener {

    private Button initButton;
    private Button stopPushButton;
    private Button resumePushButton;
    private Button getRegIdButton;
    private Button settingButton;
    private EditText msgRecEditText;
    private TextView regIdTextView;
    // for receive customer msg from jpush server
    private MessageReceiver messageReceiver;

    /**
     * A sender must use this action with the KEY_MESSAGE and KEY_EXTRAS extras for the receiver to
     * show the message.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Static so other code can check it without an instance. It is true only between onResume and
     * onPause.
     */
    public static boolean isForeground = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // 初始化布局控件
        initViews();

        // Registered after initViews so that msgRecEditText exists before any message arrives.
        registerMessageReceiver();  // used for receive msg
    }

    private void initViews(){
        TextView tv_imei = (TextView) findViewById(R.id.tv_imei);
        // The IMEI label is left unset when the lookup returns null.
        String uniDeviceId = DeviceUtil.getImei(getApplicationContext(),"");
        if (uniDeviceId != null)
            tv_imei.setText("IMEI: " + uniDeviceId);

        TextView tv_appkey = (TextView) findViewById(R.id.tv_appkey);
        String appKey = DeviceUtil.getAppKey(getApplicationContext());
        // Shows a fallback label instead of "null" when no app key is found.
        if (appKey == null) appKey = "AppKey异常";
        tv_appkey.setText("AppKey: " + appKey);

        regIdTextView = (TextView) findViewById(R.id.tv_regId);
        regIdTextView.setText("RegId:");

        String packageName = getPackageName();
        TextView tv_package = (TextView) findViewById(R.id.tv_package);
        tv_package.setText("PackageName: " + packageName);

        String deviceId = DeviceUtil.getDeviceId(getApplicationContext());
        TextView tv_device_id = (TextView) findViewById(R.id.tv_device_id);
        tv_device_id.setText("deviceId:" + deviceId);

        String versionName = DeviceUtil.getVersionName(getApplicationContext());
        TextView tv_version = (TextView) findViewById(R.id.tv_version);
        tv_version.setText("Version: " + versionName);

        initButton = (Button) findViewById(R.id.init);
        initButton.setOnClickListener(this);

        stopPushButton = (Button) findViewById(R.id.stopPush);
        stopPushButton.setOnClickListener(this);
        resumePushButton = (Button) findViewById(R.id.resumePush);
        resumePushButton.setOnClickListener(this);
        getRegIdButton = (Button) findViewById(R.id.getRegistrationId);
        getRegIdButton.setOnClickListener(this);

        settingButton = (Button) findViewById(R.id.setting);
        settingButton.setOnClickListener(this);

        msgRecEditText = (EditText)findViewById(R.id.msg_rec);
    }

    @Override
    public void onClick(View v) {
        // Buttons with no matching case do nothing when clicked.
        switch (v.getId()) {
            case R.id.init:
                initJPush();
                break;
            case R.id.stopPush:
                JPushInterface.stopPush(getApplicationContext());
                break;
            case R.id.resumePush:
                JPushInterface.resumePush(getApplicationContext());
                break;
            case R.id.getRegistrationId:
                String rid = JPushInterface.getRegistrationID(getApplicationContext());
                // An empty id means JPush has not registered yet, so a toast is shown instead.
                if (!rid.isEmpty()) {
                    regIdTextView.setText("RegId:" + rid);
                } else {
                    Toast.makeText(this, "Get registration fail, JPush init failed!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // 初始化 JPush
    private void initJPush(){
        JPushInterface.init(getApplicationContext());
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerMessageReceiver in onCreate, on the same BroadcastHelper.
        BroadcastHelper.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    //for receive customer msg from jpush server
    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The filter accepts only MESSAGE_RECEIVED_ACTION, at the highest priority level.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        BroadcastHelper.getInstance(this).registerReceiver(messageReceiver, filter);
    }

    /**
     * Inner class, so it can write into this activity's msgRecEditText through showMessage.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    // The extras line is added only when extras is non-empty, for example "message
                    // : hi\n" alone when no extras are sent.
                    if (!DeviceUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    showMessage(showMsg.toString());
                }
            } catch (Exception e){
            }
        }
    }

    private void showMessage(String message){
        // Guards against messages that arrive before the edit text is bound.
        if (null != msgRecEditText) {
            msgRecEditText.setText(message);
            msgRecEditText.setVisibility(android.view.View.VISIBLE);
        }
    }
}
