/*
 * Shows and edits message settings: a receive-messages switch, a no-disturb switch, and a list of
 * no-disturb time ranges that can be added, edited or deleted. Every change goes through
 * MessageSettingsPresenter. Results come back as EventBus messages to onEventBusCome, which
 * updates the shared settings field and calls refreshUi to redraw. Switch listeners send a request
 * only when the switch differs from settings, so redrawing does not echo requests. Save and delete
 * results trigger a fresh loadSettings instead of patching the list locally.
 */
package com.pelvetra.intelligentcouplet.mine.ui.message;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.MessageSettingsBinding;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.util.ErrorHandler;
import com.pelvetra.intelligentcouplet.main.data.bean.CodeEntity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.mine.controller.MessageSettingsPresenter;
import com.pelvetra.intelligentcouplet.mine.model.MessageSettings;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.widget.SwitchButton;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.TimeRangeDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息设置
 */
public class MessageSettingsActivity extends BaseActivity {

    private MessageSettingsBinding settingsBinding;
    private MessageSettingsPresenter presenter;
    /**
     * Last settings received from the server; null until the first successful load, and the switch
     * listeners ignore changes while it is null.
     */
    private MessageSettings settings;
    private NoDisturbAdapter noDisturbAdapter;
    private TimeRangeDialog timeRangeDialog;
    private DeleteConfirmDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_settings;
    }

    @Override
    protected void initViews() {
        settingsBinding = (MessageSettingsBinding) binding;
        setGeneralTitle("消息设置");

        initLayout();
        presenter = new MessageSettingsPresenter(this);
        presenter.loadSettings();
    }

    private void initLayout() {
        settingsBinding.receiveMsgSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked, boolean interceptListener) {
                if (settings != null) {
                    // The XOR is true only when the switch differs from the stored value. If
                    // refreshUi's setChecked fires this listener, the values already match and no
                    // request goes out.
                    if (settings.isReceiveMsg() ^ isChecked) {
                        // Both flags are always sent; the one not being changed is taken from the
                        // current settings.
                        presenter.updateSettings(isChecked, settings.isNoMsgEnabled());
                    }
                }
            }
        });
        settingsBinding.noDisturbSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked, boolean interceptListener) {
                if (settings != null) {
                    if (settings.isNoMsgEnabled() ^ isChecked) {
                        presenter.updateSettings(settings.isReceiveMsg(), isChecked);
                    }
                }
            }
        });

        // Starts with no data; refreshUi fills it through setNewData.
        noDisturbAdapter = new NoDisturbAdapter(getApplicationContext(), R.layout.message_settings_no_disturb_item, null);
        noDisturbAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // NoDisturbAdapter tags both buttons with the row's TimeRange, so the item comes
                // from the view rather than from position.
                MessageSettings.TimeRange timeRange = (MessageSettings.TimeRange) view.getTag();
                switch (view.getId()) {
                    case R.id.edit_button:
                        showTimeRangeDialog(timeRange);
                        break;
                    case R.id.delete_button:
                        showDeleteConfirmDialog(timeRange);
                        break;
                }
            }
        });

        // Both scroll directions are switched off, so the list itself never scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        settingsBinding.timeRangeRecyclerView.setLayoutManager(layoutManager);
        settingsBinding.timeRangeRecyclerView.setAdapter(noDisturbAdapter);

        settingsBinding.addTimeRangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeRangeDialog(null);
            }
        });
    }

    /**
     * A null timeRange means adding a range; otherwise the dialog is prefilled with that range and
     * the save keeps its id. A new dialog is built on each call and replaces the field, so
     * dismissTimeRangeDialog reaches only the latest one.
     */
    private void showTimeRangeDialog(final MessageSettings.TimeRange timeRange) {
        timeRangeDialog = new TimeRangeDialog(this);
        String oldBegin = null, oldEnd = null;
        if (timeRange != null) {
            oldBegin = timeRange.getBeginTime();
            oldEnd = timeRange.getEndTime();
        }
        timeRangeDialog.setTimeRange(oldBegin, oldEnd);
        timeRangeDialog.setDialogTitle(timeRange != null ? "编辑免打扰时段" : "新增免打扰时段");
        timeRangeDialog.setOnTimeRangeSelectedListener(new TimeRangeDialog.OnTimeRangeSelectedListener() {
            @Override
            public void onTimeRangeSelected(TimeRangeDialog dialog, CodeEntity begTime, CodeEntity endTime) {
                // The desc text of each CodeEntity is what the presenter receives as the time,
                // such as "23:00".
                String beginTime = begTime.getDesc();
                String endTimeStr = endTime.getDesc();
                if (timeRange != null) {
                    presenter.saveTimeRange(timeRange.getId(), beginTime, endTimeStr);
                } else {
                    // -1 is the id passed when the range is new.
                    presenter.saveTimeRange(-1L, beginTime, endTimeStr);
                }

                dialog.dismiss();
            }
        });
        timeRangeDialog.show();
    }

    /**
     * Nulling the field after dismiss makes a second call a no-op, as when onDestroy runs after a
     * dialog already closed.
     */
    private void dismissTimeRangeDialog() {
        if (timeRangeDialog != null) {
            timeRangeDialog.dismiss();
            timeRangeDialog = null;
        }
    }

    /**
     * The range is captured for the confirm click; confirming closes the dialog first, then asks
     * the presenter to delete that range by id.
     */
    private void showDeleteConfirmDialog(final MessageSettings.TimeRange timeRange) {
        deleteDialog = new DeleteConfirmDialog(this);
        deleteDialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDeleteDialog();
            }
        });
        deleteDialog.setConfrimOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDeleteDialog();
                presenter.deleteTimeRange(timeRange.getId());
            }
        });
        deleteDialog.show();
    }

    private void dismissDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    /**
     * Redraws from settings: each switch and its section follow the two flags, and the list and
     * add button follow the time ranges. Nothing happens before the first load.
     */
    private void refreshUi() {
        if (settings == null) return;

        settingsBinding.receiveMsgSwitch.setChecked(settings.isReceiveMsg());
        if (settings.isReceiveMsg()) {
            settingsBinding.receiveMsgLayout.setVisibility(View.VISIBLE);
        } else {
            settingsBinding.receiveMsgLayout.setVisibility(View.GONE);
        }

        settingsBinding.noDisturbSwitch.setChecked(settings.isNoMsgEnabled());
        if (settings.isNoMsgEnabled()) {
            settingsBinding.noDisturbLayout.setVisibility(View.VISIBLE);
        } else {
            settingsBinding.noDisturbLayout.setVisibility(View.GONE);
        }

        List<MessageSettings.TimeRange> list = settings.getTimeRanges();
        // A null list counts as 0 ranges, so the add button stays visible.
        int size = list != null ? list.size() : 0;
        if (size > 0) {
            // The first range is marked undeletable before the list reaches the adapter, so its
            // first bind already hides that delete button.
            list.get(0).setCanDelete(false);
        }
        noDisturbAdapter.setNewData(list);

        // at most three time ranges can be added
        if (size < 3) {
            settingsBinding.addTimeRangeButton.setVisibility(View.VISIBLE);
        } else {
            settingsBinding.addTimeRangeButton.setVisibility(View.GONE);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        // Results arriving after the screen is destroyed are dropped before any view is touched.
        if (isDestroy()) {
            return;
        }

        super.onEventBusCome(eventMessage);
        if (eventMessage == null) {
            return;
        }
        switch (eventMessage.getCode()) {
            // This branch replaces settings with the full response and redraws. A failed result or
            // missing data goes to ErrorHandler with the fallback text.
            case 28672:
                closeProgress();
                HttpResult<MessageSettings> httpResult = eventMessage.getData() != null ? (HttpResult<MessageSettings>) eventMessage.getData() : null;
                if (httpResult != null && httpResult.isSuccess() && httpResult.data != null) {
                    settings = httpResult.data;
                    refreshUi();
                } else {
                    ErrorHandler.handleError(this, httpResult, "获取消息设置数据出错");
                }
                break;
            case 28688:
                closeProgress();
                // This branch reuses httpResult but copies only the two flags into the existing
                // settings, keeping its time ranges, then redraws.
                httpResult = eventMessage.getData() != null ? (HttpResult<MessageSettings>) eventMessage.getData() : null;
                if (httpResult != null && httpResult.isSuccess() && httpResult.data != null) {
                    MessageSettings updatedSettings = httpResult.data;
                    settings.setReceiveMsg(updatedSettings.isReceiveMsg());
                    settings.setNoMsgEnabled(updatedSettings.isNoMsgEnabled());
                    refreshUi();
                    if (settings.isNoMsgEnabled() && !settings.hasTimeRange()) {
                        // When no-disturb is on but no range exists, a default 23:00 to 06:00
                        // range is saved as new with id -1, through the same presenter call the
                        // dialog uses.
                        presenter.saveTimeRange(-1L, "23:00", "06:00");
                    }
                } else {
                    ErrorHandler.handleError(this, httpResult, "设置失败，请稍后再试");
                }
                break;
            case 28704:
                closeProgress();
                httpResult = eventMessage.getData() != null ? (HttpResult<MessageSettings>) eventMessage.getData() : null;
                // Only isSuccess is checked and no data is read; the whole settings are fetched
                // again so the list shows the server's copy.
                if (httpResult != null && httpResult.isSuccess()) {
                    ToastUtils.showShort("设置成功");
                    presenter.loadSettings();  // 重新获取
                } else {
                    ErrorHandler.handleError(this, httpResult, "设置失败，请稍后再试");
                }
                break;
            case 28720:
                closeProgress();
                httpResult = eventMessage.getData() != null ? (HttpResult<MessageSettings>) eventMessage.getData() : null;
                // As with saving, a successful delete reloads everything rather than removing the
                // row locally.
                if (httpResult != null && httpResult.isSuccess()) {
                    ToastUtils.showShort("删除成功");
                    presenter.loadSettings();  // 重新获取
                } else {
                    ErrorHandler.handleError(this, httpResult, "删除失败，请稍后再试");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are closed here so none stays attached to the destroyed activity's window.
        dismissTimeRangeDialog();
        dismissDeleteDialog();
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }
}
