/*
 * Lists the first level of service types from WorkOrderItemController and opens
 * MaintainTwoActivity for the tapped one. initViews sets up the toolbar, layout manager and
 * refresh listeners, then builds the adapter and calls loadItemList. The answer comes back as a
 * SELECT_MAINTAIN_ONE_TYPE EventBus message on the main thread, and onEventBusCome replaces
 * serviceTypes and the adapter data. The click listener reads serviceTypes by position, so the
 * field and the adapter must hold the same list.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.controller.workorder.WorkOrderItemController;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainTwoActivity;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MaintainType;
import com.pelvetra.intelligentcouplet.main.data.bean.ServiceContentType;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.CommonRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.CommonViewHolder;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorCodeUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @className：添加服务项目
 */
public class AddMaterialActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Fed only through setData, with the same list object that serviceTypes holds.
     */
    CommonRecyclerAdapter<ServiceContentType> adapter;
    List<ServiceContentType> serviceTypes;
    WorkOrderItemController controller;
    /**
     * Set to 0 on refresh but never read, since loadItemList takes no page argument.
     */
    int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain;
    }

    @Override
    protected void initViews() {
        initView();
        initData();
    }

    private void initData() {
         serviceTypes = new ArrayList<>();
         adapter = new CommonRecyclerAdapter<ServiceContentType>(context, R.layout.maintain_item) {

            @Override
            public void convert(CommonViewHolder holder, ServiceContentType serviceContentType, int position, boolean isScrolling) {
                // A null entry leaves the row's text as it was.
                if (serviceContentType != null) {
                    holder.setText(R.id.postNameTv, serviceContentType.getTypeName());
                }
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                HashMap map = new HashMap();
                // The position indexes serviceTypes directly. Only "ID" is passed on, with no
                // itemId.
                map.put("ID", serviceTypes.get(position).getId());
                ActivityUtil.startActivityWithMap(context, MaintainTwoActivity.class, map);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));
        controller = new WorkOrderItemController(context);
        // Takes no id or page; the result comes back through onEventBusCome, not as a return
        // value.
        controller.loadItemList();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // The title is blanked so only toolbarTitle shows text; the up arrow is handled by the
        // navigation listener below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("物料仓库");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon closes this screen.
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Refresh clears the list and requests it again; load-more only closes the indicator
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (serviceTypes!= null) {
                    serviceTypes.clear();
                    // The emptied list goes to the adapter before the new request, so old rows
                    // disappear at once.
                    adapter.setData(serviceTypes);
                }
                page = 0;
                controller.loadItemList();
                // Closes the indicator after a 2000 ms delay, whether or not the response has
                // arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }
        });
        // Automatic load-more at the list end is off, so only a pull-up triggers the listener
        // above.
        refreshLayout.setEnableAutoLoadMore(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        // Unlike the other screens, this handler closes no progress dialog and no refresh
        // indicator.
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.SELECT_MAINTAIN_ONE_TYPE:
                    if (event.getData() != null) {
                        HttpResult<MaintainType> result = (HttpResult<MaintainType>) event.getData();

                        // A null result does nothing. A failed result shows the message
                        // ErrorCodeUtil maps from its status. Success with null data leaves the
                        // list unchanged.
                        if (result != null) {
                            if (result.isSuccess()) {
                                if (result.data != null) {
                                    // The response list replaces the field and the adapter data
                                    // together, keeping click positions in step with the rows.
                                    serviceTypes = result.data.getPostTypeList();
                                    adapter.setData(serviceTypes);
                                }
                            }else {
                                showShortToast(ErrorCodeUtil.getMessage(result.status));
                            }
                        }

                    }else {
                        // Null event data gets the generic failure toast, with no error code.
                        ToastUtil.show(context, "获取失败!", 1000);
                    }
                    break;
            }
        }
    }
}
