/*
 * Looks up a staff record for the phone number passed in by start and shows the matching step of a
 * three-step binding flow. On open, initViews wires the ID-card field and its buttons, then asks
 * the presenter for the account. A tap on Find asks for the staff record by ID card. Both answers
 * come back as event-bus messages to onEventBusCome, which closes the progress view, parses the
 * JSON payload into a bean and stores it in a public field. The staff answer also picks which step
 * fragment showStep puts in the fragment container.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.bind;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.presenter.BindStaffPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AccountInfoBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.UserIDCardInfoBean;
import com.pelvetra.intelligentcouplet.main.ui.account.bind.fragment.BindStepOneFragment;
import com.pelvetra.intelligentcouplet.main.ui.account.bind.fragment.BindStepThreeFragment;
import com.pelvetra.intelligentcouplet.main.ui.account.bind.fragment.BindStepTwoFragment;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.JsonUtil;
import com.pelvetra.intelligentcouplet.module_common.util.KeyboardUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class BindStaffActivity extends BaseActivity {

    private BindStaffPresenter presenter;

    //身份证号
    public String cardId;
    //手机号
    public String telephone;
    //用户账号信息
    public AccountInfoBean accountInfo;

    @BindView(R.id.btn_clear)
    View btnClear;
    @BindView(R.id.btn_find)
    View btnFind;
    @BindView(R.id.ed_identity_card)
    EditText edIdentityCard;
    private FragmentManager fragmentManager;
    /**
     * Set only by a successful staff lookup; showStep reads its mobile phone for step 3, so step 3
     * must follow a lookup.
     */
    public UserIDCardInfoBean infoBean;

    /**
     * The phone number travels as the "telephone" extra, which initViews reads back into the field
     * of the same name.
     */
    public static void start(Context ctx, String telephone) {
        Intent intent = new Intent(ctx, BindStaffActivity.class);
        intent.putExtra("telephone", telephone);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_staff;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {
        setGeneralTitle("绑定员工信息");
        telephone = getIntent().getStringExtra("telephone");
        fragmentManager = getSupportFragmentManager();
        // Find is enabled only at exactly 18 characters, and the clear button shows whenever the
        // field is not empty.
        edIdentityCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                btnClear.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
                btnFind.setEnabled(editable.toString().length() == 18);
            }
        });
        // The watcher fires only when the text changes, so Find has to be disabled here for the
        // empty field it starts with.
        btnFind.setEnabled(false);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edIdentityCard.setText("");
            }
        });
        btnFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is upper-cased before it is stored and sent, and the length is checked
                // again here in case Find is reached with any length other than 18.
                cardId = edIdentityCard.getText().toString().toUpperCase();
                if (cardId.length() != 18) {
                    ToastUtil.show("请输入正确的身份证");
                    return;
                }
                showProgress("正在查找...");
                // The reply arrives as event 8230 in onEventBusCome, where the progress shown just
                // above is closed.
                presenter.queryStaffByIdCard(cardId, telephone);
            }
        });
        // The presenter is created after the listeners but before any tap can run them.
        // queryAccount replies with event 8244, which ends the load progress and brings up the
        // keyboard.
        presenter = new BindStaffPresenter(this);
        showLoadProgress();
        presenter.queryAccount(telephone);
    }


    /**
     * replace swaps whatever fragment sits in fragment_container and tags the new one by class
     * name. A step other than 1, 2 or 3 commits an empty transaction, which leaves the current
     * fragment in place.
     */
    private void showStep(int step) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        switch (step) {
            case 1: {
                transaction.replace(R.id.fragment_container, BindStepOneFragment.newInstance(), BindStepOneFragment.class.getSimpleName());
                break;
            }
            case 2: {
                transaction.replace(R.id.fragment_container, BindStepTwoFragment.newInstance(), BindStepTwoFragment.class.getSimpleName());
                break;
            }
            case 3: {
                transaction.replace(R.id.fragment_container,
                        BindStepThreeFragment.newInstance(infoBean.getMobilePhone(), telephone), BindStepThreeFragment.class.getSimpleName());
                break;
            }
        }
        transaction.commit();
    }

    @Override
    public void onEventBusCome(EventMessage res) {
        super.onEventBusCome(res);
        switch (res.getCode()) {
            // 身份证查询结果
            case 8230: {
                closeProgress();
                if (res.getData() != null) {
                    HttpResult result = (HttpResult) res.getData();

                    try {
                        if (result.isSuccess()) {
                            // The payload is turned into a string, passed through JsonUtil.toJson
                            // and then parsed by Gson. Any exception along this path, including
                            // one thrown inside showStep, shows the generic toast.
                            String jsonString = JsonUtil.toJson(result.data.toString());
                            infoBean = (UserIDCardInfoBean) new Gson().fromJson(jsonString, new TypeToken<UserIDCardInfoBean>(){}.getType());
                            if (infoBean != null) {
                                // The employee-data value is used directly as the step number, so
                                // a value of 2, for example, shows BindStepTwoFragment.
                                showStep(infoBean.getEmployeeData());
                            }
                        } else {
                            ToastUtil.show(result.msg);
                        }
                    } catch (Exception e) {
                        ToastUtil.show("未知异常");
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show("未知异常");
                }
                break;
            }
            // 账号信息查询结果
            case 8244: {
                closeProgress();
                if (res.getData() != null) {
                    HttpResult result = (HttpResult) res.getData();
                    if (result.isSuccess()) {
                        try {
                            // Unlike the staff lookup, a parse failure here toasts the exception
                            // text, and accountInfo keeps whatever value it had before.
                            String jsonString = JsonUtil.toJson(result.data.toString());
                            accountInfo = (AccountInfoBean) new Gson().fromJson(jsonString, new TypeToken<AccountInfoBean>(){}.getType());
                        } catch (Exception e) {
                            ToastUtil.show(e.toString());
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.show(result.msg);
                    }
                } else {
                    ToastUtil.show("未知异常");
                }
                // Runs after every 8244 message, whether it succeeded, failed or had no data. The
                // keyboard opens on the ID-card field 300 ms later.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtil.showSoftInput(edIdentityCard);
                    }
                }, 300);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Hands straight to the base class's loginOutResult.
     */
    public void logout() {
        loginOutResult();
    }
}
