/*
 * Shows a paged list of pending certification audits and opens a detail screen for the tapped one.
 * Pages are requested through AuditRepository.loadAuditList(offset, 20), and results come back
 * later as event 8195 in onEventBusCome. That handler replaces or appends rows depending on
 * pageStart, which the refresh, load-more and event handlers all share. Refresh and load-more stay
 * disabled until the first result arrives. A tapped item is posted as sticky event 8227 before
 * navigating, so the detail screen receives it when it subscribes.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.CertificationAuditResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.mine.repository.AuditRepository;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 认证审批界面
 */
public class CertificationAuditActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.imgToTop)
    ImageView mImgToTop;
    /** item条目适配器 */
    private StatusQuickAdapter<CertificationAuditResp, BaseViewHolder> adapter;
    /** 认证审核请求控制器 */
    private AuditRepository mCertificationAuditController;
    /** 分页参数 */
    private int pageStart = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_audit;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected boolean isLoadCompleteOnResume() {
        return false;
    }

    /**
     * Starts the screen with no extras; the list loads itself during initViews.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, CertificationAuditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Must run before setImmersiveFlags, because it creates mCertificationAuditController,
        // which the first load there uses.
        initLayout();

        setImmersiveFlags();

        AnalyticsUtil.onEvent(this, "byd-approval01");
    }

    private void initLayout() {
        mCertificationAuditController = new AuditRepository();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(manager);
        /* 刷新 */
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 0 makes the 8195 handler replace the rows instead of appending
                // to them.
                pageStart = 0;
                mCertificationAuditController.loadAuditList(pageStart * 20, 20);
            }
        });
        /* 加载更多 */
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if the result carries no data, the 8195 handler
                // decrements it again.
                pageStart++;
                mCertificationAuditController.loadAuditList(pageStart * 20, 20);
            }
        });
        mSmartRefreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能
        // Both gestures start disabled and are switched on only in the 8195 handler, so neither
        // can fire before the first page arrives.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void setImmersiveFlags() {
        /* 设置标题 */
        setGeneralTitle("审批认证");
        /* 设置适配器 */
        adapter = new StatusQuickAdapter<CertificationAuditResp, BaseViewHolder>(R.layout.item_certification_audit_view) {
            @Override
            protected void convert(BaseViewHolder helper, CertificationAuditResp item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder myHolder, CertificationAuditResp item) {
                myHolder.setText(R.id.userName, item.getUsers().getImisUserName());
                // The phone number is shown wrapped in full-width parentheses after the name.
                myHolder.setText(R.id.userPhone, "（" + item.getUsers().getTelephone() + "）");
                myHolder.setText(R.id.tv_jobNumber, item.getUsers().getJobNum());
                myHolder.setText(R.id.tv_sex, item.getUsers().getSex());
                myHolder.setText(R.id.tv_userIdCard, item.getUsers().getIdCard());
                myHolder.setText(R.id.tvAddress, item.getUsers().getAdressDetail());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the typed outer adapter field rather than the raw listener parameter,
                // so getItem returns a CertificationAuditResp without a cast.
                CertificationAuditResp resp = CertificationAuditActivity.this.adapter.getItem(position);
                //发送详情数据给详情页面
                EventBusHelper.getInstance().postSticky(EventMessage.obtain(8227, resp));
                //跳转详情页
                ActivityNavigator.navigateTo(CertificationAuditActivity.this, CertificationAuditDetailsActivity.class);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(MyApplication.getContext(), 0, 2, getResources().getColor(R.color.page_bg)));
        /*加载审批认证列表信息*/
        mCertificationAuditController.loadAuditList(0, 20);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when the scroll state changes; the back-to-top button appears once
                // the first visible row index is 5 or more.
                int findFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (findFirstVisibleItemPosition >= 5) {
                    mImgToTop.setVisibility(View.VISIBLE);
                } else {
                    mImgToTop.setVisibility(View.GONE);
                }
            }

        });

    }

    @OnClick({R.id.imgToTop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToTop:
                mRecyclerView.scrollToPosition(0);//滚动到指定位置
                // After jumping to row 0 the threshold of 5 no longer holds, so the button is
                // hidden right away.
                mImgToTop.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            //刷新列表
            case 8211:
                // The detail screen posts 8211 after a successful pass or reject, so the list
                // reloads from page 0 behind a progress indicator.
                showLoadProgress();
                pageStart = 0;
                mCertificationAuditController.loadAuditList(pageStart * 20, 20);
                break;
            //获取列表数据
            case 8195:
                if (event.getData() != null) {
                    HttpResult<List<CertificationAuditResp>> resp = (HttpResult<List<CertificationAuditResp>>) event.getData();
                    // pageStart 0 means a first load or a refresh, so the data replaces the list;
                    // any later page is appended.
                    if (pageStart == 0) {
                        adapter.setNewData(resp.data);
                    } else {
                        adapter.addData(resp.data);
                    }
                    // A page shorter than 20 marks the end: 13 rows stop further load-more, while
                    // exactly 20 allows one more request.
                    mSmartRefreshLayout.setNoMoreData(resp.data.size() < 20);
                } else {
                    // With no payload, the increment made in onLoadMore is undone, so the next
                    // load-more asks for the same offset again.
                    if (pageStart > 0) {
                        pageStart--;
                    }
                    // Re-sets the adapter with its own current list, so the rows already shown
                    // stay in place.
                    adapter.setNewData(adapter.getData());
                }
                // Runs for every result, with or without data, and is what first enables both
                // gestures after the initial load.
                mSmartRefreshLayout.setEnableLoadMore(true);
                mSmartRefreshLayout.setEnableRefresh(true);
                // Both finish calls run whichever gesture started the request, so any spinner is
                // cleared.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                loadComplete();
                closeProgress();
                break;
        }
    }

    @Override
    public void goGIO(String page) {
        super.goGIO(page);
    }
}
