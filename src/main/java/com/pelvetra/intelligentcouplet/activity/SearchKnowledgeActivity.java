/*
 * Shows knowledge-base entries in a pull-to-refresh list, in one of two modes picked by the type
 * extra from navTo: a keyword search, or a paged list for the category in id. Every request goes
 * through getListData, which resets or keeps the dataId cursor and calls KnowledgeController.
 * Results arrive as EventBus events handled on the main thread in onEventBusCome, which fills the
 * adapter and stores the next cursor. Tapping an item opens the detail screen, and a thumbs event
 * with a positive count triggers a reload.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.KnowledgeListAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.KnowledgeResp;
import com.pelvetra.intelligentcouplet.bean.UpdateLikeResq;
import com.pelvetra.intelligentcouplet.controller.KnowledgeController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.AvoidOnResult;
import com.pelvetra.intelligentcouplet.util.CheckUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * @function 搜索知识库,列表
 */
public class SearchKnowledgeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.search_Layout)
    LinearLayout search_Layout;
    @Bind(R.id.barLayout)
    LinearLayout barLayout;
    @Bind(R.id.orderNoEt)
    EditText orderNoEt;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private KnowledgeController knowledgeController;
    private KnowledgeListAdapter mAdapterKnowledgeList;
    /**
     * Paging cursor: 0 asks for the first page, and after each usable list event it holds the
     * response's lastId, which the next load-more sends.
     */
    private int dataId;
    private AvoidOnResult avoidOnResult;
    /**
     * Screen mode read from the intent: TYPE_LIST (2) gives the browsable list, and any other
     * value, including a missing extra (0), gives the search screen.
     */
    private int type;
    /**
     * Category id sent with every list request; 0 when the extra is absent.
     */
    private int id;


    /**
     * Intent extra keys shared by navTo, which writes them, and initView, which reads them.
     */
    private static final String TYPE = "type";
    private static final String SEARCH_KNOWLEDGE_TYPE = "searchKnowledgeType";

    /****列表请求类型,1:搜索，2：上拉加载下一页，3：下拉刷新**/
    private static final int TYPE_SEARCH = 1;
    private static final int TYPE_LIST = 2;
    private static final int TYPE_DEFAULT = 3;

    AvoidOnResult.Callback callback = new AvoidOnResult.Callback() {
        @Override
        public void onActivityResult(int code, Intent data) {
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_search_knowledge;
    }

    @Override
    protected void initViewAndData() {
        initView();
        // initView must run first: it reads type from the intent, and initData checks type before
        // loading the first page.
        initData();
    }

    private void initData() {
        knowledgeController = new KnowledgeController(this);
        avoidOnResult = new AvoidOnResult(this);
        // Only list mode loads on open; search mode waits for the user to submit a keyword.
        if (type == TYPE_LIST) {
            showLoadProgress();
            getListData(TYPE_DEFAULT);
        }

    }

    /**
     * 跳转
     *
     * @param avoidOnResult
     * @param callback
     * @param type          1：搜索知识，2：列表展开所有
     */
    public static void navTo(AvoidOnResult avoidOnResult, AvoidOnResult.Callback callback, int type, int searchKnowledgeType) {
        // Nothing starts when avoidOnResult is null or type is 0 or negative, so the caller gets
        // no callback in that case.
        if (null != avoidOnResult && type > 0) {
            Intent intent = new Intent(avoidOnResult.mContext, SearchKnowledgeActivity.class);
            intent.putExtra(TYPE, type);
            intent.putExtra(SEARCH_KNOWLEDGE_TYPE, searchKnowledgeType);
            avoidOnResult.startForResult(intent, callback);
        }
    }

    private void initView() {
        Intent intent = getIntent();
        if (null != intent) {
            type = intent.getIntExtra(TYPE, 0);
            id = intent.getIntExtra(SEARCH_KNOWLEDGE_TYPE, 0);
        }
        // Example: type 2 shows the title bar and hides the search box; type 1 does the opposite
        // and also turns off both pull gestures, so search results are never paged.
        if (type == TYPE_LIST) {
            setToolBarTitleAndBack(toolbar, toolbarTitle, "知识库列表");
            search_Layout.setVisibility(View.GONE);
        } else {
            barLayout.setVisibility(View.GONE);
            orderNoEt.setHint(context.getResources().getString(R.string.knowledge_search_title));
            mRefreshLayout.setEnableRefresh(false);//禁用刷新
            mRefreshLayout.setEnableLoadmore(false);//禁用加载
        }
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive only through onEventBusCome.
        mAdapterKnowledgeList = new KnowledgeListAdapter(null);
        mAdapterKnowledgeList.setOnItemClickListener(this);
        recycleview.setAdapter(mAdapterKnowledgeList);
        orderNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action submits the same way as the search button;
                // returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getListData(TYPE_SEARCH);
                    return true;
                }
                return false;
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getListData(TYPE_DEFAULT);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getListData(TYPE_LIST);
            }
        });
        // Load-more runs only on an explicit pull-up, not on scrolling to the end.
        mRefreshLayout.setEnableAutoLoadmore(false);//滚动到底部是否自动加载更多
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.KNOWLEDGE_LIST:
                // Closing progress first also ends any running refresh or load-more animation,
                // whether or not the result is usable.
                closeProgress();
                if (null != event.getData()) {
                    HttpResult<KnowledgeResp> result = (HttpResult<KnowledgeResp>) event.getData();
                    if (result.isSuccess() && result.data != null) {
                        KnowledgeResp knowledgeResp = result.data;
                        List<KnowledgeResp.KnowListBean> knowList = knowledgeResp.getKnowList();
                        // The field type is the screen mode, not the request kind: search mode
                        // replaces the rows, while list mode appends. A pull-down refresh still
                        // shows only the new page because getListData emptied the adapter before
                        // sending.
                        if (type == TYPE_SEARCH) {
                            mAdapterKnowledgeList.setNewData(knowList);
                        } else {
                            mAdapterKnowledgeList.addData(knowList);
                        }
                        String lastId = knowledgeResp.getLastId();
                        // The cursor changes only when lastId parses as an integer, so a missing
                        // or non-numeric lastId leaves the previous cursor in place.
                        if (CheckUtils.strIsInteger(lastId)) {
                            dataId = Integer.valueOf(lastId);
                        }
                    }
                } else {
                    // The toast appears only when the event carries no data; a failed result or a
                    // result with null data changes nothing.
                    ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 1000);
                }
                break;
            case MsgConstant.KNOWLEDGE_THUMB:
                closeProgress();
                if (null != event.getData()) {
                    HttpResult<UpdateLikeResq> result = (HttpResult<UpdateLikeResq>) event.getData();
                    // return instead of break ends the handler, so a failed call, missing data or
                    // a count of zero or less triggers no reload.
                    if (!result.isSuccess() || null == result.data || result.data.getThumbs() <= 0) {
                        return;
                    }
                    // Reloads the type list from the first page, or repeats the search in search mode.
                    getListData(type == TYPE_LIST ? TYPE_DEFAULT : TYPE_SEARCH);
                }
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (null != mAdapterKnowledgeList) {
            // The row is looked up by its adapter position and handed to the detail screen; the
            // activity result goes to callback.
            KnowledgeDetailActivity2.navTo(avoidOnResult, callback, mAdapterKnowledgeList.getItem(position));
        }
    }

    @OnClick(R.id.search_btn)
    public void onViewClicked(View view) {
        // Only the search button is bound to this method, so the id check just confirms the
        // source.
        if (view.getId() == R.id.search_btn) {
            getListData(TYPE_SEARCH);
        }
    }

    /***
     * 请求列表数据
     *
     * @param type 请求类型
     */
    private void getListData(int type) {
        // The parameter shadows the field type here, so these branches test the request kind, not
        // the screen mode.
        if (TYPE_SEARCH == type) {
            dataId = 0;
            barLayout.setVisibility(View.GONE);
            // Blank or whitespace-only input sends nothing, but dataId is still reset and
            // barLayout hidden. The key sent is trimmed.
            String content = orderNoEt.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                showLoadProgress();
                String searchKey = content;
                // dataId was just set to 0, so a search always asks for the first page.
                knowledgeController.getSearchKnowledge(dataId, searchKey);
            }
        } else if (TYPE_LIST == type) {
            // Load-more keeps the cursor from the last response, and onEventBusCome appends what
            // comes back.
            knowledgeController.getTypeKnowledgeList(dataId, id);
        } else if (TYPE_DEFAULT == type) {
            // Refresh restarts paging and empties the list before the request, so old rows are not
            // shown above the new first page.
            dataId = 0;
            mAdapterKnowledgeList.setNewData(null);
            knowledgeController.getTypeKnowledgeList(dataId, id);
        }
    }

    @Override
    protected void closeProgress() {
        super.closeProgress();
        // The null guard covers the view field after unbind; finishing both gestures lets the
        // layout leave whichever of refresh or load-more started.
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }
}
