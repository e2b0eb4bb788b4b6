/*
 * Hosts the points screen: a header with the point total and sign-in day count, above a three-tab
 * pager. initViews sets the title and toolbar height, adds the three record fragments to the
 * pager, ties the TabLayout to it and gives each tab a custom view with its label. Every
 * LOAD_INTEGRAL_INFO event with data reaches onEventBusCome here, whatever its tag, and refreshes
 * the header from that reply.
 */
package com.pelvetra.intelligentcouplet.mine.ui.points;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.IntegralInfoSetResp;
import com.pelvetra.intelligentcouplet.mine.adapter.IntegralPagerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tableLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvIntegralTotal)
    TextView tvIntegralTotal;
    @BindView(R.id.tvOnlineInfo)
    TextView tvOnlineInfo;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Values from the latest reply, rendered by showIntegralInfo.
     */
    private int integralTotal;
    private int onlineDays;
    private IntegralPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        initLayout();
        // Builds the pager and tabs, which needs the views already bound.
        setImmersiveFlags();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_info;
    }

    private void initLayout() {
        setTitle("积分明细");
        setImmersiveBarHeight(toolbar);
    }

    private void setImmersiveFlags() {
        pagerAdapter = new IntegralPagerAdapter(getSupportFragmentManager());
        // Page order fixes tab order. Page 0 requests type 0, page 1 requests type 1 and page 2
        // requests type 2.
        pagerAdapter.addFragment(new IntegralInfoFragment(), "");
        pagerAdapter.addFragment(new GetIntegralInfoFragment(), "");
        pagerAdapter.addFragment(new OutIntegralInfoFragment(), "");
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per pager page, so initTabs has to run after it to
        // find those tabs.
        tableLayout.setupWithViewPager(viewPager);
        initTabs();
    }

    private void initTabs() {
        // Indexed by tab position, so a fourth pager page would run past this array.
        String[] tabNames = new String[]{"全部积分", "收入积分", "支出积分"};
        for (int i = 0; i < pagerAdapter.getFragmentCount(); ++i) {
            TabLayout.Tab tab = tableLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_view);
            // The selection listener is added after the tabs exist and gets no callback for the
            // initial selection, so tab 0's custom view is marked selected by hand.
            if (i == 0) {
                tab.getCustomView().setSelected(true);
            }
            TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_title);
            tabTextView.setText(tabNames[i]);
        }
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view's selected state is kept in step with the tab, and the pager
                // follows the chosen position.
                tab.getCustomView().setSelected(true);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        // The base handling runs first, before the header update below.
        super.onEventBusCome(event);
        if (event != null && event.getCode() == MsgConstant.LOAD_INTEGRAL_INFO && event.getData() != null) {
            // Any such reply closes the progress indicator, including one for a tab that is not on
            // screen.
            closeProgress();
            HttpResult<IntegralInfoSetResp> result = (HttpResult<IntegralInfoSetResp>) event.getData();
            if (result.data != null) {
                integralTotal = result.data.getIntegralTotal();
                onlineDays = result.data.getOnlineDays();
                showIntegralInfo();
            }
        }
    }

    private void showIntegralInfo() {
        tvIntegralTotal.setText(integralTotal + "");
        SpannableString string = new SpannableString("已经签到" + onlineDays + "天");
        // The span starts after the four-character prefix and stops before the last character, so
        // only the number is colored. With onlineDays 12, the length is 7 and the span covers 4 to
        // 6, the "12".
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD71D")), 4, string.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOnlineInfo.setText(string);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void goGIO(String id) {
        super.goGIO(id);
    }
}
