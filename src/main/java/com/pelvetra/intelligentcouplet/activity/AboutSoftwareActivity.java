/*
 * Shows the about screen. getLayout names the layout for BaseActivity, and initViewAndData first
 * sets up the toolbar and the download icon, then writes the app's version name into
 * versionCodeTv.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.util.Utils;

/**
 * 关于软件界面
 */
public class AboutSoftwareActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_showDownload)
    ImageView ivShowDownload;
    @Bind(R.id.versionCodeTv)
    TextView versionCodeTv;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_software;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning false asks BaseActivity not to register this screen for EventBus events, since
        // it handles none.
        return false;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }

    private void initView(){
        // This call has to come before getSupportActionBar so that it returns this toolbar; the
        // empty title leaves toolbar_title as the only visible heading.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("关于软件");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivShowDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出下载小窗口
                View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.show_download_pop, null);
                BasePopupWindow popupWindow = new BasePopupWindow(AboutSoftwareActivity.this);
                popupWindow.setContentView(contentView);
                // Making the popup focusable lets it take key focus, so the back key dismisses it;
                // it is centered in the window that holds ivShowDownload.
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(ivShowDownload, Gravity.CENTER, 0, 0);
            }
        });
    }

    private void initData(){
        String vName = Utils.getVersionName(getApplicationContext());
        // For a version name of 1.2 this shows "Android 版本v1.2".
        versionCodeTv.setText("Android 版本v" + vName);
    }
}
