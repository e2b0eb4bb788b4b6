/*
 * Shows the message center as one MessageFragment: getLayoutId supplies activity_message_center,
 * and initViews adds the fragment into its fragment_container.
 */
package com.pelvetra.intelligentcouplet.message.ui;

import androidx.fragment.app.FragmentTransaction;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

public class MessageCenterActivity extends BaseActivity {

    private MessageFragment messageFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initViews() {
        messageFragment = new MessageFragment();
        // The transaction goes through commit(), so the fragment attaches asynchronously on a
        // later main-thread pass, not before initViews returns.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, messageFragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return false;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

}
