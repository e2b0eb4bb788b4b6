/*
 * Shows working-hour information as a two-page swipe screen: a detail page (HourDetailFragment)
 * and an analysis page (HourAnalyzeFragment). Pages switch either by swiping or by tapping the two
 * tab buttons. initViews sets the title, toolbar and tab listeners, then builds the pager. The
 * page-change listener and onClick both keep the two divider views in step with the current page,
 * so exactly one divider is visible. Fields marked with BindView are filled by
 * WorkingHoursInfoActivity_ViewBinding and must be bound before initViews runs.
 */
package com.pelvetra.intelligentcouplet.mine.ui.workinghour;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.mine.adapter.FragmentListAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkingHoursInfoActivity extends BaseActivity implements View.OnClickListener  {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.id_viewPager)
    ViewPager viewPager;
    @BindView(R.id.divider_detail)
    View detaildividerView;
    @BindView(R.id.divider_analyze)
    View analyzeDividerView;
    @BindView(R.id.detailBtn)
    View detailBtn;
    @BindView(R.id.analyzeBtn)
    View analyzeBtn;

    /**
     * Holds the page fragments; their add order fixes the page indexes 0 and 1 that onPageSelected
     * and onClick rely on.
     */
    private FragmentListAdapter pagerAdapter;

    @Override
    protected void initViews() {
        // Layout setup runs before the pager is built, so the detail divider already shows for the
        // initial page 0.
        initLayout();
        setImmersiveFlags();
    }

    private void initLayout(){
        setTitle("工时明细");
        setImmersiveBarHeight(toolbar);

        detailBtn.setOnClickListener(this);
        analyzeBtn.setOnClickListener(this);

        detaildividerView.setVisibility(View.VISIBLE);
        analyzeDividerView.setVisibility(View.INVISIBLE);
    }

    private void setImmersiveFlags(){
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new HourDetailFragment());
        pagerAdapter.addFragment(new HourAnalyzeFragment());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reached both on swipes and on setCurrentItem calls from onClick. This path hides
                // the other divider with INVISIBLE, which keeps its space, while onClick uses
                // GONE.
                switch(position){
                    case 0:
                        viewPager.setCurrentItem(0);
                        detaildividerView.setVisibility(View.VISIBLE);
                        analyzeDividerView.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        detaildividerView.setVisibility(View.INVISIBLE);
                        analyzeDividerView.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean isStatusBarDarkFont(){
        return false;
    }

    @Override
    protected int getLayoutId(){
        // Supplies the base class with the layout resource for this screen.
        return R.layout.activity_man_hour_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detailBtn:
                viewPager.setCurrentItem(0);
                detaildividerView.setVisibility(View.VISIBLE);
                analyzeDividerView.setVisibility(View.GONE);
                break;
            case R.id.analyzeBtn:
                viewPager.setCurrentItem(1);
                detaildividerView.setVisibility(View.GONE);
                analyzeDividerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage messageEvent) {
        if(null != messageEvent){
            messageEvent.getCode();
        }
    }

    @Override
    public void goGIO(String tittle) {
        super.goGIO(tittle);
    }
}
