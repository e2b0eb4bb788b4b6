/*
 * Shows a certification-result screen whose toolbar arrow closes it and whose button opens
 * `UserAuthenticationActivity`. The button passes along the phone number read from the launching
 * intent. `initViews` delegates to `initView`, which reads the extra, sets up the toolbar title
 * and installs both click listeners.
 */
package com.pelvetra.intelligentcouplet.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.UserAuthenticationActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtil;

import java.util.HashMap;

public class UncertifiedActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.backButton)
    Button backButton;

    /**
     * Stays null unless the intent's extras hold a `phone` entry, and is then forwarded as-is.
     */
    private String phone = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uncertified;
    }

    @Override
    protected boolean isRegisterEventBus2() {
        return false;
    }

    @Override
    protected void initViews() {
        initView();
    }

    private void initView() {

        if (getIntent() != null) {
            // Requires the intent to carry an extras bundle, since `getExtras()` is dereferenced
            // directly.
            phone = getIntent().getExtras().getString("phone");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("认证结果");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw map is filled under the key `phone`. The value may be null when the
                // extra was absent.
                HashMap extra = new HashMap<>();
                extra.put("phone", phone);
                ActivityUtil.startActivityWithMap(UncertifiedActivity.this, UserAuthenticationActivity.class, extra);
            }
        });
    }

}
