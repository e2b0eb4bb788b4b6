/*
 * Runs an old-user binding screen with two options that are never both selected, plus a toolbar
 * back button. It reads the bip number, phone and login mode from the intent extras. Choosing the
 * first option builds a bind request from those extras and passes it to the presenter. Choosing
 * the second sends the bip number and login mode on to OldAccountActivity2. onEventBusCome handles
 * code 8265 by closing the progress indicator, then either hands the HttpResult to jumpVcByStatus
 * or shows a toast. The presenter is created in initViews and detached in onDestroy.
 */
package com.pelvetra.intelligentcouplet.main.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.presenter.account.BindAccountPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.BindOldAccountReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

/**
 * Description:老用户绑定
 */

public class OldAccountActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.oneselfViewId)
    View oneselfView;
    @BindView(R.id.notOneSelfViewId)
    View notOneSelfView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Selection state of the two options; onClick keeps at most one of them true, and both may be
     * false.
     */
    boolean oneselfChecked = false;
    boolean notOneSelfChecked = false;

    @BindView(R.id.bindPhoneTV)
    TextView bindPhoneTV;

    private BindAccountPresenter presenter;

    /**
     * Filled from the intent extras in initViews; they stay null when there are no extras.
     */
    String bipNum;
    String phone;
    private int loginMode;

    @Override
    protected void initViews() {
        initLayout();

        if (getIntent() != null && getIntent().getExtras() != null) {
            bipNum = getIntent().getExtras().getString("bipNum");
            phone = getIntent().getExtras().getString("phone");
            // getInt yields 0 when the key is absent, so a missing login mode reaches the
            // presenter and the next screen as 0.
            loginMode = getIntent().getExtras().getInt("loginMode");
        }

        presenter = new BindAccountPresenter(this);

        // The label text comes only from the phone extra, not from the queryByBipNum call made
        // between hiding and showing it.
        bindPhoneTV.setVisibility(View.GONE);
        presenter.queryByBipNum(bipNum);
        bindPhoneTV.setText("可绑定手机号：" + phone);
        bindPhoneTV.setVisibility(View.VISIBLE);
    }

    private void initLayout() {
        setSupportActionBar(toolbar);
        // This works only because setSupportActionBar on the line above installed the toolbar; the
        // title is set to empty text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setImmersiveBarHeight(toolbar);
        // Up navigation only finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        oneselfView.setOnClickListener(this);

        notOneSelfView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // A tap flips the tapped option and always clears the other. The oneself action runs only
        // when the tap turned the option on; the other action runs even when it turned it off.
        if (id == R.id.oneselfViewId) {

            oneselfChecked = !oneselfChecked;
            oneselfView.setSelected(oneselfChecked);
            oneselfView.setBackgroundResource(oneselfChecked ? R.drawable.bg_old_account_select_r16 : R.drawable.bg_old_account_r16);

            notOneSelfChecked = false;
            notOneSelfView.setSelected(false);
            // notOneSelfChecked was just set to false, so this always picks the unselected
            // background.
            notOneSelfView.setBackgroundResource(!notOneSelfChecked ? R.drawable.bg_old_account_r16 : R.drawable.bg_old_account_select_r16);

            // Example: a first tap turns the option on and sends the bind request; a second tap
            // turns it off and sends nothing.
            if (oneselfChecked) {
                showLoadProgress();
                setImmersiveFlags();
            }
        } else if (id == R.id.notOneSelfViewId) {

            notOneSelfChecked = !notOneSelfChecked;
            notOneSelfView.setSelected(notOneSelfChecked);
            notOneSelfView.setBackgroundResource(notOneSelfChecked ? R.drawable.bg_old_account_select_r16 : R.drawable.bg_old_account_r16);

            oneselfChecked = false;
            oneselfView.setSelected(false);
            oneselfView.setBackgroundResource(!oneselfChecked ? R.drawable.bg_old_account_r16 : R.drawable.bg_old_account_select_r16);

            // Runs on every tap of this option, forwarding the same bipNum and loginMode keys this
            // activity read from its own extras.
            HashMap<String, Object> map = new HashMap<>();
            map.put("bipNum", bipNum);
            map.put("loginMode",loginMode);
            ActivityNavigator.navigate(context, OldAccountActivity2.class, map);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_account;
    }

    /**
     * Builds the bind request from the phone and bip number extras with type 5, shows progress,
     * and hands it to the presenter; onEventBusCome closes that progress on code 8265.
     */
    private void setImmersiveFlags() {
        BindOldAccountReq req = new BindOldAccountReq();
        req.setTelephone(phone);
        req.setBipNum(bipNum);
        req.setType(5);
        showLoadProgress();
        presenter.bindOldAccount(req);
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);

        // Null messages are dropped before getCode is called; codes other than 8265 pass through
        // the switch untouched.
        if (eventMessage == null) return;
        switch (eventMessage.getCode()) {
            case 8265:
                closeProgress();

                if (eventMessage.getData() != null) {
                    HttpResult httpResult = (HttpResult) eventMessage.getData();
                    // Any status other than "1" goes with loginMode to jumpVcByStatus; status "1"
                    // only shows the server message as a toast.
                    if (!httpResult.status.equals("1")) {
                        jumpVcByStatus(httpResult,loginMode);
                    } else {
                        showShortToast(httpResult.msg);
                    }

                } else {
                    // A message with no data shows a fixed failure toast.
                    showShortToast("绑定失败");
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initViews, which must have run first, since presenter
        // is otherwise null.
        presenter.detach();
    }
}
