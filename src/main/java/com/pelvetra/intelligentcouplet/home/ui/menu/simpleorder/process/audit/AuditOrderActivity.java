/*
 * Shows the audit tasks of one order as swipeable pages in a ViewPager, with a row of dots marking
 * the current page. The order id and status come from the launch intent. initViews reads them,
 * wires up the tabs, search box and pager, then asks the presenter for the first task list.
 * Results come back as EventBus messages to onEventBusCome, and handleResult rebuilds the page
 * fragments and dots from them. The tab, the two filter menus and the search box all write
 * taskType, menuIndex, keyword and requestType, so a reload after a submit repeats the last
 * choice. Completing the order shows a dialog whose confirm closes the screen with RESULT_OK.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.audit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.audit.OrderAuditPresenter;
import com.pelvetra.intelligentcouplet.home.adapter.TaskPagerAdapter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditOrderResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderCompleteResp;
import com.pelvetra.intelligentcouplet.main.data.bean.PatrolItem;
import com.pelvetra.intelligentcouplet.main.data.bean.TabEntity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DialogUtils;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.FilterMenu;
import com.pelvetra.intelligentcouplet.module_common.widget.SearchLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.CommonDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditOrderActivity extends BaseActivity implements SearchLayout.SearchListener, FilterMenu.FilterMenuListener, OnTabSelectListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.circles)
    LinearLayout circles;
    @BindView(R.id.image1)
    ImageView image;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.search_layout)
    SearchLayout mSearchLayout;
    @BindView(R.id.tl_tab1)
    CommonTabLayout tabLayout;
    /**
     * One fragment per page of tasks, cleared and rebuilt on each successful non-empty result. It
     * is given to the adapter at construction and again through setFragments.
     */
    private List<AuditOrderFragment> fragments = new ArrayList<>();
    private TaskPagerAdapter pagerAdapter;
    /**
     * Page count from the last non-empty result, as computed by the presenter from ONEPAGESIZE; an
     * empty result leaves it unchanged.
     */
    private int pageCount = 0;
    /**
     * Holds either MsgConstant.AUDITTASK or 4480, whichever the last request or result used; a
     * successful submit reloads with this same value.
     */
    private int requestType;//当前请求的类型
    public static final int ONEPAGESIZE = 10;//每页大小
    private FilterMenu allTasksMenu;
    private FilterMenu myTasksMenu;
    /**
     * currentMenu and menuIndex record the last filter choice so that search and post-submit
     * reloads can replay it through onMenuItemClick.
     */
    private FilterMenu currentMenu;//当前点击的菜单
    private int menuIndex;
    private String keyword;//关键字
    private String title;
    private int taskType;//指派方式  0：全部任务 1：我的任务
    private int orderId = 0;
    /**
     * A value of -1 means no dot is highlighted, so the next updateIndicator(0) is never skipped
     * as already selected.
     */
    private int selectedIndicator = -1;
    /**
     * Read from the intent; the value 5 hides the complete button.
     */
    private int orderStatus;

    private OrderAuditPresenter presenter;

    //筛选条件
    private static final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private static final String[] tabTitles = {"全部任务", "我的任务"};

    static {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], R.color.white, R.color.white));
        }
    }


    /**
     * The id and status go in as intent extras that setImmersiveFlags reads back. The router
     * delivers the RESULT_OK set by dialogListener to resultListener.
     */
    public static void navTo(Context context, PatrolItem.OrderListBean dataBean, ActivityHelper router, ActivityHelper.ResultListener resultListener) {
        Intent intent = new Intent(context, AuditOrderActivity.class);
        intent.putExtra("orderId", dataBean.getId());
        intent.putExtra("orderStatus", dataBean.getOrderStatus());
        router.startForResult(intent, resultListener);
    }

    @Override
    protected void initViews() {
        // This order is required: setImmersiveFlags loads orderId and creates pagerAdapter, and
        // initLayout's query and every later result depend on both.
        setImmersiveFlags();
        initLayout();
    }

    private void initLayout() {
        presenter = new OrderAuditPresenter(this);
        showLoadProgress();
        // The first load runs with taskType 0 (the all-tasks tab) and a null keyword.
        presenter.queryAllTasks(taskType, orderId, keyword, MsgConstant.AUDITTASK);
        requestType = MsgConstant.AUDITTASK;
        allTasksMenu = presenter.createAllTasksMenu(this);
        myTasksMenu = presenter.createMyTasksMenu(this);
        // menuIndex 1 selects the queryAllTasks branch of onMenuItemClick for allTasksMenu, so a
        // reload after submit repeats this initial query.
        currentMenu = allTasksMenu;
        menuIndex = 1;
    }


    private void setImmersiveFlags() {

        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", 0);
            orderStatus = getIntent().getIntExtra("orderStatus", 0);
        }

        // A status of 5 removes the only way to send presenter.completeOrder from this screen.
        if (orderStatus ==5 ){
            tv_complete.setVisibility(View.GONE);
        }
        title = "品质检查";
        setupToolbar(toolbar, toolbarTitle, title);

        image.setVisibility(View.VISIBLE);
        image2.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        // The tabs take the title's place; setupToolbar still receives the title text.
        toolbarTitle.setVisibility(View.GONE);
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.debug("onPageScrolled=" + position);
                // The dot follows onPageScrolled, where position is the leftmost visible page, so
                // it changes during a drag. updateIndicator ignores the repeated calls for the
                // same position.
                updateIndicator(position);

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.debug("onPageSelected=" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSearchLayout.addSearchListener(this);

        // The adapter starts with the empty list, so no pages show until handleResult fills it.
        pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        closeProgress();
        if (eventMessage != null) {
            closeProgress();
            switch (eventMessage.getCode()) {
                case MsgConstant.AUDITTASK:
                    handleResult(eventMessage, MsgConstant.AUDITTASK);
                    break;
                case 4480:
                    handleResult(eventMessage, 4480);
                    break;
                case MsgConstant.SUBMIT_AUDITTASK:
                    // Any exception here, such as the data not being an HttpResult, is only
                    // printed, and the list stays as it was.
                    try {
                        HttpResult response = (HttpResult) eventMessage.getData();
                        if (response != null && response.isSuccess()) {
                            if (currentMenu != null) {
                                // Replays the last menu choice with the current requestType, so
                                // search results stay searched and filters stay applied.
                                onMenuItemClick(currentMenu, menuIndex, requestType);
                            } else {
                                presenter.queryAllTasks(taskType, orderId, keyword, requestType);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case MsgConstant.COMPLETE_ORDER:
                    if (eventMessage.getData() != null) {
                        HttpResult response = (HttpResult) eventMessage.getData();
                        // On success, a toast and the completion dialog are shown;
                        // dialogListener's confirm then ends the screen. On failure, the server's
                        // message is shown.
                        if (response.isSuccess()) {
                            OrderCompleteResp completeResp = (OrderCompleteResp) response.data;
                            ToastUtils2.show(context, "完成完单", 1000);
                            DialogUtils.showCompleteDialog(this, completeResp, dialogListener);

                        } else {
                            ToastUtils2.show(context, response.msg, 1000);
                        }
                    } else {
                        ToastUtils2.show(context, context.getResources().getString(R.string.load_data_failed), 1000);
                    }
                    break;
            }
        }
    }

    /**
     * Stores type as requestType before anything else, so later reloads reuse it even when the
     * result failed. Only AUDITTASK results set the search layout's state to 1. A failed or null
     * response keeps the old pages on screen and only shows a toast.
     */
    private void handleResult(EventMessage eventMessage, int type) {
        requestType = type;
        if (eventMessage.getData() != null) {
            if (type == MsgConstant.AUDITTASK) {
                mSearchLayout.setSearchState(1);
            }
            HttpResult response = (HttpResult) eventMessage.getData();
            if (response.isSuccess()) {
                AuditOrderResp data = (AuditOrderResp) response.data;
                if (data.getTaskList() != null && data.getTaskList().size() > 0) {
                    // Fragments are cleared only after the new page count is known. Each index
                    // from 0 to pageCount-1 then gets its slice of tasks from
                    // presenter.getPageTasks.
                    pageCount = presenter.getPageCount(data, ONEPAGESIZE);
                    resetPages();
                    for (int i = 0; i < pageCount; i++) {
                        List<AuditOrderResp.TaskListBean> taskListBeans = presenter.getPageTasks(i, data);
                        fragments.add(AuditOrderFragment.newInstance(taskListBeans));
                    }

                    // Dots are added before setFragments, so that their count matches the fragment
                    // list when the pager shows the new pages.
                    addIndicators();
                    pagerAdapter.setFragments(fragments);

                } else {
                    // An empty task list clears all pages and dots and hands the empty list to the
                    // adapter, so the pager shows nothing.
                    resetPages();
                    pagerAdapter.setFragments(fragments);
                }
            } else {
                ToastUtils2.show(context, response.msg, 1000);
            }
        } else {
            ToastUtils2.show(context, getResources().getString(R.string.load_data_failed), 1000);
        }
    }

    /**
     * Resetting selectedIndicator together with the dots keeps the highlight state in step with
     * the fresh views.
     */
    private void resetPages() {
        fragments.clear();
        selectedIndicator = -1;
        circles.removeAllViews();
    }

    /**
     * Adds one dot per fragment in page order, so child j of circles belongs to page j. The first
     * dot is then highlighted.
     */
    private void addIndicators() {
        circles.removeAllViews();
        //加小点
        for (int i = 0; i < fragments.size(); i++) {
            ImageView indicator = new ImageView(this);
            indicator.setImageResource(R.drawable.ic_swipe_indicator_white_18dp);
            indicator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            indicator.setAdjustViewBounds(true);
            circles.addView(indicator);
        }
        updateIndicator(0);
    }

    /**
     * 替换选中的小圆点
     */
    private void updateIndicator(int i) {
        if (selectedIndicator != i && i <= fragments.size()) {
            LogUtil.debug("setIndicator===" + i);
            for (int j = 0; j < fragments.size(); j++) {
                ImageView iv_icon = (ImageView) circles.getChildAt(j);
                if (j == i) {
                    iv_icon.setColorFilter(getResources().getColor(R.color.duty_title_tv_bg));
                } else {
                    iv_icon.setColorFilter(getResources().getColor(R.color.currentIndicator_color));
                }
            }
            selectedIndicator = i;
        }
    }


    @OnClick({R.id.image1, R.id.image2, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image1:
                myTasksMenu.show(view, DensityUtil.dp2px(-80), DensityUtil.dp2px(15));
                break;
            case R.id.image2:
                allTasksMenu.show(view, DensityUtil.dp2px(-80), DensityUtil.dp2px(15));
                break;
            case R.id.tv_complete:
                showCommitProgress();
                presenter.completeOrder(orderId, null, null);
                break;
        }

    }

    /**
     * On confirm, RESULT_OK goes back to the caller's resultListener from navTo, and the screen
     * closes.
     */
    CommonDialog.DialogConfirmListener dialogListener = new CommonDialog.DialogConfirmListener() {
        @Override
        public void onConfirm() {
            setResult(Activity.RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_order;
    }

    @Override
    public void onClickSearchContent(String search) {
        keyword = search;
        showLoadProgress();
        if (currentMenu != null) {//回到之前的菜单于显示列表
            onMenuItemClick(currentMenu, menuIndex, 4480);
        } else {
            requestType = 4480;
            presenter.searchTasks(taskType, orderId, keyword);
        }
    }

    @Override
    public void onTextChanged(String search) {
        keyword = search;
    }

    @Override
    public void onMenuItemClick(FilterMenu filterMenu, int menuIndex, int type) {
        if (this.allTasksMenu == null || this.myTasksMenu == null) {
            return;
        }
        requestType = type;
        currentMenu = filterMenu;
        this.menuIndex = menuIndex;
        if (filterMenu.hashCode() == this.allTasksMenu.hashCode()) {//全部
            showLoadProgress();
            if (menuIndex == 0) {
                presenter.queryTasks(taskType, orderId, keyword, requestType);
            } else if (menuIndex == 1) {
                presenter.queryAllTasks(taskType, orderId, keyword, requestType);

            }

        } else if (filterMenu.hashCode() == this.myTasksMenu.hashCode()) {
            showLoadProgress();
            presenter.queryMyTasks(taskType, menuIndex, orderId, keyword, requestType);
        }
    }

    @Override
    public void onTabSelect(int position) {
        taskType = position;
        onClickSearchContent(keyword);

    }

    @Override
    public void onTabReselect(int position) {

    }
}
