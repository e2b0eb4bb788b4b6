/*
 * Shows all work orders, one page per order category, with a keyword search box and a filter
 * dialog that every page shares. initViews starts three asynchronous loads: categories, the status
 * list and the user's projects. Their replies arrive as EventBus messages in onEventBusCome, which
 * ignores messages tagged with another uuid. The category reply builds the tabs and one
 * JobOrderPageFragment per category, each given this activity as its OrderFilterProvider.
 * Fragments read the current keyword and filters through the getters at the end, and confirming
 * the dialog or changing the keyword stores the new values and asks every fragment to reload.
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
import com.pelvetra.intelligentcouplet.databinding.ActivityAllOrderListBinding;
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
 * AllOrderListActivity
 * 全部工单列表
 */
public class AllOrderListActivity extends BaseActivity implements OrderFilterProvider {
    /**
     * Cast from the base class's binding in initLayout and null before that, so initLayout must
     * run before any reply handler touches the views.
     */
    private ActivityAllOrderListBinding orderListBinding;
    private JobOrderController jobOrderController;
    private ProjectPickController projectPickController;
    /**
     * Children of the first category in the server reply; index i here matches tab i, page i and
     * fragments[i].
     */
    private List<JobOrderMenuBean> jobOrderMenuBeans;
    private List<OrderStatusBean2> orderStatusBeans;
    /**
     * The tab and page listeners move the selected flag off the old bean before setting it on the
     * new one, so at most one bean in the list carries it.
     */
    private JobOrderMenuBean currentMenuBean;
    private List<GetUserProjectResp.Project> projects;
    /**
     * The page now on screen; it receives onHide when another page replaces it.
     */
    private OrderFragment currentFragment;             // 当前选中的页面片段

    // 过滤条件
    private FilterItem<String> curFilterTime = new FilterItem<>("全部", "全部");
    /**
     * Start and end of the time range exactly as the dialog returns them; fragments receive them
     * unchanged through the getters.
     */
    private String curFilterStartTime;
    private String curFilterEndTime;
    private OrderStatusBean2 curFilterStatus;        // 工单状态过滤条件
    private FilterItem<Integer> curFilterService;   // 服务类型
    private FilterItem<Boolean> curFilterPaid;       // 是否付费
    private GetUserProjectResp.Project curFilterProject;   // 指定项目
    /**
     * Holds the trimmed keyword of the last search; setImmersiveFlags compares the box text
     * against it to decide whether pages must reload.
     */
    private String currentSearch;           // 当前搜索的关键字,为空代表本次没有搜索
    /**
     * Built in setupTabs; stays null until categories arrive, or if the category list is empty,
     * and notifyFragmentsSearch then does nothing.
     */
    private OrderFragment[] fragments;

    /**
     * Kept so dismissFilterDialog can close it both from the confirm button and from onDestroy; a
     * new instance is made each time the dialog opens.
     */
    private JobOrderFilterDialog jobOrderFilterDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order_list;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {
        // Views and listeners are set up before the loads start, because the reply handlers build
        // tabs into this binding.
        initLayout();

        jobOrderController = new JobOrderController(getApplicationContext());
        // Only the category load drives the progress view; its reply branch closes it on success
        // and on failure alike.
        showLoadProgress();
        jobOrderController.loadOrderCategories(uuid, 6);

        jobOrderController.loadOrderStatusList(uuid);

        projectPickController = new ProjectPickController(getApplicationContext());
        projectPickController.loadUserProjects();
    }

    private void initLayout(){
        orderListBinding = (ActivityAllOrderListBinding) binding;

        setGeneralTitle("全部工单");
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
                // Tabs are compared by id here, so picking a tab whose category id is already
                // current leaves the flags untouched.
                JobOrderMenuBean jobOrderMenuBean = jobOrderMenuBeans.get(position);
                if(currentMenuBean==null || !currentMenuBean.getId().equals(jobOrderMenuBean.getId())){
                    if(currentMenuBean!=null){
                        currentMenuBean.setSelect(false);
                    }
                    currentMenuBean = jobOrderMenuBean;
                    currentMenuBean.setSelect(true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // 监听文本变化
        orderListBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box holds text, checked after every edit.
                orderListBinding.clearSearchView.setVisibility(TextUtils.isEmpty(s.toString())?View.GONE:View.VISIBLE);
            }
        });

        orderListBinding.clearSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box and re-running the search drops an earlier keyword: with
                // currentSearch "abc" the empty text counts as a change and all pages reload; with
                // no earlier search nothing reloads.
                orderListBinding.searchEditText.setText("");
                setImmersiveFlags();
            }
        });

        // 点击搜索按钮
        orderListBinding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The keyboard hides only when the keyword changed, but the search action is
                    // consumed by returning true either way.
                    if(setImmersiveFlags()){
                        KeyboardUtils.hideSoftInput(AllOrderListActivity.this);
                    }
                    return true;
                }

                return false;
            }
        });

        // Keeps up to 30 pages on each side of the current one alive, so switching categories does
        // not rebuild a page's fragment.
        orderListBinding.viewPager.setOffscreenPageLimit(30);
        orderListBinding.viewPager.setEnableScroll(true);
        orderListBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // fragments is indexed by page position, in the same order as jobOrderMenuBeans.
                OrderFragment selectedFragment = fragments[position];
                // The previous page is told to hide only if it is a different fragment; the
                // selected one always gets onShow.
                if(currentFragment!=null && currentFragment!=selectedFragment){
                    currentFragment.onHide();
                }
                currentFragment = selectedFragment;
                currentFragment.onShow();

                final JobOrderMenuBean jobOrderMenuBean = jobOrderMenuBeans.get(position);
                // Unlike the tab listener, this compares bean references rather than ids.
                if(currentMenuBean==null || currentMenuBean!=jobOrderMenuBean) {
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
     * 按输入框中的关键字刷新搜索,关键字有变化时返回true
     * */
    private boolean setImmersiveFlags() {

        // Trimmed text of the box; for example "  abc " becomes "abc".
        final Editable editable = orderListBinding.searchEditText.getEditableText();
        final String keyword = editable!=null?editable.toString().trim():null;

        // Nothing was searched before and nothing is typed now, so there is nothing to reload.
        final boolean keywordEmpty = TextUtils.isEmpty(currentSearch) && TextUtils.isEmpty(keyword);
        if(keywordEmpty){
            return false;
        }

        // With currentSearch "abc" and box text "abc " the trimmed text equals it and false is
        // returned; any other text falls through and is stored.
        if(keyword!=null && keyword.equals(currentSearch)){
            // 搜索与上次一致
            return false;
        }

        currentSearch = keyword;

        notifyFragmentsSearch();

        return true;
    }

    private void notifyFragmentsSearch() {
        if(fragments==null || fragments.length<=0){
            return;
        }
        for(int i = 0,z=fragments.length;i<z;i++){
            // Each fragment reloads and reads currentSearch and the filter fields back through the
            // OrderFilterProvider getters.
            fragments[i].reloadData();
        }
    }

    private void setupTabs(){
        String[] tabs = null;
        final ArrayList<OrderFragment> _fragments = new ArrayList<>();
        if(jobOrderMenuBeans!=null && !jobOrderMenuBeans.isEmpty()){
            final int z = jobOrderMenuBeans.size();
            tabs = new String[z];
            // The first category is preselected to match page 0, which the pager shows first.
            currentMenuBean = jobOrderMenuBeans.get(0);
            currentMenuBean.setSelect(true);

            for(int i =0;i<z;i++){
                final JobOrderMenuBean menuBean = jobOrderMenuBeans.get(i);
                tabs[i] = menuBean.getName();

                final JobOrderPageFragment fragment = new JobOrderPageFragment();
                // Each page gets its category's status info and reads the shared filters from this
                // activity.
                fragment.setStatusInfo(menuBean.getStatusInfo());
                fragment.setFilterProvider(this);

                fragment.setEmptyText("暂无此类工单");
                fragment.setEmptyImage(R.drawable.common_content_empty_cry_img);

                _fragments.add(fragment);
            }
        }

        // Null when there are no categories, so no page is marked current.
        fragments = !_fragments.isEmpty()?_fragments.toArray(new OrderFragment[_fragments.size()]):null;
        if(fragments!=null){
            // Page 0 is marked current and shown directly here rather than waiting for a
            // page-change callback.
            currentFragment = fragments[0];
            currentFragment.onShow();
        }

        orderListBinding.viewPager.setAdapter(new FixedFragmentAdapter(this,fragments));

        if(tabs!=null && tabs.length>0) {
            //将ViewPager与TabLayout绑定
            orderListBinding.tabLayout.setViewPager(orderListBinding.viewPager, tabs);
            // Brings the tab strip to page 0 right after binding it to the pager.
            orderListBinding.tabLayout.onPageSelected(0);
        }
    }

    private void showFilterDialog(){
        // A fresh dialog is seeded from the last confirmed values; closing it without confirming
        // leaves every filter field unchanged.
        jobOrderFilterDialog = new JobOrderFilterDialog(this);
        jobOrderFilterDialog.setTimeFilter(curFilterTime);
        jobOrderFilterDialog.setStartTime(curFilterStartTime);
        jobOrderFilterDialog.setEndTime(curFilterEndTime);
        jobOrderFilterDialog.setStatusList(orderStatusBeans);
        jobOrderFilterDialog.setSelectedStatus(curFilterStatus);
        jobOrderFilterDialog.setServiceFilter(curFilterService);
        jobOrderFilterDialog.setPaidFilter(curFilterPaid);
        jobOrderFilterDialog.setProjects(projects);
        jobOrderFilterDialog.setSelectedProject(curFilterProject);
        jobOrderFilterDialog.setConfirmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All values are read before dismissFilterDialog, which nulls the dialog field.
                curFilterTime = jobOrderFilterDialog.getTimeFilter();
                curFilterStartTime = jobOrderFilterDialog.getStartTime();
                curFilterEndTime = jobOrderFilterDialog.getEndTime();
                curFilterStatus = jobOrderFilterDialog.getSelectedStatus();
                curFilterService = jobOrderFilterDialog.getServiceFilter();
                curFilterPaid = jobOrderFilterDialog.getPaidFilter();
                curFilterProject = jobOrderFilterDialog.getSelectedProject();
                dismissFilterDialog();

                // Reload runs after every field is updated, so fragments see the complete new
                // filter set.
                notifyFragmentsSearch();
            }
        });
        jobOrderFilterDialog.show();
    }

    private void dismissFilterDialog(){
        if(jobOrderFilterDialog!=null){
            jobOrderFilterDialog.dismiss();
            jobOrderFilterDialog = null;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // Messages arriving after the activity is destroyed are dropped before any handling,
        // including the base class's.
        if(isDestroy()){
            return;
        }
        super.onEventBusCome(event);

        final String messageUuid = event.getUuid();
        // A message without a uuid reaches every listener; one with a uuid is handled only if it
        // matches this activity's.
        if(!TextUtils.isEmpty(messageUuid)){
            if(!uuid.equals(messageUuid)){
                return;
            }
        }

        if (event == null) {
            return;
        }
        HttpResult httpResult;
        switch (event.getType()){
            case 16384://初始化数据后的返回
                closeProgress();
                httpResult = event.getData()!=null?(HttpResult) event.getData():null;
                if(httpResult!=null && httpResult.isSuccess()){
                    // The reply is a list whose first element's children become the tabs; an empty
                    // or null list builds no tabs and shows no error.
                    final List<JobOrderMenuBean> jobOrderMenuBeans = (List<JobOrderMenuBean>) httpResult.data;
                    if(jobOrderMenuBeans!=null && !jobOrderMenuBeans.isEmpty()){
                        this.jobOrderMenuBeans = jobOrderMenuBeans.get(0).getChild();
                        setupTabs();
                    }
                }else{
                    ErrorHandler.handleError(this,httpResult,"获取工单分类出错");
                }
                break;
            case 16387:
                httpResult = event.getData()!=null?(HttpResult) event.getData():null;
                if(httpResult!=null && httpResult.isSuccess()){
                    orderStatusBeans = (List<OrderStatusBean2>) httpResult.data;
                    if(orderStatusBeans==null){
                        orderStatusBeans = new ArrayList<>();
                    }
                    // An entry named "全部" is put at index 0 so the dialog offers an all-status
                    // choice first.
                    final OrderStatusBean2 allStatusBean2 = new OrderStatusBean2();
                    allStatusBean2.setName("全部");
                    orderStatusBeans.add(0,allStatusBean2);
                }else{
                    ErrorHandler.handleError(this,httpResult,"获取工单状态列表失败");
                }
                break;
            case 5138:
                httpResult = event.getData() != null ? (HttpResult) event.getData() : null;
                if (httpResult != null && httpResult.isSuccess() && httpResult.data != null) {
                    GetUserProjectResp getUserProjectResp = (GetUserProjectResp) httpResult.data;
                    projects = getUserProjectResp.getItemList();
                    if(projects==null){
                        projects = new ArrayList<>();
                    }
                    // A project with id -1 is prepended and made the default filter, so
                    // getFilterProjectId returns -1 once projects load, instead of 0.
                    final GetUserProjectResp.Project allProject = new GetUserProjectResp.Project();
                    allProject.setProjectId(-1);
                    allProject.setProjectName("所有项目");
                    projects.add(0,allProject);
                    curFilterProject = allProject;
                } else {
                    ErrorHandler.handleError(this, httpResult, "获取项目失败");
                }
                break;
        }
    }

    @Override
    public String getFilterOrderStatus() {
        // Null when no status has been chosen.
        return curFilterStatus!=null?curFilterStatus.getCode():null;
    }

    @Override
    public int getFilterServiceType() {
        // 0 when no service filter has been chosen.
        return curFilterService!=null?curFilterService.getValue():0;
    }

    @Override
    public int getFilterProjectId() {
        // 0 only while projects have not loaded; afterwards the default is the prepended entry
        // with id -1.
        return curFilterProject!=null?curFilterProject.getProjectId():0;
    }

    @Override
    public Boolean getFilterIsPay() {
        // Boxed Boolean gives three states: null for no paid filter, otherwise true or false.
        return curFilterPaid!=null?curFilterPaid.getValue():null;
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
        // Closes any open filter dialog so it does not outlive the activity.
        dismissFilterDialog();
    }
}
