/*
 * Searches and lists knowledge articles. The "type" extra picks the mode: 2 shows a toolbar list
 * that loads at once, and any other value shows a search box that loads only when the user
 * searches. loadData sends presenter requests with lastId as a paging cursor, and onEventBusCome
 * gets the list and like results, replaces or adds rows and moves lastId on. setImmersiveFlags
 * must run before initLayout, because it reads the extras that initLayout checks.
 */
package com.pelvetra.intelligentcouplet.knowledge.ui.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.knowledge.presenter.KnowledgePresenter;
import com.pelvetra.intelligentcouplet.knowledge.adapter.KnowledgeListAdapter;
import com.pelvetra.intelligentcouplet.knowledge.ui.detail.KnowledgeDetailActivity;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeResp;
import com.pelvetra.intelligentcouplet.main.data.bean.UpdateLikeResq;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;
import com.pelvetra.intelligentcouplet.module_common.util.StringUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 知识库搜索界面
 */
public class SearchKnowledgeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_Layout)
    LinearLayout search_Layout;
    @BindView(R.id.orderNoEt)
    EditText orderNoEt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Paging cursor taken from the last response; 0 means the first page, so the next list result
     * replaces the rows instead of adding to them.
     */
    private int lastId;
    private KnowledgeListAdapter adapter;
    private KnowledgePresenter presenter;
    private ActivityHelper navigator;
    /**
     * Category sent with every list request, from the "searchKnowledgeType" extra.
     */
    private int searchType;
    /**
     * From the "type" extra: 2 is the browse mode, 1 makes every list result replace the rows, and
     * any other value is search mode.
     */
    private int sourceType;
    /**
     * Does nothing, so results from the detail screen are ignored.
     */
    ActivityHelper.ResultListener resultCallback = new ActivityHelper.ResultListener() {
        @Override
        public void onResult(int resultCode, Intent data) {
        }
    };

    @Override
    protected boolean isLoadCompleteOnResume() {
        return false;
    }

    @Override
    protected void initViews() {
        setImmersiveFlags();
        initLayout();
    }

    /**
     * Runs after setImmersiveFlags has read sourceType; browse mode fetches the first page right
     * away.
     */
    private void initLayout() {
        presenter = new KnowledgePresenter(this);
        navigator = new ActivityHelper(this);
        if (sourceType == 2) {
            loadData(3);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_knowledge;
    }

    public static void navTo(ActivityHelper navigator, ActivityHelper.ResultListener resultCallback,
                             int type, int searchKnowledgeType) {
        // Sends an empty type name.
        navTo(navigator, resultCallback, type, searchKnowledgeType, "");
    }

    /**
     * 跳转
     */
    public static void navTo(ActivityHelper navigator, ActivityHelper.ResultListener resultCallback, int type,
                             int searchKnowledgeType, String typeName) {
        // A null helper or a type of 0 or less opens nothing; the type becomes sourceType on the
        // new screen.
        if (null != navigator && type > 0) {
            Intent intent = new Intent(navigator.activity, SearchKnowledgeActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("searchKnowledgeType", searchKnowledgeType);
            intent.putExtra("TYPE_NAME", typeName);
            navigator.startActivityForResult(intent, resultCallback);
        }
    }

    /**
     * 读取跳转参数，初始化沉浸式栏、搜索框、列表与刷新监听
     */
    private void setImmersiveFlags() {
        // Missing extras default to 0, which selects search mode.
        Intent intent = getIntent();
        if (intent != null) {
            sourceType = intent.getIntExtra("type", 0);
            searchType = intent.getIntExtra("searchKnowledgeType", 0);
        }
        adapter = new KnowledgeListAdapter();
        adapter.setOnItemClickListener(this);
        setImmersiveBarHeight(search_Layout);
        setImmersiveBarHeight(toolbar);
        // Browse mode hides the search box; search mode hides the toolbar, sets the box margins
        // and focuses it.
        if (sourceType == 2) {
            setupToolbar(toolbar, toolbarTitle, "知识库");
            search_Layout.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) search_Layout.getLayoutParams();
            params.setMargins(dpToPx(15), dpToPx(30), dpToPx(15), dpToPx(12));
            search_Layout.setLayoutParams(params);
            orderNoEt.setHint(context.getResources().getString(R.string.knowledge_search_title));
            orderNoEt.requestFocus();
            (new Timer()).schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(orderNoEt, 0);
                }

            }, 300L);
            // In search mode refresh and load-more are off, and the list shows its empty view
            // until a search runs.
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
            adapter.showEmptyView();
        }
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
//监听回车
        orderNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action starts a search; other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData(1);
                    return true;
                }
                return false;
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(3);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(2);
            }
        });
        // Load-more ends up off in both modes once the listeners are set.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 15 dp at density 2.75 gives
     * 41.25 + 0.5 = 41.75, which becomes 41.
     */
    protected int dpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        // The base handler sees each message first.
        super.onEventBusCome(eventMessage);
        if (eventMessage != null) {
            switch (eventMessage.getCode()) {
                case 4643: // 列表结果
                    closeProgress();
                    if (eventMessage.getData() != null) {
                        HttpResult response = (HttpResult) eventMessage.getData();
                        if (response.isSuccess()) {
                            if (response.data != null) {
                                KnowledgeResp resp = (KnowledgeResp) response.data;
                                List<KnowledgeResp.KnowListBean> list = resp.getKnowList();
                                // Mode 1 always replaces the rows; other modes replace on the
                                // first page (lastId 0) and add on later pages.
                                if (sourceType == 1) {
                                    adapter.setNewData(list);
                                } else {
                                    if (lastId == 0) {
                                        adapter.setNewData(list);
                                    } else {
                                        adapter.addData(list);
                                    }
                                }
                                String nLastId = resp.getLastId();
                                // A lastId that StringUtil.isNumeric rejects leaves the cursor as
                                // it was.
                                if (StringUtil.isNumeric(nLastId)) {
                                    lastId = Integer.valueOf(nLastId);
                                }
                            }
                        }
                    } else {
                        ToastUtils2.showToast(context, getResources().getString(R.string.no_load_data), 1000);
                    }
                    // Runs for every list event, successful or not, before loadComplete.
                    adapter.setNewData(adapter.getData());
                    loadComplete();
                    break;
                case 4644: // 点赞结果
                    closeProgress();
                    if (eventMessage.getData() != null) {
                        HttpResult response = (HttpResult) eventMessage.getData();
                        if (response.isSuccess()) {
                            // A successful like with a positive count reloads the list from the
                            // first page, or repeats the search in search mode.
                            if (response.data != null && ((UpdateLikeResq) response.data).getThumbs() > 0) {
                                loadData(sourceType == 2 ? 3 : 1);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter != null) {
            KnowledgeResp.KnowListBean rowsBean = this.adapter.getItem(position);
            KnowledgeDetailActivity.navTo(navigator, resultCallback, rowsBean);
        }
    }

    @OnClick(R.id.search_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // The button and the keyboard search action both go through loadData(1).
                loadData(1);
                break;
            default:
                break;
        }
    }

    /**
     * @param type 1列表查询,2加载更多，3刷新
     */
    private void loadData(int type) {
        // Search resets the cursor and the layout even when the text is blank. A request is sent
        // only for non-blank text, and the text is sent trimmed.
        if (1 == type) {
            lastId = 0;
            toolbar.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) search_Layout.getLayoutParams();
            params.setMargins(dpToPx(15), dpToPx(30), dpToPx(15), dpToPx(12));
            search_Layout.setLayoutParams(params);
            if (!TextUtils.isEmpty(orderNoEt.getText().toString().trim())) {
                String orderNo = orderNoEt.getText().toString().trim();
                // Rows are cleared before the request, so a new search starts from an empty list.
                adapter.clearData();
                presenter.searchByText(lastId, orderNo);
            }
        } else if (2 == type) {
            // Load-more keeps the cursor from the last result and sends the category, not the
            // search text.
            presenter.loadList(lastId, searchType);
        } else if (3 == type) {
            // Refresh resets the cursor, so the result replaces the rows.
            lastId = 0;
            presenter.loadList(lastId, searchType);
        }
    }

    /**
     * Also ends any refresh or load-more animation, so each result event stops the spinner.
     */
    @Override
    public void closeProgress() {
        super.closeProgress();
        // Null-checked for when the layout field is not set.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void goGIO(String activityName) {
        super.goGIO(activityName);
        String typeName = getIntent().getStringExtra("TYPE_NAME");
        TextUtils.isEmpty(typeName);
    }
}
