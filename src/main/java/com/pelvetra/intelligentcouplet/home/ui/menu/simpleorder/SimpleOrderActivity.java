/*
 * Shows one kind of simple work order list under status tabs. The three kinds are quality control,
 * pre-intervention and general patrol. navTo turns a menu type into an internal type code and a
 * title, and handleIntent reads both back. initTabs derives the orderType string, builds the tabs
 * and sets up the filter menu. switchTab creates one SimpleOrderFragment and then reuses it,
 * passing it the selected tab key and the order type. The fragment reads screenType and calls
 * reloadData when the filter changes, so this activity and the fragment share that state.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.menu.OrderMenuController;
import com.pelvetra.intelligentcouplet.main.data.bean.TabEntity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.FilterMenu;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 品控、前介、综合巡逻工单列表
 */
public class SimpleOrderActivity extends BaseActivity implements OnTabSelectListener {


    private static final String TAG = "SimpleOrderActivity";

    private static final String ORDER_TYPE = "ORDER_TYPE";
    private static final String TITLE = "TITLE";

    private int type;//工单类型：12 品控，13 前介，其余为综合巡逻


    /**
     * These titles line up by index with mTabType, and that index is the position passed to
     * switchTab.
     */
    private static String[] mTitles = {"待完成", "已完成", "已关闭"};

    /**
     * Public because SimpleOrderFragment compares its tab key against these entries; index 1 means
     * completed and index 2 means closed.
     */
    public static String[] mTabType = {"completing", "completed", "closed"};

    private static final String CURRENTINDEX = "mCurrentIndex";


    /**
     * Static, so it is shared by every instance; initTabs clears it each time before adding the
     * tabs again.
     */
    private static ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * orderType 工单类型：audit 品控、checkAccept 前介、patrol 综合巡逻
     */
    private String orderType, title;

    //筛选菜单
    public int screenType = 0;//筛选类型（仅前介显示筛选按钮）

    private SimpleOrderFragment fragment;

    private OrderMenuController mController;

    private FilterMenu mDialog;
    @BindView(R.id.tl_tab)
    CommonTabLayout tabLayout;
    @BindView(R.id.image2)
    ImageView image2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_order;
    }

    @Override
    protected void initViews() {
        handleIntent(getIntent());
        initTabs();

    }

    @Override
    protected boolean isBindViews() {
        return true;
    }

    /**
     * Maps the menu type to a code and a title: 1 gives 12, 3 gives 13, and any other value gives
     * 10. initTabs treats every code other than 12 and 13 as patrol.
     */
    public static void navTo(Context context, int type) {
        Intent intent = null;
        String title;
        int intType;
        if (type == 1) {//品控
            title = "品质检查";
            intent = new Intent(context, SimpleOrderActivity.class);
            intType = 12;
        } else if (type == 3) {//前介
            title = "前介执行";
            intType = 13;
            intent = new Intent(context, SimpleOrderActivity.class);
        } else {//巡逻
            title = "综合巡逻";
            intType = 10;
            intent = new Intent(context, SimpleOrderActivity.class);
        }
        intent.putExtra(ORDER_TYPE, intType);
        intent.putExtra(TITLE, title);
        // NEW_TASK lets a context that is not an activity start this screen. SINGLE_TOP reuses an
        // instance already on top, and that case is handled in onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The instance is reused under SINGLE_TOP, so type and title are read again and the tabs
        // are rebuilt. The fragment and its rows were made for the old order type, so switchTab
        // makes a new one.
        handleIntent(intent);
        if (fragment != null) getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        fragment = null;
        mCurrentIndex = -1;
        initTabs();
    }


    private void initTabs() {
        // Hidden first, so a reused instance that was showing pre-intervention orders does not
        // keep the filter button after switching to another type.
        image2.setVisibility(View.GONE);
        if (type == 12) {//品控
            orderType = "audit";
        } else if (type == 13) {//前介
            orderType = "checkAccept";
            image2.setVisibility(View.VISIBLE);
        } else {//综合巡逻
            orderType = "patrol";
        }

        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            /*只有前介工单时  需隐藏  已关闭界面*/
            if (type == 13 && i == 2) {
                continue;
            }
            mTabEntities.add(new TabEntity(mTitles[i], R.color.immersive_color, R.color.immersive_color));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(this);

        // On recreation the fragment already exists, so it is found again by TAG. mCurrentIndex is
        // set to -1 so the switchTab guard does not skip the restored index, and the saved
        // orderType is used.
        if (savedInstanceState != null) {
            int index = savedInstanceState.getInt(CURRENTINDEX);
            fragment = (SimpleOrderFragment) getSupportFragmentManager().findFragmentByTag(TAG);
            mCurrentIndex = -1;
            orderType = savedInstanceState.getString(ORDER_TYPE);
            switchTab(index);
            LogUtil.info("onTabSelect=" + mCurrentIndex);
        } else {
            if (tabLayout != null) {
                // The tab strip is moved to the first tab after 100 ms, while the list is loaded
                // right away by switchTab(0).
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.setCurrentTab(0);
                    }
                }, 100);
            }
            switchTab(0);
            LogUtil.info("onTabSelect================" + mCurrentIndex);
        }
        mController = new OrderMenuController(this);
        mDialog = mController.createFilterMenu(new FilterMenu.FilterMenuListener() {
            @Override
            public void onMenuItemClick(FilterMenu filterMenu, int value, int position) {
                // The list is reloaded only when a different filter value is picked. fragment is
                // set by switchTab just above.
                if (value != screenType) {
                    screenType = value;
                    fragment.reloadData();
                }
            }
        });
    }


    private void handleIntent(Intent intent) {
        if (intent != null) {
            type = intent.getIntExtra(ORDER_TYPE, 0);
            title = intent.getStringExtra(TITLE);
        }
        // Called even when intent is null, and then the title already held in the field is shown.
        setGeneralTitle(title);
    }


    @Override
    public void onTabSelect(int position) {
        LogUtil.error("onTabSelect=" + position);
        switchTab(position);
    }

    @Override
    public void onTabReselect(int position) {

    }


    /**
     * -1 means no tab is shown yet, so the first switchTab call always goes ahead.
     */
    private int mCurrentIndex = -1;

    /**
     * The first call creates and adds the fragment. Later calls show the same fragment and give it
     * the new tab key, which reloads its list. For example, moving from tab 0 to tab 1 calls
     * setTabAndReload("completed", orderType).
     */
    private void switchTab(int index) {
        if (mCurrentIndex != index) {
            if (fragment == null) {
                fragment = SimpleOrderFragment.newInstance(mTabType[index], orderType);
                addFragment(R.id.framelayout, fragment, TAG);
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(fragment);
                transaction.commit();
                fragment.setTabAndReload(mTabType[index], orderType);
            }
            mCurrentIndex = index;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {//保存当前的tab的状态
        super.onSaveInstanceState(outState);
        // These two values are read by the restore branch in initTabs.
        outState.putInt(CURRENTINDEX, mCurrentIndex);
        outState.putString(ORDER_TYPE, orderType);
        LogUtil.debug("onSaveInstanceState==" + mCurrentIndex);
    }

    @OnClick({R.id.image2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image2:
                // Opens the filter menu at the button, shifted 80 dp left and 15 dp down,
                // converted to pixels.
                mDialog.show(view, DensityUtil.dp2px(-80), DensityUtil.dp2px(15));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The menu is dismissed on destroy so it does not stay open after the activity is gone.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public void goGIO(String url) {
        super.goGIO(url);
    }
}
