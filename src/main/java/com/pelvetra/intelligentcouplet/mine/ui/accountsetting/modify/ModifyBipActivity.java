/*
 * Screen for editing the user's job number. The field is prefilled from MyApplication, and the
 * toolbar's confirm item validates the input and submits it through
 * AccountPresenter.modifyPersonal. The outcome comes back as an EventBus message on the main
 * thread. The jobNum field carries the submitted value from submit to reply; on success the reply
 * copies it into MyApplication, posts REFRESH_INTEGRAL and closes the screen.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ModifyPersonalReq;
import com.pelvetra.intelligentcouplet.mine.presenter.AccountPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:设置Bip页面
 */

public class ModifyBipActivity extends BaseActivity {
    @BindView(R.id.UsernameET)
    EditText UsernameET;
    private AccountPresenter presenter;

    @Override
    protected void initViews() {
        setGeneralTitle("设置工号");
        presenter = new AccountPresenter(context);
        UsernameET.setText(MyApplication.getInstance().getJobNum());
    }

    /**
     * Set by initLayout just before the request goes out and read again when the success reply
     * arrives, so it holds the last submitted value.
     */
    private String jobNum = "";

    /**
     * Runs on confirm. The input is trimmed first, so a value of only spaces counts as empty and
     * is rejected with a toast. With no loginInfo it stops silently, before any progress dialog is
     * shown.
     */
    private void initLayout() {
        jobNum = UsernameET.getText().toString();
        if (jobNum != null) {
            jobNum = jobNum.trim();
        }
        if (jobNum == null || TextUtils.isEmpty(jobNum)) {
            ToastUtils2.showToast(context, "员工工号不可为空", 1000);
            return;
        }
        if (MyApplication.getInstance().loginInfo == null)
            return;
        ModifyPersonalReq req = new ModifyPersonalReq();
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        // Request type 5 carries the job number as content; the gender screen sends the same
        // request with type 1.
        req.setType(5);
        req.setContent(jobNum);
        showProgress("提交中...");
        presenter.modifyPersonal(req);
    }

    /**
     * Handles only code 0x1034 and, unlike the gender screen, does not call super.onEventBusCome
     * first. A null payload shows the generic failure text, while a non-success result shows the
     * text ErrorMessageUtil derives from it.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        if (message == null)
            return;
        if (message.getCode() == 0x1034) {
            closeProgress();
            if (message.getData() != null) {
                HttpResult result = (HttpResult) message.getData();
                if (result != null && result.isSuccess()) {
                    ToastUtils2.showToast(this, getResources().getString(R.string.modify_success), 1000);
                    MyApplication.getInstance().setJobNum(jobNum);
                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.REFRESH_INTEGRAL, result));
                    finish();
                } else {
                    ToastUtils2.showToast(this, ErrorMessageUtil.getErrorMessage(result), 1000);
                }
            } else {
                ToastUtils2.showToast(this, getResources().getString(R.string.modify_fail), 1000);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, paramMenu);
        // Retitles the shared toolbar menu's right item so it reads as the confirm action.
        paramMenu.findItem(R.id.actionRightTv).setTitle("确认");
        return super.onCreateOptionsMenu(paramMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        if (paramMenuItem.getItemId() == R.id.actionRightTv) {
            initLayout();
        }
        // Returns true for every item, so no selection is passed on to the superclass handler.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_bip;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
