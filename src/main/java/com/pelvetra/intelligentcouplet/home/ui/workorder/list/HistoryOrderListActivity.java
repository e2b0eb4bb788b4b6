/*
 * Shows history work orders as a tab strip over a view pager, with one list page per child of the
 * first menu entry returned by the menu request. initViews starts three async loads: menus, order
 * statuses and projects. Their replies come back as EventBus messages in onEventBusCome, and only
 * the menu reply builds the pages. Search text and filter-dialog choices are kept in fields of
 * this activity, and each page gets the activity as its filter host. Confirming the filter dialog
 * or changing the applied search calls refresh on every page.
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

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.ActivityHistoryOrderListBinding;
import com.pelvetra.intelligentcouplet.home.controller.workorder.JobOrderController;
import com.pelvetra.intelligentcouplet.home.controller.workorder.ProjectPickController;
import com.pelvetra.intelligentcouplet.home.model.bean.JobOrderMenuBean;
import com.pelvetra.intelligentcouplet.home.model.bean.FilterItem;
import com.pelvetra.intelligentcouplet.home.model.bean.OrderStatusBean2;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.util.ErrorHandler;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.fix.FixFragmentPagerAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen of history work orders: one HistoryOrderListFragment per child of the first menu group,
 * all reading the shared search and filter state through the OrderFilterProvider getters below.
 */
public class HistoryOrderListActivity extends BaseActivity implements OrderFilterProvider {
    /**
     * Page now on screen; onPageSelected uses it to call onPageHidden on the page being left
     * before onPageShown on the new one.
     */
    private BaseOrderListFragment currentFragment;
    /**
     * Null until the menu reply arrives, and stays null if that reply has no entries. Indices
     * match jobOrderMenuBeans because both are filled in the same loop.
     */
    private BaseOrderListFragment[] fragments;
    /**
     * Menu entry whose select flag is true. Both listeners clear the old flag before setting the
     * new one, so at most one entry stays flagged.
     */
    private JobOrderMenuBean currentMenuBean;
    private JobOrderController jobOrderController;
    private ProjectPickController projectPickController;
    private JobOrderFilterDialog jobOrderFilterDialog;

    private ActivityHistoryOrderListBinding orderListBinding;
    private List<JobOrderMenuBean> jobOrderMenuBeans;

    /**
     * Last applied, trimmed search text rather than the live edit text; applySearch compares
     * against it to skip needless refreshes.
     */
    private String currentSearch;
    /**
     * The time filter starts at the "全部" item. The other filter fields start null, and the getters
     * map null to their defaults.
     */
    private FilterItem<String> curFilterTime = new FilterItem<>("全部", "全部");
    private String curFilterStartTime;
    private String curFilterEndTime;
    private List<OrderStatusBean2> orderStatusBeans;
    private OrderStatusBean2 curFilterStatus;
    private FilterItem<Integer> curFilterService;
    private FilterItem<Boolean> curFilterPaid;
    private List<GetUserProjectResp.Project> projects;
    /**
     * Set to the synthetic all-projects entry (id -1) once the project list arrives.
     */
    private GetUserProjectResp.Project curFilterProject;

    @Override
    protected void initViews() {
        initLayout();

        // onEventBusCome drops replies whose non-empty uuid differs from this activity's uuid.
        jobOrderController = new JobOrderController(getApplicationContext());
        jobOrderController.loadOrderMenus(uuid, 7);
        jobOrderController.loadOrderStatuses(uuid);

        projectPickController = new ProjectPickController(getApplicationContext());
        projectPickController.loadProjects();
    }

    private void initLayout() {
        // The base class's binding is cast to this layout's generated binding type.
        orderListBinding = (ActivityHistoryOrderListBinding) binding;

        setGeneralTitle("历史工单");
        getGeneralToolbar().setVisibility(View.VISIBLE);

        orderListBinding.filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });

        orderListBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs are compared by menu id, so re-selecting the entry already current changes
                // nothing. Only the select flags change here; the page switch itself comes from
                // the pager link made in initFragments.
                JobOrderMenuBean menuBean = jobOrderMenuBeans.get(position);
                if (currentMenuBean != null && currentMenuBean.getId().equals(menuBean.getId()))
                    return;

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
        orderListBinding.searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text: typing "a" shows it, and
                // deleting that "a" hides it.
                orderListBinding.clearSearchView.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        orderListBinding.clearSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and then applying means pages refresh only if a non-empty search had
                // been applied before; otherwise applySearch returns false and nothing reloads.
                orderListBinding.searchEdit.setText("");
                applySearch();
            }
        });
        orderListBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when nothing changes. Any other action
                // returns false and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden only when the applied search actually changed.
                    if (applySearch()) {
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(HistoryOrderListActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });

        // Up to 30 pages on each side of the current one stay alive instead of being destroyed
        // when out of view.
        orderListBinding.viewPager.setOffscreenPageLimit(30);
        orderListBinding.viewPager.setEnableScroll(true);
        orderListBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // fragments and jobOrderMenuBeans share indices, so the same position picks the
                // page and its menu entry.
                BaseOrderListFragment fragment = fragments[position];
                if (currentFragment != null && currentFragment != fragment) {
                    currentFragment.onPageHidden();
                }
                currentFragment = fragment;
                currentFragment.onPageShown();

                JobOrderMenuBean menuBean = jobOrderMenuBeans.get(position);
                // This compares by identity, unlike the tab listener, which compares by id.
                if (currentMenuBean != null && currentMenuBean == menuBean)
                    return;

                if (currentMenuBean != null) {
                    currentMenuBean.setSelect(false);
                }
                currentMenuBean = menuBean;
                currentMenuBean.setSelect(true);
            }
        });
    }

    /**
     * Returns true only when the applied search changed and pages were refreshed. With current
     * null and text "  ", both are empty, so it returns false. With current "abc" and text "abc ",
     * the trimmed text is equal, so it returns false. With current "abc" and empty text,
     * currentSearch becomes "" and the pages refresh.
     */
    private boolean applySearch() {
        Editable editable = orderListBinding.searchEdit.getEditableText();
        String search = editable != null ? editable.toString().trim() : null;
        if (TextUtils.isEmpty(currentSearch) && TextUtils.isEmpty(search)) {
            return false;
        }
        if (search != null && search.equals(currentSearch))
            return false;

        currentSearch = search;
        refreshFragments();
        return true;
    }

    private void refreshFragments() {
        // fragments is null before the menu reply, or when that reply had no entries.
        if (fragments == null || fragments.length <= 0)
            return;

        for (BaseOrderListFragment fragment : fragments) {
            fragment.refresh();
        }
    }

    /**
     * Builds one HistoryOrderListFragment per menu entry, flags the first entry, then attaches the
     * pages to the pager and the titles to the tab strip. It runs on each successful non-empty
     * menu reply and replaces the previous pages and adapter.
     */
    private void initFragments() {
        List<BaseOrderListFragment> fragments_list = new ArrayList<>();
        BaseOrderListFragment fragment;
        String[] menu_name_array = null;
        if (jobOrderMenuBeans != null && !jobOrderMenuBeans.isEmpty()) {
            int menu_size = jobOrderMenuBeans.size();
            menu_name_array = new String[menu_size];

            currentMenuBean = jobOrderMenuBeans.get(0);
            currentMenuBean.setSelect(true);

            for (int i = 0; i < menu_size; i++) {
                JobOrderMenuBean menuBean = jobOrderMenuBeans.get(i);
                menu_name_array[i] = menuBean.getName();
                BaseOrderListFragment fgt = new HistoryOrderListFragment();
                fgt.setStatusInfo(menuBean.getStatusInfo());
                fgt.setFilterHost(this);
                fgt.setEmptyText("暂无历史工单");
                fgt.setEmptyImage(R.drawable.common_content_empty_cry_img);
                fragments_list.add(fgt);
            }
        }

        // An empty list becomes null, so the adapter is given null pages.
        fragments = fragments_list.isEmpty() ? null : fragments_list.toArray(new BaseOrderListFragment[fragments_list.size()]);
        if (fragments != null) {
            // The first page is shown here by hand because the pager's page-change listener does
            // not fire for the page shown right after setAdapter.
            fragment = fragments[0];
            currentFragment = fragment;
            fragment.onPageShown();
        }

        FixFragmentPagerAdapter adapter = new FixFragmentPagerAdapter(this, fragments);
        orderListBinding.viewPager.setAdapter(adapter);

        // The tab strip is linked only when there are titles; position 0 is then synced to match
        // the first page.
        if (menu_name_array != null && menu_name_array.length > 0) {
            orderListBinding.tabLayout.setViewPager(orderListBinding.viewPager, menu_name_array);
            orderListBinding.tabLayout.onPageSelected(0);
        }
    }

    /**
     * A new dialog is created each time and preloaded with the current choices. Only confirm
     * copies values back, so dismissing it another way leaves the fields unchanged.
     */
    private void showFilterDialog() {
        jobOrderFilterDialog = new JobOrderFilterDialog(this);

        jobOrderFilterDialog.setFilterTime(curFilterTime);
        jobOrderFilterDialog.setStartTime(curFilterStartTime);
        jobOrderFilterDialog.setEndTime(curFilterEndTime);
        // orderStatusBeans and projects are still null if their replies have not arrived yet.
        jobOrderFilterDialog.setOrderStatusList(orderStatusBeans);
        jobOrderFilterDialog.setOrderStatus(curFilterStatus);
        jobOrderFilterDialog.setService(curFilterService);
        jobOrderFilterDialog.setPaid(curFilterPaid);
        jobOrderFilterDialog.setProjects(projects);
        jobOrderFilterDialog.setProject(curFilterProject);

        jobOrderFilterDialog.setConfirmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All seven choices are copied back before the refresh, so pages reading the host
                // see the new set together.
                curFilterTime = jobOrderFilterDialog.getFilterTime();
                curFilterStartTime = jobOrderFilterDialog.getStartTime();
                curFilterEndTime = jobOrderFilterDialog.getEndTime();
                curFilterStatus = jobOrderFilterDialog.getOrderStatus();
                curFilterService = jobOrderFilterDialog.getService();
                curFilterPaid = jobOrderFilterDialog.getPaid();
                curFilterProject = jobOrderFilterDialog.getProject();

                dismissFilterDialog();

                refreshFragments();
            }
        });
        jobOrderFilterDialog.show();
    }

    /**
     * Nulling the field makes a second call, such as the one in onDestroy, do nothing.
     */
    private void dismissFilterDialog() {
        if (jobOrderFilterDialog != null) {
            jobOrderFilterDialog.dismiss();
            jobOrderFilterDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        // Events arriving after destroy are ignored.
        if (isDestroy())
            return;

        super.onEventBusCome(eventMessage);

        String msg_uuid = eventMessage.getUuid();
        // A message with an empty uuid is handled by every listener; a non-empty one must match
        // this activity's uuid.
        if (!TextUtils.isEmpty(msg_uuid) && !uuid.equals(msg_uuid)) {
            return;
        }

        if (eventMessage != null) {
            switch (eventMessage.getCode()) {
                // user's projects
                case 5138:
                    // On success, a synthetic "所有项目" entry with id -1 is put first and selected.
                    // getFilterProjectId therefore returns 0 before this reply and -1 after it.
                    HttpResult result = eventMessage.getData() != null ? (HttpResult) eventMessage.getData() : null;
                    if (result != null && result.isSuccess() && result.data != null) {
                        projects = ((GetUserProjectResp) result.data).getItemList();
                        if (projects == null)
                            projects = new ArrayList<>();

                        GetUserProjectResp.Project project = new GetUserProjectResp.Project();
                        project.setProjectId(-1);
                        project.setProjectName("所有项目");
                        projects.add(0, project);
                        curFilterProject = project;
                    } else {
                        ErrorHandler.showError(this, result, "获取项目失败");
                    }
                    break;

                // work order menu
                case 16384:
                    // The progress indicator is closed on the menu reply whether it succeeded or
                    // failed.
                    closeProgress();

                    HttpResult result_list = eventMessage.getData() != null ? (HttpResult) eventMessage.getData() : null;
                    if (result_list != null && result_list.isSuccess()) {
                        List workOrderTypes = (List) result_list.data;
                        if (workOrderTypes != null && !workOrderTypes.isEmpty()) {
                            // Only the first top-level entry is used; its children become the tabs
                            // and pages.
                            JobOrderMenuBean workOrderType = (JobOrderMenuBean) workOrderTypes.get(0);
                            jobOrderMenuBeans = workOrderType.getChild();
                            initFragments();
                        }

                    } else {
                        ErrorHandler.showError(this, result_list, "获取工单分类出错");
                    }
                    break;

                // work order status list
                case 16387:
                    HttpResult result_work_state = eventMessage.getData() != null ? (HttpResult) eventMessage.getData() : null;
                    if (result_work_state != null && result_work_state.isSuccess()) {
                        // A "全部" entry is put first; its code is never set here.
                        orderStatusBeans = (List) result_work_state.data;
                        if (orderStatusBeans == null)
                            orderStatusBeans = new ArrayList<>();
                        OrderStatusBean2 statusBean = new OrderStatusBean2();
                        statusBean.setName("全部");
                        orderStatusBeans.add(0, statusBean);
                    } else {
                        ErrorHandler.showError(this, result_work_state, "获取工单状态列表失败");
                    }
                    break;
            }
        }
    }

    /**
     * This and the getters below return null or 0 when no choice has been stored.
     */
    @Override
    public String getFilterOrderStatus() {
        return curFilterStatus != null ? curFilterStatus.getCode() : null;
    }

    @Override
    public int getFilterServiceType() {
        return curFilterService != null ? curFilterService.getValue() : 0;
    }

    @Override
    public int getFilterProjectId() {
        return curFilterProject != null ? curFilterProject.getProjectId() : 0;
    }

    @Override
    public Boolean getFilterIsPay() {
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
        return currentSearch;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open so it is not left on a destroyed activity.
        dismissFilterDialog();
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_order_list;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
