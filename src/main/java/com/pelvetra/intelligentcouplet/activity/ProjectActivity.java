/*
 * Shows a two-level type picker. The left list holds the top-level types, and the right list holds
 * the children of the left entry tapped last. The workType intent extra decides whether the
 * controller loads work-order types or matter types. That load answers with a
 * MATTER_TYPE_ACTION_RESULT bus event, which fills the left list and shows the first group's
 * children on the right. Tapping a right entry posts a CHOOSE_MATTER_TYPE event carrying that
 * entry and closes the screen.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.controller.GoMatterController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectActivity extends BaseActivity {


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.leftRv)
    RecyclerView leftRv;
    @Bind(R.id.rightRv)
    RecyclerView rightRv;

    /**
     * adapter drives the left list and rightRvAdapter drives the right list.
     */
    private BaseRecyclerAdapter<MatterTypeSegment> adapter;
    private BaseRecyclerAdapter<MatterTypeSegment> rightRvAdapter;
    /**
     * list holds the top-level types. listPro is the child list currently shown on the right, and
     * right-side taps index into it, so it must always be replaced together with rightRvAdapter's
     * data.
     */
    private List<MatterTypeSegment> list;
    private List<MatterTypeSegment> listPro;
    GoMatterController mController;
    private int workType;
    /**
     * This is the intent extra key. A value equal to QJ_TYPE (1) selects work-order types, and any
     * other value, including a missing extra that reads as 0, selects matter types.
     */
    public static final String WORKTYPE = "workType";
    public static final int QJ_TYPE = 1;
    private String title = "报事类型选择";

    @Override
    protected int getLayout() {
        return R.layout.activity_project;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    /**
     * workType must be read here, before the title is chosen and before initVar decides which list
     * to load.
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            workType = intent.getIntExtra(WORKTYPE, 0);
        }
        if (workType == QJ_TYPE) {
            title = "工单类型选择";
        } else {
            title = "报事类型选择";
        }

        // The toolbar acts as the action bar with an empty built-in title. The visible title goes
        // into toolbarTitle through setToolBarTitleAndBack, and tapping the navigation icon closes
        // the screen.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setToolBarTitleAndBack(toolbar, toolbarTitle, title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        leftRv.setLayoutManager(layoutManager);
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(this);
        rightRv.setLayoutManager(rightLayoutManager);
    }

    private void initVar() {
        mController = new GoMatterController(this);
        // Both adapters use the same row layout and show each entry's typeName. A null entry
        // leaves its row text unset.
        adapter = new BaseRecyclerAdapter<MatterTypeSegment>(this, R.layout.choose_project_rv_item) {

            @Override
            public void convert(BaseRecyclerHolder holder, MatterTypeSegment item, int position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.contentTv, item.getTypeName());
                }
            }
        };
        // A left tap swaps the right list for the children of the tapped entry. For example,
        // tapping position 2 shows list.get(2).getList().
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                LogUtils.d("Gson=" + new Gson().toJson(list));
                if (list != null && list.size() > 0) {
                    if (list.get(position) != null) {
                        listPro = list.get(position).getList();
                        rightRvAdapter.changeDataSource(listPro);
                    } else {
                        tipShort("上级为空");
                    }
                } else {
                    LogUtils.w(getString(R.string.data_is_empty));
                }

            }
        });

        rightRvAdapter = new BaseRecyclerAdapter<MatterTypeSegment>(this, R.layout.choose_project_rv_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, MatterTypeSegment item, int position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.contentTv, item.getTypeName());
                }
            }
        };
        // A right tap posts the chosen child through Dispatcher for the waiting screen and then
        // finishes. If the list is empty, it only logs a warning.
        rightRvAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                //返回选择的项目结果
                if (listPro != null && listPro.size() > 0) {
                    MatterTypeSegment listBean = new MatterTypeSegment();
                    listBean = listPro.get(position);
                    LogUtils.d("onItemClick=" + new Gson().toJson(listBean));
                    //eventbus
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.CHOOSE_MATTER_TYPE, listBean));
                    finish();
                } else {
                    LogUtils.w(getString(R.string.data_is_empty));
                }
            }
        });

        // The adapters are attached before the load is started, so the result event always finds
        // them in place.
        leftRv.setAdapter(adapter);
        rightRv.setAdapter(rightRvAdapter);
        if (workType == QJ_TYPE) {
            mController.getLocalQJWorkOrderType();
        } else {
            mController.getLocalMatterType();
        }
    }

    /**
     * Runs on the main thread and ignores null events.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);

        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.MATTER_TYPE_ACTION_RESULT://获取报事类型
                HttpResult<List<MatterTypeSegment>> result = (HttpResult<List<MatterTypeSegment>>) event.getData();
                if (result.isSuccess()) {
                    list = result.data;
                    if (list != null && list.size() > 0) {
                        adapter.changeDataSource(list);
                        // Shows the first group's children right away, so the right list is filled
                        // before any left tap. A null or empty result leaves both lists unchanged.
                        listPro = list.get(0).getList();
                        rightRvAdapter.changeDataSource(listPro);
                    }
                }
                break;
            // Any other event code is ignored here, although the parent class's handler has
            // already seen it.
            default:
                break;
        }
    }
}
