/*
 * Shows the user's points detail: a toolbar whose back arrow closes the screen, three tabs of
 * fragments paged by a ViewPager, and two text views for total points and online days. getLayout
 * supplies the layout, and initViewAndData sets up the toolbar before wiring the pager and tabs.
 * The totals arrive separately as a LOAD_INTEGRAL_INFO event delivered on the main thread. The
 * handler copies them into integralTotal and onlineDays, and refresh writes both to the screen.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.IntegralInfoAdapger;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.IntegralInfoSetResp;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.fragment.GetIntegralInfoFragment;
import com.pelvetra.intelligentcouplet.fragment.IntegralInfoFragment;
import com.pelvetra.intelligentcouplet.fragment.OutIntegralInfoFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralInfoActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    @Bind(R.id.tabLayout)
    TabLayout tableLayout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.integralInfoTv)
    TextView integralInfoTv;

    @Bind(R.id.onlineInfoTv)
    TextView onlineInfoTv;
    /**
     * Holds the three tab fragments; the order they are added in is the tab order.
     */
    private IntegralInfoAdapger mAdapter;

    /**
     * Both stay 0 until a LOAD_INTEGRAL_INFO result with non-null data arrives, and only then does
     * refresh show them.
     */
    private int integralTotal;  //积分总数
    private int onlineDays; //在线天数


    @Override
    protected int getLayout() {
        return R.layout.activity_integral_info;
    }


    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // setSupportActionBar was just given the bound toolbar, so the action bar exists here. The
        // empty title leaves toolbar_title as the only visible heading.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("积分明细");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initData() {
        // Tabs are added in order all, income, spending, so page index 0 is the all-points list.
        mAdapter = new IntegralInfoAdapger(getSupportFragmentManager());
        mAdapter.addTab(new IntegralInfoFragment(), "全部积分");
        mAdapter.addTab(new GetIntegralInfoFragment(), "收入积分");
        mAdapter.addTab(new OutIntegralInfoFragment(), "支出积分");

        viewPager.setAdapter(mAdapter);
        // Called after setAdapter so the tab strip is filled from the adapter's three pages and
        // their titles.
        tableLayout.setupWithViewPager(viewPager);
    }




    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // The base class handles the event first; this screen then acts only on its own code.
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.LOAD_INTEGRAL_INFO:
                    // The progress indicator closes only when the event carries data. The cast
                    // assumes whoever posts this code puts an HttpResult<IntegralInfoSetResp> in
                    // it.
                    if (event.getData() != null) {
                        closeProgress();
                        HttpResult<IntegralInfoSetResp> result = (HttpResult<IntegralInfoSetResp>) event.getData();
                        // With no data in the result, the fields and the text on screen keep their
                        // previous values.
                        if (result.data != null) {
                            integralTotal = result.data.getIntegralTotal();
                            onlineDays = result.data.getOnlineDays();
                            refresh();
                        }
                    }
            }
        }
    }


    private void refresh() {
        // Concatenating "" turns the int into text. For example, 120 points and 5 days show as
        // "120" and "5天".
        integralInfoTv.setText(integralTotal + "");
        onlineInfoTv.setText(onlineDays + "天");
    }
}
