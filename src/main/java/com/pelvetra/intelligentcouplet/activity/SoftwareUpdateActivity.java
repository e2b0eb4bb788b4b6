/*
 * Version-check screen. Opening it builds a CheckUpdateController and calls checkVersion(1) right
 * away. The update button repeats that call, and the cancel button closes the screen.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.controller.CheckUpdateController;

public class SoftwareUpdateActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.hintTv)
    TextView hintTv;
    @Bind(R.id.updateBtn)
    Button updateBtn;
    @Bind(R.id.cancelBtn)
    Button cancelBtn;

    public CheckUpdateController controller;

    @Override
    protected int getLayout() {
        return R.layout.activity_software_update;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "检查更新");
        // The listener reads controller only when clicked, so it works even though initVar assigns
        // controller after initView has run.
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.checkVersion(1);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initVar() {
        controller = new CheckUpdateController();
        // The check starts as soon as the screen is set up, without waiting for the update button.
        controller.checkVersion(1);
    }
}
