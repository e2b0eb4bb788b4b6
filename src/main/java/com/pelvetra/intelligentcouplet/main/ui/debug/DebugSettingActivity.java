/*
 * Debug settings screen: two checkboxes show and store WebView flags in preferences through
 * SpUtils, a text field plus button opens any typed URL in WebViewActivity, and onClick dispatches
 * other buttons by id to the environment picker or to a fixed web page. The four view fields are
 * filled by DebugSettingActivity_ViewBinding before initViews reads them. onClick is not
 * registered in this class; it accepts any View and acts only on the two ids it knows.
 */
package com.pelvetra.intelligentcouplet.main.ui.debug;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

public class DebugSettingActivity extends BaseActivity {

    @BindView(R.id.openWebViewDebug)
    CheckBox openWebViewDebug;

    @BindView(R.id.openWebViewCache)
    CheckBox openWebViewCache;

    @BindView(R.id.edit_h5)
    EditText editTextH5;

    @BindView(R.id.btn_h5)
    Button btnH5;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DebugSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_setting;
    }

    @Override
    protected void initViews() {
        // The stored value is read as an Object and cast, so the preference must hold a Boolean;
        // when it is absent the default applies, false for debug here and true for cache below.
        boolean debug = (Boolean) SpUtils.get(MyApplication.getContext(), "OPEN_WEBVIEW_DEBUG", false);
        openWebViewDebug.setChecked(debug);
        // The listener is attached after setChecked, so restoring the saved state does not write
        // it back.
        openWebViewDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.put(MyApplication.getContext(), "OPEN_WEBVIEW_DEBUG", isChecked);
            }
        });

        boolean cacheSetting = (Boolean) SpUtils.get(MyApplication.getContext(), "OPEN_WEBVIEW_CACHE", true);
        openWebViewCache.setChecked(cacheSetting);
        openWebViewCache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.put(MyApplication.getContext(), "OPEN_WEBVIEW_CACHE", isChecked);
            }
        });

        btnH5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed, with no trimming or check, so an empty field opens
                // an empty URL.
                String h5Url = editTextH5.getText().toString();
                WebViewActivity.startWeb(DebugSettingActivity.this, h5Url);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_scene:
                SceneModifyActivity.start(this);
                break;
            case R.id.btn_x5:
                WebViewActivity.startWeb(this, "https://liulanmi.com/labs/core.html", "X5WebView内核版本");

                break;
        }
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    protected boolean shouldShowDebugPanel() {
        return false;
    }
}
