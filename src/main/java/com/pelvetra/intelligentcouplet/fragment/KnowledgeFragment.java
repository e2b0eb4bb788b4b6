/*
 * Builds the knowledge home screen: a four-column grid of tags above a vertical list of knowledge
 * items, inside a pull-to-refresh layout with a toolbar, a search bar and a menu icon.
 * onViewCreated wires the views, then initVar creates the controller and sends two requests, one
 * for home list page 0 and one for the tag list. Their results and any like-count updates come
 * back as EventBus events on the main thread and are written into the two adapters. Taps on either
 * adapter, the search bar or the menu icon open other activities through AvoidOnResult. The static
 * tag list is shared by the grid, the menu screen and later instances.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.KnowledgeDetailActivity2;
import com.pelvetra.intelligentcouplet.activity.KnowledgeTypeActivity;
import com.pelvetra.intelligentcouplet.activity.SearchKnowledgeActivity;
import com.pelvetra.intelligentcouplet.adapter.KnowledgeGridAdapter;
import com.pelvetra.intelligentcouplet.adapter.KnowledgeListAdapter;
import com.pelvetra.intelligentcouplet.base.BaseFragment;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.KnowledgeResp;
import com.pelvetra.intelligentcouplet.bean.KnowledgeType;
import com.pelvetra.intelligentcouplet.bean.UpdateLikeResq;
import com.pelvetra.intelligentcouplet.controller.KnowledgeController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.AvoidOnResult;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 知识库首页
 */
public class KnowledgeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.recycle_head)
    RecyclerView recycle_head;
    @Bind(R.id.image2)
    ImageView image2;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.llayout_search)
    RoundLinearLayout llayout_search;

    /**
     * Shown in the toolbar TextView; initView blanks the action bar's own title.
     */
    private static final String TITLE = "知识库首页";

    private KnowledgeListAdapter mAdapterKnowledgeList;
    /**
     * Created in initVar from the host activity and passed, together with callback, to every navTo
     * call.
     */
    private AvoidOnResult avoidOnResult;


    private KnowledgeController knowledgeController;

    @Override
    protected int getLayout() {
        return R.layout.fragment_knowledge;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView comes first because the events from the requests in initVar write into the
        // adapters that initView creates.
        initView();
        initVar();
    }

    private void initVar() {
        avoidOnResult = new AvoidOnResult(getActivity());
        knowledgeController = new KnowledgeController(getActivity());
        // The progress indicator is closed only when a LOAD_KNOWLEDGE event arrives.
        showLoadingProgress();
        knowledgeController.getKnowledgeHome(0);
        knowledgeController.getKnowledgeType();
    }

    private void initView() {
        image2.setVisibility(View.VISIBLE);
        image2.setImageResource(R.mipmap.ic_knowledge_menu);
        image2.setOnClickListener(this);
        llayout_search.setOnClickListener(this);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbarTitle.setText(TITLE);

        recycle_head.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The grid starts from the static list, so a new instance shows tags loaded by an earlier
        // one until its own request returns.
        knowledgeGridAdapter = new KnowledgeGridAdapter(list);
        recycle_head.setAdapter(knowledgeGridAdapter);
        recycle_head.setNestedScrollingEnabled(false);
        knowledgeGridAdapter.setOnItemClickListener(this);

        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; items arrive via setNewData in onEventBusCome.
        mAdapterKnowledgeList = new KnowledgeListAdapter(null);
        mAdapterKnowledgeList.setOnItemClickListener(this);
        recycleview.setAdapter(mAdapterKnowledgeList);
        recycleview.setNestedScrollingEnabled(false);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads only the home list, not the tags. finishRefresh is called when
                // the LOAD_KNOWLEDGE event arrives.
                knowledgeController.getKnowledgeHome(0);
            }
        });
    }

    /**
     * Static, so it outlives the fragment. It is replaced only by a non-empty tag response, and
     * the menu icon passes it to KnowledgeTypeActivity.
     */
    static List<KnowledgeType> list = new ArrayList<>();

    KnowledgeController controller;
    private KnowledgeGridAdapter knowledgeGridAdapter;

    AvoidOnResult.Callback callback = new AvoidOnResult.Callback() {
        @Override
        public void onActivityResult(int resultCode, Intent data) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.LOAD_KNOWLEDGE://查询知识库列表成功
                    closeProgress();
                    // Runs for every response, including one with a null payload, so the spinner
                    // and the refresh indicator close whenever the event arrives.
                    mRefreshLayout.finishRefresh();
                    if (event.getData() != null) {
                        HttpResult<KnowledgeResp> result = (HttpResult<KnowledgeResp>) event.getData();
                        if (result.isSuccess() && result.data != null && result.data.getKnowList() != null) {
                            // setNewData replaces the whole list; page 0 is the only page this
                            // screen requests.
                            mAdapterKnowledgeList.setNewData(result.data.getKnowList());
                        }
                    } else {
                        ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 1000);
                    }
                    break;
                case MsgConstant.KNOWLEDGE_TYPE://查询首页标签列表
                    if (event.getData() != null) {
                        HttpResult<List<KnowledgeType>> result = (HttpResult<List<KnowledgeType>>) event.getData();
                        // An empty or failed tag response keeps the previous list and grid
                        // contents.
                        if (result.isSuccess() && result.data != null && result.data.size() > 0) {
                            list = result.data;
                            knowledgeGridAdapter.setNewData(result.data);
                        }
                    } else {
                        ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 1000);
                    }
                    break;
                case MsgConstant.KNOWLEDGE_THUMB://修改点赞数量
                    if (event.getData() != null) {
                        HttpResult<UpdateLikeResq> result = (HttpResult<UpdateLikeResq>) event.getData();
                        // Any positive like count triggers a full reload of page 0. A zero count
                        // or a failed update changes nothing.
                        if (result.isSuccess() && result.data != null && result.data.getThumbs() > 0) {
                            knowledgeController.getKnowledgeHome(0);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Both adapters share this listener, so the adapter's simple class name tells which one
        // was tapped.
        String simpleName = baseQuickAdapter.getClass().getSimpleName();
        if (TextUtils.equals(simpleName, KnowledgeGridAdapter.class.getSimpleName())) {
            List<KnowledgeType> data = baseQuickAdapter.getData();
            KnowledgeType item1 = data.get(i);
            // Opens the search screen with mode 2 and the id of the tapped tag's
            // getKnlKnowledgeSupTag() object.
            SearchKnowledgeActivity.navTo(avoidOnResult, callback, 2, item1.getKnlKnowledgeSupTag().getId());
        } else if (TextUtils.equals(simpleName, KnowledgeListAdapter.class.getSimpleName())) {
            // A list tap passes the tapped item itself to the detail screen.
            KnowledgeDetailActivity2.navTo(avoidOnResult, callback, mAdapterKnowledgeList.getItem(i));
        }
        LogUtils.d("onItemClick RecyclerView=" + baseQuickAdapter.getClass().getSimpleName() + "\n view=" + view.getResources() + "position=" + i);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_search:
                // The search bar opens the same screen in mode 1 with id 0, whereas a grid tap
                // uses mode 2.
                SearchKnowledgeActivity.navTo(avoidOnResult, callback, 1, 0);
                break;
            case R.id.image2:
                // Passes whatever the static tag list holds at that moment, which is still empty
                // if no tag response has yet been applied.
                KnowledgeTypeActivity.navTo(getActivity(), list);
                break;
        }
    }
}
