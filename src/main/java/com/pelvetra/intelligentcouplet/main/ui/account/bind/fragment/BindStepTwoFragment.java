package com.pelvetra.intelligentcouplet.main.ui.account.bind.fragment;

import android.view.View;

import com.pelvetra.intelligentcouplet.main.ui.account.bind.BindStaffActivity;

/**
 * Step 2: no staff record for this ID card; nothing to bind.
 */
public class BindStepTwoFragment extends BindStepFragment {

    public static BindStepTwoFragment newInstance() {
        return new BindStepTwoFragment();
    }

    @Override
    protected void initStep(BindStaffActivity activity) {
        messageView.setText("未找到该身份证号对应的员工信息，请确认后重新输入或联系管理员");
        bindButton.setVisibility(View.GONE);
    }
}
