/*
 * Shows a tabbed list of unclaimed work orders, with one OrderListFragment per menu entry, and
 * holds the shared search and filter state that every fragment reads back through the
 * OrderFilterProvider getters. initViews fires three requests: the menu, the order statuses and
 * the user's projects. Their results come back through onEventBusCome, matched by event code and
 * by this screen's uuid, and only the menu result builds the tabs. The filter dialog is seeded
 * from the cur* fields each time it opens. On confirm it writes them back, and a changed search
 * does the same through applySearch; both then make every fragment refresh. Tab clicks and page
 * swipes both move the single selected flag among the menu beans.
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.SeizeOrderListBinding;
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

/**
 * 待抢单列表
 */
public class SeizeOrderListActivity extends BaseActivity implements OrderFilterProvider {
    /**
     * Cast from the base class's binding in initLayout, so it is null until initViews has run.
     */
    private SeizeOrderListBinding orderListBinding;
    /**
     * Holds one fragment per menu child, so index i matches jobOrderMenuBeans and page i of the
     * pager; it is null when the menu produced no children.
     */
    private OrderFragment[] fragments;

    /**
     * The menu bean whose select flag is true; the tab and page listeners clear the old one before
     * setting the new one, so at most one bean is flagged.
     */
    private JobOrderMenuBean currentMenuBean;
    private OrderFragment currentFragment;
    private List<JobOrderMenuBean> jobOrderMenuBeans;
    private List<OrderStatusBean2> orderStatusBeans;
    private List<GetUserProjectResp.Project> projects;

    private JobOrderController jobOrderController;
    private JobOrderFilterDialog jobOrderFilterDialog;
    private ProjectPickController projectPickController;

    /**
     * Starts as the "全部" item, while the other filters stay null until the dialog is first
     * confirmed; the getters turn null into null or 0.
     */
    private FilterItem<String> curFilterTime = new FilterItem<>("全部", "全部");
    private String curFilterStartTime;
    private String curFilterEndTime;
    private OrderStatusBean2 curFilterStatus;
    private FilterItem<Integer> curFilterService;
    private FilterItem<Boolean> curFilterPaid;
    private GetUserProjectResp.Project curFilterProject;
    private String currentSearch;

    /**
     * Responses arrive later on the event bus, so the tabs and the filter dialog's status and
     * project lists stay empty until their events are handled.
     */
    @Override
    protected void initViews() {
        initLayout();

        jobOrderController = new JobOrderController(getApplicationContext());
        jobOrderController.requestMenu(uuid, 4);
        jobOrderController.requestOrderStatus(uuid);

        projectPickController = new ProjectPickController(getApplicationContext());
        projectPickController.requestUserProjects();
    }

    private void initLayout() {
        orderListBinding = (SeizeOrderListBinding) binding;

        setGeneralTitle("待抢单列表");
        getGeneralToolbar().setVisibility(View.VISIBLE);

        orderListBinding.filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });

        // Compares menu ids, so tapping the already selected entry returns early and leaves the
        // flags unchanged.
        orderListBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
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

        orderListBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                orderListBinding.clearSearch.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        // Clearing the text goes through applySearch, so an active search is dropped and the lists
        // refresh; with no active search nothing is reloaded.
        orderListBinding.clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListBinding.searchEdit.setText("");
                applySearch();

            }
        });

        // Consumes the search action even when the text did not change, but hides the keyboard
        // only when applySearch really refreshed.
        orderListBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (applySearch()) {
                        KeyboardUtils.hideSoftInput(SeizeOrderListActivity.this);
                    }

                    return true;
                }
                return false;
            }
        });

        // With a limit of 30, pages are kept alive rather than recreated while swiping, so each
        // fragment keeps its state between refreshes.
        orderListBinding.viewPager.setOffscreenPageLimit(30);
        orderListBinding.viewPager.setEnableScroll(true);
        // Tells the old fragment it is hidden and the new one it is shown, then syncs the selected
        // flag; unlike the tab listener, this matches beans by reference.
        orderListBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                OrderFragment fragment = fragments[i];

                if (currentFragment != null && currentFragment != fragment) {
                    currentFragment.onPageHidden();
                }

                currentFragment = fragment;
                currentFragment.onPageShown();

                JobOrderMenuBean menuBean = jobOrderMenuBeans.get(i);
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

    /**
     * Takes the search text; returns true if it changed and the lists were refreshed.
     */
    private boolean applySearch() {
        // Example: currentSearch null and text "  " trims to "", both are empty, so it returns
        // false. With currentSearch "abc" and text "abc ", the trimmed value is equal, so it
        // returns false. With currentSearch "abc" and text "", "" is stored and the fragments
        // refresh.
        String search = null;
        Editable editableSearch = orderListBinding.searchEdit.getEditableText();
        if (editableSearch != null) {
            search = editableSearch.toString().trim();
        }

        if (TextUtils.isEmpty(currentSearch) && TextUtils.isEmpty(search)) {
            return false;
        }

        if (search != null && search.equals(currentSearch)) {
            return false;
        }

        currentSearch = search;
        refreshFragments();
        return true;
    }

    /**
     * Each fragment re-reads the filters through the provider getters, so the cur* fields and
     * currentSearch must be set before this is called.
     */
    private void refreshFragments() {
        if (fragments != null && fragments.length > 0) {
            int count = fragments.length;
            for (int i = 0; i < count; i++) {
                fragments[i].refresh();
            }
        }
    }

    /**
     * Rebuilds the fragments from jobOrderMenuBeans, giving each one the menu entry's status info
     * and this activity as its filter source.
     */
    private void setupTabs() {
        String[] tabTitles = null;

        List<OrderFragment> fragmentList = new ArrayList<>();
        if (jobOrderMenuBeans != null && !jobOrderMenuBeans.isEmpty()) {
            int count = jobOrderMenuBeans.size();
            tabTitles = new String[count];

            // The first entry is preselected to match page 0, which the pager shows first.
            currentMenuBean = jobOrderMenuBeans.get(0);
            currentMenuBean.setSelect(true);

            for (int i = 0; i < count; i++) {
                JobOrderMenuBean menuBean = jobOrderMenuBeans.get(i);
                tabTitles[i] = menuBean.getName();
                OrderFragment orderListFragment = new OrderListFragment();
                orderListFragment.setStatusInfo(menuBean.getStatusInfo());
                orderListFragment.setFilterProvider(this);
                orderListFragment.setEmptyHint("真给力！工单全部抢完了~");
                fragmentList.add(orderListFragment);
            }
        }

        if (!fragmentList.isEmpty()) {
            fragments = fragmentList.toArray(new OrderFragment[fragmentList.size()]);
        } else {
            fragments = null;
        }

        if (fragments != null) {
            currentFragment = fragments[0];
            currentFragment.onPageShown();
        }

        // The adapter is set even when fragments is null, which leaves the pager empty.
        orderListBinding.viewPager.setAdapter(new FixedFragmentAdapter(this, fragments));

        if (tabTitles != null && tabTitles.length > 0) {
            orderListBinding.tabLayout.setViewPager(orderListBinding.viewPager, tabTitles);
            // Moves the tab indicator to page 0, since the pager's own page-change callback has
            // not fired for the first page.
            orderListBinding.tabLayout.onPageSelected(0);
        }
    }

    /**
     * Builds a new dialog on every open, seeded from the current filter fields; the status and
     * project lists are null if their responses have not arrived yet.
     */
    private void showFilterDialog() {
        jobOrderFilterDialog = new JobOrderFilterDialog(this);
        jobOrderFilterDialog.setTimeFilter(curFilterTime);
        jobOrderFilterDialog.setStartTime(curFilterStartTime);
        jobOrderFilterDialog.setEndTime(curFilterEndTime);
        jobOrderFilterDialog.setStatusList(orderStatusBeans);
        jobOrderFilterDialog.setSelectedStatus(curFilterStatus);
        jobOrderFilterDialog.setServiceFilter(curFilterService);
        jobOrderFilterDialog.setPaidFilter(curFilterPaid);
        jobOrderFilterDialog.setProjects(projects);
        jobOrderFilterDialog.setProjectFilter(curFilterProject);

        jobOrderFilterDialog.setConfirmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All values are copied back before the refresh, because the fragments read them
                // through the getters during the refresh.
                curFilterTime = jobOrderFilterDialog.getTimeFilter();
                curFilterStartTime = jobOrderFilterDialog.getStartTime();
                curFilterEndTime = jobOrderFilterDialog.getEndTime();
                curFilterStatus = jobOrderFilterDialog.getStatusFilter();
                curFilterService = jobOrderFilterDialog.getServiceFilter();
                curFilterPaid = jobOrderFilterDialog.getPaidFilter();
                curFilterProject = jobOrderFilterDialog.getProjectFilter();

                dismissFilterDialog();
                refreshFragments();
            }
        });

        jobOrderFilterDialog.show();
    }

    private void dismissFilterDialog() {
        if (jobOrderFilterDialog != null) {
            jobOrderFilterDialog.dismiss();
            jobOrderFilterDialog = null;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        // Events can still arrive after destruction, so they are dropped before any view is
        // touched.
        if (isDestroy()) {
            return;
        }

        super.onEventBusCome(message);

        String sourceUuid = message.getSourceUuid();
        // An event with an empty source uuid reaches every instance; a non-empty one is handled
        // only by the screen whose uuid sent the request.
        if (!TextUtils.isEmpty(sourceUuid) && !uuid.equals(sourceUuid)) {
            return;
        }
        if (message != null) {
            int eventCode = message.getEventCode();
            switch (eventCode) {
                // job order menu
                case 16384:
                    closeProgress();

                    HttpResult result = null;
                    if (message.getPayload() != null) {
                        result = (HttpResult) message.getPayload();
                    }
                    if (result != null && result.isSuccess()) {
                        // Only the first returned item is used, and its children become the tabs.
                        List<JobOrderMenuBean> jobOrderMenuBeans = (List<JobOrderMenuBean>) result.data;
                        if (jobOrderMenuBeans != null && !jobOrderMenuBeans.isEmpty()) {
                            JobOrderMenuBean menuBean = jobOrderMenuBeans.get(0);
                            this.jobOrderMenuBeans = menuBean.getChild();
                            setupTabs();
                        }
                    } else {
                        ErrorHandler.handleError(this, result, "获取工单分类出错");
                    }
                    break;
                // work order status list
                case 16387:
                    result = null;
                    if (message.getPayload() != null) {
                        result = (HttpResult) message.getPayload();
                    }

                    if (result != null && result.isSuccess()) {
                        orderStatusBeans = (List<OrderStatusBean2>) result.data;
                        if (orderStatusBeans == null) {
                            orderStatusBeans = new ArrayList<>();
                        }

                        // An entry named "全部" is built without a code and inserted at index 0, so
                        // it is the dialog's first choice.
                        OrderStatusBean2 bean = new OrderStatusBean2();
                        bean.setName("全部");
                        orderStatusBeans.add(0, bean);
                    } else {
                        ErrorHandler.handleError(this, result, "获取工单状态列表失败");
                    }
                    break;

                // user projects
                case 5138:
                    result = null;
                    if (message.getPayload() != null) {
                        result = (HttpResult) message.getPayload();
                    }

                    if (result != null && result.isSuccess() && result.data != null) {
                        GetUserProjectResp resp = (GetUserProjectResp) result.data;
                        projects = resp.getItemList();
                        if (projects == null) {
                            projects = new ArrayList<>();
                        }
                        // A synthetic "所有项目" project with id -1 is put first and becomes the
                        // current filter, so getFilterProjectId returns -1 once projects load and
                        // 0 before that.
                        GetUserProjectResp.Project curProject = new GetUserProjectResp.Project();
                        curProject.setProjectId(-1);
                        curProject.setProjectName("所有项目");

                        projects.add(0, curProject);
                        curFilterProject = curProject;
                    } else {
                        ErrorHandler.handleError(this, result, "获取项目失败");
                    }
                    break;
            }
        }
    }

    @Override
    public String getFilterOrderStatus() {
        // The unset filters map to null for the status and paid flags and to 0 for the service
        // type and project.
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

        // Dismisses any open filter dialog so it does not outlive the activity.
        dismissFilterDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seize_order_list;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }
}
