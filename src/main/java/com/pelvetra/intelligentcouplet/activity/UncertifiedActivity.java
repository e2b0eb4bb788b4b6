package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;

import java.util.HashMap;

/**
 * Shows the verification result. The back button opens UserAuthenticationActivity and forwards the
 * phone number it received.
 */
public class UncertifiedActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.backButton)
    Button backButton;

    private String phone = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_uncertified;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initViewAndData() {
        initView();
    }

    private void initView() {

        if (getIntent() != null) {
            // The launching intent is expected to carry a "phone" extra. The value is forwarded
            // unchanged.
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
                // The phone number is passed under the same "phone" key, so the next screen reads
                // it the same way.
                HashMap extra = new HashMap<>();
                extra.put("phone", phone);
                ActivityUtil.skipAnotherActivity(UncertifiedActivity.this, UserAuthenticationActivity.class, extra);
            }
        });
    }

}
