/*
 * Shows an update screen: the update button asks CheckUpdateController to check for a new version,
 * and the cancel button closes the screen. initViews first wires both buttons. It then creates the
 * controller and runs one check at once, passing the uuid inherited from BaseActivity.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.controller.CheckUpdateController;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

public class SoftwareUpdateActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.hintTv)
    TextView hintTv;
    @BindView(R.id.updateBtn)
    Button updateBtn;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    /**
     * Assigned in setImmersiveFlags; the update button reads it on each click.
     */
    public CheckUpdateController controller;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_software_update;

    }

    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();

    }

    private void initLayout() {
        setupToolbar(toolbar, toolbarTitle, "检查更新");
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.checkUpdate(uuid, 1);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Creates the controller and runs the first check, so a check starts as soon as the screen
     * opens.
     */
    private void setImmersiveFlags() {

        controller = new CheckUpdateController();
        //默认用户进去是能够看到最新的版本
        controller.checkUpdate(uuid, 1);

    }
}
