/*
 * Collects a user's identity details and organisation assignments over two screens, then submits
 * them as an authentication request. On start it pre-fills the form from an optional phone extra
 * and a lookup request keyed by that phone. Step one validates job number, name and ID card and
 * asks the presenter to check the job number; only a reply of 0 moves the view to the property or
 * major layout. Selection dialogs report picks back as EventBus messages, which build a shared
 * shipInfo entry that is either appended to shipList (property) or shown in text fields (major).
 * Submit sends a UserAuthenticationBean through the presenter, whose result returns as another
 * event.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.auth;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.byd.lib_base.ResultCallback;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.adapter.AuthRoleAdapter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AccountInfoReq;
import com.pelvetra.intelligentcouplet.main.data.bean.DepartmentListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectAreaResp;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectRoleResp;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectSkillResp;
import com.pelvetra.intelligentcouplet.main.data.bean.SystemUniAuthFindUserInfoByPhoneBean;
import com.pelvetra.intelligentcouplet.main.data.bean.UserAuthenticationBean;
import com.pelvetra.intelligentcouplet.main.data.bean.UserAuthenticationBean.shipList;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog.AuthTipDialog;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog.SelectMultiAuthElementDialog;
import com.pelvetra.intelligentcouplet.main.ui.account.dialog.SelectItemDialog;
import com.pelvetra.intelligentcouplet.module_common.presenter.AreaPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.DataUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.ViewAnimUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.SwitchButton;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户身份认证
 */

public class UserAuthenticationActivity extends BaseActivity {

    /**
     * Filled by validateInput with trimmed edit-text values. They hold the state of the last
     * validation run, not live text, and submitAuth and the success handler read them.
     */
    String jobNumber, userName, identityCard, phone, address;
    /**
     * True while the property radio is selected, and true by default before any radio change. It
     * picks the step-two layout, orgType 1 or 2, and whether selection events append list entries
     * or fill text fields.
     */
    private boolean isPropertyOrg = true;
    /**
     * Entries sent as the ship list and shared with roleAdapter. In property mode each finished
     * skill selection appends a clone of shipInfo. In major mode submitAuth replaces the contents
     * with a single clone.
     */
    private List<shipList> shipList = new ArrayList<>();
    /**
     * 1 on the identity form, 2 after initLayout shows the organisation layout. Both back paths
     * read it to decide between returning to step one and closing.
     */
    private int currentStep = 1;
    /**
     * Sent as the sex field. It starts as "男" and is changed by the sex dialog, or by the phone
     * lookup when the returned sex code is "1".
     */
    private String sex = "男";
    /**
     * Its onDataChanged override shows the submit button only while the adapter holds at least one
     * entry.
     */
    private AuthRoleAdapter roleAdapter;
    /**
     * Department from the department dialog. initViews sets an empty entry and initLayout resets
     * it to null, so a major submit needs a fresh pick after step two opens. Its id is sent only
     * when it is non-null.
     */
    private DepartmentListResp.DepartmentEntry department;
    /**
     * Runs the job-number check and the submission. Replies arrive as EventBus messages handled in
     * onEventBusCome, not as callbacks.
     */
    private AreaPresenter presenter;

    /**
     * Working entry built up by the project, area, department, role and skill events. Whichever of
     * those events arrives first creates it, and it is stored elsewhere only as a clone().
     */
    private shipList shipInfo;
    @BindView(R.id.rg_organize)
    RadioGroup rgOrganize;
    @BindView(R.id.organize_property)
    RadioButton organizeProperty;
    @BindView(R.id.organize_major)
    RadioButton organizeMajor;
    @BindView(R.id.phoneNumberEt)
    EditText phoneNumberEt;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.tv_sex)
    TextView sexTV;
    @BindView(R.id.jobNumberEt)
    EditText jobNumberEt;
    @BindView(R.id.userNameEt)
    EditText userNameEt;
    @BindView(R.id.identityCardEt)
    EditText identityCardEt;
    @BindView(R.id.userAddressEt)
    EditText userAddressEt;
    @BindView(R.id.itemnameTv)
    TextView itemnameTv;
    @BindView(R.id.roalnameTv)
    TextView tvMajorRoal;
    @BindView(R.id.departmentnameTv)
    TextView tvMajorDepartment;
    @BindView(R.id.skillTv)
    TextView skillTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.addLayout)
    View addLayout;
    @BindView(R.id.layout_step1)
    View layoutStep1;
    @BindView(R.id.layout_step_property)
    View layoutStepProperty;
    @BindView(R.id.layout_step_major)
    View layoutStepMajor;
    @BindView(R.id.layout_project_info)
    View layoutProjectInfo;
    @BindView(R.id.switch_project_info)
    SwitchButton switchProjectInfo;
    /**
     * Step-two layout chosen by initLayout and used by setImmersiveFlags as the view to animate
     * away from. It is null until initLayout runs.
     */
    private View currentStepView;

    /**
     * Phone extra, or null when absent. It is sent in the lookup request and written back into the
     * phone field when the lookup succeeds.
     */
    private String phoneFromIntent = null;
    /**
     * Only its presence matters: any non-null "isRegistered" extra shows an AuthTipDialog.
     */
    private String isRegistered = null;
    private AuthTipDialog registeredDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_authentication;
    }

    @Override
    protected void initViews() {
        // Both are checked because getExtras() returns null when the intent carries no extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            phoneFromIntent = getIntent().getExtras().getString("phone");
            if (phoneFromIntent != null) {
                phoneNumberEt.setText(phoneFromIntent);
            }
            isRegistered = getIntent().getExtras().getString("isRegistered");
            if (isRegistered != null) {
                registeredDialog = new AuthTipDialog(this);
                registeredDialog.show();
            }
        }


        // The title's back button follows the same rule as onKeyDown: on step 2 it returns to step
        // 1 instead of closing the screen.
        setGeneralTitle("用户认证申请", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentStep == 2) {
                    setImmersiveFlags();
                } else {
                    finish();
                }
            }
        });
        // Placeholder entry; initLayout replaces it with null when step two opens.
        department = new DepartmentListResp.DepartmentEntry();
        // shipList is still empty here, so the list starts hidden. The skill handler makes it
        // visible when the first entry is appended.
        if (shipList.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // A radio change sets isPropertyOrg and toggles the step-two layouts. The click handler
        // also calls updateStepLayout for the same two buttons.
        rgOrganize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                isPropertyOrg = (organizeProperty.getId() == checkedId) ? true : false;
                layoutStepProperty.setVisibility(isPropertyOrg ? View.VISIBLE : View.GONE);
                layoutStepMajor.setVisibility(isPropertyOrg ? View.GONE : View.VISIBLE);
            }
        });
        presenter = new AreaPresenter(context);
        roleAdapter = new AuthRoleAdapter() {
            @Override
            public void onDataChanged() {
                submitBtn.setVisibility(roleAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            }
        };
        recyclerView.setAdapter(roleAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Divider drawn between role entries in the divider colour resource.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));
        // In the major layout this switch shows the project block. submitAuth reads it to decide
        // whether project, role and skill are required.
        switchProjectInfo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, boolean fromUser) {
                layoutProjectInfo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        sexTV.setText(sex);

        // The lookup runs on every creation, even when phoneFromIntent is null, in which case the
        // request's telephone is null.
        systemUniAuthFindUserInfoByPhone();
    }


    // R.id values of the clickable views handled below
    @OnClick({2131296410, 2131298123, 2131296607, 2131297917, 2131296843, 2131297146, 2131298045, 2131298124,
            2131297629, 2131296622
    })
    public void onViewClicked(View view) {
        // Only ids listed in the @OnClick annotation are bound, so a case here whose id is missing
        // from that list never runs.
        switch (view.getId()) {
            case R.id.organize_property:
                updateStepLayout(true);
                break;
            case R.id.organize_major:
                updateStepLayout(false);
                break;
            // The two labels go to a picker dialog; the chosen one replaces sex and its label.
            case R.id.btn_sex:
                ArrayList<String> selectLabelInfos = new ArrayList<>();
                selectLabelInfos.add("男");
                selectLabelInfos.add("女");
                SelectItemDialog.Companion.show(this, selectLabelInfos, new ResultCallback<String>() {
                    @Override
                    public void onResult(String data) {
                        sex = data;
                        sexTV.setText(sex);
                    }
                });
                break;
            // The dialog returns its picks as SELECTTION_*_RESULT events, not as a return value.
            case R.id.addLayout:
                SelectMultiAuthElementDialog.show(context, isPropertyOrg);
                break;
            // Validation runs first, then the job-number check. The move to step two happens
            // later, when the EVENT_JOB_NUMBER reply arrives. If neither radio is checked, a toast
            // is shown even though isPropertyOrg defaults to true.
            case R.id.btn_next:
                if (!validateInput()) {
                    return;
                }
                if (organizeMajor.isChecked() || organizeProperty.isChecked()) {
                    presenter.checkJobNumber(jobNumber);
                } else {
                    showToast("请选择组织类型");
                    return;
                }
                break;
            // Both submit buttons share one path.
            case R.id.submitMajorBtn:
            case R.id.submitBtn:
                submitAuth();
                break;
            // Each text view opens the dialog with its own mode number, and the picked values come
            // back as the matching result event.
            case R.id.itemnameTv:
                SelectMultiAuthElementDialog.showWithMode(context, isPropertyOrg, 1);
                break;
            case R.id.roalnameTv:
                SelectMultiAuthElementDialog.showWithMode(context, isPropertyOrg, 3);
                break;
            case R.id.departmentnameTv:
                SelectMultiAuthElementDialog.showWithMode(context, isPropertyOrg, 2);
                break;
            case R.id.skillTv:
                SelectMultiAuthElementDialog.showWithMode(context, isPropertyOrg, 4);
                break;
        }
    }

    /**
     * The parameter shadows the field, so only visibility changes here; isPropertyOrg is set by
     * the radio group listener.
     */
    private void updateStepLayout(boolean isPropertyOrg) {
        layoutStepProperty.setVisibility(isPropertyOrg ? View.VISIBLE : View.GONE);
        layoutStepMajor.setVisibility(isPropertyOrg ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    /**
     * Back is acted on here. The method returns false for every key and does not call the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentStep == 2) {
                setImmersiveFlags();
            } else {
                finish();
            }

        }
        return false;
    }

    /**
     * Clears every pick from an earlier visit to step two so nothing stale carries over after the
     * organisation type changes. It then marks step 2 and animates forward to the layout that
     * matches isPropertyOrg at this moment.
     */
    private void initLayout() {
        shipInfo = null;
        department = null;
        tvMajorRoal.setText("");
        tvMajorDepartment.setText("");
        itemnameTv.setText("");
        skillTv.setText("");
        shipList.clear();
        // The adapter is handed the cleared list so it shows no old entries.
        roleAdapter.setNewData(shipList);
        currentStep = 2;
        View endView = isPropertyOrg ? layoutStepProperty : layoutStepMajor;
        currentStepView = endView;
        ViewAnimUtil.switchForward(layoutStep1, endView);
    }

    /**
     * Returns to step one. Picks are kept until the next initLayout clears them.
     */
    private void setImmersiveFlags() {
        currentStep = 1;
        ViewAnimUtil.switchBack(currentStepView, layoutStep1);
    }

    /**
     * Reads and trims the fields and uppercases the ID card, then checks them in order; the first
     * failure shows a 1-second toast and returns false. Phone and address are not checked and may
     * be empty.
     */
    private boolean validateInput() {
        jobNumber = jobNumberEt.getText().toString().trim();
        userName = userNameEt.getText().toString().trim();
        identityCard = identityCardEt.getText().toString().trim().toUpperCase();
        phone = phoneNumberEt.getText().toString().trim();
        address = userAddressEt.getText().toString().trim();
        if (TextUtils.isEmpty(jobNumber)) {
            ToastUtils2.showWithDuration(context, "用户工号不可为空", 1000);
            return false;
        }
        if (TextUtils.isEmpty(userName)) {
            ToastUtils2.showWithDuration(context, "用户姓名不可为空", 1000);
            return false;
        }
        if (TextUtils.isEmpty(identityCard)) {
            ToastUtils2.showWithDuration(context, "身份证号不可为空", 1000);
            return false;
        }
        // Only the length is tested after trimming: 17 or 19 characters are rejected, but any 18
        // characters pass.
        if (identityCard.length() != 18) {
            ToastUtils2.showWithDuration(context, "请输入正确的身份证", 1000);
            return false;
        }
        return true;
    }


    /**
     * Re-validates because the fields may have changed since Next. Property mode needs at least
     * one list entry. Major mode needs a department, and with the switch on it also needs a
     * complete shipInfo. With the switch off, shipList is sent as it is, which is empty after
     * initLayout.
     */
    private void submitAuth() {
        if (!validateInput()) {
            return;
        }
        if (isPropertyOrg) {
            if (shipList.size() == 0) {
                showShortToast("请选择项目/部门/角色/技能");
                return;
            }
        } else {
            // If clone() throws, the exception is printed and the code continues on to build and
            // send the request.
            try {
                if (department == null) {
                    showShortToast("请选择部门");
                    return;
                } else {
                    if (switchProjectInfo.isChecked()) {
                        if (shipInfo == null ||
                                tvMajorRoal.getText().toString().isEmpty() ||
                                itemnameTv.getText().toString().isEmpty() ||
                                skillTv.getText().toString().isEmpty()) {
                            showShortToast("请选择项目/角色/技能");
                            return;
                        }
                        // This goes beyond the text fields: it requires the item to be set and the
                        // role and skill lists to be non-empty. The entry is then copied with
                        // clone() and replaces any copy added by an earlier submit.
                        if (shipInfo != null && shipInfo.getItem() != null && shipInfo.getRoleList() != null && shipInfo.getRoleList().size() != 0 && shipInfo.getSkillList() != null && shipInfo.getSkillList().size() != 0) {
                            shipList.clear();
                            shipList.add(this.shipInfo.clone());
                        } else {
                            showShortToast("请选择项目/角色/技能");
                            return;
                        }
                    }
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        // orgType is 1 for property and 2 for major.
        UserAuthenticationBean registerBean = new UserAuthenticationBean();
        registerBean.setPhone(phone);
        registerBean.setOrgType(isPropertyOrg ? 1 : 2);
        registerBean.setJobNumber(jobNumber);
        registerBean.setName(userName);
        registerBean.setIdCard(identityCard);
        registerBean.setAddress(address);
        // The id is sent as text, for example 15 becomes "15".
        if (department != null) {
            registerBean.setDepartmentId(String.valueOf(department.getId()));
        }
        registerBean.setSex(sex);
        registerBean.setShipList(shipList);
        // The progress shown here is closed in onEventBusCome after the presenter's reply event.
        showCommitProgress();
        presenter.submitAuthentication(registerBean);
    }

    /**
     * Each branch casts getData() to the type its code carries. A wrong type throws
     * ClassCastException, which the try blocks catch. closeProgress runs after any non-null
     * message, including codes not listed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage mMessage) {
        super.onEventBusCome(mMessage);
        if (mMessage != null) {
            int messageCode = mMessage.getCode();
            switch (messageCode) {
                // In property mode the department goes onto shipInfo; in major mode its name is
                // shown. Null data resets department to null.
                case MsgConstant.SELECTTION_DEPARTMENT_RESULT:
                    try {
                        DepartmentListResp.DepartmentEntry params = (DepartmentListResp.DepartmentEntry) mMessage.getData();
                        if (params != null) {
                            department = params;
                            if (isPropertyOrg) {
                                if (shipInfo == null) {
                                    shipInfo = new shipList();
                                }
                                shipInfo.setDepartmentEntry(department);
                            } else {
                                tvMajorDepartment.setText(params.getDepartmentName());
                            }
                        } else {
                            department = null;
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showShortToast(getResources().getString(R.string.operation_exception));
                    }
                    break;
                // Each picked role becomes a shipList.roleList, with the id turned into text (7
                // becomes "7"). In major mode the names are joined with "/", so ["A","B"] becomes
                // "A/B". The list is stored on shipInfo in both modes.
                case MsgConstant.SELECTTION_ROLE_RESULT:
                    try {
                        List<SelectRoleResp.roleList> params = (List<SelectRoleResp.roleList>) mMessage.getData();
                        if (params != null) {
                            List<shipList.roleList> roleList = new ArrayList<>();
                            for (int i = 0; i < params.size(); i++) {
                                shipList.roleList roleBean = new shipList.roleList();
                                roleBean.setRoleId("" + params.get(i).getRoleId());
                                roleBean.setRoleCode(params.get(i).getCode());
                                roleBean.setRoleName(params.get(i).getRoleName());
                                roleList.add(roleBean);
                            }
                            if (shipInfo == null) {
                                shipInfo = new shipList();
                            }
                            String result = "";
                            if (!isPropertyOrg) {
                                for (int i = 0; i < roleList.size(); i++) {
                                    result = (i == 0) ? roleList.get(i).getRoleName() : result + "/" + roleList.get(i).getRoleName();
                                }
                                if (!TextUtils.isEmpty(result)) {
                                    tvMajorRoal.setText(result);
                                }
                            }
                            shipInfo.setRoleList(roleList);
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showShortToast(getResources().getString(R.string.operation_exception));
                    }
                    break;
                // In property mode this event completes an entry. If shipInfo has no item yet,
                // getItem() throws, and this branch's catch only prints the stack trace without a
                // toast.
                case MsgConstant.SELECTTION_SKILL_RESULT:
                    try {
                        List<SelectSkillResp.skillList> params = (List<SelectSkillResp.skillList>) mMessage.getData();
                        if (params != null) {
                            List<shipList.skillList> skillList = new ArrayList<>();
                            for (int i = 0; i < params.size(); i++) {
                                shipList.skillList skillBean = new shipList.skillList();
                                skillBean.setSkillId("" + params.get(i).getId());
                                skillBean.setPidSkillId("" + params.get(i).getPidSkillId());
                                skillBean.setSkillName(params.get(i).getSkillName());
                                skillList.add(skillBean);
                            }
                            if (shipInfo == null) {
                                shipInfo = new shipList();
                            }
                            shipInfo.setSkillList(skillList);

                            // An entry is rejected if its item id matches an existing one. For
                            // example, with stored ids "A" and "B", a new entry with "B" shows the
                            // toast and the handler returns at once.
                            if (isPropertyOrg) {
                                for (shipList shipListData : shipList) {
                                    if (shipListData.getItem().getItemId().equals(shipInfo.getItem().getItemId())) {
                                        showShortToast("选中的项目已存在！");
                                        return;
                                    }
                                }
                                // A clone is appended and the adapter gets the list again.
                                // shipInfo keeps its fields for the next selection.
                                shipList.add(shipInfo.clone());
                                recyclerView.setVisibility(View.VISIBLE);
                                roleAdapter.setNewData(shipList);
                            } else {
                                String result = "";
                                for (int i = 0; i < skillList.size(); i++) {
                                    result = (i == 0) ? skillList.get(i).getSkillName() : result + "/" + skillList.get(i).getSkillName();
                                }
                                skillTv.setText(result);
                            }
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Sets the project on shipInfo; in major mode its name is also shown.
                case MsgConstant.SELECTTION_PROJECT_RESULT:
                    try {
                        shipList.Items params = (shipList.Items) mMessage.getData();
                        shipList.size();
                        if (params != null) {
                            if (shipInfo == null) {
                                shipInfo = new shipList();
                            }
                            shipInfo.setItem(params);
                            if (!isPropertyOrg) {
                                itemnameTv.setText(shipInfo.getItem().getItemName());
                            }
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showShortToast(getResources().getString(R.string.operation_exception));
                    }
                    break;
                // This code's payload is cast to SelectAreaResp.areaList and stored on shipInfo,
                // with no view change.
                case 67649:
                    if (shipInfo == null) {
                        shipInfo = new shipList();
                    }
                    SelectAreaResp.areaList params = (SelectAreaResp.areaList) mMessage.getData();
                    shipInfo.setAreaData(params);
                    break;
                // On success a toast is shown and the status screen is opened with "AUTH_EXAMINE".
                // On failure an error toast is shown and the form stays open.
                case MsgConstant.SUBMIT_AUTHENTICATION:
                    try {
                        HttpResult result = (HttpResult) mMessage.getData();
                        if (result == null) {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        } else if (result.isSuccess()) {
                            showShortToast("认证信息已提交！");
                            // The status screen gets the phone that was submitted from the edit
                            // text.
                            AuthStateActivity.start(context, "AUTH_EXAMINE", phone);
                        } else {
                            // The server's msg is preferred; when it is empty, the text comes from
                            // ErrorMessageUtil for the status code.
                            String errorStr = null;
                            if (null != result && !TextUtils.isEmpty(result.msg)) {
                                errorStr = result.msg;
                            } else {
                                errorStr = ErrorMessageUtil.getMessage(result.status);
                            }
                            ToastUtils2.showWithDuration(context, errorStr, 1000);
                        }
                    } catch (Exception connectException) {
                        connectException.printStackTrace();
                        showShortToast(getResources().getString(R.string.operation_exception));
                    }
                    break;
                // result.data is cast to Integer. 0 opens step two through initLayout, any other
                // value shows the job-number-exists toast, and a null result shows the
                // request-failed toast.
                case AreaPresenter.EVENT_JOB_NUMBER:
                    HttpResult result = (HttpResult) mMessage.getData();
                    if (result != null) {
                        if (((Integer) result.data).intValue() == 0) {
                            initLayout();
                        } else {
                            ToastUtils2.show("该工号已存在");
                        }
                    } else {
                        ToastUtils2.show("请求失败！");
                    }
                    break;
            }
            closeProgress();
        } else {
            closeProgress();
            showShortToast(getResources().getString(R.string.load_data_failed));
        }
    }

    /**
     * Sends the phone extra in the lookup request. On code "1" it decodes the data, parses it with
     * Gson and fills name, ID card, job number and sex. Exceptions are printed and any remaining
     * fields are left unfilled. A failure shows the throwable's message.
     */
    public void systemUniAuthFindUserInfoByPhone() {
        showLoadProgress();
        AccountInfoReq accountInfoReq=new AccountInfoReq();
        accountInfoReq.setTelephone(phoneFromIntent);

        ApiManager.getInstance().getApiService().systemUniAuthFindUserInfoByPhone(accountInfoReq).
                enqueue(new ApiCallback() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        System.out.println(result);
                        closeProgress();
                        // code is compared as the string "1"; any other code is ignored without a
                        // message.
                        if (result.code!=null && result.code.equals("1")) {
                            try {
                                // The data field is decoded with DataUtil.decode before it is
                                // parsed as JSON.
                                String uus = DataUtil.decode(result.data.toString());
                                SystemUniAuthFindUserInfoByPhoneBean userInfoBean=new Gson()
                                        .fromJson(uus,
                                                new TypeToken<SystemUniAuthFindUserInfoByPhoneBean>() {
                                                }.getType());
                                // The phone comes from the intent, not from the lookup result.
                                phoneNumberEt.setText(phoneFromIntent);
                                userNameEt.setText(userInfoBean.getUserName());
                                identityCardEt.setText(userInfoBean.getCreditNo());
                                jobNumberEt.setText(userInfoBean.getJobNum());
                                // Only "1" changes sex to "女"; any other value keeps the current
                                // sex.
                                if (TextUtils.equals("1", userInfoBean.getSex())) {
                                    sex="女";
                                }
                                sexTV.setText(sex);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeProgress();
                        ToastUtils2.show(e.getMessage());
                    }
                });

    }
}
