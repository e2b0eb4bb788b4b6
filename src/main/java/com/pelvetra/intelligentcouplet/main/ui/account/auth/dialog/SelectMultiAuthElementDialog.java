/*
 * Drives a step-by-step picker dialog in which the user chooses an area, a project, a department
 * path, roles and skills, with every step reusing one RecyclerView through its own adapter. Each
 * setup method resets the title, buttons and the integer mode, drops the other steps' adapters and
 * asks AuthElementPresenter for data; the replies arrive as EventBus messages in onEventBusCome,
 * which fills the live adapter and keeps the full list for search. In multi-select mode each
 * confirmation posts a result event and calls the next setup method, and cancel walks one step
 * back. In single-select mode the constructor's mode picks the starting step, and a confirmation
 * posts its result and closes, except that an area pick still leads on to the project list. Typing
 * in the search box schedules searchRunnable one second later, and it filters the cached list of
 * the current step without a new request.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.adapter.SelectAreaAdapter;
import com.pelvetra.intelligentcouplet.main.adapter.SelectProjectAdapter;
import com.pelvetra.intelligentcouplet.main.data.bean.DepartmentListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectAreaResp;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectProjectResp;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectRoleResp;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectSkillResp;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectTypeRoleResp;
import com.pelvetra.intelligentcouplet.main.data.bean.UserAuthenticationBean;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog.role.RoleSection;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog.skill.SkillSection;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;
import com.pelvetra.intelligentcouplet.module_common.presenter.AreaPresenter;
import com.pelvetra.intelligentcouplet.module_common.presenter.AuthElementPresenter;
import com.pelvetra.intelligentcouplet.module_common.util.StatusMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 多选弹窗选择用户认证选项（区域->项目->部门->角色->技能）
 */
public class SelectMultiAuthElementDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.search_btn)
    View searchBtn;
    @BindView(R.id.search_ll)
    View searchLl;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tl_tab)
    TabLayout tabLayout;
    Unbinder unbinder;
    /**
     * Chooses between the chained flow through all steps (true) and a single step (false); it also
     * decides whether cancel goes back or closes, and it is passed to the department and role
     * loads.
     */
    private boolean multiSelect;
    private AuthElementPresenter presenter;
    private String keyword;
    /**
     * Main-thread handler that delays searchRunnable; its pending callback is removed on every
     * edit and again on detach.
     */
    Handler handler = new Handler();
    /**
     * Current step: 0 area, 1 project, 2 department, 3 role, 4 skill, as set by the setup methods;
     * cancel, confirm and searchRunnable all branch on it. A value given to the constructor is
     * read once by initMode, and the setup method it picks then overwrites it.
     */
    private int mode = 0;
    /**
     * Parent id passed to the area, project and skill loads; each of those steps resets it to "0"
     * before requesting, while parentKey is reset to empty only by the area step.
     */
    private String parentId = "0";
    private String parentKey = "";

    /**
     * The two sectioned adapters are built only when a role or skill reply arrives, and each step
     * entry nulls the ones it does not use.
     */
    private SectionedRecyclerViewAdapter roleAdapter;
    private SectionedRecyclerViewAdapter skillAdapter;
    private BaseQuickAdapter<DepartmentListResp.DepartmentEntry, BaseViewHolder> departmentAdapter;

    private List<SelectAreaResp.areaList> areaList;
    /**
     * Live area adapter while mode is 0; areaList keeps the unfiltered reply so search can narrow
     * it without reloading.
     */
    private SelectAreaAdapter areaAdapter;
    private SelectAreaResp.areaList selectedArea;

    private List<SelectProjectResp.itemList> projectList;
    private SelectProjectAdapter projectAdapter;
    /**
     * Project picked from the list, or by default the first project of the last loaded list;
     * confirmProject posts a clone of it.
     */
    private UserAuthenticationBean.shipList.Items selectedItem = new UserAuthenticationBean.shipList.Items();
    /**
     * Id of the chosen area; -1 means none yet, and setupProjectStep then sends no project
     * request.
     */
    private int selectedAreaId = -1;
    private String selectedProjectName = "";

    private List<DepartmentListResp.DepartmentEntry> departmentList;
    /**
     * Department path chosen so far, top level first; its size equals the number of named tabs
     * before the trailing placeholder tab. It is created on the first department click.
     */
    private List<DepartmentListResp.DepartmentEntry> selectedDepartments;
    private DepartmentListResp.DepartmentEntry selectedDepartment;
    /**
     * Id whose child departments are listed; "0" stands for the top level here and in the tab
     * handler.
     */
    private String selectedDeptId = "0";

    /**
     * Key of the skill section last opened; the sub-skill reply handler uses it to find that
     * section and its cache entry.
     */
    private String selectedSkillId = "0";
    private List<SelectRoleResp> roleTypes;
    /**
     * Roles ticked in the role step, matched by roleId; confirmRoles posts this list itself.
     */
    private List<SelectRoleResp.roleList> selectedRoles;
    /**
     * Top-level skills from the last skill load, the source list for search.
     */
    List<SelectSkillResp.skillList> skills;
    /**
     * Full child-skill lists per top-level skill id string, filled only as sections are opened;
     * search filters these into filteredSkillGroups.
     */
    Map<String, List<SelectSkillResp.skillList>> skillsByCategory;
    // 按父技能ID缓存子技能列表，搜索时存放过滤后的子技能
    Map<String, List<SelectSkillResp.skillList>> filteredSkillGroups;
    /**
     * Skills ticked in the skill step; membership follows the skill class's equals through
     * contains and remove.
     */
    private List<SelectSkillResp.skillList> selectedSkills;

    // 最近一次标签点击时间戳，用于防抖（50ms 内只处理一次）
    private long lastTabClickTime;


    /**
     * Starts at the area step when multiSelect is true; mode keeps its default 0.
     */
    public SelectMultiAuthElementDialog(Context context, boolean multiSelect) {
        super(context);
        this.multiSelect = multiSelect;
    }

    /**
     * When multiSelect is false, mode 1 to 4 selects the step initMode opens (area, department,
     * role, skill); when it is true the flow starts at areas whatever the mode.
     */
    public SelectMultiAuthElementDialog(Context context, boolean multiSelect, int mode) {
        super(context);
        this.multiSelect = multiSelect;
        this.mode = mode;
    }

    /**
     * Each factory builds and shows the dialog, and onCreate then starts the first step.
     */
    public static SelectMultiAuthElementDialog show(Context context, boolean multiSelect) {
        SelectMultiAuthElementDialog dialog = new SelectMultiAuthElementDialog(context, multiSelect);
        dialog.show();
        return dialog;
    }

    public static SelectMultiAuthElementDialog showWithMode(Context context, boolean multiSelect, int mode) {
        SelectMultiAuthElementDialog dialog = new SelectMultiAuthElementDialog(context, multiSelect, mode);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initViews because the ButterKnife fields stay null until bind;
        // registering on the event bus before initMode lets onEventBusCome receive the list that
        // the first step requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_multi_auth_element);
        unbinder = ButterKnife.bind(this);
        EventBusHelper.getInstance().register(this);

        initViews();
        initMode();

        setCanceledOnTouchOutside(true);
    }

    /**
     * Prepares the shared widgets: confirm starts hidden, pull-to-refresh and load-more are
     * switched off, and search runs from a debounced text watcher instead of the IME action.
     */
    private void initViews() {
        searchLl.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_confirm).setVisibility(View.INVISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setFooterHeight(getContext().getResources().getDimension(R.dimen.dp_20));
        contentEt.setHint("请输入搜索内容");
        contentEt.setImeOptions(EditorInfo.IME_ACTION_NONE);

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //当文本输入框内容变化时，以1秒的延迟加载搜索结果
                handler.removeCallbacks(searchRunnable);
                // Removing the pending runnable first restarts the one-second wait, so a burst of
                // typing triggers one search with the final text. Each setup method's setText("")
                // also lands here, so a second after a step opens, its cached list, if loaded, is
                // filtered with an empty keyword, which keeps every item.
                handler.postDelayed(searchRunnable, 1000);
            }
        });
    }

    /**
     * The presenter is created before any setup method runs, because each of them calls it.
     */
    private void initMode() {
        presenter = new AuthElementPresenter(getContext());
        if (multiSelect) {
            setupAreaStep();
        } else {
            switch (this.mode) {
                case 1:
                    setupAreaStep();
                    break;
                case 2:
                    setupDepartmentStep();
                    break;
                case 3:
                    setupRoleStep();
                    break;
                case 4:
                    setupSkillStep();
                    break;
            }
        }
    }

    /**
     * Hides the soft keyboard on every touch inside the dialog when an input method is active and
     * a view has focus, then dispatches the touch normally so list clicks still work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager.isActive() && this.getCurrentFocus() != null) {
            mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 区域搜索
     */
    private void setupAreaStep() {
        // Resets to the first step with mode 0, so cancel closes the dialog. The adapters and
        // lists of the other steps are nulled so only the area adapter is live, then the top-level
        // areas are requested, and the reply fills areaAdapter in onEventBusCome.
        tvTitle.setText("请选择区域");
        contentEt.setText("");
        mode = 0;
        btnCancel.setText("取消");
        btnConfirm.setVisibility(View.INVISIBLE);
        parentId = "0";
        parentKey = "";

        areaAdapter = new SelectAreaAdapter();
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (areaAdapter != null) {
                    if (areaAdapter.getData().size() > 0) {
                        // A click makes the item the chosen area and moves straight on; the size
                        // check avoids reading a position from an empty list.
                        selectedArea = areaAdapter.getData().get(position);
                        onAreaSelected();
                    }
                }
            }
        });
        recyclerView.setAdapter(areaAdapter);

        projectAdapter = null;
        projectList = null;
        departmentAdapter = null;
        departmentList = null;
        roleAdapter = null;
        skillAdapter = null;

        presenter.loadAreas(parentId, parentKey);
    }

    /**
     * 项目搜索
     */
    private void setupProjectStep() {
        // Shows the projects of selectedAreaId, and cancel returns to areas. selectedProjectName
        // is reset to empty and passed as the name filter of the request.
        tvTitle.setText("请选择项目");
        contentEt.setText("");
        mode = 1;
        btnCancel.setText("返回");
        btnConfirm.setVisibility(View.INVISIBLE);
        parentId = "0";
        selectedProjectName = "";

        projectAdapter = new SelectProjectAdapter();
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (projectAdapter != null) {
                    if (projectAdapter.getData().size() > 0) {
                        // Copies the clicked project's id (as a string), code and name into the
                        // shared selectedItem, then confirms at once, so projects need no confirm
                        // button.
                        selectedItem.setItemId(projectAdapter.getData().get(position).getId() + "");
                        selectedItem.setItemCode(projectAdapter.getData().get(position).getItemCode());
                        selectedItem.setItemName(projectAdapter.getData().get(position).getItemName());
                        confirmProject();
                    }
                }
            }
        });
        recyclerView.setAdapter(projectAdapter);

        areaAdapter = null;
        areaList = null;
        departmentAdapter = null;
        departmentList = null;
        roleAdapter = null;
        skillAdapter = null;

        // With no chosen area (-1) no request is sent and the list stays empty.
        if (selectedAreaId != -1) {
            presenter.loadProjects(parentId, selectedAreaId + "", selectedProjectName);
        }
    }

    /**
     * 部门搜索
     */
    private void setupDepartmentStep() {
        // Shows a drill-down of departments with the tab bar as a breadcrumb: one tab per chosen
        // department followed by a trailing "请选择" placeholder tab. Clicking a department adds it
        // to the path and loads its children, and clicking an earlier tab trims the path back to
        // that level.
        tvTitle.setText("请选择部门");
        contentEt.setText(""); //清空关键字

        tabLayout.setVisibility(View.VISIBLE);
        // The placeholder tab and its listener are added only when the bar has no tabs; leaving
        // this step removes all tabs.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText("请选择"));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // 已经是最后一个标签，直接忽略
                    if (tab.getPosition() == tabLayout.getTabCount() - 1) {
                        // Selecting the placeholder, which is how a new level gets focus after a
                        // click, must not trim the path.
                        return;
                    }
                    // 50ms 防抖：快速连续点击时只响应第一次
                    if (lastTabClickTime > System.currentTimeMillis() - 50) {
                        return;
                    }
                    lastTabClickTime = System.currentTimeMillis();

                    // The clicked tab's index equals the number of departments to keep: for path
                    // [A, B] and tabs [A, B, 请选择], clicking B (index 1) keeps [A], removes tab B,
                    // selects the placeholder and reloads A's children.
                    int index = tab.getPosition();

                    // 移除当前位置及之后的已选部门，再重建标签
                    List<DepartmentListResp.DepartmentEntry> itemsToRemove = new ArrayList<>();
                    for (int j = index; j < selectedDepartments.size(); j++) {
                        itemsToRemove.add(selectedDepartments.get(j));
                    }
                    selectedDepartments.removeAll(itemsToRemove);

                    List<TabLayout.Tab> tabs = new ArrayList<>();
                    for (int j = index; j < tabLayout.getTabCount(); j++) {
                        tabs.add(tabLayout.getTabAt(j));
                    }
                    // Every collected tab but the last is removed; the last is the placeholder,
                    // which is relabelled and selected, and that selection stops at the last-tab
                    // check above.
                    for (int j = 0; j < tabs.size(); j++) {
                        if (j == tabs.size() - 1) {
                            tabs.get(j).setText("请选择").select();
                        } else {
                            tabLayout.removeTab(tabs.get(j));
                        }
                    }

                    // 记录点击的部门ID，加载对应子级部门
                    selectedDeptId = index == 0 ? "0" : selectedDepartments.get(index - 1).getId() + "";
                    // Index 0 returns to the top level with a blank entry, and confirm is hidden
                    // there; deeper levels reuse the department now at the end of the path, whose
                    // children are then listed.
                    selectedDepartment = index == 0 ? new DepartmentListResp.DepartmentEntry() : selectedDepartments.get(index - 1);

                    presenter.loadDepartments(multiSelect, selectedDeptId);
                    btnConfirm.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        // State is reset after the tab setup, so entering this step again starts at the top level
        // with an empty path.
        mode = 2;
        btnCancel.setText(multiSelect ? "返回" : "取消");
        btnConfirm.setVisibility(View.INVISIBLE);
        selectedDeptId = "0";
        if (selectedDepartments != null) {
            selectedDepartments.clear();
        }
        selectedDepartment = new DepartmentListResp.DepartmentEntry();
        // Rows show only the department name.
        departmentAdapter = new BaseQuickAdapter<DepartmentListResp.DepartmentEntry, BaseViewHolder>(R.layout.item_select_department) {
            // 抽象方法，子类必须实现，用于设置item中的数据。
            @Override
            protected void convert(BaseViewHolder holder, DepartmentListResp.DepartmentEntry item) {
                holder.setText(R.id.NameTv, item.getDepartmentName().toString());

            }
        };
        departmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (departmentAdapter != null) {
                    if (departmentAdapter.getData().size() > 0) {
                        // A click extends the path, loads the children of the clicked department
                        // and inserts its tab before the placeholder.
                        selectedDepartment = departmentAdapter.getItem(position);
                        if (selectedDepartments == null) {
                            selectedDepartments = new ArrayList<>();
                        }
                        selectedDepartments.add(selectedDepartment);
                        selectedDeptId = selectedDepartment.getId() + "";
                        presenter.loadDepartments(multiSelect, selectedDeptId);
                        // 为新选部门添加标签页并切换
                        int lastOne = tabLayout.getTabCount() - 1;
                        // With tabs [请选择], lastOne is 0: the new tab goes to index 0 and the
                        // placeholder moves to 1, which a fresh Handler selects 10 ms later; as
                        // the last tab, that selection leaves the path untouched.
                        tabLayout.addTab(tabLayout.newTab().setText(selectedDepartment.getDepartmentName()), lastOne);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tabLayout.getTabAt(lastOne + 1).select();
                            }
                        }, 10);

                        // Any department on the path can be confirmed, not only a leaf; a leaf is
                        // also confirmed automatically when its child list comes back empty.
                        btnConfirm.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recyclerView.setAdapter(departmentAdapter);

        areaAdapter = null;
        areaList = null;
        projectAdapter = null;
        projectList = null;
        roleAdapter = null;
        skillAdapter = null;

        // Loads the top level when the adapter has no rows; otherwise it shows confirm and keeps
        // the current department's id.
        if (departmentAdapter.getData() == null ||
                departmentAdapter.getData().size() == 0) {
            findViewById(R.id.btn_confirm).setVisibility(View.INVISIBLE);
            presenter.loadDepartments(multiSelect, selectedDeptId);
        } else {
            findViewById(R.id.btn_confirm).setVisibility(View.VISIBLE);
            selectedDeptId = selectedDepartment.getId() + "";
        }
    }

    /**
     * 角色搜索
     */
    private void setupRoleStep() {
        // Hides and empties the department tab bar, clears earlier role ticks and requests the
        // role types. roleAdapter is built only when the reply arrives, so until then the list
        // keeps the adapter it had before.
        tvTitle.setText("请选择角色");
        contentEt.setText("");
        mode = 3;
        btnCancel.setText(multiSelect ? "返回" : "取消");
        btnConfirm.setVisibility(View.INVISIBLE);
        tabLayout.setVisibility(View.GONE);
        tabLayout.removeAllTabs();

        if (selectedRoles == null) {
            selectedRoles = new ArrayList<>();
        } else {
            selectedRoles.clear();
        }

        areaAdapter = null;
        areaList = null;
        projectAdapter = null;
        projectList = null;
        departmentAdapter = null;
        departmentList = null;
        skillAdapter = null;

        presenter.loadRoleTypes(multiSelect);
    }

    /**
     * 判断选中角色是否已经在已选角色列表中，存在则返回其下标，否则返回-1
     */
    int indexOfRole(SelectRoleResp.roleList role) {
        // A linear search that compares roleId values with == and returns the first matching index
        // or -1; it needs selectedRoles to be non-null, which setupRoleStep ensures.
        for (int i = 0; i < selectedRoles.size(); i++) {
            if (role.getRoleId() == selectedRoles.get(i).getRoleId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 技能搜索
     */
    private void setupSkillStep() {
        // Requests the top-level skills with parent "0" and shows a loading indicator that
        // onEventBusCome hides after the reply.
        tvTitle.setText("请选择技能");
        contentEt.setText("");
        mode = 4;
        btnCancel.setText(multiSelect ? "返回" : "取消");
        btnConfirm.setVisibility(View.INVISIBLE);
        parentId = "0";
        selectedSkillId = "0";

        roleAdapter = null;
        // The divider is added only when the list has no decoration, so entering the step again
        // does not stack dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(),
                    0, 2, getResources().getColor(R.color.divide_gray_color));
            recyclerView.addItemDecoration(decoration);
        }

        if (selectedSkills == null) {
            selectedSkills = new ArrayList<>();
        } else {
            selectedSkills.clear();
        }
        showLoading(getString(R.string.load_data_progress_msg));
        presenter.loadSkills(parentId, selectedSkillId);
    }

    /**
     * In multi-select mode cancel steps back one level (project to area, department to project,
     * role to department, skill to role). It closes the dialog from the area step and, in
     * single-select mode, from the department, role and skill steps. Confirm acts only in the
     * department, role and skill steps, because areas and projects are confirmed by item clicks.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                switch (mode) {
                    case 0:
                        this.dismiss();
                        break;
                    case 1:
                        setupAreaStep();
                        break;
                    case 2:
                        // Leaving the department step clears its breadcrumb tabs, so the next
                        // entry rebuilds them from scratch.
                        tabLayout.setVisibility(View.GONE);
                        tabLayout.removeAllTabs();
                        if (multiSelect) {
                            setupProjectStep();
                        } else {
                            this.dismiss();
                        }
                        break;
                    case 3:
                        if (multiSelect) {
                            setupDepartmentStep();
                        } else {
                            this.dismiss();
                        }
                        break;
                    case 4:
                        if (multiSelect) {
                            setupRoleStep();
                        } else {
                            this.dismiss();
                        }
                        break;
                }
                break;
            case R.id.btn_confirm:
                switch (mode) {
                    case 2: // 确认部门选择
                        tabLayout.setVisibility(View.GONE);
                        tabLayout.removeAllTabs();
                        confirmDepartment();
                        break;
                    case 3: // 确认角色选择
                        confirmRoles();
                        break;
                    case 4: // 确认技能选择
                        confirmSkills();
                        break;
                }
                break;
        }
    }

    /**
     * Receives load results on the main thread and routes each by event code to the matching
     * step's adapter. Each payload is an HttpResult: on success the list is shown and kept for
     * search; on failure its status message is toasted. The loading indicator is hidden after
     * every event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.SELECTTION_AREA: // 区域列表
                    try {
                        HttpResult httpResult = (HttpResult) (event.getData());
                        if (httpResult != null) {
                            if (httpResult.isSuccess()) {
                                if (httpResult.data != null) {
                                    // The raw list is also kept in areaList so searchRunnable can
                                    // filter it later, and the first area becomes the default
                                    // choice.
                                    areaAdapter.setNewData(((SelectAreaResp) httpResult.data).getAreaList());
                                    areaList = ((SelectAreaResp) httpResult.data).getAreaList();
                                    if (areaAdapter.getData() != null && areaAdapter.getData().size() > 0) {
                                        selectedArea = areaAdapter.getData().get(0);
                                    }
                                }
                            } else {
                                showToast(StatusMessageUtil.getMessage(httpResult.status));
                            }
                        } else {
                            showToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The refresh layout is finished after each area reply, whatever its outcome.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    break;
                case MsgConstant.SELECTTION_PROJECT: // 项目列表
                    try {
                        HttpResult httpResult = (HttpResult) (event.getData());
                        if (httpResult != null) {
                            if (httpResult.isSuccess()) {
                                if (httpResult.data != null) {
                                    projectAdapter.setNewData(((SelectProjectResp) httpResult.data).getItemList());
                                    projectList = ((SelectProjectResp) httpResult.data).getItemList();
                                    // The first project is preloaded into selectedItem as the
                                    // default choice.
                                    if (projectAdapter.getData().size() > 0) {
                                        selectedItem.setItemId(projectAdapter.getData().get(0).getId() + "");
                                        selectedItem.setItemCode(projectAdapter.getData().get(0).getItemCode());
                                        selectedItem.setItemName(projectAdapter.getData().get(0).getItemName());
                                    }
                                }
                            } else {
                                showToast(StatusMessageUtil.getMessage(httpResult.status));
                            }
                        } else {
                            showToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.operation_exception));
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    break;
                case MsgConstant.SELECTTION_DEPARTMENT: // 部门列表
                    try {
                        HttpResult httpResult = (HttpResult) (event.getData());
                        if (httpResult != null) {
                            if (httpResult.isSuccess()) {
                                // A null departmentAdapter means the department step has been
                                // left, so a late reply is dropped.
                                if (httpResult.data != null && departmentAdapter != null) {
                                    // An empty adapter takes the reply as the top level. Otherwise
                                    // the reply holds the children of the department just clicked,
                                    // and an empty list means it has none, so that department is
                                    // confirmed directly: path [A], where A has no
                                    // sub-departments, posts A and moves on.
                                    if (departmentAdapter.getData().size() == 0) {
                                        departmentAdapter.setNewData(((DepartmentListResp) httpResult.data).getList());
                                        departmentList = ((DepartmentListResp) httpResult.data).getList();
                                    } else {
                                        if (((DepartmentListResp) httpResult.data).getList().size() == 0) {
                                            confirmDepartment();
                                        } else {
                                            departmentAdapter.setNewData(((DepartmentListResp) httpResult.data).getList());
                                            departmentList = ((DepartmentListResp) httpResult.data).getList();
                                        }
                                    }
                                }
                            } else {
                                showToast(StatusMessageUtil.getMessage(httpResult.status));
                            }
                        } else {
                            showToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.operation_exception));
                    }
                    break;
                case MsgConstant.SELECTTION_ROLE: // 角色列表
                    if (event.getData() != null) {
                        HttpResult httpResult = (HttpResult) (event.getData());
                        if (httpResult != null && httpResult.isSuccess()) {
                            // A new sectioned adapter is built for each reply, and roleTypes keeps
                            // the unfiltered types for search.
                            roleAdapter = new SectionedRecyclerViewAdapter();
                            bindRoleList(((SelectTypeRoleResp) httpResult.data).getTypeList());
                            roleTypes = ((SelectTypeRoleResp) httpResult.data).getTypeList();
                            recyclerView.setAdapter(roleAdapter);
                        } else {
                            showToast(StatusMessageUtil.getMessage(httpResult.status));
                        }
                    } else {
                        ToastUtil.show(getContext(), "获取失败!", 1000);
                    }
                    break;
                case MsgConstant.SELECTTION_SKILL: // 技能列表
                    if (event.getData() != null) {
                        HttpResult httpResult = (HttpResult) (event.getData());
                        if (httpResult != null && httpResult.isSuccess()) {
                            skillAdapter = new SectionedRecyclerViewAdapter();
                            bindSkillList(((SelectSkillResp) httpResult.data).getSkillList());
                            skills = ((SelectSkillResp) httpResult.data).getSkillList();
                            recyclerView.setAdapter(skillAdapter);
                        } else {
                            showToast(StatusMessageUtil.getMessage(httpResult.status));
                        }
                    } else {
                        ToastUtil.show(getContext(), "获取失败!", 1000);
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    break;
                // Reply to a header click on a skill section: the children go into the section
                // keyed by selectedSkillId and into both caches. filteredSkillGroups is non-null
                // here because the header click creates it before requesting.
                case AreaPresenter.EVENT_SUB_SKILLS: // 子技能列表
                    if (event.getData() != null) {
                        HttpResult httpResult = (HttpResult) event.getData();
                        if (httpResult != null && httpResult.isSuccess()) {
                            ((SkillSection) skillAdapter.getSection(selectedSkillId))
                                    .setSkillList(((SelectSkillResp) httpResult.data).getSkillList());
                            if (skillsByCategory == null)
                                skillsByCategory = new HashMap<>();
                            skillsByCategory.put(selectedSkillId, ((SelectSkillResp) httpResult.data).getSkillList());
                            filteredSkillGroups.put(selectedSkillId, ((SelectSkillResp) httpResult.data).getSkillList());
                            skillAdapter.notifyDataSetChanged();
                        } else {
                            showToast(StatusMessageUtil.getMessage(httpResult.status));
                        }
                    } else {
                        ToastUtil.show(getContext(), "获取失败!", 1000);
                    }
                    break;
                case 5378: // 关闭认证弹窗
                    dismiss();
                    break;
            }
            // Runs for every non-null event, including codes this dialog does not handle, so the
            // indicator from setupSkillStep is always cleared.
            hideLoading();
        } else {
            hideLoading();
            showToast(getResources().getString(R.string.load_data_failed));
        }
    }

    /**
     * Rebuilds all role sections from the given types, one expandable section per type. A role
     * click toggles the role's opt flag and its presence in selectedRoles, and confirm stays
     * visible only while at least one role is selected.
     */
    private void bindRoleList(List<SelectRoleResp> mDataList) {
        roleAdapter.removeAllSections();
        for (int i = 0; i < mDataList.size(); i++) {
            roleAdapter.addSection(new RoleSection(
                    mDataList.get(i).getTypeName(),
                    mDataList.get(i).getRoleList(),
                    new RoleSection.OnRoleItemListener() {
                        @Override
                        public void onHeaderClick(RoleSection section) {
                            section.setExpanded(!section.isExpanded());
                            roleAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onItemClick(RoleSection section, int itemPosition) {
                            SelectRoleResp.roleList role = section.getRoleList().get(itemPosition);
                            // The flag lives on the role object, and search rebinds the same role
                            // objects, so a tick survives filtering.
                            role.setOpt(!role.isOpt());
                            roleAdapter.notifyDataSetChanged();
                            // Matching by roleId lets a role shown again after a search be removed
                            // from the selection.
                            int roleIndex = indexOfRole(role);
                            if (roleIndex != -1) {
                                selectedRoles.remove(roleIndex);
                            } else {
                                selectedRoles.add(role);
                            }
                            if (selectedRoles.size() > 0) {
                                btnConfirm.setVisibility(View.VISIBLE);
                            } else {
                                btnConfirm.setVisibility(View.INVISIBLE);
                            }
                        }
                    }));
        }
    }

    /**
     * Rebuilds one section per top-level skill, keyed by its id as a string so
     * getSection(selectedSkillId) can find it. Sections are created with a null child list;
     * children are supplied on a header click, from filteredSkillGroups or from a sub-skill
     * request.
     */
    private void bindSkillList(List<SelectSkillResp.skillList> mDataList) {
        skillAdapter.removeAllSections();
        for (int i = 0; i < mDataList.size(); i++) {
            String sectionKey = mDataList.get(i).getId() + "";
            SelectSkillResp.skillList item = mDataList.get(i);
            skillAdapter.addSection(sectionKey, new SkillSection(sectionKey, item.getSkillName(), null, new SkillSection.OnSkillItemListener() {
                @Override
                public void onHeaderClick(SkillSection section) {
                    section.setExpanded(!section.isExpanded());
                    // A section that already has children only needs a redraw. An empty one
                    // records its id in selectedSkillId and checks filteredSkillGroups before
                    // asking the server, so after a search a matched parent shows only its
                    // matching children.
                    if (section.getSkillList().size() > 0) {
                        skillAdapter.notifyDataSetChanged();
                    } else {
                        selectedSkillId = section.getSectionId();
                        if (filteredSkillGroups == null) {
                            filteredSkillGroups = new HashMap<>();
                        }
                        List<SelectSkillResp.skillList> cached = filteredSkillGroups.get(selectedSkillId);
                        if (cached != null) {
                            SkillSection targetSection = (SkillSection) skillAdapter.getSection(selectedSkillId);
                            targetSection.setSkillList(cached);
                            skillAdapter.notifyDataSetChanged();
                        } else {
                            // The reply comes back as AreaPresenter.EVENT_SUB_SKILLS and is
                            // handled in onEventBusCome.
                            parentId = "0";
                            presenter.loadSubSkills(parentId, selectedSkillId);
                        }
                    }
                }

                @Override
                public void onItemClick(SkillSection section, int itemPosition) {
                    SelectSkillResp.skillList skill = section.getSkillList().get(itemPosition);
                    skill.setOpt(!skill.isOpt());
                    skillAdapter.notifyDataSetChanged();

                    // Toggles the selection: a second click on the same skill removes it.
                    if (selectedSkills.contains(skill)) {
                        selectedSkills.remove(skill);
                    } else {
                        selectedSkills.add(skill);
                    }

                    if (selectedSkills.size() > 0) {
                        btnConfirm.setVisibility(View.VISIBLE);
                    } else {
                        btnConfirm.setVisibility(View.INVISIBLE);
                    }
                }
            }));
        }
    }


    /**
     * Filters the cached list of the current step by case-sensitive substring match on names and
     * puts the result into the live adapter. No request is sent, and nothing happens while the
     * step's cached list is null.
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            keyword = contentEt.getText().toString().trim();
            switch (mode) {
                case 0:
                    // 搜索区域
                    if (areaList != null) {
                        List<SelectAreaResp.areaList> filteredAreaList = new ArrayList<>();
                        for (int i = 0; i < areaList.size(); i++) {
                            SelectAreaResp.areaList item = areaList.get(i);
                            if (item.getAreaName().contains(keyword)) {
                                filteredAreaList.add(item);
                            }
                        }
                        areaAdapter.setNewData(filteredAreaList);
                    }
                    break;
                case 1:
                    // 搜索项目
                    if (projectList != null) {
                        List<SelectProjectResp.itemList> filteredProjectList = new ArrayList<>();
                        for (int i = 0; i < projectList.size(); i++) {
                            SelectProjectResp.itemList item = projectList.get(i);
                            if (item.getItemName().contains(keyword)) {
                                filteredProjectList.add(item);
                            }
                        }
                        projectAdapter.setNewData(filteredProjectList);
                    }
                    break;
                case 2:
                    // 搜索部门
                    if (departmentList != null) {
                        List<DepartmentListResp.DepartmentEntry> filteredDepList = new ArrayList<>();
                        for (int i = 0; i < departmentList.size(); i++) {
                            DepartmentListResp.DepartmentEntry item = departmentList.get(i);
                            if (item.getDepartmentName().contains(keyword)) {
                                filteredDepList.add(item);
                            }
                        }
                        departmentAdapter.setNewData(filteredDepList);
                    }
                    break;
                case 3:
                    // 搜索角色
                    if (roleTypes != null) {
                        List<SelectRoleResp> filteredRoleList = new ArrayList<>();
                        for (int i = 0; i < roleTypes.size(); i++) {
                            SelectRoleResp item = roleTypes.get(i);
                            // A type whose name matches keeps all its roles; otherwise a new type
                            // object carries only the matching roles, and a type with no match is
                            // dropped. For type T with roles [r1, r2] where only r2 matches, the
                            // result gets a new T holding [r2].
                            if (item.getTypeName().contains(keyword)) {
                                filteredRoleList.add(item);
                            } else {
                                List<SelectRoleResp.roleList> filteredRoleItemList = new ArrayList<>();
                                for (int j = 0; j < item.getRoleList().size(); j++) {
                                    SelectRoleResp.roleList roleItem = item.getRoleList().get(j);
                                    if (roleItem.getRoleName().contains(keyword)) {
                                        filteredRoleItemList.add(roleItem);
                                    }
                                }
                                if (filteredRoleItemList.size() > 0) {
                                    SelectRoleResp roleType = new SelectRoleResp();
                                    roleType.setTypeName(item.getTypeName());
                                    roleType.setRoleList(filteredRoleItemList);
                                    filteredRoleList.add(roleType);
                                }
                            }
                        }
                        // Rebinding swaps the sections inside the existing roleAdapter, and
                        // setting it again redraws the list from them.
                        bindRoleList(filteredRoleList);
                        recyclerView.setAdapter(roleAdapter);
                    }
                    break;
                case 4:
                    // 搜索技能
                    if (skills != null) {
                        // Top-level skills whose own names match are kept first.
                        List<SelectSkillResp.skillList> filteredSkillList = new ArrayList<>();
                        for (int i = 0; i < skills.size(); i++) {
                            SelectSkillResp.skillList item = skills.get(i);
                            if (item.getSkillName().contains(keyword)) {
                                filteredSkillList.add(item);
                            }
                        }

                        if (skillsByCategory != null) {
                            if (filteredSkillGroups != null) {
                                filteredSkillGroups.clear();
                            } else {
                                filteredSkillGroups = new HashMap<>();
                            }
                            // Child lists opened so far are searched too: each match joins a group
                            // for its parent id, and that parent is added to the top-level result
                            // if missing. With skills [P, id 7], whose name lacks "a", the cache
                            // {"7": [ab, cd]} and keyword "a", P is added and filteredSkillGroups
                            // becomes {"7": [ab]}.
                            for (Map.Entry<String, List<SelectSkillResp.skillList>> entry : skillsByCategory.entrySet()) {
                                List<SelectSkillResp.skillList> skillCategory = entry.getValue();
                                List<SelectSkillResp.skillList> group = null;
                                for (int i = 0; i < skillCategory.size(); i++) {
                                    SelectSkillResp.skillList item = skillCategory.get(i);
                                    if (item.getSkillName().contains(keyword)) {
                                        if (group == null) {
                                            group = new ArrayList<>();
                                        }
                                        group.add(item);
                                        // 子技能匹配时，若其父技能还未在主列表中，也将父技能加入主列表以便展示
                                        for (SelectSkillResp.skillList existing : skills) {
                                            // Parents already in the result are skipped so each is
                                            // added once, and the loop stops at the first parent
                                            // whose id string equals the group key.
                                            if (filteredSkillList.contains(existing)) continue;
                                            if (("" + existing.getId()).equals(entry.getKey())) {
                                                filteredSkillList.add(existing);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Only groups with a match are cached, so opening an unmatched
                                // parent after a search falls back to a server request.
                                if (group != null && group.size() > 0) {
                                    filteredSkillGroups.put(entry.getKey(), group);
                                }
                            }
                        }
                        bindSkillList(filteredSkillList);
                        recyclerView.setAdapter(skillAdapter);
                    }
                    break;
            }
        }
    };


    /**
     * 选择区域
     */
    private void onAreaSelected() {
        // Stores the area id for the project request, posts the area under event code 67649 and
        // moves to the project step in both select modes.
        if (selectedArea == null) {
            showToast("请选择区域");
            return;
        }
        selectedAreaId = selectedArea.getId();
        EventBusHelper.getInstance().post(EventMessage.create(67649, selectedArea));
        setupProjectStep();
    }

    /**
     * 选择项目
     */
    private void confirmProject() {
        // Requires a non-empty item id, then posts a clone of selectedItem, or selectedItem itself
        // if cloning throws, as the project result. It continues to departments in multi-select
        // mode and closes otherwise.
        if (selectedItem.getItemId() == null || TextUtils.isEmpty(selectedItem.getItemId())) {
            showToast("请选择项目");
            return;
        }
        UserAuthenticationBean.shipList.Items authRes;
        try {
            authRes = selectedItem.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            authRes = selectedItem;
        }
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_PROJECT_RESULT, authRes));
        if (multiSelect) {
            setupDepartmentStep();
        } else {
            dismiss();
        }
    }

    /**
     * 选择部门
     */
    private void confirmDepartment() {
        // Rejects a department that has neither a number nor a non-zero id, or that has an empty
        // name. Otherwise it posts a clone of selectedDepartment as the department result and
        // moves to roles or closes, depending on multiSelect.
        if ((TextUtils.isEmpty(selectedDepartment.getDepartmentNumber()) && selectedDepartment.getId() == 0) ||
                (TextUtils.isEmpty(selectedDepartment.getDepartmentName()))
        ) {
            showToast("请选择部门");
            return;
        }

        DepartmentListResp.DepartmentEntry authDepartment;
        try {
            authDepartment = selectedDepartment.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            authDepartment = selectedDepartment;
        }
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_DEPARTMENT_RESULT, authDepartment));
        if (multiSelect) {
            setupRoleStep();
        } else {
            dismiss();
        }
    }

    /**
     * 选择角色
     */
    private void confirmRoles() {
        // Posts the selectedRoles list itself, not a copy, and then moves to skills in
        // multi-select mode.
        if (selectedRoles.size() == 0) {
            showToast("请选择角色");
            return;
        }
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_ROLE_RESULT, selectedRoles));
        if (multiSelect) {
            setupSkillStep();
        } else {
            dismiss();
        }
    }

    /**
     * 选择技能
     */
    private void confirmSkills() {
        // Skills are the last step in every mode: the selected skills are posted, then event code
        // 5378, and then the dialog is dismissed.
        if (selectedSkills.size() == 0) {
            showToast("请选择技能");
            return;
        }
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_SKILL_RESULT, selectedSkills));
        EventBusHelper.getInstance().post(EventMessage.create(5378));
        dismiss();
    }

    /**
     * Undoes onCreate's event registration and view binding and drops a pending search, so no
     * delayed search runs against unbound views.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.getInstance().unregister(this);
        unbinder.unbind();
        handler.removeCallbacks(searchRunnable);
    }

    @Override
    protected boolean canDismiss() {
        return true;
    }
}
