/*
 * Lets the user search service content types by keyword, toggle entries in the results and hand
 * the chosen ones back. A search from the keyboard action or the search button empties the
 * adapter, resets the cursor dataId to 0 and asks the CompleteController for the first page.
 * Replies arrive as QUERY_BLURPOSTITEMLIST events; they are merged with the entries from a sticky
 * SELECTED_SERVER_TYPE event, appended to the adapter, and advance dataId for load-more. Row taps
 * flip each entry's isSelect flag. The toolbar action collects the selected entries, posts them as
 * SELECT_MAINTAIN_INFO, and finishes the four maintain screens and this one.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.ServiceCategoryAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.BlurPostResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ServiceContentTypeInfo;
import com.pelvetra.intelligentcouplet.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.controller.CompleteController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectServiceContentActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.orderNoEt)
    EditText orderNoEt;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.search_btn)
    ImageButton searchBtn;
    @Bind(R.id.cancel_tv)
    TextView cancelTv;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.contentLL)
    LinearLayout contentLL;

    CompleteController controller;
    /**
     * Stays null until a SELECTED_SERVER_TYPE event carries data, and is passed to
     * handleContentTypeInfoData as it stands.
     */
    private List<SrvTypeWrapper> selectedDatas;//已经选择的数据

    private ServiceCategoryAdapter mAdater;
    private String searchKey;//查询的关键字
    /**
     * Paging cursor for getBlurPostItemList: 0 for a new search, then replaced by each reply's
     * lastId. For example a search sends 0, and a reply with lastId "25" makes the next load-more
     * send 25.
     */
    protected int dataId = 0;


    @Override
    protected int getLayout() {
        return R.layout.activity_select_servicecontent;
    }

    @Override
    protected void initViewAndData() {
        // initView builds mAdater and the listeners, and initVar then creates the controller those
        // listeners call; this order works because none of them fires during setup.
        initView();
        initVar();
    }

    private void initVar() {
        controller = new CompleteController(this);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("搜索结果");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off and so is auto load-more, so further pages are requested only by
        // an explicit load-more pull at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer is told to close after two seconds, independent of when the reply
                // arrives. The request reuses the current searchKey and the dataId from the last
                // reply.
                refreshlayout.finishLoadmore(2000);
                controller.getBlurPostItemList(searchKey, dataId);
            }
        });
        refreshLayout.setEnableAutoLoadmore(false);
        cancelTv.setVisibility(View.GONE);
        orderNoEt.setHint("请输入服务种类名称");
        orderNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty or all-space key skips the search, but the keyboard is still hidden
                // below.
                searchKey = orderNoEt.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKey)) {
                    // Clearing first makes the reply handler see an empty adapter and hide the
                    // list until new rows arrive, while dataId going back to 0 restarts paging.
                    mAdater.setNewData(null);
                    showLoadProgress();
                    dataId = 0;
                    controller.getBlurPostItemList(searchKey, dataId);
                }
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(orderNoEt)) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning true consumes every editor action, whatever actionId or event arrives.
                return true;
            }
        });
        //搜索事件
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the editor action above; the two search paths have to be changed
                // together.
                searchKey = orderNoEt.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKey)) {
                    mAdater.setNewData(null);
                    showLoadProgress();
                    dataId = 0;
                    controller.getBlurPostItemList(searchKey, dataId);
                }
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(orderNoEt)) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        // Starts with no data, and both the list and contentLL stay hidden until the first reply
        // with rows makes them visible.
        mAdater = new ServiceCategoryAdapter(null);
        recyclerView.setAdapter(mAdater);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));
        recyclerView.setVisibility(View.GONE);
        contentLL.setVisibility(View.GONE);
        mAdater.setOnItemClickListener(this);

    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Any delivered event, including codes not handled below, closes the progress indicator.
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.SELECTED_SERVER_TYPE://列表内容分类选中的内容
                    if(event.getData()!=null) {
                        // A null payload keeps the previous selection.
                        selectedDatas = (List<SrvTypeWrapper>) event.getData();
                    }
                    break;
                case MsgConstant.QUERY_BLURPOSTITEMLIST://根据关键字获取具体的并要添加
                    // Both views are hidden while the adapter holds no items and shown again once
                    // a response adds items.
                    if (mAdater.getData().isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        contentLL.setVisibility(View.GONE);
                    }
                    if (event.getData() != null) {
                        HttpResult<BlurPostResp> result = (HttpResult<BlurPostResp>) event.getData();
                        if (result.isSuccess()) {
                            List<ServiceContentTypeInfo> resultList = result.data.getPostItemList();
                            //处理已选数据的内容
                            resultList=controller.handleContentTypeInfoData(selectedDatas,resultList);
                            // Rows are shown only when the merged list is non-empty. An empty page
                            // on load-more leaves the earlier rows and their visibility as they
                            // were.
                            if (resultList != null && resultList.size() > 0) {
                                mAdater.addData(resultList);
                                contentLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            // A null lastId keeps the old cursor, so the next load-more sends the
                            // same key and dataId again. Integer.parseInt throws
                            // NumberFormatException on non-numeric text.
                            if (result.data.getLastId() != null) {
                                dataId = Integer.parseInt(result.data.getLastId());
                            }
                        } else {
                            // A failed result only logs a warning; the adapter and the cursor stay
                            // unchanged.
                            LogUtils.w("result.data.getList() == null");
                        }
                    }
                    break;
            }
        } else {
            LogUtils.w("event==null");
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionRightTv) {
            //获取返回的数据
            List<SrvTypeWrapper> selectedDatas = controller.getSelectContentTypeInfoData(mAdater.getData());
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_MAINTAIN_INFO, selectedDatas));

            //关闭子Activity
            ActivityUtil.finishActivity(MaintainActivity.class.getSimpleName());
            ActivityUtil.finishActivity(MaintainTwoActivity.class.getSimpleName());
            ActivityUtil.finishActivity(MaintainThreeActivity.class.getSimpleName());
            ActivityUtil.finishActivity(MaintainFourActivity.class.getSimpleName());

            finish();
        }
        // Returns true for every item, so items other than actionRightTv are consumed without any
        // action.
        return true;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceContentTypeInfo contentTypeInfo = (ServiceContentTypeInfo) adapter.getData().get(position);
        // Only the flag flips, and notifyItemChanged redraws that single row; a second tap on the
        // same row clears it again.
        contentTypeInfo.isSelect = !contentTypeInfo.isSelect;
        adapter.notifyItemChanged(position);
    }
}
