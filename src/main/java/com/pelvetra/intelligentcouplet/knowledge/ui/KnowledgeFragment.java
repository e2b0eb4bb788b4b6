/*
 * Shows the knowledge home screen: a four-column grid of categories above a paged list of
 * articles, inside a pull-to-refresh layout. After the views are built, initData asks the
 * presenter for the first article page and for the categories. The results come back as EventBus
 * messages to onEventBusCome on the main thread, which fills or extends the adapters. lastId is
 * the paging cursor shared by refresh, load-more and the reply handler, and startTime marks the
 * start of each load so the analytics calls can report elapsed seconds.
 */
package com.pelvetra.intelligentcouplet.knowledge.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.knowledge.presenter.KnowledgePresenter;
import com.pelvetra.intelligentcouplet.knowledge.adapter.KnowledgeGridAdapter;
import com.pelvetra.intelligentcouplet.knowledge.adapter.KnowledgeListAdapter;
import com.pelvetra.intelligentcouplet.knowledge.ui.detail.KnowledgeDetailActivity;
import com.pelvetra.intelligentcouplet.knowledge.ui.list.SearchKnowledgeActivity;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeResp;
import com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeType;
import com.pelvetra.intelligentcouplet.main.data.bean.UpdateLikeResq;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowledgeFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llayout_search)
    View llayout_search;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.recycle_head)
    RecyclerView recycle_head;//主入口显示列表
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ActivityHelper activityHelper;
    private KnowledgePresenter presenter;
    private KnowledgeListAdapter listAdapter;
    private KnowledgeGridAdapter gridAdapter;

    /**
     * Cursor for the next page request. A value of 0 requests the first page and makes the reply
     * replace the rows; each reply with a non-empty lastId moves it forward.
     */
    private int lastId;

    /**
     * Millisecond timestamp, reset before each load and on each hide or show change;
     * getElapsedSeconds measures from it.
     */
    public long startTime;

    /**
     * Static, so it outlives this fragment: a new instance's grid starts with the last non-empty
     * category list that any instance received.
     */
    static List<KnowledgeType> knowledgeTypes = new ArrayList<KnowledgeType>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews creates the adapters that the replies to initData's requests fill, so it runs
        // first.
        initViews();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restarts the timer whenever the fragment is hidden or shown; only the shown case sends a
        // page-show event.
        startTime = System.currentTimeMillis();
        if (!hidden) {
            AnalyticsUtils.trackPageShow("知识库", "一", getElapsedSeconds());
        }

    }

    /**
     * Sends the load duration measured from startTime; every reply code calls it first.
     */
    private void reportLoadTiming() {
        AnalyticsUtils.trackPageLoad("知识库", "知识库", "一", getElapsedSeconds());
    }

    /**
     * key carries the outcome label and error carries the message text, which is empty on success.
     */
    private void reportEvent(String key, String error) {
        AnalyticsUtils.trackLoadResult("知识库", "知识库", "一", key, error);
    }


    private void initData() {
        activityHelper = new ActivityHelper(getActivity());
        presenter = new KnowledgePresenter(getActivity());
        startTime = System.currentTimeMillis();
        // lastId is still 0 here, so the first reply replaces the list.
        presenter.loadKnowledgeList(lastId);
        presenter.loadKnowledgeTypes();
    }

    private void initViews() {
        initToolbar(toolbar);
        llayout_search.setOnClickListener(this);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbarTitle.setText("知识库");

        // Both lists have nested scrolling turned off, and both adapters report clicks to this
        // fragment's onItemClick.
        recycle_head.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        gridAdapter = new KnowledgeGridAdapter(knowledgeTypes);
        recycle_head.setAdapter(gridAdapter);
        recycle_head.setNestedScrollingEnabled(false);
        gridAdapter.setOnItemClickListener(this);

        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new KnowledgeListAdapter();
        listAdapter.setOnItemClickListener(this);
        recycleview.setAdapter(listAdapter);
        recycleview.setNestedScrollingEnabled(false);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor first makes the reply replace the rows instead of appending
                // to them.
                lastId = 0;
                startTime = System.currentTimeMillis();
                presenter.loadKnowledgeList(lastId);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                startTime = System.currentTimeMillis();
                // Reuses the cursor from the last reply, so the next page is appended.
                presenter.loadKnowledgeList(lastId);
            }
        });
        // Load-more is switched off right after its listener is set, so only pull-to-refresh
        // triggers loads from this layout unless load-more is enabled again.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        // Null messages are ignored, and unknown codes fall through the switch with no effect.
        if (eventMessage == null) return;
        switch (eventMessage.getCode()) {
            case MsgConstant.LOAD_KNOWLEDGE:
                reportLoadTiming();
                // A null payload counts as a failed load: it is reported to analytics and shown as
                // a one-second toast.
                if (eventMessage.getData() == null) {
                    reportEvent("失败", getResources().getString(R.string.no_load_data));
                    ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 1000);
                } else {
                    HttpResult result = (HttpResult) eventMessage.getData();
                    // Success needs a successful result with a non-null knowList; otherwise
                    // nothing is reported and the rows stay as they were.
                    if (result.isSuccess() && result.data != null && ((KnowledgeResp) result.data).getKnowList() != null) {
                        reportEvent("成功", "");
                        if (lastId == 0)
                            listAdapter.setNewData(((KnowledgeResp) result.data).getKnowList());
                        else
                            listAdapter.addData(((KnowledgeResp) result.data).getKnowList());
                        // An empty or null lastId leaves the cursor unchanged, and a non-numeric
                        // one makes Integer.parseInt throw NumberFormatException.
                        if (!TextUtils.isEmpty(((KnowledgeResp) result.data).getLastId()))
                            lastId = Integer.parseInt(((KnowledgeResp) result.data).getLastId());
                    }
                }
                // Both finish calls run after every LOAD_KNOWLEDGE message, success or not, so
                // neither spinner is left running.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                break;
            // Code 4642 carries the category list. Success is reported even when the list is
            // empty. The grid and the static cache are replaced only when the list holds at least
            // one item, so an empty reply keeps the old categories.
            case 4642:
                reportLoadTiming();
                if (eventMessage.getData() == null) {
                    reportEvent("失败", getResources().getString(R.string.no_load_data));
                    ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 1000);
                } else {
                    HttpResult result = (HttpResult) eventMessage.getData();
                    if (result.isSuccess()) {
                        reportEvent("成功", "");
                    }

                    if (result.isSuccess() && result.data != null && ((List) result.data).size() > 0) {
                        knowledgeTypes = (List) result.data;
                        gridAdapter.setNewData((List) result.data);
                    }
                }
                break;
            // Code 4644 carries an UpdateLikeResq; a null payload or a failed result is ignored
            // without a toast.
            case 4644:
                reportLoadTiming();
                if (eventMessage.getData() != null) {
                    HttpResult result = (HttpResult) eventMessage.getData();
                    if (result.isSuccess() && result.data != null) {
                        // A positive thumbs count reloads the list from the first page, which
                        // replaces the rows.
                        if (((UpdateLikeResq) result.data).getThumbs() > 0)
                            presenter.loadKnowledgeList(lastId = 0);
                    }
                }
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The grid and the list both send clicks here, so the adapter is told apart by its class's
        // simple name.
        String adapterName = adapter.getClass().getSimpleName();
        if (TextUtils.equals(adapterName, KnowledgeGridAdapter.class.getSimpleName())) {
            KnowledgeType item = (KnowledgeType) adapter.getData().get(position);
            AnalyticsUtils.trackClick(item.getKnlKnowledgeSupTag().getName());
            // Passes 2 together with the tag's id and name.
            SearchKnowledgeActivity.navTo(activityHelper, resultListener,
                    2, item.getKnlKnowledgeSupTag().getId(), item.getKnlKnowledgeSupTag().getName());
        } else if (TextUtils.equals(adapterName, KnowledgeListAdapter.class.getSimpleName())) {
            AnalyticsUtils.trackClick("文章详情");
            // Uses listAdapter directly, which is the same adapter this branch matched.
            KnowledgeDetailActivity.navTo(activityHelper, resultListener, listAdapter.getItem(position));
        }
        LogUtil.log("onItemClick RecyclerView=" + adapter.getClass().getSimpleName() + "\n view=" + view.getResources() + "position=" + position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llayout_search:
                // The search bar opens the same search screen with 1 and 0 instead of a category.
                SearchKnowledgeActivity.navTo(activityHelper, resultListener, 1, 0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge;
    }

    ActivityHelper.ResultListener resultListener = new ActivityHelper.ResultListener() {
        @Override
        public void onResult(int i, Intent intent) {

        }
    };


    public String getElapsedSeconds() {
        // Example: a load that started 1500 ms ago gives 1500.0 / 1000.0 and returns "1.5".
        double elapsedSeconds = System.currentTimeMillis() - startTime;
        double bb = elapsedSeconds * 1.0;
        bb = bb / 1000.0;

        return "" + bb;
    }
}
