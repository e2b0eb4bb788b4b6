/*
 * Account cancellation screen. Cancel closes it; Confirm shows a warning dialog whose continue
 * button shows progress and calls presenter.logOff with the current login id, while its cancel
 * button also closes the screen. The reply arrives as event 4208 or 8278; both close the progress
 * and, on success, show a toast and call loginOutResult. The three views are injected by
 * ButterKnife, so they are package-visible fields.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.mine.presenter.MinePresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.NewTipsDialog;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

/**
 * Description:注销账号
 */
public class LogOffActivity extends BaseActivity {
    private MinePresenter presenter;
    /**
     * Not private because LogOffActivity_ViewBinding, in the same package, assigns these fields
     * directly.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.btn_confirm)
    View btnConfirm;
    @BindView(R.id.btn_cancel)
    View btnCancel;
    private final String callbackCode = "CALLBACK_CODE";

    @Override
    protected void initViews() {
        setGeneralTitle("注销账号");
        presenter = new MinePresenter(this);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注销提醒
                NewTipsDialog.showCustom(LogOffActivity.this, "注销账号",
                        "您的账号将被彻底销户，无法登录（若有开通大管家等品质应用，其账号将同步注销）",
                        "继续注销", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //注销账号
                                showLoadProgress();
                                // The id is read from MyApplication's loginInfo when the user
                                // confirms.
                                presenter.logOff(MyApplication.getInstance().loginInfo.getId(), 0);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog's cancel button closes this whole screen, not only
                                // the dialog.
                                finish();
                            }
                        }
                );
            }
        });
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            // Success is judged by isSuccess(); null data only closes the progress.
            case 4208://注销
                closeProgress();
                if (event.getData() != null) {
                    HttpResult result = (HttpResult) event.getData();
                    if (result.isSuccess()) {
                        ToastUtils2.show("注销成功");
                        loginOutResult();
                    } else {
                        ToastUtils2.show(result.msg);
                    }
                }
                break;
            case 8278:
                closeProgress();
                if (event.getData() != null) {
                    HttpResult result = (HttpResult) event.getData();
                    // Success here is judged only by result.code equal to "1"; TextUtils.equals
                    // treats a null code as unequal, so it shows the message instead.
                    if (TextUtils.equals(result.code, "1")) {
                        ToastUtils2.show("注销成功");
                        loginOutResult();
                    } else {
                        ToastUtils2.show(result.msg);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_off;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

}
