/*
 * Gender picker. Tapping male or female stores the choice in sex and submits it at once through
 * AccountPresenter.modifyPersonal, while cancel just closes the screen. The reply arrives as an
 * EventBus message on the main thread. On success the stored sex is copied into MyApplication's
 * personalDetails, REFRESH_INTEGRAL is posted and the screen closes with a slide-down exit.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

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
 * Description:设置性别页面
 */
public class ModifyGenderActivity extends BaseActivity {
    @BindView(R.id.maleBtn)
    Button maleBtn;
    @BindView(R.id.femaleBtn)
    Button femaleBtn;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    /**
     * Set by the button handler right before submission and read again when the success reply
     * arrives.
     */
    private String sex;

    private AccountPresenter presenter;

    @Override
    protected void initViews() {
        presenter = new AccountPresenter(context);
    }

    /**
     * Each choice button both records the value and submits, so there is no separate confirm step.
     */
    @OnClick({R.id.maleBtn, R.id.femaleBtn, R.id.cancelBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.maleBtn:
                //选择男
                sex = "男";
                initLayout();
                break;
            case R.id.femaleBtn:
                //选择女
                sex = "女";
                initLayout();
                break;
            case R.id.cancelBtn:
                finish();
                break;
        }
    }

    /**
     * The emptiness check fires only if this runs before a button has set sex, since both buttons
     * set a non-empty value first. With no loginInfo it returns silently, before showing progress.
     */
    private void initLayout() {
        if (sex == null || TextUtils.isEmpty(sex)) {
            ToastUtils2.showToast(context, "性别不可为空", 1000);
            return;
        }
        ModifyPersonalReq req = new ModifyPersonalReq();
        if (MyApplication.getInstance().loginInfo == null)
            return;
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        // Type 1 carries the gender as content; the job-number screen uses type 5 for the same
        // request.
        req.setType(1);
        req.setContent(sex);
        showProgress("提交中...");
        presenter.modifyPersonal(req);
    }

    /**
     * Lets the base class see every message first, then handles only code 0x1034, the same code
     * the job-number screen waits for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        if (message == null)
            return;
        if (message.getCode() == 0x1034) {
            closeProgress();
            if (message.getData() != null) {
                HttpResult result = (HttpResult) message.getData();
                if (result != null && result.isSuccess()) {
                    showShortToast(getResources().getString(R.string.modify_success));
                    MyApplication.getInstance().personalDetails.setSex(sex);
                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.REFRESH_INTEGRAL, result));
                    finish();
                } else {
                    showShortToast(ErrorMessageUtil.getErrorMessage(result));
                }
            } else {
                showShortToast(getResources().getString(R.string.modify_fail));
            }
        }
    }

    /**
     * Applies the exit animation to every close, whether it comes from cancel or from a successful
     * save.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_gender;
    }
}
