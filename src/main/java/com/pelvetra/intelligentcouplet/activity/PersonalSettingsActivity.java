/*
 * Lets the user switch a sound state and a sys state that live on the server, and keeps the two
 * switches in step with them. initData creates the controller and requests the current values,
 * while each toggle stores 0 or 1 in soundState or sysState and sends it at once. EventBus replies
 * arrive on the main thread. The fetch reply loads both states, and each update reply either
 * confirms the value or flips the matching state back; in both cases refresh then pushes both
 * states into the switches.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.PersonalSettingsResp;
import com.pelvetra.intelligentcouplet.controller.PersonalSettingsController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.SwitchButton;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalSettingsActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.togglebutton_in)
    SwitchButton togglebutton_in;
    @Bind(R.id.togglebutton_sys)
    SwitchButton togglebutton_sys;
    private PersonalSettingsController controller;
    /**
     * Both states hold 0 or 1 and mirror togglebutton_sys and togglebutton_in; refresh treats any
     * value other than 1 as off.
     */
    private int sysState=0;
    private int soundState=0;


    @Override
    protected int getLayout() {
        return R.layout.activity_personal_settings;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }

    private void initData() {
        controller = new PersonalSettingsController(context);
        // This only sends the request; the values arrive later through onEventBusCome with the
        // fetch code.
        controller.getState();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("个人设置");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalSettingsActivity.this.finish();
            }
        });
        togglebutton_in.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The new value is stored before the request so that a failed reply can undo it by
                // flipping soundState back.
                if(isChecked){
                    soundState=1;
                    controller.updateSoundState(soundState);
                }else {
                    soundState=0;
                    controller.updateSoundState(soundState);
                }
            }
        });
        togglebutton_sys.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // sysState follows the same store-then-send rule, so the 0x1100 failure path can
                // invert it.
                if(isChecked){
                    sysState=1;
                    controller.updateSysState(sysState);
                }else {
                    sysState=0;
                    controller.updateSysState(sysState);
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event e) {
        // A null event shows a no-data toast and skips all handling, leaving both states as they
        // were.
        if (e == null) {
            ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 3000);
            return;
        }

        // Codes not listed here are ignored.
        switch (e.getCode()) {
            case 0x1096:// 获取详情的回调

                if (e.getData() != null) {
                    HttpResult<PersonalSettingsResp> result = (HttpResult<PersonalSettingsResp>) e.getData();
                    if (result != null && result.isSuccess()) {
                        // When data is present, both states are replaced with the server values
                        // and pushed into the switches.
                        if (result.data != null) {
                            sysState = result.data.getSysState();
                            soundState = result.data.getSoundState();
                        }
                        // refresh runs on any successful fetch, so with null data the switches are
                        // reset to the current local states.
                        refresh();
                    }else {
                        // The status of the failed result is mapped to a user message by
                        // PromptUtil.
                        tipShort(PromptUtil.getPrompt(result.status));
                    }
                } else {
                    ToastUtil.setToatBytTime(context, "请求失败", 3000);
                }
                break;
            case 0x1100:// 修改系统消息通知
                if (e.getData() != null) {
                    HttpResult<PersonalSettingsResp> result = (HttpResult<PersonalSettingsResp>) e.getData();
                    if (result != null && result.isSuccess()) {
                       refresh();
                    }else {
                        // A rejected update inverts sysState, so a switch just turned on (1) goes
                        // back to 0, and refresh moves the switch back to match.
                        if(sysState==0){
                            sysState=1;
                        }else {
                            sysState=0;
                        }
                     refresh();
                    }
                } else {
                    // With no payload at all the same rollback happens, plus a request-failed
                    // toast.
                    if(sysState==0){
                        sysState=1;
                    }else {
                        sysState=0;
                    }
                    refresh();
                    ToastUtil.setToatBytTime(context, "请求失败", 3000);
                }
                break;
            case 0x1101:// 修改系统声音
                if (e.getData() != null) {
                    HttpResult<PersonalSettingsResp> result = (HttpResult<PersonalSettingsResp>) e.getData();
                    if (result != null && result.isSuccess()) {
                        refresh();
                    }else {
                        // Sound updates are rolled back the same way as the sys state above.
                        if(soundState==0){
                            soundState=1;
                        }else {
                            soundState=0;
                        }
                        refresh();
                    }
                } else {
                    if(soundState==0){
                        soundState=1;
                    }else {
                        soundState=0;
                    }
                    refresh();
                    ToastUtil.setToatBytTime(context, "请求失败", 3000);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Maps each state to its switch: 1 checks it, while 0 or any other value unchecks it, and both
     * switches are set on every call.
     */
    private void refresh() {
        if(soundState==1){
            togglebutton_in.setChecked(true);
        }else {
            togglebutton_in.setChecked(false);
        }
        if(sysState==1){
            togglebutton_sys.setChecked(true);
        }else {
            togglebutton_sys.setChecked(false);
        }
    }


}
