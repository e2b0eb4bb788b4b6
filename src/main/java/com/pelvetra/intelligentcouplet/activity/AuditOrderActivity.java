/*
 * Shows a quality-check order's tasks as pages of a ViewPager, with one fragment per page of up to
 * ten tasks and a row of dot indicators below. The order id and status come in through the launch
 * intent, and every load goes through AuditOrderController. Results come back as bus events on the
 * main thread, and handleAuditTask rebuilds the fragment list from them. The tab index, the last
 * menu and its position, the search text and the current request type are kept in fields and
 * passed again on each reload. That lets a tab switch, a search or a refresh after a submit repeat
 * the current filter.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.ScreenSlidePagerAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.AuditOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderCompleteResp;
import com.pelvetra.intelligentcouplet.bean.PatrolItem;
import com.pelvetra.intelligentcouplet.bean.TabEntity;
import com.pelvetra.intelligentcouplet.controller.AuditOrderController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.fragment.AuditOrderFragment;
import com.pelvetra.intelligentcouplet.ui.CompleteWorkOrderDialog;
import com.pelvetra.intelligentcouplet.ui.TopRightMenu;
import com.pelvetra.intelligentcouplet.ui.widget.SearchLayout;
import com.pelvetra.intelligentcouplet.util.AvoidOnResult;
import com.pelvetra.intelligentcouplet.util.DialogHelper;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  品质检查
 */

public class AuditOrderActivity extends BaseActivity implements SearchLayout.OnClickSearchListener, TopRightMenu.OnMenuItemClickListener, OnTabSelectListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.pager)
    ViewPager viewPager;
    @Bind(R.id.circles)
    LinearLayout circles;
    @Bind(R.id.image1)
    ImageView image;
    @Bind(R.id.image2)
    ImageView image2;
    @Bind(R.id.tv_complete)
    TextView tv_complete;
    @Bind(R.id.search_layout)
    SearchLayout mSearchLayout;

    @Bind(R.id.tl_tab1)
    CommonTabLayout tabLayout;

    private AuditOrderController mController;
    private String title, content;

    private ScreenSlidePagerAdapter mPagerAdapter;

    /**
     * Tab labels; a tab's index becomes currentTabSelect, which is sent with every list request.
     */
    private static final String[] mTitles = {
            "全部任务",
            "我的任务",
    };

    /**
     * Static, so it is filled once when the class loads and shared by every instance of this
     * activity.
     */
    private static final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    static {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.color.white, R.color.white));
        }
    }

    private TopRightMenu mDialogSortType;
    private TopRightMenu mDialogClassification;
    /**
     * The menu last chosen from, with its row in currentPosition; a search replays this choice
     * with the new text.
     */
    private TopRightMenu currentTopMenuDialog;
    private int currentPosition;
    /**
     * The request type of the last load, reused when a submit succeeds so the refresh keeps the
     * same kind of listing.
     */
    private int currentType;
    private int currentTabSelect;

    public static final int ONEPAGESIZE = 10;

    /**
     * Backing list for the pager adapter; it is cleared and refilled in place on every load.
     */
    private List<AuditOrderFragment> list = new ArrayList<>();

    private int pageNumber = 0;

    private static final String ORDERID = "orderId";
    private static final String ORDERSTATUS = "orderStatus";
    private int orderId = 0;
    private int orderstatus;

    /**
     * Reads the id and status from the order bean and starts this activity through AvoidOnResult,
     * so the callback gets the result set when the completion dialog is dismissed.
     */
    public static void navTo(Context context, PatrolItem.OrderListBean orderId, AvoidOnResult mResult, AvoidOnResult.Callback callback) {
        Intent i = new Intent(context, AuditOrderActivity.class);
        i.putExtra(ORDERID, orderId.getId());
        i.putExtra(ORDERSTATUS, orderId.getOrderStatus());
        mResult.startForResult(i, callback);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_audit_order;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }


    /**
     * The first load uses the undone-topping query with type 0x1160. It starts with the sort menu
     * at position 1, the same query that menu row triggers, so a later search repeats it.
     */
    private void initData() {
        mController = new AuditOrderController(this);

        // The progress shown here is closed in onEventBusCome when the result arrives.
        showLoadProgress();
        mController.getUndoneTopping(currentTabSelect, orderId, content, 0x1160);
        currentType = 0x1160;

        mDialogSortType = mController.getSortTypeDialog(this);
        mDialogClassification = mController.getClassificationDialog(this);

        currentTopMenuDialog = mDialogSortType;
        currentPosition = 1;

    }

    private void initView() {
        // A missing extra leaves the id at 0 and the status at 0.
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra(ORDERID, 0);
            orderstatus = getIntent().getIntExtra(ORDERSTATUS, 0);
        }
        // An order with status 5 gets no complete button.
        if (orderstatus == 5) {
            tv_complete.setVisibility(View.GONE);
        }

        title = "品质检查";

        setToolBarTitleAndBack(toolbar, toolbarTitle, title);

        image.setVisibility(View.VISIBLE);
        image2.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);

        toolbarTitle.setVisibility(View.GONE);

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(this);

        // The dots follow the scroll. onPageScrolled reports the page on the left during a drag,
        // so the highlight can change before the swipe settles.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.d("onPageScrolled=" + position);
                setIndicator(position);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d("onPageSelected=" + position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSearchLayout.addSearchListener(this);
        // The adapter holds the same list object that handleAuditTask refills, and setNewData then
        // hands it the refilled list.
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(mPagerAdapter);

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Every event closes the progress first, whatever its code, so an error result does not
        // leave the dialog showing.
        super.onEventBusCome(event);
        closeProgress();

        if (event != null) {
            closeProgress();

            int code = event.getCode();
            switch (code) {

                case MsgConstant.AUDITTASK://全部
                    handleAuditTask(event, MsgConstant.AUDITTASK);
                    break;
                // 4480 is the type passed for searches, and those results are handled the same way
                // as a normal task list.
                case 4480://搜索
                    handleAuditTask(event, 4480);

                    break;
                case MsgConstant.COMPLETE_ORDER:
                    if (event.getData() != null) {
                        // On success the completion dialog opens; dismissing it sets RESULT_OK and
                        // finishes the activity through dialogListener.
                        HttpResult<OrderCompleteResp> result = (HttpResult<OrderCompleteResp>) event.getData();
                        if (result.isSuccess()) {
                            OrderCompleteResp data = result.data;
                            ToastUtil.setToatBytTime(context, "完成完单", 1000);
                            DialogHelper.completeWorkOrderDialogShow(AuditOrderActivity.this, data, dialogListener);
                        } else {
                            ToastUtil.setToatBytTime(context, result.msg, 1000);
                        }
                    } else {
                        ToastUtil.setToatBytTime(context, context.getResources().getString(R.string.load_data_failed), 1000);
                    }
                    break;
                case MsgConstant.SUBMIT_AUDITTASK:
                    try {

                        // After a successful submit the list is fetched again with the same tab,
                        // search text and type, so the current filter stays in place. A bad cast
                        // is caught and only printed.
                        HttpResult<Object> result = (HttpResult<Object>) event.getData();
                        if (result != null) {
                            if (result.isSuccess()) {

                                mController.getUndoneTopping(currentTabSelect, orderId, content, currentType);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }

    /**
     * Rebuilds the pager from a list response. The current type is recorded even when the response
     * carries no data.
     */
    private void handleAuditTask(Event event, int type) {
        currentType = type;

        if (event.getData() != null) {
            if (type == MsgConstant.AUDITTASK) {
                // Only the normal list switches the search bar back to view 1; a search result
                // leaves its view as it is.
                mSearchLayout.switchView(1);
            }
            HttpResult<AuditOrderResp> webson = (HttpResult) event.getData();
            if (webson.isSuccess()) {
                AuditOrderResp data = webson.data;
                if (data.getTaskList() != null && data.getTaskList().size() > 0) {
                    // The controller splits the tasks into pages of ONEPAGESIZE. If it reports 3
                    // pages, indices 0, 1 and 2 each get a fragment holding that page's tasks.
                    pageNumber = mController.getPageNumber(data, ONEPAGESIZE);

                    clearData();
                    for (int i = 0; i < pageNumber; i++) {

                        List<AuditOrderResp.TaskListBean> taskList = mController.getCurrentPageTaskList(i, data);
                        list.add(AuditOrderFragment.newInstance(taskList));
                    }
                    buildCircles();
                    mPagerAdapter.setNewData(list);

                } else {
                    // An empty task list still clears the pager and dots, so stale pages from an
                    // earlier filter do not stay on screen.
                    clearData();
                    mPagerAdapter.setNewData(list);

                }
            } else {
                ToastUtil.setToatBytTime(context, webson.msg, 1000);
            }
        } else {
            ToastUtil.setToatBytTime(context, getResources().getString(R.string.load_data_failed), 1000);
        }


    }

    /**
     * Resetting currentIndicator to -1 matters: without it, setIndicator(0) after a rebuild could
     * match the old value and skip colouring the new dots.
     */
    private void clearData() {
        list.clear();
        currentIndicator = -1;
        circles.removeAllViews();
    }

    private int currentIndicator = -1;

    /**
     * Adds one dot per fragment and then highlights the first one, since the rebuilt pager shows
     * page 0.
     */
    private void buildCircles() {
        circles.removeAllViews();
        for (int x = 0; x < list.size(); x++) {
            ImageView circleImage = new ImageView(this);
            circleImage.setImageResource(R.drawable.ic_swipe_indicator_white_18dp);
            circleImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            circleImage.setAdjustViewBounds(true);
            circles.addView(circleImage);
        }

        setIndicator(0);
    }

    private void setIndicator(int position) {
        // Repeated scroll callbacks for the same page stop here, so the dots are recoloured only
        // when the page changes.
        if (currentIndicator != position) {
            if (position > list.size()) {
                return;
            }
            LogUtils.d("setIndicator===" + position);
            // The dot at the given position gets the highlight colour and every other dot gets the
            // plain one. The loop only visits indices below list.size(), so it touches only dots
            // that buildCircles added.
            for (int i = 0; i < list.size(); i++) {
                ImageView circleImage = (ImageView) circles.getChildAt(i);
                if (i == position) {
                    circleImage.setColorFilter(getResources().getColor(R.color.duty_title_tv_bg));

                } else {
                    circleImage.setColorFilter(getResources().getColor(R.color.currentIndicator_color));
                }
            }
            currentIndicator = position;
        }
    }

    CompleteWorkOrderDialog.DialogListener dialogListener = new CompleteWorkOrderDialog.DialogListener() {
        @Override
        public void onDialogDismiss() {

            setResult(RESULT_OK);
            finish();

        }
    };

    /**
     * Both images open their drop-down menus with the same offsets. The complete button shows a
     * progress and asks the controller to complete the order, and the result returns as a
     * COMPLETE_ORDER event.
     */
    @OnClick({R.id.image1, R.id.image2, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image2:
                mDialogSortType.showAsDropDown(view, Utils.dip2Px(-80), Utils.dip2Px(15));
                break;
            case R.id.image1:
                mDialogClassification.showAsDropDown(view, Utils.dip2Px(-80), Utils.dip2Px(15));
                break;
            case R.id.tv_complete:
                showCommitProgress();
                mController.completeSimpleOrder(orderId, null, null);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mController.onDestroy();
    }


    /**
     * Stores the text and replays the last menu choice with type 4480. If no menu has been chosen,
     * it falls back to the plain search request.
     */
    @Override
    public void onClickSearchContent(String content) {
        this.content = content;
        showLoadProgress();

        if (currentTopMenuDialog != null) {
            onMenuItemClick(currentTopMenuDialog, currentPosition, 4480);
        } else {
            currentType = 4480;
            mController.getSearchListData(currentTabSelect, orderId, content);
        }
    }

    @Override
    public void onTextChanged(String content) {
        this.content = content;
    }

    /**
     * Records the type, menu and position so later searches, tab switches and post-submit
     * refreshes repeat this choice. Nothing happens if either menu has not been created yet.
     */
    @Override
    public void onMenuItemClick(TopRightMenu menu, int position, int type) {
        if (mDialogSortType == null || mDialogClassification == null)
            return;

        currentType = type;

        currentTopMenuDialog = menu;

        currentPosition = position;

        // The menu that fired is identified by comparing hash codes with the two stored menus.
        // Sort row 0 loads the default order and row 1 the undone-topping order; other sort rows
        // load nothing. For the classification menu, the row index is passed as the classify
        // status.
        if (menu.hashCode() == mDialogSortType.hashCode()) {
            showLoadProgress();
            if (position == 0) {
                mController.getDefaultSoft(currentTabSelect, orderId, content, currentType);
            } else if (position == 1) {
                mController.getUndoneTopping(currentTabSelect, orderId, content, currentType);
            }
        } else if (menu.hashCode() == mDialogClassification.hashCode()) {
            showLoadProgress();
            mController.getTaskClassifyStatus(currentTabSelect, position, orderId, content, currentType);

        }
    }

    /**
     * Switching tabs reloads with the new tab index and the current search text, through the same
     * path as a search.
     */
    @Override
    public void onTabSelect(int i) {
        currentTabSelect = i;
        onClickSearchContent(content);
    }

    @Override
    public void onTabReselect(int i) {

    }
}
