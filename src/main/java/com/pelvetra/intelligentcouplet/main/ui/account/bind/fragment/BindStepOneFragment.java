package com.pelvetra.intelligentcouplet.main.ui.account.bind.fragment;

import android.view.View;

import com.pelvetra.intelligentcouplet.main.ui.account.bind.BindStaffActivity;

/**
 * Step 1: the staff record of this ID card carries the account's phone; the account can be bound.
 */
public class BindStepOneFragment extends BindStepFragment {

    public static BindStepOneFragment newInstance() {
        return new BindStepOneFragment();
    }

    @Override
    protected void initStep(BindStaffActivity activity) {
        String name = activity.infoBean != null && activity.infoBean.getUserName() != null ? activity.infoBean.getUserName() : "";
        messageView.setText("已找到员工信息：" + name + "\n确认将当前账号绑定到该员工？");
        bindButton.setVisibility(View.VISIBLE);
    }
}
