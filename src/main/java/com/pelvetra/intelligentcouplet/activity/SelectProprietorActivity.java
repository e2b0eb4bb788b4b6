/*
 * Lets the user search for an owner by name, phone or address, then pick one. A non-empty keyword,
 * from the keyboard action or the search button, clears datas, resets dataId to 1 and asks
 * SelectProprietorController for results. Replies arrive as QUERY_PROPRIETOR_INFO events. Their
 * items are appended to datas, and their lastId becomes the dataId sent with the next load-more
 * request. Tapping a row posts SELECT_PROPRIETOR_INFO with that item through Dispatcher and closes
 * the screen. initView runs before initVar, so adapter, datas and controller are only set once
 * initVar has run.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.SelCusRoomInfo;
import com.pelvetra.intelligentcouplet.bean.SelCusRoomInfoItem;
import com.pelvetra.intelligentcouplet.controller.SelectProprietorController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择业主
 */

public class SelectProprietorActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.orderNoEt)
    EditText orderNoEt;

    @Bind(R.id.proprietor_recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @Bind(R.id.barLayout)
    LinearLayout barLayout;

    @Bind(R.id.search_btn)
    ImageButton searchBtn;

    @Bind(R.id.cancel_tv)
    TextView cancelTv;

    @Bind(R.id.search_ll)
    LinearLayout searchLl;

    /**
     * The last non-empty keyword, which load-more reuses. It is null until the first search.
     */
    private String searchKey;
    /**
     * A paging cursor sent with each request. It is 1 for a new search, then the reply's lastId.
     * For example, a lastId of "57" makes the next load-more send 57.
     */
    protected int dataId = 1;
    private SelectProprietorController controller;
    /**
     * Collects every page of the current search and is cleared when a new search starts.
     */
    private List<SelCusRoomInfoItem> datas;
    private BaseRecyclerAdapter<SelCusRoomInfoItem> adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_proprietor;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    private void initVar() {
        //初始化适配器
        adapter = new BaseRecyclerAdapter<SelCusRoomInfoItem>(this, R.layout.item_proprietor_info) {
            @Override
            public void convert(BaseRecyclerHolder holder, SelCusRoomInfoItem item, int position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.custName_tv, item.getCustName());
                    holder.setText(R.id.mobilePhone_tv, item.getMobilePhone());
                    holder.setText(R.id.roomName_tv, item.getRoomName());
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (datas != null) {
                    // position indexes datas, which is the same list the adapter was given through
                    // changeDataSource, so the row and item match.
                    SelCusRoomInfoItem mSelCusRoomInfoItem = datas.get(position);
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_PROPRIETOR_INFO, mSelCusRoomInfoItem));
                }
                // The screen closes even when datas is null and nothing was posted.
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // datas is created after the adapter and reaches the adapter only at the first
        // changeDataSource call.
        datas = new ArrayList<>();
        controller = new SelectProprietorController(SelectProprietorActivity.this);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("选择业主");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(linearLayoutManager);
       //设置是否开启刷新
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more animation ends after 2000 ms, whether or not the reply has arrived
                // by then.
                refreshlayout.finishLoadmore(2000);
                // The request uses the stored keyword and the cursor from the last reply, so
                // results continue the current search.
                controller.getProprietor(searchKey, dataId);
            }
        });
        //设置recyclerView自动加载更多
        refreshLayout.setEnableAutoLoadmore(false);
        cancelTv.setVisibility(View.GONE);
        orderNoEt.setHint("姓名或手机号或地址");
        //键盘回车搜索
        orderNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = orderNoEt.getText().toString().trim();
                // An empty keyword skips the search, but focus still moves and the keyboard is
                // still hidden below.
                if (key != null && !TextUtils.isEmpty(key)) {
                    searchKey = key;
                    if (datas != null) {
                        // Clearing datas and handing it to the adapter empties the list at once,
                        // so old results never mix with the new search.
                        datas.clear();
                    }
                    adapter.changeDataSource(datas);
                    showLoadProgress();
                    dataId = 1;
                    controller.getProprietor(searchKey, dataId);
                }
                //不进行搜索的时候也应该隐藏键盘
                recyclerView.requestFocus();
                // 隐藏虚拟键盘
                InputMethodManager inputManager = (InputMethodManager) SelectProprietorActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if ( inputManager.isActive( orderNoEt ) )
                    inputManager.hideSoftInputFromWindow(SelectProprietorActivity.this.getCurrentFocus().getWindowToken(), 2);
                // The method returns true for every editor action, so each one counts as handled.
                return true;
            }
        });
        //点击搜索
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the same steps as the keyboard action above, so a change to one
                // handler should be made in the other as well.
                String key = orderNoEt.getText().toString().trim();
                if (key != null && !TextUtils.isEmpty(key)) {
                    searchKey = key;
                    if (datas != null) {
                        datas.clear();
                    }
                    adapter.changeDataSource(datas);
                    showLoadProgress();
                    dataId = 1;
                    controller.getProprietor(searchKey, dataId);
                }
                //让指定view获取焦点
                recyclerView.requestFocus();
                // 隐藏虚拟键盘
                InputMethodManager inputManager = (InputMethodManager) SelectProprietorActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if ( inputManager.isActive( orderNoEt ) )
                    inputManager.hideSoftInputFromWindow(SelectProprietorActivity.this.getCurrentFocus().getWindowToken(), 2);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // The progress indicator closes on every event, whatever its code.
        closeProgress();
        if (event != null) {
            if (event.getCode() == MsgConstant.QUERY_PROPRIETOR_INFO) {
                // The list is hidden first unless earlier pages are in datas, and shown when the
                // reply holds items.
                recyclerView.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
                if (event.getData() != null) {
                    // This cast is unchecked. On success the code reads httpResult.data without a
                    // null check.
                    HttpResult<SelCusRoomInfo> httpResult = (HttpResult<SelCusRoomInfo>) event.getData();
                    if (httpResult.isSuccess()) {
                        List<SelCusRoomInfoItem> list;
                        list = httpResult.data.getList();
                        if (list != null && list.size() > 0) {
                            // Items are appended rather than replaced, so load-more pages
                            // accumulate. The same list object is then handed to the adapter
                            // again.
                            datas.addAll(list);
                            adapter.changeDataSource(datas);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (httpResult.data.getLastId() != null) {
                            // lastId is parsed as an int. A value that is not a number throws
                            // here, and nothing in this method catches it.
                            dataId = Integer.parseInt(httpResult.data.getLastId());
                        }
                    } else {
                        // On failure, the server message is shown only when it is present;
                        // otherwise the user sees nothing.
                        if (httpResult.msg != null) {
                            tipShort(httpResult.msg);
                        }
                    }
                }
            }
        } else {
            // A null event is only logged.
            LogUtils.w("event==null");
        }
    }
}
