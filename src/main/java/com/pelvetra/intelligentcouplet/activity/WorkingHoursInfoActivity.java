/*
 * Shows a working-hours screen with two swipeable pages, a detail page and an analysis page, held
 * in a ViewPager. Each page has a tab button and a divider, and only the divider of the visible
 * page is shown. Tapping a tab moves the pager, while swiping fires onPageSelected. Both paths set
 * the same divider state, so the tabs and the pager stay in step whichever way the page changes.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.ManHourInfoAdapger;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.fragment.HourAnalyzeFragment;
import com.pelvetra.intelligentcouplet.fragment.HourDetailFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工时明细处理
 */
public class WorkingHoursInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.id_viewPager)
    ViewPager viewPager;
    @Bind(R.id.detailBtn)
    RelativeLayout detailBtn;
    @Bind(R.id.analyzeBtn)
    RelativeLayout analyzeBtn;
    @Bind(R.id.divider_detail)
    View detaildividerView;
    @Bind(R.id.divider_analyze)
    View analyzeDividerView;

    private ManHourInfoAdapger mAdapter;
    /**
     * These page indexes are used by both the click handler and the page listener. They match the
     * order in which initData adds the fragments: detail first, analysis second.
     */
    private static final int DETAIL_PAGE = 0;
    private static final int ANALYZE_PAGE = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_man_hour_info;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("工时明细");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        detailBtn.setOnClickListener(this);
        analyzeBtn.setOnClickListener(this);
        // The starting divider state matches page 0, the detail page, which initData selects.
        detaildividerView.setVisibility(View.VISIBLE);
        analyzeDividerView.setVisibility(View.GONE);
    }

    private void initData() {
        // The order of adding fixes each page index: HourDetailFragment becomes page 0
        // (DETAIL_PAGE) and HourAnalyzeFragment page 1 (ANALYZE_PAGE). Reordering these calls
        // means changing the constants too.
        mAdapter = new ManHourInfoAdapger(getSupportFragmentManager());
        mAdapter.addTab(new HourDetailFragment());
        mAdapter.addTab(new HourAnalyzeFragment());
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case DETAIL_PAGE:
                        // The pager is already on this page when the callback runs, so the divider
                        // switch is what takes effect here.
                        viewPager.setCurrentItem(DETAIL_PAGE);
                        detaildividerView.setVisibility(View.VISIBLE);
                        analyzeDividerView.setVisibility(View.GONE);
                        break;
                    case ANALYZE_PAGE:
                        viewPager.setCurrentItem(ANALYZE_PAGE);
                        detaildividerView.setVisibility(View.GONE);
                        analyzeDividerView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detailBtn:
                // The dividers are set here as well, so they are right even when the tapped tab is
                // already the current page and no page-change callback follows.
                viewPager.setCurrentItem(DETAIL_PAGE);
                detaildividerView.setVisibility(View.VISIBLE);
                analyzeDividerView.setVisibility(View.GONE);
                break;
            case R.id.analyzeBtn:
                viewPager.setCurrentItem(ANALYZE_PAGE);
                detaildividerView.setVisibility(View.GONE);
                analyzeDividerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * No event codes are handled here; every event falls through to default and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        if (event != null) {
            switch (event.getCode()) {

                default:
                    break;
            }
        }
    }
}
