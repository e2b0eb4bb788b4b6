/*
 * Lets the logged-in user set their name. Tapping the toolbar's confirm item reads UsernameET,
 * rejects empty input and sends a ModifyPersonalReq of type 0 through AccountPresenter. The result
 * comes back asynchronously as a MODIFY_USER_INFO event on the main thread. There the progress
 * dialog is closed, the cached personal details take the submitted username, and a refresh event
 * is broadcast before the screen finishes. The username field carries the value between those two
 * steps.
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
 * 设置姓名
 */
public class ModifyNameActivity extends BaseActivity {

    @BindView(R.id.UsernameET)
    EditText UsernameET;

    private AccountPresenter presenter;

    /**
     * Holds the text read at the last confirm; the event handler copies it into the cache, so it
     * matches the submission that produced the reply.
     */
    private String username = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {
        setGeneralTitle("设置姓名");
        presenter = new AccountPresenter(context);
    }


    //确定修改
    private void initLayout() {

        username = UsernameET.getText().toString();
        // Only emptiness is checked and the text is not trimmed, so a name made only of spaces,
        // such as " ", passes and is sent.
        if (username == null || TextUtils.isEmpty(username)) {
            ToastUtils2.show(context, "姓名不可为空", 1000);
            return;
        }

        // When no session exists the method returns silently, with no toast and no progress
        // dialog.
        if (MyApplication.getInstance().loginInfo == null) {
            return;
        }

        ModifyPersonalReq req = new ModifyPersonalReq();
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setType(0); //0：用户姓名
        req.setContent(username);
        // The dialog opens just before the request and is closed by the reply event.
        showProgress("提交中...");
        presenter.modifyPersonalInfo(req);


    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // The base-class onEventBusCome is not called here, so only the handling below runs.
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.MODIFY_USER_INFO:
                closeProgress();
                if (event.getData() != null) {
                    // Assumes the MODIFY_USER_INFO payload is an HttpResult; any other type would
                    // throw ClassCastException.
                    HttpResult result = (HttpResult) event.getData();
                    if (result != null && result.isSuccess()) {
                        ToastUtils2.show(this, getResources().getString(R.string.modify_success), 1000);
                        //更新本地
                        MyApplication.getInstance().personalDetails.setUsername(username);
                        //通知更新UI
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.REFRESH_INTEGRAL,result));
                        // The screen closes only on success; on failure it stays open so the user
                        // can edit the name and retry.
                        finish();
                    } else {
                        ToastUtils2.show(this, ErrorMessageUtil.getMessage(result), 1000);
                    }
                } else {
                    ToastUtils2.show(this, getResources().getString(R.string.modify_fail), 1000);
                }

                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.actionRightTv);
        // The shared toolbar menu's right-hand item becomes the confirm button for this screen.
        menuItem.setTitle("确认");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.actionRightTv:
                initLayout();
                break;
        }

        // Every selection is consumed here, including items other than confirm.
        return true;
    }

}
