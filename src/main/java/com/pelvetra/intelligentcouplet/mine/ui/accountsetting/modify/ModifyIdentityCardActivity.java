/*
 * Lets the logged-in user replace the ID card number on their profile. The toolbar's confirm item
 * runs validation, then sends a ModifyPersonalReq of type 2 through AccountPresenter. The reply
 * arrives later as a MODIFY_USER_INFO event on the main thread. The entered number is kept in
 * cardNo between submission and reply, so that on success the cached personal details receive
 * exactly the value that was sent. The progress dialog opened before the request is closed when
 * the reply arrives, whatever the outcome.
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
import com.pelvetra.intelligentcouplet.module_common.util.PhoneNumberUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改身份证
 */
public class ModifyIdentityCardActivity extends BaseActivity {

    /**
     * Filled by ModifyIdentityCardActivity_ViewBinding when the layout is bound, and set back to
     * null by its unbind.
     */
    @BindView(R.id.identityCardET)
    EditText identityCardET;
    private AccountPresenter presenter;

    /**
     * Written on every confirm attempt and read by the event handler, so it must hold the
     * submitted value before the request goes out.
     */
    private String cardNo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_identity_card;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }


    @Override
    protected void initViews() {
        setGeneralTitle("修改身份证");
        // One presenter per activity; every submission reuses it.
        presenter = new AccountPresenter(context);
    }


    //修改
    private void initLayout() {
        // 身份证
        cardNo = identityCardET.getText().toString();
        // Empty input stops here with a toast, and no request is sent.
        if (cardNo == null || TextUtils.isEmpty(cardNo)) {
            ToastUtils2.show(context, "身份证不可为空", 1000);
            return;
        }
        // Any value PhoneNumberUtil.isValidIdCard rejects is stopped before reaching the network.
        if (!PhoneNumberUtil.isValidIdCard(cardNo)) {
            ToastUtils2.show(context, "请输入正确的身份证", 1000);
            return;
        }

        // Without login info there is no user id or token, so the tap does nothing: no toast and
        // no progress dialog.
        if (MyApplication.getInstance().loginInfo == null) {
            return;
        }
        ModifyPersonalReq req = new ModifyPersonalReq();
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setType(2); //2：证件号码
        req.setContent(cardNo);
        // Shown only after every check has passed, so none of the early returns above leaves a
        // dialog open.
        showProgress("提交中...");
        presenter.modifyPersonalInfo(req);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // The base class sees every event first; only then does this screen handle its own code.
        super.onEventBusCome(event);
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.MODIFY_USER_INFO:
                closeProgress();
                if (event.getData() != null) {
                    HttpResult result = (HttpResult) event.getData();
                    // On success the local cache takes cardNo, a REFRESH_INTEGRAL event carrying
                    // the result is broadcast, and the screen closes.
                    if (result != null && result.isSuccess()) {
                        ToastUtils2.show(this, getResources().getString(R.string.modify_success), 1000);
                        //更新本地
                        MyApplication.getInstance().personalDetails.setCardNo(cardNo);
                        //通知更新UI
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.REFRESH_INTEGRAL, result));
                        finish();
                    } else {
                        // A failed reply keeps the screen open and shows the message
                        // ErrorMessageUtil derives from the result.
                        ToastUtils2.show(this, ErrorMessageUtil.getMessage(result), 1000);
                    }
                } else {
                    // A missing payload is reported as a generic failure.
                    ToastUtils2.show(this, getResources().getString(R.string.modify_fail), 1000);
                }

                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.actionRightTv);
        // Relabels the right-hand item of the shared toolbar menu as the confirm action.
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

        // Returns true for every item, so no selection is handed on to the superclass.
        return true;
    }

}
