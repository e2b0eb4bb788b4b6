/*
 * Collects a user's identity details and a list of project entries, each with roles and skills,
 * and submits them for authentication. initView reads the launch extras, may show a prompt dialog
 * and sets up the form; initData builds the list adapter. Entry picks arrive as EventBus events in
 * the order project, roles, then skills. They fill the shared shipList draft and append it to
 * shipLists, while a department event sets the one departmentEntry used by every row and by the
 * request. The submit button validates the fields, sends the request through the controller and
 * waits for the submission event.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.DepartmentListResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.SelectRoleResp;
import com.pelvetra.intelligentcouplet.bean.SelectSkillResp;
import com.pelvetra.intelligentcouplet.bean.UserAuthenticationBean;
import com.pelvetra.intelligentcouplet.controller.UserAuthenticationController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.SwipeMenuLayout;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.ValidateHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户认证
 */

public class UserAuthenticationActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.jobNumberEt)
    EditText jobNumberEt;
    @Bind(R.id.userNameEt)
    EditText userNameEt;
    @Bind(R.id.identityCardEt)
    EditText identityCardEt;
    @Bind(R.id.phoneNumberEt)
    TextView phoneNumberEt;
    @Bind(R.id.userAddressEt)
    EditText userAddressEt;
    @Bind(R.id.addLayout)
    RelativeLayout addLayout;
    @Bind(R.id.submitBtn)
    Button submitBtn;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.sexRgp)
    RadioGroup sexRgp;
    @Bind(R.id.boyRbtn)
    RadioButton boyRbtn;
    @Bind(R.id.girlRbtn)
    RadioButton girlRbtn;

    /**
     * Adapter rows mirror shipLists: both change together on delete, and the adapter is refreshed
     * from shipLists after each skill event.
     */
    private BaseRecyclerAdapter<UserAuthenticationBean.shipList> adapter;
    private UserAuthenticationController controller;

    /**
     * Entries sent as the request's ship list; an item ID appears at most once here, checked when
     * a skill event arrives.
     */
    private List<UserAuthenticationBean.shipList> shipLists;
    /**
     * Draft entry: created by a project event, given roles and then skills by later events, and
     * added to shipLists only at the skills step.
     */
    private UserAuthenticationBean.shipList shipList;
    /**
     * Single department applied to all rows and to the request. It starts as an empty entry, is
     * replaced by a department event, and becomes null if that event carries no data.
     */
    private DepartmentListResp.DepartmentEntry departmentEntry;
    /**
     * Kept in step with sexRgp; the default matches boyRbtn being checked in initView.
     */
    private String sex = "男";

    private String phone = null; //手机号码
    /**
     * Any non-null value, whatever its content, makes initView show the prompt dialog.
     */
    private String isRegistered = null; //启动时携带过来的判断

    @Override
    protected int getLayout() {
        return R.layout.activity_user_authentication;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }

    private void initView() {
        // Extras are read by key. A missing phone leaves the field as laid out, and a missing
        // isRegistered skips the dialog.
        if(getIntent()!=null){
            phone = getIntent().getExtras().getString("phone");
            if(phone!=null){
                phoneNumberEt.setText(phone);
            }
            isRegistered = getIntent().getExtras().getString("isRegistered");
            if(isRegistered !=null){
                mCredentialPromptDialog = new CredentialPromptDialog(this);
                // Widens the dialog to the screen width, then pads its decor view by 55 pixels on
                // each side so it sits inset from the edges.
                mCredentialPromptDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                mCredentialPromptDialog.getWindow().getDecorView().setPadding(55,0,55,0);
                // The dialog's private button fields are reachable because it is an inner class.
                // The close icon dismisses the dialog and also finishes this activity, while the
                // positive button only dismisses it and leaves the form open.
                mCredentialPromptDialog.negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCredentialPromptDialog.dismiss();
                        finish();
                    }
                });
                mCredentialPromptDialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCredentialPromptDialog.dismiss();
                    }
                });
                mCredentialPromptDialog.show();
            }
        }

        setToolBarTitleAndBack(toolbar, toolbarTitle, "用户认证申请");
        // shipLists is new and empty here, so the check below always hides the list until a skill
        // event adds an entry.
        shipLists = new ArrayList<>();
        departmentEntry = new DepartmentListResp.DepartmentEntry();

        if (shipLists != null && shipLists.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        //设置默认选中男
        boyRbtn.setChecked(true);
        //设置性别RadioGroup的监听
        sexRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any checked ID other than boyRbtn's yields 女.
                if (boyRbtn.getId() == checkedId) {
                    sex = "男";
                } else {
                    sex = "女";
                }
            }
        });
    }

    private void initData() {
        controller = new UserAuthenticationController(context);
        adapter = new BaseRecyclerAdapter<UserAuthenticationBean.shipList>(context, R.layout.item_user_authentication) {

            @Override
            public void convert(final BaseRecyclerHolder holder, final UserAuthenticationBean.shipList shipList, final int position, boolean b) {
                // Each row shows the item name, the shared department name when one is set, and
                // the roles and skills joined by a slash.
                if (shipList != null) {
                    holder.setText(R.id.itemnameTv, shipList.getItem().getItemName());
                    if (departmentEntry != null) {
                        if (departmentEntry.getDepartmentName() != null) {
                            holder.setText(R.id.departmentTv, departmentEntry.getDepartmentName());
                        }
                    }

                    String roalname = null;
                    String skillname = null;

                    // Builds the joined role string: for roles A, B, C the loop gives A, then A/B,
                    // then A/B/C. With no roles it stays null and the row's role text is not set.
                    // getRoleList must not return null.
                    for (int i = 0; i < shipList.getRoleList().size(); i++) {
                        if (i == 0) {
                            roalname = shipList.getRoleList().get(i).getRoleName();
                        } else {
                            roalname = roalname + "/" + shipList.getRoleList().get(i).getRoleName();
                        }
                    }
                    if (roalname != null) {
                        holder.setText(R.id.roalnameTv, roalname);
                    }
                    // Same joining for skills, keeping the list order; an empty skill list leaves
                    // the skill text unset.
                    for (int j = 0; j < shipList.getSkillList().size(); j++) {
                        if (j == 0) {
                            skillname = shipList.getSkillList().get(j).getSkillName();
                        } else {
                            skillname = skillname + "/" + shipList.getSkillList().get(j).getSkillName();
                        }
                    }
                    if (skillname != null) {
                        holder.setText(R.id.skillnameTv, skillname);
                    }

                    holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((SwipeMenuLayout) holder.itemView).quickClose();
                            // Closes the swipe menu first, then removes the bound position from
                            // both the adapter and shipLists so rows and request data stay
                            // aligned. The list is hidden once nothing is left.
                            adapter.delete(position);
                            shipLists.remove(position);

                            if (shipLists.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Turns off the list's own nested scrolling so an enclosing scrolling parent drives the
        // scroll.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));

    }

    @OnClick({R.id.addLayout, R.id.submitBtn})
    public void onViewClicked(View view) {
        // addLayout opens SelectionAreaActivity to pick an entry; submitBtn validates and submits
        // the form.
        switch (view.getId()) {
            case R.id.addLayout:
                ActivityUtil.startWithoutFinish(context, SelectionAreaActivity.class);
                break;
            case R.id.submitBtn:
                submitAuthentication();
                break;
        }
    }

    /**
     * 用户认证信息提交
     */
    private void submitAuthentication() {
        // Values are trimmed, so whitespace alone counts as empty. Checks run in order: job
        // number, name, ID card (empty, then format via ValidateHelper.isIdCard), at least one
        // entry, then address. The first failure shows its message and returns without sending
        // anything. The phone number is sent as shown and is not checked.
        String jobNumber = jobNumberEt.getText().toString().trim(); //工号
        String userName = userNameEt.getText().toString().trim();
        String identityCard = identityCardEt.getText().toString().trim();
        String phoneNumber = phoneNumberEt.getText().toString().trim();
        String userAddress = userAddressEt.getText().toString().trim();

        if (jobNumber == null || TextUtils.isEmpty(jobNumber)) {
            ToastUtil.setToatBytTime(context, "工号不可为空", 1000);
            return;
        }
        if (userName == null || TextUtils.isEmpty(userName)) {
            ToastUtil.setToatBytTime(context, "姓名不可为空", 1000);
            return;
        }
        if (identityCard == null || TextUtils.isEmpty(identityCard)) {
            ToastUtil.setToatBytTime(context, "身份证号不可为空", 1000);
            return;
        } else if (!ValidateHelper.isIdCard(identityCard)) {
            ToastUtil.setToatBytTime(context, "请输入正确的身份证", 1000);
            return;
        }

        if (shipLists == null || shipLists.size() == 0) {
            tipShort("请选择项目/部门/角色/技能");
            return;
        }

        if (userAddress == null || TextUtils.isEmpty(userAddress)) {
            ToastUtil.setToatBytTime(context, "地址不可为空", 1000);
            return;
        }

        UserAuthenticationBean req = new UserAuthenticationBean();
        req.setPhone(phoneNumber);
        req.setJobNumber(jobNumber);
        req.setName(userName);
        req.setIdCard(identityCard);
        req.setAddress(userAddress);
        // The department ID is left out when the last department event carried no data; otherwise
        // it is sent as text via String.valueOf.
        if (departmentEntry != null) {
            req.setDepartmentId(String.valueOf(departmentEntry.getId()));
        }
        req.setSex(sex);
        req.setShipList(shipLists);
        // The progress shown here is closed in onEventBusCome, which also handles the submission
        // result under SUBMIT_AUTHENTICATION.
        showCommitProgress();
        controller.submitAuthentication(req);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.SELECTTION_PROJECT_RESULT: //选中的项目
                    try {
                        // A project pick starts a fresh draft holding only the item, dropping any
                        // draft that no skills event has completed yet.
                        UserAuthenticationBean.shipList.Items result = (UserAuthenticationBean.shipList.Items) event.getData();
                        if (result != null) {
                            shipList = new UserAuthenticationBean.shipList();
                            shipList.setItem(result);
                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tipShort(getResources().getString(R.string.operation_exception));
                    }
                    break;
                case MsgConstant.SELECTTION_ROLE_RESULT: //选中的角色
                    try {
                        // Role picks are copied into the draft's own role type, with their IDs
                        // turned into strings. A project event must come first, since this writes
                        // into shipList; a failure here is caught and shown as an operation error.
                        List<SelectRoleResp.roleList> result = (List<SelectRoleResp.roleList>) event.getData();
                        if (result != null) {
                            List<UserAuthenticationBean.shipList.roleList> roleList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                UserAuthenticationBean.shipList.roleList roleList1 = new UserAuthenticationBean.shipList.roleList();
                                roleList1.setRoleId("" + result.get(i).getId());
                                roleList1.setRoleCode(result.get(i).getCode());
                                roleList1.setRoleName(result.get(i).getRoleName());
                                roleList.add(roleList1);
                            }
                            shipList.setRoleList(roleList);
                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tipShort(getResources().getString(R.string.operation_exception));
                    }
                    break;
                case MsgConstant.SELECTTION_SKILL_RESULT: //选中的技能
                    try {
                        List<SelectSkillResp.skillList> result = (List<SelectSkillResp.skillList>) event.getData();
                        if (result != null) {
                            // Skills complete the draft, which is added to shipLists unless an
                            // existing entry has the same item ID. Example: with entries for items
                            // 1 and 2, a draft for item 2 shows the exists message and is not
                            // added. Either way the list is shown and refreshed. Exceptions in
                            // this case are only logged, with no message to the user.
                            List<UserAuthenticationBean.shipList.skillList> skillList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                UserAuthenticationBean.shipList.skillList skillList1 = new UserAuthenticationBean.shipList.skillList();
                                skillList1.setSkillId("" + result.get(i).getId());
                                skillList1.setPidSkillId("" + result.get(i).getPidSkillId());
                                skillList1.setSkillName(result.get(i).getSkillName());
                                skillList.add(skillList1);
                            }
                            shipList.setSkillList(skillList);

                            boolean isExist = false;
                            for (UserAuthenticationBean.shipList shipList1 : shipLists) {
                                if (shipList1.getItem().getItemId().equals(shipList.getItem().getItemId())) {
                                    isExist = true; //判断选中的项目是否已存在shipLists里面
                                    tipShort("选中的项目已存在！");
                                }
                            }

                            if(!isExist){
                                shipLists.add(shipList);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.changeDataSource(shipLists);
                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MsgConstant.SELECTTION_DEPARTMENT_RESULT: //选中的部门
                    try {
                        // Replaces the department shown on every row and sent with the request;
                        // rows pick up the new name when the adapter next binds them.
                        DepartmentListResp.DepartmentEntry result = (DepartmentListResp.DepartmentEntry) event.getData();
                        if (result != null) {
                            departmentEntry = result;
                        } else {
                            departmentEntry = null;
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tipShort(getResources().getString(R.string.operation_exception));
                    }
                    break;
                case MsgConstant.SUBMIT_AUTHENTICATION: //认证提交结果
                    try {
                        // On success the user is told and LoginActivity is started; otherwise
                        // PromptUtil maps the result's status to the message shown.
                        HttpResult<Object> result = (HttpResult<Object>) event.getData();
                        if (result != null) {
                            if (result != null && result.isSuccess()) {
                                tipShort("认证信息已提交！");
                                ActivityUtil.start(context, LoginActivity.class);
                            } else {
                                ToastUtil.setToatBytTime(context, PromptUtil.getPrompt(result.status), 1000);
                            }

                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tipShort(getResources().getString(R.string.operation_exception));
                    }
                    break;
            }

            closeProgress();
        } else {
            closeProgress();
            tipShort(getResources().getString(R.string.load_data_failed));
        }
    }

    private CredentialPromptDialog mCredentialPromptDialog = null;

    //认证提示对话框
    public class CredentialPromptDialog extends Dialog {
        /**
         * The dialog shown when the launch intent carries isRegistered holds a positive button and
         * a close icon, taken from the inflated dailog_credential_view layout and styled with
         * credentialdialog. initView sets listeners on these fields directly.
         */
        private Button positiveButton;
        private ImageView negativeButton;

        public CredentialPromptDialog(Context context) {
            super(context, R.style.credentialdialog);

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.dailog_credential_view, null);

            positiveButton = (Button) view.findViewById(R.id.positiveButton); //去认证
            negativeButton = (ImageView) view.findViewById(R.id.negativeButton); //关闭

            setContentView(view);
        }

        /**
         * Each setter replaces the listener on its own view.
         */
        public void setOnPositiveListener(View.OnClickListener listener) {
            positiveButton.setOnClickListener(listener); //去认证
        }

        public void setOnNegativeListener(View.OnClickListener listener) {
            negativeButton.setOnClickListener(listener); //关闭
        }
    }
}
