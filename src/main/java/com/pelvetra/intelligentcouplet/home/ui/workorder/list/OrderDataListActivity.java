/*
 * Shows work orders as swipeable tabs, with one list fragment for each child of the first menu
 * root the server returns, plus a search box and a filter dialog. initViews asks the controllers
 * for the menu, the order statuses and the user's projects, and the replies come back through
 * onEventBusCome, matched by this screen's uuid. The menu reply builds the pages in setupPages,
 * and the other two replies fill the option lists the dialog offers. Each fragment gets this
 * activity as its OrderFilterProvider and reads the current search and filters through the getters
 * at the bottom. A changed search or a confirmed filter makes every fragment reload.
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
import com.pelvetra.intelligentcouplet.databinding.OrderDataListBinding;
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
 * 工单数据
 */
public class OrderDataListActivity extends BaseActivity implements OrderFilterProvider {

    /**
     * Starts with a FilterItem whose label and value are both "全部", and this is what the dialog
     * shows the first time it opens.
     */
    private FilterItem<String> curFilterTime = new FilterItem<>("全部", "全部");
    /**
     * Holds the menu item whose select flag is true; the tab and page listeners clear the old
     * item's flag before setting the new one.
     */
    private JobOrderMenuBean currentMenuBean;

    private OrderDataListBinding orderListBinding;
    private List<JobOrderMenuBean> jobOrderMenuBeans;
    private JobOrderController jobOrderController;
    private ProjectPickController projectPickController;
    /**
     * Matches jobOrderMenuBeans index for index, because setupPages builds both from the same
     * loop. It stays null until the menu reply arrives, or when that reply has no children.
     */
    private OrderFragment[] fragments;
    private OrderFragment currentFragment;
    /**
     * Holds the last trimmed query that was applied. getFilterSearch hands it to the fragments,
     * and setImmersiveFlags compares new input against it.
     */
    private String currentSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_data_order_list;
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
    protected void initViews() {
        // Builds the layout before sending the requests, so the binding and listeners are in place
        // by the time the replies arrive as events.
        initLayout();

        jobOrderController = new JobOrderController(getApplicationContext());
        jobOrderController.loadJobOrderMenu(uuid, 5);
        jobOrderController.loadOrderStatusList(uuid);
        projectPickController = new ProjectPickController(getApplicationContext());
        projectPickController.loadUserProjects();
    }

    private void initLayout() {
        orderListBinding = (OrderDataListBinding) binding;

        setGeneralTitle("工单数据");
        getGeneralToolbar().setVisibility(View.VISIBLE);

        orderListBinding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        });

        orderListBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position indexes jobOrderMenuBeans directly, which works because setupPages
                // builds the tab titles from that list in the same order.
                JobOrderMenuBean jobOrderMenuBean = jobOrderMenuBeans.get(position);
                // Compares items by id, so picking a tab whose item has the same id as the current
                // one leaves the select flags as they are.
                if (currentMenuBean == null || !currentMenuBean.getId().equals(jobOrderMenuBean.getId())) {
                    if (currentMenuBean != null) {
                        currentMenuBean.setSelect(false);
                    }
                    currentMenuBean = jobOrderMenuBean;
                    currentMenuBean.setSelect(true);
                }
            }

            @Override
            public void onTabReselect(int position) {}
        });

        orderListBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear button only while the box holds text, whitespace included, since
                // this check does not trim.
                orderListBinding.clearButton.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        orderListBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the box and then runs the change check. If a search was active, the
                // empty text differs from it, so the fragments reload unfiltered; if none was
                // active, nothing reloads.
                orderListBinding.searchEdit.setText("");
                setImmersiveFlags();
            }
        });

        orderListBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard only when the query actually changed. The search action
                    // is consumed in both cases, so the IME does not handle it again.
                    if (OrderDataListActivity.this.setImmersiveFlags()) {
                        KeyboardUtils.hideSoftInput(OrderDataListActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });

        orderListBinding.viewPager.setOffscreenPageLimit(30);
        orderListBinding.viewPager.setEnableScroll(true);
        orderListBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tells the outgoing fragment it is invisible before the new one becomes visible.
                // When the same page is selected again, onInvisible is skipped and only onVisible
                // runs.
                OrderFragment fragment = fragments[position];
                if (currentFragment != null && currentFragment != fragment) {
                    currentFragment.onInvisible();
                }
                currentFragment = fragment;
                fragment.onVisible();

                JobOrderMenuBean jobOrderMenuBean = jobOrderMenuBeans.get(position);
                // Compares by reference, while the tab listener compares by id; both keep
                // currentMenuBean on the item for this position.
                if (currentMenuBean == null || currentMenuBean != jobOrderMenuBean) {
                    if (currentMenuBean != null) {
                        currentMenuBean.setSelect(false);
                    }
                    currentMenuBean = jobOrderMenuBean;
                    currentMenuBean.setSelect(true);
                }
            }
        });
    }

    /**
     * 其实就是判断是否有变化，然后执行查询
     * @return
     */
    private boolean setImmersiveFlags() {
        // Returns true and reloads only when the trimmed input differs from currentSearch. For
        // example, "abc" applied and "abc " typed trims to "abc" and returns false; "abc" applied
        // and "" typed stores "" and reloads; nothing applied and "" typed returns false at the
        // first check.
        Editable editable = orderListBinding.searchEdit.getEditableText();
        String text = editable != null ? editable.toString().trim() : null;

        if (TextUtils.isEmpty(currentSearch) && TextUtils.isEmpty(text)) {
            return false;
        }

        if (text != null && text.equals(currentSearch)) {
            return false;
        } else {
            currentSearch = text;
        }

        refreshFragments();

        return true;
    }

    private void refreshFragments() {
        // Does nothing until setupPages has built the pages, so a search typed before the menu
        // arrives only updates currentSearch.
        if (fragments != null && fragments.length > 0) {
            for (OrderFragment fragment : fragments) {
                fragment.refreshData();
            }
        }
    }

    /**
     * 初始化分页
     */
    private void setupPages() {
        // Builds one OrderListFragmentImpl per menu item, with the item's name as the tab title.
        // With an empty or null list, the pager gets a null array and the tab layout is never
        // bound.
        String[] tabTitles = null;
        OrderFragment[] pageFragments = null;
        List<OrderFragment> fragments = new ArrayList<>();
        if (jobOrderMenuBeans != null && !jobOrderMenuBeans.isEmpty()) {
            int len = jobOrderMenuBeans.size();
            tabTitles = new String[len];

            // Selects the first item before the loop, so it matches page 0, which is shown first.
            currentMenuBean = jobOrderMenuBeans.get(0);
            currentMenuBean.setSelect(true);
            for (int i = 0; i < len; i++) {
                JobOrderMenuBean menuBean = jobOrderMenuBeans.get(i);
                tabTitles[i] = menuBean.getName();

                OrderFragment fragment = new OrderListFragmentImpl();
                fragment.setStatusInfo(menuBean.getStatusInfo());
                // Each fragment reads the filters back from this activity rather than receiving
                // copies, so later filter changes reach it on its next refresh.
                fragment.setFilterProvider(this);
                fragment.setEmptyText("暂无此类工单");
                fragment.setEmptyImage(R.drawable.common_content_empty_cry_img);
                fragments.add(fragment);
            }
        }

        if (!fragments.isEmpty()) {
            pageFragments = fragments.toArray(new OrderFragment[fragments.size()]);
        }

        this.fragments = pageFragments;
        if (this.fragments != null) {
            // Marks page 0 as the current, visible fragment here, so the page listener's
            // onInvisible call has a fragment to act on at the first swipe.
            currentFragment = this.fragments[0];
            currentFragment.onVisible();
        }
        orderListBinding.viewPager.setAdapter(new FixedFragmentAdapter(this, pageFragments));

        if (tabTitles != null && tabTitles.length > 0) {
            orderListBinding.tabLayout.setViewPager(orderListBinding.viewPager, tabTitles);
            orderListBinding.tabLayout.onPageSelected(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        // Drops events after destruction. An event with a different non-empty uuid belongs to
        // another screen and is ignored; an event with an empty uuid is still handled.
        if (isDestroy()) {
            return;
        }
        super.onEventBusCome(eventMessage);
        String eventUuid = eventMessage.getUuid();
        if (!TextUtils.isEmpty(eventUuid) && !uuid.equals(eventUuid)) {
            return;
        }
        if (eventMessage != null) {
            int code = eventMessage.getCode();
            switch (code) {
                // Turns the menu reply into pages. Only the first root's children become tabs: a
                // reply [A] where A has children [B, C] gives two tabs, B and C.
                case 16384:
                    closeProgress();
                    HttpResult<List<JobOrderMenuBean>> jobOrderHttpResult = null;
                    if (eventMessage.getData() != null) {
                        jobOrderHttpResult = (HttpResult<List<JobOrderMenuBean>>) eventMessage.getData();
                    }
                    // A failed or missing result goes to ErrorHandler, and so does a null data
                    // payload, because jobOrderHttpResult stays null then.
                    if (jobOrderHttpResult != null && jobOrderHttpResult.isSuccess()) {
                        List<JobOrderMenuBean> jobOrderMenuRootBeans = jobOrderHttpResult.data;
                        if (jobOrderMenuRootBeans != null && !jobOrderMenuRootBeans.isEmpty()) {
                            JobOrderMenuBean jobOrderMenuRootBean = jobOrderMenuRootBeans.get(0);
                            jobOrderMenuBeans = jobOrderMenuRootBean.getChild();
                            setupPages();
                        }
                    } else {
                        ErrorHandler.handleError(this, jobOrderHttpResult, "获取工单分类出错");
                    }
                    break;
                // Stores the project list with an "所有项目" entry put first, with project id -1, and
                // makes it the current project filter. A null list becomes an empty one, so that
                // entry is always present after a success.
                case 5138:
                    HttpResult<GetUserProjectResp> httpResult = null;
                    if (eventMessage.getData() != null) {
                        httpResult = (HttpResult<GetUserProjectResp>) eventMessage.getData();
                    }
                    if (httpResult != null && httpResult.isSuccess() && httpResult.data != null) {
                        projects = httpResult.data.getItemList();
                        if (projects == null) {
                            projects = new ArrayList<>();
                        }
                        GetUserProjectResp.Project project = new GetUserProjectResp.Project();
                        project.setProjectId(-1);
                        project.setProjectName("所有项目");
                        projects.add(0, project);
                        curFilterProject = project;
                    } else {
                        ErrorHandler.handleError(this, httpResult, "获取项目失败");
                    }
                    break;
                // Stores the status list with a "全部" entry put first that is built with only a
                // name. A null list becomes an empty one before that entry is added.
                case 16387:
                    HttpResult<List<OrderStatusBean2>> httpResult2 = null;
                    if (eventMessage.getData() != null) {
                        httpResult2 = (HttpResult<List<OrderStatusBean2>>) eventMessage.getData();
                    }
                    if (httpResult2 != null && httpResult2.isSuccess()) {
                        orderStatusBeans = httpResult2.data;
                        if (orderStatusBeans == null) {
                            orderStatusBeans = new ArrayList<>();
                        }
                        OrderStatusBean2 orderStatusBean2 = new OrderStatusBean2();
                        orderStatusBean2.setName("全部");
                        orderStatusBeans.add(0, orderStatusBean2);
                    } else {
                        ErrorHandler.handleError(this, httpResult2, "获取工单状态列表失败");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    ///////////////////////////////////////筛选的选项///////////////////////////////////////////////
    private List<OrderStatusBean2> orderStatusBeans;
    private FilterItem<Integer> curFilterService;
    private List<GetUserProjectResp.Project> projects;
    private GetUserProjectResp.Project curFilterProject;
    private FilterItem<Boolean> curFilterPaid;
    private String curFilterStartTime;
    private String curFilterEndTime;
    private OrderStatusBean2 curFilterStatus;
    private JobOrderFilterDialog jobOrderFilterDialog;

    private void showFilterDialog() {
        // Builds a new dialog on each open and pushes all saved choices and option lists into it,
        // so the dialog keeps no state between openings.
        jobOrderFilterDialog = new JobOrderFilterDialog(this);
        //因为是一次性显示，所以每次都需要进行设置（然后在选择之后也需缓存起来）
        jobOrderFilterDialog.setTimeFilter(curFilterTime);
        jobOrderFilterDialog.setStartTime(curFilterStartTime);
        jobOrderFilterDialog.setEndTime(curFilterEndTime);
        jobOrderFilterDialog.setStatusList(orderStatusBeans);
        jobOrderFilterDialog.setSelectedStatus(curFilterStatus);
        jobOrderFilterDialog.setServiceFilter(curFilterService);
        jobOrderFilterDialog.setPaidFilter(curFilterPaid);
        jobOrderFilterDialog.setProjects(projects);
        jobOrderFilterDialog.setProject(curFilterProject);
        // On confirm, copies every choice back into the fields, closes the dialog, and then
        // reloads all fragments so they query with the new values.
        jobOrderFilterDialog.setConfirmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                curFilterTime = jobOrderFilterDialog.getTimeFilter();
                curFilterStartTime = jobOrderFilterDialog.getStartTime();
                curFilterEndTime = jobOrderFilterDialog.getEndTime();
                curFilterStatus = jobOrderFilterDialog.getStatusFilter();
                curFilterService = jobOrderFilterDialog.getServiceFilter();
                curFilterPaid = jobOrderFilterDialog.getPaidFilter();
                curFilterProject = jobOrderFilterDialog.getProject();
                //关闭
                dismissFilterDialog();
                refreshFragments();
            }
        });
        jobOrderFilterDialog.show();
    }

    private void dismissFilterDialog() {
        // Sets the field to null after dismissing, so a second call, such as the one in onDestroy
        // after a confirm, does nothing.
        if (jobOrderFilterDialog != null) {
            jobOrderFilterDialog.dismiss();
            jobOrderFilterDialog = null;
        }
    }

    @Override
    public String getFilterOrderStatus() {
        // Returns null when no status has been picked; otherwise it returns the code of the chosen
        // status bean.
        return curFilterStatus != null ? curFilterStatus.getCode() : null;
    }

    @Override
    public int getFilterServiceType() {
        // Returns 0 when no service filter has been picked.
        return curFilterService != null ? curFilterService.getValue() : 0;
    }

    @Override
    public int getFilterProjectId() {
        // Returns 0 before the project list loads, but -1 once the "所有项目" entry has been made the
        // current choice.
        return curFilterProject != null ? curFilterProject.getProjectId() : 0;
    }

    @Override
    public Boolean getFilterIsPay() {
        // Returns a boxed Boolean, so null, meaning no paid filter picked, stays apart from true
        // and false.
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

        // Closes any open filter dialog when the activity goes away.
        dismissFilterDialog();
    }
}
