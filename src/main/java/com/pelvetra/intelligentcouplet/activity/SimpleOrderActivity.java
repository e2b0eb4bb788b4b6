/*
 * Shows an order list screen with status tabs (to be completed, completed, closed) and reuses a
 * single SimpleOrderFragment, re-pointing it at the chosen tab's status and the screen's order
 * type. navTo maps an order kind to a type code and title and starts the screen. initView reads
 * those values from the intent. initVar then derives the order-type string, rebuilds the tabs,
 * shows the first tab or the saved one, and builds the screening menu. onNewIntent repeats this
 * sequence for a reused instance, and the tab index and order type are saved across recreation.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.TabEntity;
import com.pelvetra.intelligentcouplet.controller.SimpleOrderController;
import com.pelvetra.intelligentcouplet.fragment.SimpleOrderFragment;
import com.pelvetra.intelligentcouplet.ui.TopRightMenu;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class SimpleOrderActivity extends BaseActivity implements OnTabSelectListener {
    private static final String CURRENTINDEX = "mCurrentIndex";
    private static final String ORDER_TYPE = "ORDER_TYPE";
    private static final String TAG = "SimpleOrderActivity";
    /**
     * Tab titles, indexed the same as mTabType; the third is left out for type 13.
     */
    private static String[] mTitles = {"待完成", "已完成", "已关闭"};
    /**
     * Status keys handed to the fragment. A tab position is used directly as an index, so
     * positions must stay within 0 to 2.
     */
    public static String[] mTabType = {"completing", "completed", "closed"};
    /**
     * Static, so it is shared by every instance of this activity; initVar clears and refills it on
     * each call.
     */
    private static ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private static final String TITLE = "TITLE";
    /**
     * Position of the chosen screening menu item. It starts at 0 and is changed by the menu
     * callback built in initVar.
     */
    public int screenType = 0;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tl_tab)
    CommonTabLayout tabLayout;
    @Bind(R.id.image2)
    ImageView image2;
    /**
     * -1 means no tab is shown yet, so the next showFragment call never returns early.
     */
    private int mCurrentIndex = -1;
    private SimpleOrderFragment fragment;

    private int type;
    private String title;
    private String orderType;
    private SimpleOrderController mController;
    private TopRightMenu mDialog;


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_simple_order;
    }

    @Override
    protected void initViewAndData() {
        initView(getIntent());
        initVar();
    }

    /**
     * Example: orderType 1 gives type 12 (audit), 3 gives 13 (checkAccept), and any other value
     * gives 10 (patrol), each with its own title. NEW_TASK allows starting from a non-activity
     * context. SINGLE_TOP makes an instance already on top receive the intent through onNewIntent
     * instead of a new one being created.
     */
    public static void navTo(Context context, int orderType) {
        int type;
        String name = "";
        if (orderType == 1) {
            type = 12;
            name = "品质检查";
        } else if (orderType == 3) {
            type = 13;
            name = "前介执行";
        } else {
            type = 10;
            name = "综合巡逻";
        }
        Intent intent = new Intent(context, SimpleOrderActivity.class);
        intent.putExtra(ORDER_TYPE, type);
        intent.putExtra(TITLE, name);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initView(intent);
        // Reset so that showFragment(0) in initVar does not return early when the instance was
        // already on tab 0.
        mCurrentIndex = -1;
        initVar();
    }

    private void initVar() {


        // Hidden first and shown again only for type 13, so the screening menu is reachable only
        // there.
        image2.setVisibility(View.GONE);
        if (type == 12) {
            orderType = "audit";
        } else if (type == 13) {
            orderType = "checkAccept";
            image2.setVisibility(View.VISIBLE);
        } else {
            orderType = "patrol";
        }
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            // For type 13 only two tabs are added, so positions 0 and 1 are the only ones that can
            // be selected.
            if (type == 13 && i == 2) {
                // 前介执行不显示“已关闭”
            } else {
                mTabEntities.add(new TabEntity(mTitles[i], R.color.immersive_color, R.color.immersive_color));
            }
        }

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(this);
        // On restore, the existing fragment is looked up by TAG instead of being added a second
        // time. The saved order type and tab index replace the values just derived, and the index
        // is reset so showFragment does not skip.
        if (savedInstanceState != null) {
            fragment = (SimpleOrderFragment) getSupportFragmentManager().findFragmentByTag(TAG);
            mCurrentIndex = -1;
            orderType = savedInstanceState.getString(ORDER_TYPE);
            showFragment(savedInstanceState.getInt(CURRENTINDEX));
            LogUtils.d("onTabSelect="+mCurrentIndex);
        } else {
            if (tabLayout != null) {
                // The tab highlight is set after a 100 ms delay posted to the tab layout.
                // showFragment(0) below already shows the list without waiting.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.setCurrentTab(0);
                    }
                },100);
            }
            showFragment(0);
            LogUtils.d("onTabSelect================"+mCurrentIndex);
        }
            mController = new SimpleOrderController(this);
            // The menu callback reloads only when the chosen position differs from screenType. It
            // relies on fragment being non-null, which the showFragment calls above ensure.
            mDialog = mController.getScreenDialog(new TopRightMenu.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(TopRightMenu mTopRightMenu, int position, int type) {
                  if (position!=screenType ){
                      screenType=position;
                      fragment.RenewLoadData();
                  }
                }
            });
    }

    private void initView(Intent intent) {

        if (intent != null) {
            // Missing extras fall back to type 0, which initVar treats as patrol, and to a null
            // title.
            type = intent.getIntExtra(ORDER_TYPE, 0);
            title = intent.getStringExtra(TITLE);
        }

        setToolBarTitleAndBack(toolbar, toolbarTitle, title);
    }

    @Override
    public void onTabSelect(int position) {

        LogUtils.e("onTabSelect="+position);
        showFragment(position);

    }

    /**
     * Asking for the current index does nothing. The first call creates the fragment for that tab
     * and adds it under TAG. Later calls only show it and change its tab status, so one fragment
     * instance serves every tab.
     */
    private void showFragment(int position) {
        if (mCurrentIndex == position) {
            return;
        }
        if (fragment == null) {
            fragment = SimpleOrderFragment.newInstance(mTabType[position], orderType);
            addFragment(R.id.framelayout, fragment, TAG);
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.show(fragment);
            ft.commit();
            fragment.setTabType(mTabType[position], orderType);

        }
        mCurrentIndex = position;
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Saves the two values that the restore branch of initVar reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENTINDEX, mCurrentIndex);
        outState.putString(ORDER_TYPE, orderType);

        LogUtils.w("onSaveInstanceState=="+mCurrentIndex);
    }

    @OnClick(R.id.image2)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image2:
                // The menu drops below image2, shifted 80 dp left and 15 dp down, with both
                // offsets converted to pixels.
                mDialog.showAsDropDown(view, Utils.dip2Px(-80), Utils.dip2Px(15));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The menu is dismissed and the reference released when the screen is destroyed.
        if (mDialog!=null){
            mDialog.dismiss();
            mDialog=null;
        }

    }
}
