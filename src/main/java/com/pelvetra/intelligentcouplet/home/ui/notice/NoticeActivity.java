/*
 * Shows a paged list of notices and opens a notice's page in a web view when a row is tapped.
 * initViews builds the list and asks HomeTaskCountHelper to load the page keyed by dataId. Results
 * do not come back as a return value but as a LOAD_NOTICE EventMessage, handled in onEventBusCome.
 * dataId is the paging cursor: "0" asks for the first page, a page's last id asks for the next
 * one, and "-1" means no pages remain. Pull-to-refresh resets the cursor to "0", while load-more
 * reuses the current one.
 */
package com.pelvetra.intelligentcouplet.home.ui.notice;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.ActivityNoticeBinding;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.task.HomeTaskCountHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.util.ErrorHandler;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.NoticeResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeActivity extends BaseActivity {
    private ActivityNoticeBinding noticeBinding;
    /** Bound by NoticeActivity_ViewBinding; the screen itself works through noticeBinding. */
    RecyclerView recyclerView;
    private NoticeListAdapter adapter;
    /**
     * Paging cursor sent with each load. After every successful page it is replaced by the
     * response's last id.
     */
    private String dataId = "0";
    private HomeTaskCountHelper noticeController;
    /**
     * Backing list shared with the adapter, so changes made here in onEventBusCome show up after
     * notifyDataSetChanged or setNewData.
     */
    private List<NoticeResp.NoticeListEntity> datas = new ArrayList<>();

    @Override
    protected void initViews() {
        noticeBinding = (ActivityNoticeBinding) this.binding;
        initNoticeList();
        // The progress indicator stays visible until the first LOAD_NOTICE result calls
        // closeProgress.
        showLoadProgress();
        noticeController = new HomeTaskCountHelper(this);
        noticeController.loadList(dataId);
    }

    private void initNoticeList() {
        this.setGeneralTitle("公告消息");
        adapter = new NoticeListAdapter(getApplicationContext(), R.layout.notice_list_item, datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalyticsUtil.trackEvent(NoticeActivity.this, "new-byd-message-announcement") ;
                // The tag is the entity that NoticeListAdapter.bindItem set on the row view, so
                // the position argument is not needed.
                NoticeResp.NoticeListEntity entity = (NoticeResp.NoticeListEntity) view.getTag();
                WebViewActivity.startWeb(NoticeActivity.this, ApiConfig.baseUrl + entity.getNoticePath(), "公告详情");
            }
        });
        noticeBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        noticeBinding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.notice_empty, noticeBinding.recyclerView);
        noticeBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current cursor unchanged, so a page that failed is requested
                // again with the same id.
                if (noticeController != null) {
                    noticeController.loadList(dataId);
                }
            }

            @Override public void onRefresh(RefreshLayout refreshLayout) {
                if (noticeController != null) {
                    // Resetting to "0" makes the next response count as the first page, which
                    // clears datas before the new items are added.
                    dataId = "0";
                    noticeController.loadList(dataId);

                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        if (msg == null) {
            return;
        }
        switch (msg.getCode()) {
            case MsgConstant.LOAD_NOTICE : {
                // A missing payload leaves result null, which sends this message to the error
                // branch below.
                HttpResult result = msg.getData() != null ? (HttpResult) msg.getData() : null ;
                if (result != null && result.isSuccess()) {
                    // Read before dataId is overwritten further down, so it reflects the request
                    // that produced this response.
                    boolean isFirstPage = isFirstPage() ;
                    NoticeResp data = (NoticeResp) result.data;
                    List<NoticeResp.NoticeListEntity> items = data != null ? data.getNoticeList() : null ;
                    int size = items != null ? items.size() : 0 ;
                    if (isFirstPage) {
                        datas.clear() ;
                    }
                    if (size > 0) {
                        datas.addAll(items) ;
                    }
                    if (isFirstPage) {
                        adapter.setNewData(datas) ;
                    } else {
                        adapter.notifyDataSetChanged() ;
                    }
                    // A null body sets "-1" and ends paging. Otherwise the response's last id
                    // becomes the cursor. For example, starting from "0", a last id of "37" makes
                    // the next load-more request "37", and a last id of "-1" stops paging.
                    dataId = (data != null ? data.getLastId() : "-1") ;
                    // Once the cursor is "-1", the footer switches to its no-more-data state and
                    // further load-more gestures stop.
                    if(isLastPage()) {
                        noticeBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        noticeBinding.refreshLayout.finishLoadMore() ;
                    }
                } else {
                    // On failure dataId is left unchanged, so the next refresh or load-more
                    // retries the same page.
                    ErrorHandler.handleError(this, result, "获取公告消息数据出错") ;
                    noticeBinding.refreshLayout.finishLoadMore() ;
                }
                // Runs for both success and failure, so neither the progress indicator nor the
                // refresh header is left spinning.
                closeProgress() ;
                noticeBinding.refreshLayout.finishRefresh() ;
                break;
            }
            default:
                break;
        }
    }

    private boolean isFirstPage() {
        return "0".equals(dataId);
    }

    private boolean isLastPage() {
        return "-1".equals(dataId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }
}
