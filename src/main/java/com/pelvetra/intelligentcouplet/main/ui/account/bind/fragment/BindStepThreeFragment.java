package com.pelvetra.intelligentcouplet.main.ui.account.bind.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelvetra.intelligentcouplet.main.ui.account.bind.BindStaffActivity;

/**
 * Step 3: the staff record carries another phone than the account's; binding moves it to the
 * account's phone.
 */
public class BindStepThreeFragment extends BindStepFragment {

    public static BindStepThreeFragment newInstance(String mobilePhone, String telephone) {
        BindStepThreeFragment fragment = new BindStepThreeFragment();
        Bundle args = new Bundle();
        args.putString("mobilePhone", mobilePhone);
        args.putString("telephone", telephone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initStep(BindStaffActivity activity) {
        String mobilePhone = getArguments().getString("mobilePhone");
        String telephone = getArguments().getString("telephone");
        messageView.setText("该员工登记的手机号为 " + mobilePhone + "，与当前账号 " + telephone
                + " 不一致。\n确认绑定后，员工手机号将更新为当前账号。");
        bindButton.setVisibility(View.VISIBLE);
    }
}
