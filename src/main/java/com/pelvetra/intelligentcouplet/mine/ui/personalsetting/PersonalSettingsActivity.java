/*
 * Loads and edits message settings: two switches and a daily window of hours for receiving
 * messages. The presenter is asked for the current values on start. Results are received as
 * EventBus messages on the main thread, where the fields are updated and refreshViews mirrors them
 * into the switches and the label. Each change is applied to a field first and then sent through
 * the presenter, and a missing or unsuccessful reply restores the old value. The time window must
 * cover the 8:00 to 18:00 working hours, and this is checked before any request goes out.
 */
package com.pelvetra.intelligentcouplet.mine.ui.personalsetting;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.data.bean.CodeEntity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalSettingsResp;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.mine.presenter.PersonalSettingsPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.SwitchButton;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人设置
 */

public class PersonalSettingsActivity extends BaseActivity {


    @BindView(R.id.togglebutton_in)
    SwitchButton togglebutton_in;
    @BindView(R.id.togglebutton_sys)
    SwitchButton togglebutton_sys;
    @BindView(R.id.msgLy_receive)
    View msgReceiveLayout;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;

    /**
     * Switch states use 1 for on and 0 for off, which is how refreshViews reads them.
     */
    private int sysState = 0;
    private int soundState = 0;
    /**
     * The receive window is held as hours from 0 to 23, and equal start and end values are shown
     * as all day.
     */
    private int startTime = 0;
    private int endTime = 0;
    /**
     * Hold the window as it was before the latest change, so the window can be restored if that
     * change fails.
     */
    private int prevStartTime = 0;
    private int prevEndTime = 0;
    /**
     * Built once on the first click and then reused. Each list index equals its hour, so picker
     * positions map directly to hours.
     */
    List<CodeEntity> startHours;
    List<CodeEntity> endHours;
    private PersonalSettingsPresenter presenter;

    @Override
    protected void initViews() {

        setImmersiveFlags();
        initLayout();
    }

    private void initLayout() {
        // Uses the base class's context. The loaded values are handled later under GET_STATE.
        this.presenter = new PersonalSettingsPresenter(context);
        presenter.loadSettings();
    }


    private void setImmersiveFlags() {
        setGeneralTitle("消息设置");
        togglebutton_in.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, boolean fromUser) {
                // Only changes flagged fromUser send an update. The field is set before the
                // request so that a failure handler can flip it back.
                if (!fromUser) {
                    return;
                }
                if (isChecked) {
                    soundState = 1;
                    presenter.updateSoundState(soundState);
                } else {
                    soundState = 0;
                    presenter.updateSoundState(soundState);
                }
            }
        });
        togglebutton_sys.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                if (isChecked == true) {
                    sysState = 1;
                } else {
                    sysState = 0;
                }
                presenter.updateSysState(sysState);
            }
        });
        msgReceiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists hold 24 entries, 0:00 through 23:00, with codes "0" to "23".
                if(startHours==null){
                    startHours=new ArrayList<>();
                    for (int i = 0; i < 24; i++) {
                        CodeEntity codeEntity=new CodeEntity();
                        codeEntity.setDesc(i+":00");
                        codeEntity.setCode(i+"");
                        startHours.add(codeEntity);
                    }
                }
                if(endHours==null){
                    endHours=new ArrayList<>();
                    for (int i = 0; i < 24; i++) {
                        CodeEntity codeEntity=new CodeEntity();
                        codeEntity.setDesc(i+":00");
                        codeEntity.setCode(i+"");
                        endHours.add(codeEntity);
                    }
                }
                // The picker is built anew on each click, so it opens on the current fields.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (isValidTimeRange(options1, options2)) {
                            // Saves the old window before changing it so the receive-time reply
                            // handler can restore it.
                            prevStartTime=startTime;
                            prevEndTime=endTime;
                            // Picking the same hour twice means all day and is stored as 0 to 0.
                            // For example, 15 and 15 become 0 and 0, and the label shows 全天.
                            if (options1 == options2) {
                                startTime=0;
                                endTime=0;
                                presenter.updateReceiveTime(startTime,endTime);
                            }else {
                                startTime=options1;
                                endTime=options2;
                                presenter.updateReceiveTime(options1,options2);
                            }
                        }else {
                            // Nothing is sent on this path, so the fields and the label keep their
                            // values.
                            MessageDialog.show(
                                    PersonalSettingsActivity.this,"设置失败","设置时间段未包含工作时间\n8："+"00~18："+"00");
                        }

                    }
                })
                        .setTitleText("")
                        .setDividerColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(0x73000000)
                        .setSubmitColor(0xFF429EFF)
                        .setTextColorOut(0x4d000000)
                        .setTextColorCenter(PersonalSettingsActivity.this.getResources().getColor(R.color.colorPrimary))
                        .setContentTextSize(20)
                        .build();
                // Opens on the current window. The two wheels are independent, so any start hour
                // can pair with any end hour, including a start later than the end.
                pvOptions.setSelectOptions(startTime, endTime);
                pvOptions.setNPicker(startHours, endHours, null);
                pvOptions.show();
            }
        });



    }

    // 接收时间段需包含工作时间 8:00~18:00，起止相同表示全天
    private boolean isValidTimeRange(int start, int end) {
        // A start before the end is a same-day window: it must begin by 8 and end at 18 or later,
        // so 7 to 19 passes and 9 to 18 fails. A start after the end wraps past midnight and
        // passes when 8 to 18 falls inside it, so 5 to 3 and 20 to 19 pass while 22 to 6 fails.
        // Equal hours mean all day and always pass.
        if (start < end) {
            return start <= 8 && end >= 18;
        } else if (start > end) {
            return (end <= 8 && start <= 8) || (start >= 18 && end >= 18);
        } else {
            return true;
        }
    }

    /**
     * 在主线程中处理各设置请求的返回结果
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        // A null message shows the no-data toast. Any code not listed below is ignored.
        if (message != null) {
            int type = message.getCode();
            switch (type) {
                case MsgConstant.GET_STATE:
                    if (message.getData() != null) {
                        HttpResult<PersonalSettingsResp> result = (HttpResult<PersonalSettingsResp>) message.getData();
                        if (result != null && result.isSuccess()) {
                            if (result.data != null) {
                                // Copies all four values from the server. A successful reply
                                // without data still refreshes the views, using the current
                                // fields.
                                sysState =result.data.getSysState();
                                soundState =result.data.getSoundState();
                                startTime =result.data.getStartTime();
                                endTime =result.data.getEndTime();
                            }
                            refreshViews();
                        } else {
                            // A failed load leaves the switches and the label at their last state
                            // and shows the message for the status code.
                            showShortToast(ErrorMessageUtil.getMessage(result.status));
                        }
                    } else {
                        com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2.show(context, "请求失败", 3000);
                    }
                    break;
                // The switch field was already set before the request, so success only refreshes.
                // A failed or missing reply flips sysState back and refreshes, so the switch again
                // shows the previous state.
                case MsgConstant.UPDATE_SYSSTATE:
                    if (message.getData() != null) {
                        HttpResult result = (HttpResult) message.getData();
                        if (result != null && result.isSuccess()) {
                            refreshViews();
                            showShortToast("设置成功");
                        } else {
                            // 设置失败，恢复开关状态
                            if (sysState==0) {
                                sysState=1;
                            } else {
                                sysState=0;
                            }
                            refreshViews();
                        }
                    } else {
                        if (sysState==0) {
                            sysState=1;
                        } else {
                            sysState=0;
                        }
                        refreshViews();
                        com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2.show(context, "请求失败", 3000);
                    }
                    break;
                // Follows the same recovery as the system switch, applied to soundState.
                case MsgConstant.UPDATE_SOUNDSTATE:
                    if (message.getData() != null) {
                        HttpResult result = (HttpResult) message.getData();
                        if (result != null && result.isSuccess()) {
                            refreshViews();
                            showShortToast("设置成功");
                        } else {
                            // 设置失败，恢复开关状态
                            if (soundState==0) {
                                soundState=1;
                            } else {
                                soundState=0;
                            }
                             refreshViews();
                        }
                    } else {
                        if (soundState==0) {
                            soundState=1;
                        } else {
                            soundState=0;
                        }
                        refreshViews();
                        com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2.show(context, "请求失败", 3000);
                    }
                    break;
                // Handles the receive-time reply. The label changes only on success, so restoring
                // prevStartTime and prevEndTime on failure leaves the fields matching the label.
                case 69633:
                    if (message.getData() != null) {
                        HttpResult result = (HttpResult) message.getData();
                        if (result != null && result.isSuccess()) {
                            AnalyticsUtil.onEvent(PersonalSettingsActivity.this, "byd-push", "设置成功");

                            // Example: hours 22 and 7 show "22:00 ~ 7:00", and equal hours show
                            // 全天, the same format refreshViews uses.
                            String timeText=startTime + ":00 ~ " + endTime + ":00";
                            if (startTime == endTime){
                                timeText="全天";
                            }
                            tvReceiveTime.setText(timeText);
                            showShortToast("设置成功");
                        } else {
                            AnalyticsUtil.onEvent(PersonalSettingsActivity.this, "byd-push", "其他原因失败");
                            startTime=prevStartTime;
                            endTime=prevEndTime;
                            showShortToast(result.msg);
                        }
                    } else {
                        startTime=prevStartTime;
                        endTime=prevEndTime;
                        com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2.show(context, "请求失败", 3000);
                    }
                    break;
            }
        } else {
            com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 3000);
        }
    }

    /**
     * Rewrites both switches and the label from the fields alone, so it can be called after any
     * change or rollback.
     */
    private void refreshViews() {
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
        if(startTime==endTime){
            tvReceiveTime.setText("全天");
        }else {
            tvReceiveTime.setText(startTime + ":00 ~ " + endTime + ":00");
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_settings;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public void goGIO(String title) {
        super.goGIO(title);
    }
}
