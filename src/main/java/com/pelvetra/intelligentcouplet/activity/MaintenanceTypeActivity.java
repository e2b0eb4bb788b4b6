/*
 * Two-pane type picker. Tapping an entry in the left list shows that entry's child entries in the
 * right list. Both lists use rows built by newTypeAdapter, which writes each entry's type name.
 * initView sets the toolbar and one layout manager per list, and initVar then creates and attaches
 * the adapters. Events are passed straight to the base handler.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.controller.ProjectController;
import com.pelvetra.intelligentcouplet.event.Event;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintenanceTypeActivity extends BaseActivity {
    @Bind(R.id.leftRv)
    RecyclerView leftRv;
    @Bind(R.id.rightRv)
    RecyclerView rightRv;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private MyApplication myApplication;
    /**
     * Entries behind the left list; a left tap reads the entry at the tapped position from here.
     */
    private List<MatterTypeSegment> list;
    private BaseRecyclerAdapter<MatterTypeSegment> adapter;
    private BaseRecyclerAdapter<MatterTypeSegment> rightRvAdapter;
    private String matterTypeName;
    private String matterTypeId;
    ProjectController mController;
    //临时集合
    private List<MatterTypeSegment> listPro;

    @Override
    protected int getLayout() {
        return R.layout.activity_maintenance_type;
    }

    @Override
    protected void initViewAndData() {
        // Layout managers are set here before initVar attaches the adapters.
        initView();
        initVar();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarTitle.setText("请选择类型");
        //左侧列表设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        leftRv.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        rightRv.setLayoutManager(layoutManager1);


    }

    private void initVar() {
        adapter = newTypeAdapter();
        // A tap replaces the right list's data with the tapped entry's getList; a null entry shows
        // a short "parent is empty" tip instead.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (list.get(position) != null) {
                    listPro = list.get(position).getList();
                    rightRvAdapter.changeDataSource(listPro);
                } else {
                    tipShort("上级为空");
                }
            }
        });
        leftRv.setAdapter(adapter);
        // The right adapter is created after the left listener is attached; this works because the
        // listener reads it only on a tap.
        rightRvAdapter = newTypeAdapter();
        rightRv.setAdapter(rightRvAdapter);
    }

    /** A list of type names (both lists). */
    private BaseRecyclerAdapter<MatterTypeSegment> newTypeAdapter() {
        // Each call builds a separate adapter, so the two lists never share one. A null item
        // leaves the row's text unset.
        return new BaseRecyclerAdapter<MatterTypeSegment>(this, R.layout.choose_project_rv_item) {

            @Override
            public void convert(BaseRecyclerHolder holder, MatterTypeSegment item, int
                    position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.contentTv, item.getTypeName());
                }
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        // Only the base handling runs; this screen reacts to no event code of its own.
        super.onEventBusCome(event);
    }

}
