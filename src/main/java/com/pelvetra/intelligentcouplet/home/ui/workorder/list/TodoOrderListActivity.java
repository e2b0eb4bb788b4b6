/*
 * Shows the current user's pending job orders in a tab strip over a ViewPager, with one list
 * fragment per order category. initViews sends three requests tagged with this screen's uuid:
 * categories, order statuses and user projects. The responses come back through onEventBusCome,
 * where the category response builds the tabs and the other two fill the filter dialog's options.
 * The search box and the filter dialog both write into shared filter fields and then call refresh
 * on every fragment. Each fragment reads those fields back through the OrderFilterProvider getters
 * at the bottom of the class.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.OrderListBinding;
import com.pelvetra.intelligentcouplet.home.controller.workorder.JobOrderController;
import com.pelvetra.intelligentcouplet.home.controller.workorder.ProjectPickController;
import com.pelvetra.intelligentcouplet.home.model.bean.FilterItem;
import com.pelvetra.intelligentcouplet.home.model.bean.JobOrderMenuBean;
import com.pelvetra.intelligentcouplet.home.model.bean.OrderStatusBean2;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.util.ErrorHandler;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.fix.FixedFragmentAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/myTodo/orderList")
public class TodoOrderListActivity extends BaseActivity implements OrderFilterProvider {
    /**
     * Fragment of the selected page; it receives onVisible, and onInvisible when another page is
     * selected.
     */
    private OrderFragment currentFragment;
    /**
     * Child categories of the first top-level menu entry, in tab order, so index i matches both
     * fragments[i] and the tab at position i.
     */
    private List<JobOrderMenuBean> jobOrderMenuBeans;
    private OrderStatusBean2 curFilterStatus;
    private FilterItem<Integer> curFilterService;
    private FilterItem<Boolean> curFilterPaid;
    private GetUserProjectResp.Project curFilterProject;
    private List<GetUserProjectResp.Project> projects;
    private String curFilterStartTime;
    private String curFilterEndTime;
    private String currentSearch;
    private JobOrderFilterDialog jobOrderFilterDialog;
    private List<OrderStatusBean2> orderStatusBeans;
    private OrderListBinding orderListBinding;
    private JobOrderMenuBean currentMenuBean;
    /**
     * One fragment per entry of jobOrderMenuBeans; null until the category response arrives, or
     * when it has no children.
     */
    private OrderFragment[] fragments;
    /**
     * The time filter defaults to an item whose label and value are the same string, so the dialog
     * opens with that choice preselected.
     */
    private FilterItem<String> curFilterTime = new FilterItem<String>("全部", "全部");

    private JobOrderController jobOrderController;
    private ProjectPickController projectPickController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_todo_order_list;
    }

    @Override
    protected void initViews() {
        initLayout();
        // The controllers are built on the application context, not the activity, so they do not
        // hold a reference to this screen.
        jobOrderController = new JobOrderController(getApplicationContext());
        // Passing uuid tags each request so onEventBusCome can drop responses meant for other
        // screens; the integer argument is passed through unchanged.
        jobOrderController.requestOrderMenus(this.uuid, 3);
        jobOrderController.requestOrderStatuses(this.uuid);
        projectPickController = new ProjectPickController(getApplicationContext());
        projectPickController.requestUserProjects();
    }

    private void initLayout() {
        this.orderListBinding = (OrderListBinding) binding;
        setGeneralTitle("我的待办任务");
        this.getGeneralToolbar().setVisibility(View.VISIBLE);

        this.orderListBinding.filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });

        // Moves the select flag on the menu beans to the tapped tab; tapping the tab whose id is
        // already current does nothing.
        this.orderListBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                JobOrderMenuBean menuBean = jobOrderMenuBeans.get(position);
                if (currentMenuBean != null && currentMenuBean.getId().equals(menuBean.getId())) {
                    return;
                }
                if (currentMenuBean != null) {
                    currentMenuBean.setSelect(false);
                }
                currentMenuBean = menuBean;
                currentMenuBean.setSelect(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        this.orderListBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box holds text, including text that is
                // only spaces.
                orderListBinding.clearView.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        this.orderListBinding.clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderListBinding.searchEditText.setText("");
                applySearch();
            }
        });
        this.orderListBinding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the text did not change, but the
                // keyboard is hidden only when the lists actually reloaded.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (applySearch()) {
                        KeyboardUtils.hideSoftInput(TodoOrderListActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });

        // A high offscreen limit keeps every category page alive, so refreshFragments reaches
        // fragments that are not on screen.
        this.orderListBinding.viewPager.setOffscreenPageLimit(30);
        this.orderListBinding.viewPager.setEnableScroll(true);
        this.orderListBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                OrderFragment fragment = fragments[position];
                if (currentFragment != null && currentFragment != fragment) {
                    currentFragment.onInvisible();
                }

                currentFragment = fragment;
                currentFragment.onVisible();
                JobOrderMenuBean menuBean = jobOrderMenuBeans.get(position);
                if (currentMenuBean != null && currentMenuBean == menuBean) {
                    return;
                }
                if (currentMenuBean != null) {
                    currentMenuBean.setSelect(false);
                }
                currentMenuBean = menuBean;
                currentMenuBean.setSelect(true);
            }
        });
    }

    /** Takes the search text; returns true if it changed and the lists were reloaded. */
    private boolean applySearch() {
        Editable editableText = orderListBinding.searchEditText.getEditableText();
        String newSearch = null;
        if (editableText != null) {
            newSearch = editableText.toString().trim();
        }

        if (TextUtils.isEmpty(currentSearch) && TextUtils.isEmpty(newSearch)) {
            return false;
        }
        if (newSearch != null && newSearch.equals(currentSearch)) {
            return false;
        }
        currentSearch = newSearch;
        refreshFragments();
        return true;
    }

    /**
     * Reloads every page, not only the visible one, so all tabs reflect the new search or filter;
     * it does nothing before the tabs exist.
     */
    private void refreshFragments() {
        if (fragments == null || fragments.length <= 0) {
            return;
        }
        for (int i = 0, fragmentsLength = fragments.length; i < fragmentsLength; i++) {
            OrderFragment fragment = fragments[i];
            fragment.refresh();
        }
    }

    /**
     * Builds one OrderListFragment per child category, all sharing this activity as the filter
     * provider. It then preselects the first category and marks its fragment visible, because
     * onPageSelected does not fire for the initial page.
     */
    private void setupTabs() {
        List<OrderFragment> fragmentList = new ArrayList<>();
        String[] titles = null;
        if (jobOrderMenuBeans != null && !jobOrderMenuBeans.isEmpty()) {
            int size = jobOrderMenuBeans.size();
            titles = new String[size];
            currentMenuBean = jobOrderMenuBeans.get(0);
            currentMenuBean.setSelect(true);
            for (int i = 0; i < size; i++) {
                JobOrderMenuBean orderMenuBean = jobOrderMenuBeans.get(i);
                titles[i] = orderMenuBean.getName();
                OrderFragment fragment = new OrderListFragment();
                fragment.setStatusInfo(orderMenuBean.getStatusInfo());
                fragment.setFilterProvider(this);
                // Every tab shows the same empty-list message.
                fragment.setEmptyTip("真给力！待办已经处理完了~");
                fragmentList.add(fragment);
            }
        }

        if (!fragmentList.isEmpty()) {
            // With no categories, fragments stays null and the tab strip is not bound to the
            // pager.
            fragments = fragmentList.toArray(new OrderFragment[fragmentList.size()]);
        } else {
            fragments = null;
        }

        if (fragments != null) {
            currentFragment = fragments[0];
            currentFragment.onVisible();
        }

        FixedFragmentAdapter fragmentAdapter = new FixedFragmentAdapter(this, fragments);
        orderListBinding.viewPager.setAdapter(fragmentAdapter);

        if (titles != null && titles.length > 0) {
            orderListBinding.tabLayout.setViewPager(orderListBinding.viewPager, titles);
            // Syncs the tab indicator to page 0, matching the category preselected above.
            orderListBinding.tabLayout.onPageSelected(0);
        }
    }

    /**
     * A new dialog is built on each open and seeded from the current filter fields. Only confirm
     * copies its choices back, so closing it any other way leaves the filters unchanged.
     */
    private void showFilterDialog() {
        jobOrderFilterDialog = new JobOrderFilterDialog(this);
        jobOrderFilterDialog.setFilterTime(curFilterTime);
        jobOrderFilterDialog.setStartTime(curFilterStartTime);
        jobOrderFilterDialog.setEndTime(curFilterEndTime);
        jobOrderFilterDialog.setOrderStatuses(orderStatusBeans);
        jobOrderFilterDialog.setOrderStatus(curFilterStatus);
        jobOrderFilterDialog.setServiceType(curFilterService);
        jobOrderFilterDialog.setPaid(curFilterPaid);
        jobOrderFilterDialog.setProjects(projects);
        jobOrderFilterDialog.setProject(curFilterProject);
        jobOrderFilterDialog.setConfirmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curFilterTime = jobOrderFilterDialog.getFilterTime();
                curFilterStartTime = jobOrderFilterDialog.getStartTime();
                curFilterEndTime = jobOrderFilterDialog.getEndTime();
                curFilterStatus = jobOrderFilterDialog.getOrderStatus();
                curFilterService = jobOrderFilterDialog.getServiceType();
                curFilterPaid = jobOrderFilterDialog.getPaid();
                curFilterProject = jobOrderFilterDialog.getProject();
                dismissFilterDialog();

                refreshFragments();
            }
        });
        jobOrderFilterDialog.show();
    }

    /**
     * Clearing the field after dismissing makes a second call, for example from onDestroy, a
     * no-op.
     */
    private void dismissFilterDialog() {
        if (jobOrderFilterDialog != null) {
            jobOrderFilterDialog.dismiss();
            jobOrderFilterDialog = null;
        }
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // Events reaching a destroyed activity are ignored before any view is touched.
        if (isDestroy()) return;

        super.onEventBusCome(event);
        String eventUuid = event.getUuid();
        // An event without a uuid passes this check; one carrying another screen's uuid is
        // dropped.
        if (!TextUtils.isEmpty(eventUuid) && !uuid.equals(eventUuid)) return;
        if (event == null)
            return;
        int msgCode = event.getCode();
        HttpResult httpResult;
        switch (msgCode) {
            case 16384:
                // Category response: only this branch closes the progress indicator, and only the
                // child list of the first top-level entry becomes tabs.
                closeProgress();
                httpResult = null;
                if (event.getData() != null) {
                    httpResult = (HttpResult) event.getData();
                }
                if (httpResult != null && httpResult.isSuccess()) {
                    List<JobOrderMenuBean> menuBeans = (List<JobOrderMenuBean>) httpResult.data;
                    if (menuBeans != null && !menuBeans.isEmpty()) {
                        JobOrderMenuBean menuBean = menuBeans.get(0);
                        jobOrderMenuBeans = menuBean.getChild();
                        setupTabs();
                    }
                } else {
                    ErrorHandler.showError(this, httpResult, "获取工单分类出错");
                }
                break;
            // Status response: a null list becomes empty, then a placeholder with only a name is
            // put at index 0 so the dialog always has a first choice.
            case 16387:
                httpResult = null;
                if (event.getData() != null) {
                    httpResult = (HttpResult) event.getData();
                }
                if (httpResult != null && httpResult.isSuccess()) {
                    orderStatusBeans = (List<OrderStatusBean2>) httpResult.data;
                    if (orderStatusBeans == null) {
                        orderStatusBeans = new ArrayList<>();
                    }
                    OrderStatusBean2 statusBean = new OrderStatusBean2();
                    statusBean.setName("全部");
                    orderStatusBeans.add(0, statusBean);
                } else {
                    ErrorHandler.showError(this, httpResult, "获取工单状态列表失败");
                }
                break;
            // Project response: besides adding the placeholder, this makes it the current project
            // filter, which replaces any earlier choice.
            case 5138:
                httpResult = null;
                if (event.getData() != null) {
                    httpResult = (HttpResult) event.getData();
                }
                if (httpResult != null && httpResult.isSuccess() && httpResult.data != null) {
                    GetUserProjectResp projectResp = (GetUserProjectResp) httpResult.data;
                    projects = projectResp.getItemList();
                    if (projects == null) {
                        projects = new ArrayList<>();
                    }
                    // Entry with id -1 stands for all projects and is selected by default
                    GetUserProjectResp.Project project = new GetUserProjectResp.Project();
                    project.setProjectId(-1);
                    project.setProjectName("所有项目");
                    projects.add(0, project);
                    curFilterProject = project;
                } else {
                    ErrorHandler.showError(this, httpResult, "获取项目失败");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open filter dialog from outliving its activity window.
        dismissFilterDialog();
    }

    @Override
    public String getFilterOrderStatus() {
        // Returns null when no status has been chosen; after the dialog, it returns whatever code
        // the chosen entry holds.
        return curFilterStatus != null ? curFilterStatus.getCode() : null;
    }

    @Override
    public int getFilterServiceType() {
        // Returns 0 when no service type has been chosen.
        return curFilterService != null ? curFilterService.getValue() : 0;
    }

    @Override
    public int getFilterProjectId() {
        // Returns 0 until the project response arrives, and -1 once the placeholder has been
        // selected by default.
        return curFilterProject != null ? curFilterProject.getProjectId() : 0;
    }

    @Override
    public Boolean getFilterIsPay() {
        // Returns null when no paid filter has been chosen, so callers can tell "not chosen" apart
        // from false.
        return curFilterPaid != null ? curFilterPaid.getValue() : null;
    }

    @Override
    public String getFilterStartTime() {
        return curFilterStartTime;
    }

    @Override
    public String getFilterEndTime() {
        return curFilterEndTime;
    }

    @Override
    public String getFilterSearch() {
        // Empty after the box is cleared, and null before the first search.
        return currentSearch;
    }
}
