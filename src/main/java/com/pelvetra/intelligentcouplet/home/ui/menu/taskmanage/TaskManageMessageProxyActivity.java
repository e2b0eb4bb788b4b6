/*
 * Screen with no content of its own that forwards the "h5URL" extra from its own intent to
 * ComplexWebActivity and then finishes. If the extra is missing, null is forwarded unchanged.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.taskmanage;

import android.content.Intent;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.complex.ComplexWebActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

public class TaskManageMessageProxyActivity extends BaseActivity {

    private String url;

    @Override
    protected void initViews() {
        url = getIntent().getStringExtra("h5URL");
        Intent intent = new Intent(context, ComplexWebActivity.class);
        intent.putExtra("h5URL", url);
        // The launch is made as a new task through the context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_proxy_layout;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }
}
