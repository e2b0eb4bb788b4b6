/*
 * Runs the second old-user binding screen. OldAccountActivity opens it with bip number and login
 * mode extras, and it offers two options that are never both selected. The first option shows
 * progress and asks the presenter to create an account for the bip number. The second forwards the
 * same extras to BindAccountActivity. onEventBusCome handles code 8277 by closing that progress
 * and then calls either jumpVcByStatus or showErrorTip. The presenter lives from initViews to
 * onDestroy.
 */
package com.pelvetra.intelligentcouplet.main.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.presenter.account.BindAccountPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.ui.account.BindAccountActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

/**
 * Description:老用户绑定
 */

public class OldAccountActivity2 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.noaccoutId)
    View noAccoutView;
    @BindView(R.id.haveaccoutId)
    View haveAccoutView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * oneselfChecked tracks the no-account option and notOneSelfChecked the have-account option;
     * after any tap at most one is true.
     */
    boolean oneselfChecked = false;
    boolean notOneSelfChecked = false;

    private BindAccountPresenter presenter;

    String bipNum;
    /**
     * Both stay unset (null and 0) when the intent carries no extras.
     */
    private int loginMode;

    @Override
    protected void initViews() {
        initLayout();

        if (getIntent() != null && getIntent().getExtras() != null) {
            bipNum = getIntent().getExtras().getString("bipNum");
            loginMode = getIntent().getExtras().getInt("loginMode");
        }

        presenter = new BindAccountPresenter(this);
    }

    private void initLayout() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setImmersiveBarHeight(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        noAccoutView.setOnClickListener(this);

        haveAccoutView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Account creation starts on every tap of this option, including a tap that turns it off;
        // example: two taps send two createAccount calls.
        if (id == R.id.noaccoutId) {
            oneselfChecked = !oneselfChecked;
            noAccoutView.setSelected(oneselfChecked);
            noAccoutView.setBackgroundResource(oneselfChecked ? R.drawable.bg_old_account_select_r16 : R.drawable.bg_old_account_r16);

            notOneSelfChecked = false;
            haveAccoutView.setSelected(false);
            // The flag was just cleared, so this always selects the unselected background.
            haveAccoutView.setBackgroundResource(!notOneSelfChecked ? R.drawable.bg_old_account_r16 : R.drawable.bg_old_account_select_r16);

            showLoadProgress();
            presenter.createAccount(bipNum);
        } else if (id == R.id.haveaccoutId) {

            notOneSelfChecked = !notOneSelfChecked;
            haveAccoutView.setSelected(notOneSelfChecked);
            haveAccoutView.setBackgroundResource(notOneSelfChecked ? R.drawable.bg_old_account_select_r16 : R.drawable.bg_old_account_r16);

            oneselfChecked = false;
            noAccoutView.setSelected(false);
            noAccoutView.setBackgroundResource(!oneselfChecked ? R.drawable.bg_old_account_r16 : R.drawable.bg_old_account_select_r16);

            // Passes on the same bipNum and loginMode keys this screen received.
            HashMap<String, Object> map = new HashMap<>();
            map.put("bipNum", bipNum);
            map.put("loginMode",loginMode);
            ActivityNavigator.navigate(context, BindAccountActivity.class, map);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_account2;
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);

        if (eventMessage == null) return;
        switch (eventMessage.getCode()) {
            case 8277:
                closeProgress();

                if (eventMessage.getData() != null) {

                    HttpResult httpResult = (HttpResult) eventMessage.getData();
                    // Any non-empty status, including "1", goes to jumpVcByStatus; only a null or
                    // empty status shows the message as an error tip, which differs from
                    // OldAccountActivity's handling of "1".
                    if (!TextUtils.isEmpty(httpResult.status)) {
                        jumpVcByStatus(httpResult,loginMode);
                    } else {
                        showErrorTip(httpResult.msg);
                    }

                } else {
                    // A message with no data shows a fixed error tip.
                    showErrorTip("创建失败，请联系管理员");
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter from initViews, which must have run first.
        presenter.detach();
    }
}
